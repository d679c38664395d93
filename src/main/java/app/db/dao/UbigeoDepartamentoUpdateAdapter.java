package app.db.dao;

import persistence.Database;
import persistence.UpdateAdapter;

import pe.quavenia.ecar.data.local.entity.UbigeoDepartamento;

/**
 * Updates a department by id. A constraint conflict aborts the statement.
 */
public final class  UbigeoDepartamentoUpdateAdapter extends UpdateAdapter<UbigeoDepartamento>
{
  public  UbigeoDepartamentoUpdateAdapter(Database database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `ubigeo_departamento` SET `id` = ?,`name` = ? WHERE `id` = ?";
  }
}
