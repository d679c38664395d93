package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import pe.quavenia.ecar.data.local.entity.UbigeoDepartamento;

/**
 * Updates a department by id. A constraint conflict aborts the statement.
 */
public final class  UbigeoDepartamentoUpdateAdapter extends EntityDeletionOrUpdateAdapter<UbigeoDepartamento>
{
  public  UbigeoDepartamentoUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `ubigeo_departamento` SET `id` = ?,`name` = ? WHERE `id` = ?";
  }

  /** Binds the columns in the order of the query, then the id again for the WHERE clause. */
  @Override
  protected void bind(SupportSQLiteStatement statement, UbigeoDepartamento entity) {
    statement.bindString(1, entity.getId());
    statement.bindString(2, entity.getName());
    statement.bindString(3, entity.getId());
  }
}
