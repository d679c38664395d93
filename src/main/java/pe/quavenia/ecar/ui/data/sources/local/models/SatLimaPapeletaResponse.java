/*
 * Holds one record of fourteen fields (a long, four doubles and nine strings) behind plain getters
 * and setters, and implements Android's Parcelable so it can be written to and rebuilt from a
 * Parcel. The no-argument constructor gives zero numbers and null strings for filling through
 * setters, while the Parcel constructor restores every field from a parcel written by
 * writeToParcel. The two must agree on order and type field by field. Because the parcel order
 * differs from the field declaration order, changes have to follow writeToParcel rather than the
 * list of fields.
 */
package pe.quavenia.ecar.ui.data.sources.local.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SatLimaPapeletaResponse implements Parcelable {
    /**
     * Kept as a long with no unit conversion; toString prints the raw number.
     */
    private long vencimiento;
    private String licenciaConducir;
    private String linkPapeleta;
    /**
     * The four double amounts are stored independently, and no code here derives totalPagar from
     * importe, gastos or descuento, so each must be set on its own.
     */
    private double descuento;
    private double importe;
    private double gastos;
    private String falta;
    private double totalPagar;
    private String flagCaptura;
    private String placa;
    private String documentoPago;
    private String fechaInfraccion;
    private String estadoDocDeuda;
    private String reglamento;

    public double getDescuento() {
        return descuento;
    }

    public String getDocumentoPago() {
        return documentoPago;
    }

    public String getEstadoDocDeuda() {
        return estadoDocDeuda;
    }

    public String getFalta() {
        return falta;
    }

    public String getFechaInfraccion() {
        return fechaInfraccion;
    }

    public String getFlagCaptura() {
        return flagCaptura;
    }

    public double getGastos() {
        return gastos;
    }

    public double getImporte() {
        return importe;
    }

    public String getLicenciaConducir() {
        return licenciaConducir;
    }

    public String getLinkPapeleta() {
        return linkPapeleta;
    }

    public String getPlaca() {
        return placa;
    }

    public String getReglamento() {
        return reglamento;
    }

    public double getTotalPagar() {
        return totalPagar;
    }

    public long getVencimiento() {
        return vencimiento;
    }

    public void setDescuento(double descuento) {
        this.descuento = descuento;
    }

    public void setDocumentoPago(String documentoPago) {
        this.documentoPago = documentoPago;
    }

    public void setEstadoDocDeuda(String estadoDocDeuda) {
        this.estadoDocDeuda = estadoDocDeuda;
    }

    public void setFalta(String falta) {
        this.falta = falta;
    }

    public void setFechaInfraccion(String fechaInfraccion) {
        this.fechaInfraccion = fechaInfraccion;
    }

    public void setFlagCaptura(String flagCaptura) {
        this.flagCaptura = flagCaptura;
    }

    public void setGastos(double gastos) {
        this.gastos = gastos;
    }

    public void setImporte(double importe) {
        this.importe = importe;
    }

    public void setLicenciaConducir(String licenciaConducir) {
        this.licenciaConducir = licenciaConducir;
    }

    public void setLinkPapeleta(String linkPapeleta) {
        this.linkPapeleta = linkPapeleta;
    }

    public void setPlaca(String placa) {
        this.placa = placa;
    }

    public void setReglamento(String reglamento) {
        this.reglamento = reglamento;
    }

    public void setTotalPagar(double totalPagar) {
        this.totalPagar = totalPagar;
    }

    public void setVencimiento(long vencimiento) {
        this.vencimiento = vencimiento;
    }

    @Override
    public String toString() {
        // Strings are quoted and doubles print in Java's default form, such as importe=84.0, while
        // fechaInfraccion is printed without quotes.
        return "SatLimaPapeletaResponse{" +
                "vencimiento=" + vencimiento +
                ", licenciaConducir='" + licenciaConducir + '\'' +
                ", linkPapeleta='" + linkPapeleta + '\'' +
                ", descuento=" + descuento +
                ", importe=" + importe +
                ", gastos=" + gastos +
                ", falta='" + falta + '\'' +
                ", totalPagar=" + totalPagar +
                ", flagCaptura='" + flagCaptura + '\'' +
                ", placa='" + placa + '\'' +
                ", documentoPago='" + documentoPago + '\'' +
                ", fechaInfraccion=" + fechaInfraccion +
                ", estadoDocDeuda='" + estadoDocDeuda + '\'' +
                ", reglamento='" + reglamento + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * The sequence of typed writes defines the parcel layout: a long, two strings, four doubles,
     * then six strings. The Parcel constructor must read the same types in the same order. A
     * mismatch shifts every later field or misreads the bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.vencimiento);
        dest.writeString(this.licenciaConducir);
        dest.writeString(this.linkPapeleta);
        dest.writeDouble(this.descuento);
        dest.writeDouble(this.importe);
        dest.writeDouble(this.gastos);
        dest.writeDouble(this.totalPagar);
        dest.writeString(this.flagCaptura);
        dest.writeString(this.placa);
        dest.writeString(this.documentoPago);
        dest.writeString(this.fechaInfraccion);
        dest.writeString(this.estadoDocDeuda);
        dest.writeString(this.reglamento);
        // falta goes last in the parcel even though it is declared between gastos and totalPagar,
        // and the Parcel constructor reads it last as well.
        dest.writeString(this.falta);
    }

    /**
     * Leaves every field at its default, 0 for numbers and null for strings, for callers that fill
     * the object through setters.
     */
    public SatLimaPapeletaResponse() {
    }

    /**
     * Reads in writeToParcel's order: one long, two strings, four doubles, then seven strings
     * ending with falta. Reading a double where a string was written would misread the parcel's
     * bytes, not just misplace a value.
     */
    public SatLimaPapeletaResponse(Parcel in) {
        this.vencimiento = in.readLong();
        this.licenciaConducir = in.readString();
        this.linkPapeleta = in.readString();
        this.descuento = in.readDouble();
        this.importe = in.readDouble();
        this.gastos = in.readDouble();
        this.totalPagar = in.readDouble();
        this.flagCaptura = in.readString();
        this.placa = in.readString();
        this.documentoPago = in.readString();
        this.fechaInfraccion = in.readString();
        this.estadoDocDeuda = in.readString();
        this.reglamento = in.readString();
        this.falta = in.readString();
    }

    /**
     * Android looks up this static CREATOR field when unparceling. createFromParcel delegates to
     * the Parcel constructor, and newArray returns an all-null array of the given size.
     */
    public static final Parcelable.Creator<SatLimaPapeletaResponse> CREATOR = new Parcelable.Creator<SatLimaPapeletaResponse>() {
        @Override
        public SatLimaPapeletaResponse createFromParcel(Parcel source) {
            return new SatLimaPapeletaResponse(source);
        }

        @Override
        public SatLimaPapeletaResponse[] newArray(int size) {
            return new SatLimaPapeletaResponse[size];
        }
    };
}
