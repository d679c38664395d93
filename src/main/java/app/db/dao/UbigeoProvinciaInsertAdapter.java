/*
 * Turns a UbigeoProvincia into one ubigeo_provincia row of id, name and department_id, and leaves
 * any existing conflicting row as it was.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import pe.quavenia.ecar.data.local.entity.UbigeoProvincia;

public final class  UbigeoProvinciaInsertAdapter extends EntityInsertionAdapter
{
  public  UbigeoProvinciaInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR IGNORE INTO `ubigeo_provincia` (`id`,`name`,`department_id`) VALUES (?,?,?)";
  }

  /**
   * Placeholders follow the column list: 1 id, 2 name, 3 department_id. A null field is bound as
   * SQL NULL. The Object argument is cast, so passing another type throws ClassCastException.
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
