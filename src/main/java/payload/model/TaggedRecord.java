package payload.model;

import app.update.Utils;

public class TaggedRecord extends Utils {
    public final String label;
    
    /**
     * The boolean flag is accepted but never stored; only the label is kept.
     */
    public TaggedRecord(boolean normal, String label) {
        this.label = label;
    }
}
