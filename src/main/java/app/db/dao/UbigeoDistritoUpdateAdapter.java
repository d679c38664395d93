/*
 * Updates the ubigeo_distrito row found by id and rewrites all four columns from the entity. With
 * OR ABORT, a constraint violation throws and undoes the statement's changes.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import pe.quavenia.ecar.data.local.entity.UbigeoDistrito;

public final class  UbigeoDistritoUpdateAdapter extends EntityDeletionOrUpdateAdapter<UbigeoDistrito>
{
  public  UbigeoDistritoUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `ubigeo_distrito` SET `id` = ?,`name` = ?,`province_id` = ?,`department_id` = ? WHERE `id` = ?";
  }

  /** Binds the columns in the order of the query, then the id again for the WHERE clause. */
  @Override
  protected void bind(SupportSQLiteStatement statement, UbigeoDistrito entity) {
    statement.bindString(1, entity.getId());
    statement.bindString(2, entity.getName());
    statement.bindString(3, entity.getProvince_id());
    statement.bindString(4, entity.getDepartment_id());
    // Placeholder 5 feeds the WHERE clause. It repeats placeholder 1's getId, so the row keeps its
    // id, and an entity whose id has no row updates nothing.
    statement.bindString(5, entity.getId());
  }
}
