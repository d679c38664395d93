package app.db.dao;

import persistence.Database;
import persistence.InsertionAdapter;
import sqlstatement.BoundStatement;

import pe.quavenia.ecar.data.local.entity.UbigeoDepartamento;

/**
 * Keeps the first row stored for an id. Later inserts with the same id are silently skipped.
 */
public final class  UbigeoDepartamentoInsertAdapter extends InsertionAdapter
{
  public  UbigeoDepartamentoInsertAdapter(Database database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR IGNORE INTO `ubigeo_departamento` (`id`,`name`) VALUES (?,?)";
  }

  @Override
  public void bind(BoundStatement statement, Object entity) {
    UbigeoDepartamento ubigeoDepartamento = (UbigeoDepartamento) entity;
    // A null id or name is bound as SQL NULL instead of throwing.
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
