/*
 * Parcelable holder of a city and a country, so an address can travel in an Intent or Bundle. The
 * parcel constructor reads city and then country, and writeToParcel writes them in that same
 * order. Either field may be null.
 */
package lib.visanet.com.pe.visanetlib.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Billing or shipping address of an order (city and country).
 */
public class Address implements Parcelable {

    private String city;
    private String country;

    /**
     * The framework uses this to rebuild an Address from a parcel. newArray only allocates, so its
     * slots start null.
     */
    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public Address() {
    }

    /**
     * Must read in the order writeToParcel writes. If either side is swapped, the country lands in
     * city.
     */
    protected Address(Parcel in) {
        city = in.readString();
        country = in.readString();
    }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getCountry() { return country; }

    public void setCountry(String country) { this.country = country; }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(country);
    }
}
