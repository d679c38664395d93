/*
 * Holds six strings for one record and implements Android's Parcelable, so an instance can be
 * flattened into a Parcel and rebuilt from one. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor reads them back in that same order. The CREATOR field is what the
 * platform uses to reach that constructor when unparceling. Every value, deudaTotal included, is a
 * string, so values pass through untouched, nulls included.
 */
package pe.quavenia.ecar.ui.data.sources.local.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SatCallaoPapeletaResponse implements Parcelable {
    private String fecha;
    private String deudaTotal;
    private String infraccion;
    private String infractor;
    private String papeleta;
    private String detalle;

    public String getDetalle() {
        return detalle;
    }

    public String getDeudaTotal() {
        return deudaTotal;
    }

    public String getFecha() {
        return fecha;
    }

    public String getInfraccion() {
        return infraccion;
    }

    public String getInfractor() {
        return infractor;
    }

    public String getPapeleta() {
        return papeleta;
    }

    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }

    public void setDeudaTotal(String deudaTotal) {
        this.deudaTotal = deudaTotal;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setInfraccion(String infraccion) {
        this.infraccion = infraccion;
    }

    public void setInfractor(String infractor) {
        this.infractor = infractor;
    }

    public void setPapeleta(String papeleta) {
        this.papeleta = papeleta;
    }

    @Override
    public String toString() {
        return "SatCallaoPapeletaResponse{" +
                "fecha = '" + fecha + '\'' +
                ",deudaTotal = '" + deudaTotal + '\'' +
                ",infraccion = '" + infraccion + '\'' +
                ",infractor = '" + infractor + '\'' +
                ",papeleta = '" + papeleta + '\'' +
                ",detalle = '" + detalle + '\'' +
                "}";
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is
        // not set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fecha);
        dest.writeString(this.deudaTotal);
        dest.writeString(this.infraccion);
        dest.writeString(this.infractor);
        dest.writeString(this.papeleta);
        dest.writeString(this.detalle);
    }

    /**
     * Reads six strings in the exact order writeToParcel wrote them. Swapping two reads would
     * silently swap those fields, since every value is a string and nothing in the parcel marks
     * which is which.
     */
    public SatCallaoPapeletaResponse(Parcel in) {
        this.fecha = in.readString();
        this.deudaTotal = in.readString();
        this.infraccion = in.readString();
        this.infractor = in.readString();
        this.papeleta = in.readString();
        this.detalle = in.readString();
    }

    public static final Parcelable.Creator<SatCallaoPapeletaResponse> CREATOR = new Parcelable.Creator<SatCallaoPapeletaResponse>() {
        @Override
        public SatCallaoPapeletaResponse createFromParcel(Parcel source) {
            return new SatCallaoPapeletaResponse(source);
        }

        @Override
        public SatCallaoPapeletaResponse[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null.
            return new SatCallaoPapeletaResponse[size];
        }
    };
}
