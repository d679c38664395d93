/*
 * Runs the bound faltaCodigo query and turns the first matching row into one InfraccionesEntity,
 * or returns null when nothing matches. It backs the LiveData from
 * InfraccionDao.observeByFaltaCodigo. Columns are resolved by name once, and each nullable text
 * cell maps to null. The cursor closes in finally on every path. The statement outlives each call
 * so the tracker can rerun it, and it is released in finalize.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.concurrent.Callable;

import pe.quavenia.ecar.data.local.entity.InfraccionesEntity;

public final class InfraccionQueryCall implements Callable {
    public final InfraccionDao dao;
    /**
     * Already holds the two bound faltaCodigo values; every rerun reuses them, so the observed
     * filter cannot change after creation.
     */
    public final RoomSQLiteQuery statement;

    public InfraccionQueryCall(InfraccionDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    public final Object call() throws Exception {
        InfraccionesEntity infraccionesEntity;
        String estado;
        // Opened anew each time the infraccion table changes and the LiveData reruns this
        // callable.
        Cursor query = dao.database.query(statement);
        try {
            // Throws if any named column is missing from the result, before any row is read.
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
            // A false result means zero rows. If two rows match, say ids 3 and 7 in cursor order,
            // only the row read first becomes the result.
            if (query.moveToFirst()) {
                int id = query.getInt(columnIndexOrThrow);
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
                String infraccionTipo = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                if (query.isNull(columnIndexOrThrow14)) {
                    estado = null;
                } else {
                    estado = query.getString(columnIndexOrThrow14);
                }
                infraccionesEntity = new InfraccionesEntity(id, falta, faltaCodigo, infraccion, calificacion, monto, montoDescuento, accionPreventiva, solidario, sansion, puntos, porcentajeUIT, infraccionTipo, estado);
            } else {
                // An empty result is delivered to observers as null, not as an exception.
                infraccionesEntity = null;
            }
            return infraccionesEntity;
        } finally {
            // finally closes the cursor whether mapping succeeds or throws.
            query.close();
        }
    }

    /**
     * Gives the statement back to Room's pool only when this callable is finalized, since each
     * rerun still needs it.
     */
    public final void finalize() {
        this.statement.release();
    }
}
