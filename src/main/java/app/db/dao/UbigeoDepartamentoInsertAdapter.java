/*
 * Writes one ubigeo_departamento row from a UbigeoDepartamento and leaves any existing row it
 * conflicts with unchanged; each String field is bound as text or as SQL NULL.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import pe.quavenia.ecar.data.local.entity.UbigeoDepartamento;

public final class  UbigeoDepartamentoInsertAdapter extends EntityInsertionAdapter
{
  public  UbigeoDepartamentoInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR IGNORE INTO `ubigeo_departamento` (`id`,`name`) VALUES (?,?)";
  }

  /**
   * Placeholder 1 takes the id and 2 the name. The entity arrives as Object and is cast, so any
   * other type throws ClassCastException.
   */
  @Override
  public void bind(SupportSQLiteStatement statement, Object entity) {
    UbigeoDepartamento ubigeoDepartamento = (UbigeoDepartamento) entity;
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
