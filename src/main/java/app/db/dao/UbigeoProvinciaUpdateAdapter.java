/*
 * Updates the ubigeo_provincia row matched by id and rewrites id, name and department_id from the
 * entity. OR ABORT turns a constraint violation into a thrown exception that undoes the statement.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import pe.quavenia.ecar.data.local.entity.UbigeoProvincia;

public final class  UbigeoProvinciaUpdateAdapter extends EntityDeletionOrUpdateAdapter<UbigeoProvincia>
{
  public  UbigeoProvinciaUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `ubigeo_provincia` SET `id` = ?,`name` = ?,`department_id` = ? WHERE `id` = ?";
  }

  /** Binds the columns in the order of the query, then the id again for the WHERE clause. */
  @Override
  protected void bind(SupportSQLiteStatement statement, UbigeoProvincia entity) {
    statement.bindString(1, entity.getId());
    statement.bindString(2, entity.getName());
    statement.bindString(3, entity.getDepartment_id());
    // Placeholder 4 is the WHERE id and repeats placeholder 1, so the row keeps its id, and an id
    // with no row updates nothing.
    statement.bindString(4, entity.getId());
  }
}
