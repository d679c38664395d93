package app.db.dao;

import persistence.Database;
import persistence.UpdateAdapter;

import pe.quavenia.ecar.data.local.entity.UbigeoProvincia;

/**
 * The WHERE id is parameter 4. A conflict aborts the statement.
 */
public final class  UbigeoProvinciaUpdateAdapter extends UpdateAdapter<UbigeoProvincia>
{
  public  UbigeoProvinciaUpdateAdapter(Database database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `ubigeo_provincia` SET `id` = ?,`name` = ?,`department_id` = ? WHERE `id` = ?";
  }
}
