package app.db.dao;

import pe.quavenia.ecar.data.local.entity.InfraccionesEntity;

public final class InsertOrReplaceAdapter extends g5.h {
    public InsertOrReplaceAdapter(g5.q_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Same statement as the ignore variant, but an existing row with the same id is deleted
        // and replaced.
        return "INSERT OR REPLACE INTO `infraccion` (`id`,`falta`,`faltaCodigo`,`infraccion`,`calificacion`,`monto`,`montoDescuento`,`accionPreventiva`,`solidario`,`sansion`,`puntos`,`porcentajeUIT`,`infraccionTipo`,`estado`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(k5.f_2 statement, Object entity) {
        InfraccionesEntity infracciones = (InfraccionesEntity) entity;
        // Parameter positions must stay in step with the column list; an id of 0 still yields a
        // generated key.
        statement.L(1, infracciones.getIdInfraccion());
        if (infracciones.getFalta() == null) {
            statement.k0(2);
        } else {
            statement.q(2, infracciones.getFalta());
        }
        if (infracciones.getFaltaCodigo() == null) {
            statement.k0(3);
        } else {
            statement.q(3, infracciones.getFaltaCodigo());
        }
        if (infracciones.getInfraccion() == null) {
            statement.k0(4);
        } else {
            statement.q(4, infracciones.getInfraccion());
        }
        if (infracciones.getCalificacion() == null) {
            statement.k0(5);
        } else {
            statement.q(5, infracciones.getCalificacion());
        }
        if (infracciones.getMonto() == null) {
            statement.k0(6);
        } else {
            statement.q(6, infracciones.getMonto());
        }
        if (infracciones.getMontoDescuento() == null) {
            statement.k0(7);
        } else {
            statement.q(7, infracciones.getMontoDescuento());
        }
        if (infracciones.getAccionPreventiva() == null) {
            statement.k0(8);
        } else {
            statement.q(8, infracciones.getAccionPreventiva());
        }
        if (infracciones.getSolidario() == null) {
            statement.k0(9);
        } else {
            statement.q(9, infracciones.getSolidario());
        }
        if (infracciones.getSansion() == null) {
            statement.k0(10);
        } else {
            statement.q(10, infracciones.getSansion());
        }
        if (infracciones.getPuntos() == null) {
            statement.k0(11);
        } else {
            statement.q(11, infracciones.getPuntos());
        }
        if (infracciones.getPorcentajeUIT() == null) {
            statement.k0(12);
        } else {
            statement.q(12, infracciones.getPorcentajeUIT());
        }
        if (infracciones.getInfraccionTipo() == null) {
            statement.k0(13);
        } else {
            statement.q(13, infracciones.getInfraccionTipo());
        }
        if (infracciones.getEstado() == null) {
            statement.k0(14);
        } else {
            statement.q(14, infracciones.getEstado());
        }
    }
}
