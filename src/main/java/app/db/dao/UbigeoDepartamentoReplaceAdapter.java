/*
 * Writes one ubigeo_departamento row from a UbigeoDepartamento and first deletes any existing row
 * it conflicts with, so a second write with the same id leaves the newer name.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import pe.quavenia.ecar.data.local.entity.UbigeoDepartamento;

public final class  UbigeoDepartamentoReplaceAdapter extends EntityInsertionAdapter
{
  public  UbigeoDepartamentoReplaceAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `ubigeo_departamento` (`id`,`name`) VALUES (?,?)";
  }

  /**
   * Binds id, then name, in query order. A null getter value is bound as SQL NULL, since
   * bindString does not take null.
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
