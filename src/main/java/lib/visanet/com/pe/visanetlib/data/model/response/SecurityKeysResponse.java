/*
 * Groups an expiresIn count, a list of KeysItem entries, and accessToken and refreshToken strings.
 * The setters and getters store and return the same references, so the list handed out by getKeys
 * is the stored one.
 */
package lib.visanet.com.pe.visanetlib.data.model.response;

import java.util.List;

public class SecurityKeysResponse {
    /**
     * An int with no unit stated here; it reads 0 when never set.
     */
    private int expiresIn;
    private List<KeysItem> keys;
    private String accessToken;
    private String refreshToken;

    public void setExpiresIn(int expiresIn){
        this.expiresIn = expiresIn;
    }

    public int getExpiresIn(){
        return expiresIn;
    }

    public void setKeys(List<KeysItem> keys){
        this.keys = keys;
    }

    public List<KeysItem> getKeys(){
        return keys;
    }

    public void setAccessToken(String accessToken){
        this.accessToken = accessToken;
    }

    public String getAccessToken(){
        return accessToken;
    }

    public void setRefreshToken(String refreshToken){
        this.refreshToken = refreshToken;
    }

    public String getRefreshToken(){
        return refreshToken;
    }

    /**
     * keys is printed via List.toString, which calls KeysItem.toString for each element.
     */
    @Override
    public String toString(){
        return
                "SecurityKeysResponse{" +
                        "expiresIn = '" + expiresIn + '\'' +
                        ",keys = '" + keys + '\'' +
                        ",accessToken = '" + accessToken + '\'' +
                        ",refreshToken = '" + refreshToken + '\'' +
                        "}";
    }
}
