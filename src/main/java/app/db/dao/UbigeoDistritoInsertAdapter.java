/*
 * Turns a UbigeoDistrito into one ubigeo_distrito row of id, name, province_id and department_id
 * strings, and leaves any existing conflicting row untouched.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import pe.quavenia.ecar.data.local.entity.UbigeoDistrito;

public final class  UbigeoDistritoInsertAdapter extends EntityInsertionAdapter
{
  public  UbigeoDistritoInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR IGNORE INTO `ubigeo_distrito` (`id`,`name`,`province_id`,`department_id`) VALUES (?,?,?,?)";
  }

  /**
   * Four placeholders in column-list order: 1 id, 2 name, 3 province_id, 4 department_id. A null
   * field is bound as SQL NULL; for example, an entity with no province_id gets NULL at
   * placeholder 3 while the others are bound as text.
   */
  @Override
  public void bind(SupportSQLiteStatement statement, Object entity) {
    UbigeoDistrito ubigeoDistrito = (UbigeoDistrito) entity;
    if (ubigeoDistrito.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, ubigeoDistrito.getId());
    }
    if (ubigeoDistrito.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, ubigeoDistrito.getName());
    }
    if (ubigeoDistrito.getProvince_id() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, ubigeoDistrito.getProvince_id());
    }
    if (ubigeoDistrito.getDepartment_id() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, ubigeoDistrito.getDepartment_id());
    }
  }
}
