package app.db.dao;

import pe.quavenia.ecar.data.local.entity.InfraccionesEntity;

public final class UpdateAdapter extends g5.g_2<InfraccionesEntity> {
    public UpdateAdapter(g5.q_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // The id is both set and used in WHERE, so the entity's id needs one more binding at the
        // end, fifteen parameters in all.
        return "UPDATE OR ABORT `infraccion` SET `id` = ?,`falta` = ?,`faltaCodigo` = ?,`infraccion` = ?,`calificacion` = ?,`monto` = ?,`montoDescuento` = ?,`accionPreventiva` = ?,`solidario` = ?,`sansion` = ?,`puntos` = ?,`porcentajeUIT` = ?,`infraccionTipo` = ?,`estado` = ? WHERE `id` = ?";
    }
}
