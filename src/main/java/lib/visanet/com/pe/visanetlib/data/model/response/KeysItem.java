/*
 * Holds three strings, iv, token and baseKey, as one element of the keys list in
 * SecurityKeysResponse; the values are stored and returned unchanged.
 */
package lib.visanet.com.pe.visanetlib.data.model.response;

public class KeysItem {
    private String iv;
    private String token;
    private String baseKey;

    public void setIv(String iv){
        this.iv = iv;
    }

    public String getIv(){
        return iv;
    }

    public void setToken(String token){
        this.token = token;
    }

    public String getToken(){
        return token;
    }

    public void setBaseKey(String baseKey){
        this.baseKey = baseKey;
    }

    public String getBaseKey(){
        return baseKey;
    }

    /**
     * Prints all three values in full, so the output contains whatever those strings hold.
     */
    @Override
    public String toString(){
        return
                "KeysItem{" + 
                    "iv = '" + iv + '\'' + 
                    ",token = '" + token + '\'' + 
                    ",baseKey = '" + baseKey + '\'' + 
                "}";
    }
}
