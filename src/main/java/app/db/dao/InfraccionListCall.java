/*
 * Runs the pooled SELECT over infraccion and maps every row into a list of InfraccionesEntity, as
 * the callable behind the LiveData from InfraccionDao.observeInfracciones. Column positions are
 * looked up once by name, and each row is then read through them, with NULL text cells becoming
 * null fields. The cursor is closed on both the normal and the failing path. The statement is kept
 * for later reruns and released only in finalize.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import pe.quavenia.ecar.data.local.entity.InfraccionesEntity;

public final class InfraccionListCall implements Callable {
    public final InfraccionDao dao;
    /**
     * Held for the callable's whole life so every rerun queries with the same pooled statement; it
     * is released in finalize, not after each call.
     */
    public final RoomSQLiteQuery statement;

    public InfraccionListCall(InfraccionDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    public final Object call() throws Exception {
        String infraccionTipo;
        // The LiveData tracker calls this again after each change to the infraccion table, so a
        // fresh cursor is opened on every run.
        Cursor query = dao.database.query(statement);
        try {
            // getColumnIndexOrThrow throws when a column is absent from the result, so a schema
            // that no longer matches these names fails here instead of reading the wrong column.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "falta");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "faltaCodigo");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "infraccion");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "calificacion");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "monto");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "montoDescuento");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "accionPreventiva");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "solidario");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "sansion");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "puntos");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "porcentajeUIT");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "infraccionTipo");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "estado");
            // Presized to the row count, so an empty table yields an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int id = query.getInt(columnIndexOrThrow);
                // Each text column goes through isNull first, so a NULL cell becomes a null field
                // rather than whatever getString would give.
                String falta = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String faltaCodigo = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String infraccion = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String calificacion = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String monto = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String montoDescuento = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                String accionPreventiva = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                String solidario = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                String sansion = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                String puntos = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                String porcentajeUIT = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                if (query.isNull(columnIndexOrThrow13)) {
                    infraccionTipo = null;
                } else {
                    infraccionTipo = query.getString(columnIndexOrThrow13);
                }
                // Arguments follow the constructor's order: id, then the twelve text columns from
                // falta to infraccionTipo, then estado.
                arrayList.add(new InfraccionesEntity(id, falta, faltaCodigo, infraccion, calificacion, monto, montoDescuento, accionPreventiva, solidario, sansion, puntos, porcentajeUIT, infraccionTipo, query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14)));
            }
            // Closed before returning; the statement stays open for the next run.
            query.close();
            return arrayList;
        } catch (Throwable th) {
            // Closed before rethrowing so a failed mapping does not leak the cursor.
            query.close();
            throw th;
        }
    }

    /**
     * Returns the statement to Room's pool when the garbage collector finalizes this callable.
     */
    public final void finalize() {
        this.statement.release();
    }
}
