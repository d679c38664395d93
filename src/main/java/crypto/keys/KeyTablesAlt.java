/*
 * KeySpec that only holds an int length, two two-dimensional short arrays and one short array. The
 * constructor stores each reference it receives without copying or checking it.
 */
package crypto.keys;

import java.security.spec.KeySpec;

public final class KeyTablesAlt implements KeySpec {
    public final int length;
    public final short[][] rowsA;
    public final short[][] rowsB;
    public final short[] keyBytes;

    public KeyTablesAlt(int length,
                        short[][] rowsA,
                        short[][] rowsB,
                        short[] keyBytes) {
        this.length = length;
        this.rowsA = rowsA;
        this.rowsB = rowsB;
        this.keyBytes = keyBytes;
    }
}
