/*
 * Update statement for the infraccion table that rewrites every column of the row whose id matches
 * the entity's id.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import pe.quavenia.ecar.data.local.entity.InfraccionesEntity;

public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter<InfraccionesEntity> {
    public UpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT undoes this statement and throws on a constraint conflict. The id is bound at
        // position 1 and again at 15 as the WHERE key, so the row keeps its id.
        return "UPDATE OR ABORT `infraccion` SET `id` = ?,`falta` = ?,`faltaCodigo` = ?,`infraccion` = ?,`calificacion` = ?,`monto` = ?,`montoDescuento` = ?,`accionPreventiva` = ?,`solidario` = ?,`sansion` = ?,`puntos` = ?,`porcentajeUIT` = ?,`infraccionTipo` = ?,`estado` = ? WHERE `id` = ?";
    }

    /** Binds every column in the order of the query, then the id again for the WHERE clause. */
    @Override
    protected final void bind(SupportSQLiteStatement statement, InfraccionesEntity e) {
        // The array order matches the SET list from falta to estado, so value i lands at position
        // i + 2. For example, falta goes to 2 and estado to 14.
        String[] values = {e.getFalta(), e.getFaltaCodigo(), e.getInfraccion(), e.getCalificacion(), e.getMonto(), e.getMontoDescuento(), e.getAccionPreventiva(), e.getSolidario(), e.getSansion(), e.getPuntos(), e.getPorcentajeUIT(), e.getInfraccionTipo(), e.getEstado()};
        statement.bindLong(1, e.getIdInfraccion());
        for (int i = 0; i < values.length; i++) {
            statement.bindString(i + 2, values[i]);
        }
        statement.bindLong(15, e.getIdInfraccion());
    }
}
