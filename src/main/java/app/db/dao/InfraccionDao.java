package app.db.dao;

import g5.s_2;
import g5.t_2;

import pe.quavenia.ecar.data.local.entity.InfraccionesEntity;

public final class InfraccionDao implements InfraccionQueries {
    public final g5.q_2 database;
    public final InsertIgnoreAdapter insertIgnoreAdapter;

    public InfraccionDao(g5.q_2 __db) {
        this.database = __db;
        this.insertIgnoreAdapter = new InsertIgnoreAdapter(__db);
        // These adapters are built but not kept; only the insert-ignore adapter is used by this
        // DAO.
        new InsertOrReplaceAdapter(__db);
        new UpdateAdapter(__db);
    }

    @Override
    public final long insertInfraccion(Object entity) {
        InfraccionesEntity infracciones = (InfraccionesEntity) entity;
        g5.q_2 database = this.database;
        // The write runs inside a transaction; it is committed only if the insert returns, and the
        // transaction is always ended in finally.
        database.b();
        database.c();
        try {
            // With INSERT OR IGNORE, a row whose id already exists is skipped rather than
            // overwritten.
            long result = insertIgnoreAdapter.f(infracciones);
            database.m();
            return result;
        } finally {
            database.i();
        }
    }

    @Override
    public final t_2 observeInfracciones() {
        s_2 q = s_2.e(0, "SELECT * FROM infraccion");
        return database.e.b(new String[]{"infraccion"}, new InfraccionListCall(this, q));
    }

    @Override
    public final t_2 observeByFaltaCodigo(String falta, String faltaCodigo) {
        s_2 q = s_2.e(2, "SELECT * FROM infraccion WHERE faltaCodigo = ? OR faltaCodigo = ?");
        // A null code is bound as SQL NULL, and "faltaCodigo = NULL" never matches, so only the
        // second argument can select rows then.
        if (falta == null) {
            q.k0(1);
        } else {
            q.q(1, falta);
        }
        // The second argument is bound without a null check, so callers must pass a non-null
        // value.
        q.q(2, faltaCodigo);
        return database.e.b(new String[]{"infraccion"}, new InfraccionQueryCall(this, q));
    }
}
