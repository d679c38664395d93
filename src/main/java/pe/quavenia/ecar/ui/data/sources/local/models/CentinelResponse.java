/*
 * Holds eight values (five strings, two ints and one double) in private fields, each with a plain
 * getter and setter that store input unchanged. Numbers start at zero and strings at null until
 * set.
 */
package pe.quavenia.ecar.ui.data.sources.local.models;

public class CentinelResponse {
    /**
     * Stored as a double, so fractional amounts are kept but are subject to binary rounding;
     * toString prints it in Java's default double form, such as 150.5 or 0.0.
     */
    private double deudaTotal;
    private int diasVigencia;
    private String estado;
    private String fecinsp;
    private String fecvcto;
    private int papeletas;
    private String placa;
    private String servicio;

    public double getDeudaTotal() {
        return deudaTotal;
    }

    public int getDiasVigencia() {
        return diasVigencia;
    }

    public String getEstado() {
        return estado;
    }

    public String getFecinsp() {
        return fecinsp;
    }

    public String getFecvcto() {
        return fecvcto;
    }

    public int getPapeletas() {
        return papeletas;
    }

    public String getPlaca() {
        return placa;
    }

    public String getServicio() {
        return servicio;
    }

    public void setDeudaTotal(double deudaTotal) {
        this.deudaTotal = deudaTotal;
    }

    public void setDiasVigencia(int diasVigencia) {
        this.diasVigencia = diasVigencia;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setFecinsp(String fecinsp) {
        this.fecinsp = fecinsp;
    }

    public void setFecvcto(String fecvcto) {
        this.fecvcto = fecvcto;
    }

    public void setPapeletas(int papeletas) {
        this.papeletas = papeletas;
    }

    public void setPlaca(String placa) {
        this.placa = placa;
    }

    public void setServicio(String servicio) {
        this.servicio = servicio;
    }

    @Override
    public String toString() {
        // Wraps every value in single quotes, numbers included, and lists fields in its own order
        // starting with papeletas. With papeletas 3 and deudaTotal 0, the text starts
        // CentinelResponse{papeletas = '3',deudaTotal = '0.0'.
        return "CentinelResponse{" +
                "papeletas = '" + papeletas + '\'' +
                ",deudaTotal = '" + deudaTotal + '\'' +
                ",estado = '" + estado + '\'' +
                ",servicio = '" + servicio + '\'' +
                ",fecvcto = '" + fecvcto + '\'' +
                ",diasVigencia = '" + diasVigencia + '\'' +
                ",placa = '" + placa + '\'' +
                ",fecinsp = '" + fecinsp + '\'' +
                "}";
    }
}
