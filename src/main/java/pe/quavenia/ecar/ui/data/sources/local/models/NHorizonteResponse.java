/*
 * Holds nine string fields exposed only through getters. With no setters, no value-taking
 * constructor and no toString override, outside Java code can read but not assign them, each reads
 * null until assigned, and printing an instance yields Object's default text.
 */
package pe.quavenia.ecar.ui.data.sources.local.models;

public class NHorizonteResponse {
    private String fechaRegistro;
    private String claseVehicular;
    private String fechaTermino;
    private String nroCat;
    private String asociado;
    private String usoVehicular;
    private String empresa;
    private String fechaInicio;
    private String nroPlaca;

    public String getAsociado() {
        return asociado;
    }

    public String getClaseVehicular() {
        return claseVehicular;
    }

    public String getEmpresa() {
        return empresa;
    }

    public String getFechaInicio() {
        return fechaInicio;
    }

    public String getFechaRegistro() {
        return fechaRegistro;
    }

    public String getFechaTermino() {
        return fechaTermino;
    }

    public String getNroCat() {
        return nroCat;
    }

    public String getNroPlaca() {
        return nroPlaca;
    }

    public String getUsoVehicular() {
        return usoVehicular;
    }
}
