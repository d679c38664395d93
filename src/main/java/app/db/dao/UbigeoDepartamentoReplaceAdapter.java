package app.db.dao;

import persistence.Database;
import persistence.InsertionAdapter;
import sqlstatement.BoundStatement;

import pe.quavenia.ecar.data.local.entity.UbigeoDepartamento;

/**
 * Overwrites the whole row when the id already exists, unlike the IGNORE adapter.
 */
public final class  UbigeoDepartamentoReplaceAdapter extends InsertionAdapter
{
  public  UbigeoDepartamentoReplaceAdapter(Database database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `ubigeo_departamento` (`id`,`name`) VALUES (?,?)";
  }

  @Override
  public void bind(BoundStatement statement, Object entity) {
    UbigeoDepartamento ubigeoDepartamento = (UbigeoDepartamento) entity;
    // Null fields are stored as SQL NULL.
    if (ubigeoDepartamento.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, ubigeoDepartamento.getId());
    }
    if (ubigeoDepartamento.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, ubigeoDepartamento.getName());
    }
  }
}
