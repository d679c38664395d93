package payload.model;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class TaggedRecord extends AsymmetricKeyParameter {
    public final String label;
    
    /**
     * The flag tells a private key from a public one; the label names the digest.
     */
    public TaggedRecord(boolean normal, String label) {
        super(normal);
        this.label = label;
    }
}
