package lib.visanet.com.pe.visanetlib.presentation.custom;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Look of the card validation screen chosen by the caller. The screen only logs it, so it holds
 * nothing yet; it travels as a Parcelable Intent extra.
 */
public class VisaNetViewValidateCustom implements Parcelable {

    /**
     * A new, empty instance per parcel, since nothing is written.
     */
    public static final Creator<VisaNetViewValidateCustom> CREATOR = new Creator<VisaNetViewValidateCustom>() {
        @Override
        public VisaNetViewValidateCustom createFromParcel(Parcel in) {
            return new VisaNetViewValidateCustom();
        }

        @Override
        public VisaNetViewValidateCustom[] newArray(int size) {
            return new VisaNetViewValidateCustom[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing; a field added to this class needs a write here and a matching read in
     * createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
