/*
 * Binds an InfraccionesEntity into an INSERT OR REPLACE statement for the infraccion table, with
 * the same column list and binding order as InsertIgnoreAdapter. Room builds the statement once
 * from createQuery and calls bind for each entity before executing it, so the fourteen
 * placeholders and the bind positions must change together.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import pe.quavenia.ecar.data.local.entity.InfraccionesEntity;

public final class InsertOrReplaceAdapter extends EntityInsertionAdapter {
    public InsertOrReplaceAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE deletes any existing row that conflicts, such as one with the same id, before
        // inserting. Saving id 5 twice leaves one row holding the second values. nullif(?, 0)
        // makes id 0 a new row with a key chosen by the database.
        return "INSERT OR REPLACE INTO `infraccion` (`id`,`falta`,`faltaCodigo`,`infraccion`,`calificacion`,`monto`,`montoDescuento`,`accionPreventiva`,`solidario`,`sansion`,`puntos`,`porcentajeUIT`,`infraccionTipo`,`estado`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        InfraccionesEntity infracciones = (InfraccionesEntity) entity;
        // Position 1 feeds nullif, so only an id of exactly 0 becomes NULL; any other id, negative
        // ones included, is stored as given.
        statement.bindLong(1, infracciones.getIdInfraccion());
        // Nullable text fields use bindNull when absent, because bindString does not take null.
        if (infracciones.getFalta() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, infracciones.getFalta());
        }
        if (infracciones.getFaltaCodigo() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, infracciones.getFaltaCodigo());
        }
        if (infracciones.getInfraccion() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, infracciones.getInfraccion());
        }
        if (infracciones.getCalificacion() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, infracciones.getCalificacion());
        }
        if (infracciones.getMonto() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, infracciones.getMonto());
        }
        if (infracciones.getMontoDescuento() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, infracciones.getMontoDescuento());
        }
        if (infracciones.getAccionPreventiva() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, infracciones.getAccionPreventiva());
        }
        if (infracciones.getSolidario() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, infracciones.getSolidario());
        }
        if (infracciones.getSansion() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, infracciones.getSansion());
        }
        if (infracciones.getPuntos() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, infracciones.getPuntos());
        }
        if (infracciones.getPorcentajeUIT() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, infracciones.getPorcentajeUIT());
        }
        if (infracciones.getInfraccionTipo() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, infracciones.getInfraccionTipo());
        }
        if (infracciones.getEstado() == null) {
            statement.bindNull(14);
        } else {
            // estado closes the list at position 14, matching the final placeholder.
            statement.bindString(14, infracciones.getEstado());
        }
    }
}
