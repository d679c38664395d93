/*
 * Read-only Parcelable of three strings. It has getters but no setters, so from outside its values
 * come only through the parcel constructor. The public no-argument constructor leaves all three
 * fields null.
 */
package lib.visanet.com.pe.visanetlib.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Card token of an authorization reply (the card saved on file), with its owner and expiry.
 */
public class Token implements Parcelable {

    private String tokenId;
    private String ownerId;
    /**
     * Kept as the text received; no date parsing happens here.
     */
    private String expireOn;

    public static final Parcelable.Creator<Token> CREATOR = new Parcelable.Creator<Token>() {
        @Override
        public Token createFromParcel(Parcel in) {
            return new Token(in);
        }

        @Override
        public Token[] newArray(int size) {
            return new Token[size];
        }
    };

    public Token() {
    }

    /**
     * Reads tokenId, ownerId and expireOn in the order writeToParcel writes them, so the two
     * methods must change together.
     */
    protected Token(Parcel in) {
        tokenId = in.readString();
        ownerId = in.readString();
        expireOn = in.readString();
    }

    public String getTokenId() { return tokenId; }

    public String getOwnerId() { return ownerId; }

    public String getExpireOn() { return expireOn; }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tokenId);
        dest.writeString(ownerId);
        dest.writeString(expireOn);
    }
}
