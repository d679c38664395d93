/*
 * Keeps the given HashMap by reference, so later changes to that map show through entries.
 */
package app.update;

import java.util.HashMap;
import java.util.Map;

public final class MapHolder {
    public final Map entries;

    public MapHolder(HashMap map) {
        this.entries = map;
    }
}
