package app.db.dao;

import persistence.Database;
import persistence.UpdateAdapter;

import pe.quavenia.ecar.data.local.entity.UbigeoDistrito;

/**
 * The WHERE id is parameter 5, after the four SET values.
 */
public final class  UbigeoDistritoUpdateAdapter extends UpdateAdapter<UbigeoDistrito>
{
  public  UbigeoDistritoUpdateAdapter(Database database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `ubigeo_distrito` SET `id` = ?,`name` = ?,`province_id` = ?,`department_id` = ? WHERE `id` = ?";
  }
}
