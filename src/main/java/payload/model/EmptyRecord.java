package payload.model;

import app.update.Utils;

public class EmptyRecord extends Utils {
    /**
     * The flag is discarded, and this constructor keeps no state of its own.
     */
    public EmptyRecord(boolean ignored) {
    }
}
