/*
 * KeySpec that holds a set of key tables: two two-dimensional short arrays, each with a matching
 * one-dimensional short array, an int array and an array of BouncyCastle rainbow Layer objects.
 * The constructor stores each array reference as given, without copying.
 */
package crypto.keys;

import java.security.spec.KeySpec;

import org.bouncycastle.pqc.legacy.crypto.rainbow.Layer;

public final class KeyTables implements KeySpec {

    public final short[][] sboxRows;
    public final short[] sboxKey;
    public final short[][] permRows;
    public final short[] permKey;
    public final int[] shifts;
    public final Layer[] rounds;

    public KeyTables(short[][] sboxRows,
                     short[] sboxKey,
                     short[][] permRows,
                     short[] permKey,
                     int[] shifts,
                     Layer[] rounds) {
        this.sboxRows = sboxRows;
        this.sboxKey = sboxKey;
        this.permRows = permRows;
        this.permKey = permKey;
        this.shifts = shifts;
        this.rounds = rounds;
    }
}
