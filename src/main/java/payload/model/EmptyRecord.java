package payload.model;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class EmptyRecord extends AsymmetricKeyParameter {
    /**
     * The flag tells a private key from a public one.
     */
    public EmptyRecord(boolean ignored) {
        super(ignored);
    }
}
