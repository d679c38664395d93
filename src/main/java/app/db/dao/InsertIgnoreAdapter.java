/*
 * Binds an InfraccionesEntity into an INSERT OR IGNORE statement for the infraccion table.
 * InfraccionDao.insert runs it inside its transaction through insertAndReturnId. Room builds the
 * statement from createQuery and calls bind before each execution, so the fourteen placeholders
 * must stay in the same order as the column list.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import pe.quavenia.ecar.data.local.entity.InfraccionesEntity;

public final class InsertIgnoreAdapter extends EntityInsertionAdapter {
    public InsertIgnoreAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR IGNORE skips a row that breaks a constraint, such as a duplicate id, and leaves the
        // stored row untouched; insertAndReturnId then reports -1 instead of a row id. nullif(?,
        // 0) turns an id of 0 into NULL so the database chooses the key.
        return "INSERT OR IGNORE INTO `infraccion` (`id`,`falta`,`faltaCodigo`,`infraccion`,`calificacion`,`monto`,`montoDescuento`,`accionPreventiva`,`solidario`,`sansion`,`puntos`,`porcentajeUIT`,`infraccionTipo`,`estado`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        InfraccionesEntity infracciones = (InfraccionesEntity) entity;
        // Position 1 is the id. An entity with id 0 is inserted as new, while id 5 targets key 5
        // and is ignored if that row already exists.
        statement.bindLong(1, infracciones.getIdInfraccion());
        // bindString does not take null, so each missing value is bound with bindNull. Positions 2
        // to 14 follow the column order in createQuery.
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
            // Position 14 is the last placeholder and matches estado, the last column in the list.
            statement.bindString(14, infracciones.getEstado());
        }
    }
}
