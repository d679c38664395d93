/*
 * Turns a UbigeoDistrito into one ubigeo_distrito row. When it conflicts with an existing row,
 * that row is deleted and this one is written in its place.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import pe.quavenia.ecar.data.local.entity.UbigeoDistrito;

public final class  UbigeoDistritoReplaceAdapter extends EntityInsertionAdapter
{
  public  UbigeoDistritoReplaceAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `ubigeo_distrito` (`id`,`name`,`province_id`,`department_id`) VALUES (?,?,?,?)";
  }

  /**
   * Binds 1 id, 2 name, 3 province_id, 4 department_id to match the column list. Null fields go in
   * as SQL NULL, so a replacement with a null name clears the stored name instead of keeping the
   * old one.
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
