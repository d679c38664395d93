/*
 * Turns a UbigeoProvincia into one ubigeo_provincia row and deletes any existing row it conflicts
 * with, so the new id, name and department_id take its place.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import pe.quavenia.ecar.data.local.entity.UbigeoProvincia;

public final class  UbigeoProvinciaReplaceAdapter extends EntityInsertionAdapter
{
  public  UbigeoProvinciaReplaceAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `ubigeo_provincia` (`id`,`name`,`department_id`) VALUES (?,?,?)";
  }

  /**
   * Binds 1 id, 2 name, 3 department_id. Null fields become SQL NULL, so a replacement with a null
   * department_id stores NULL instead of keeping the old value.
   */
  @Override
  public void bind(SupportSQLiteStatement statement, Object entity) {
    UbigeoProvincia ubigeoProvincia = (UbigeoProvincia) entity;
    if (ubigeoProvincia.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, ubigeoProvincia.getId());
    }
    if (ubigeoProvincia.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, ubigeoProvincia.getName());
    }
    if (ubigeoProvincia.getDepartment_id() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, ubigeoProvincia.getDepartment_id());
    }
  }
}
