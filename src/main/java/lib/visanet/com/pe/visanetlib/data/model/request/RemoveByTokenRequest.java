package lib.visanet.com.pe.visanetlib.data.model.request;

/**
 * Body of the saved-card removal: vault (merchant), block (user token) and attribute (card token).
 */
public class RemoveByTokenRequest {

    /**
     * Vault, block and attribute narrow from merchant to user to one card, so all three together
     * name the card to remove.
     */
    private String vault;
    private String block;
    private String attribute;

    public String getVault() { return vault; }

    public void setVault(String vault) { this.vault = vault; }

    public String getBlock() { return block; }

    public void setBlock(String block) { this.block = block; }

    public String getAttribute() { return attribute; }

    public void setAttribute(String attribute) { this.attribute = attribute; }

}
