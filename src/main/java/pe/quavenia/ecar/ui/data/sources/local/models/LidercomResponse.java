/*
 * Holds twelve string fields that can only be read: the class has getters but no setters and no
 * constructor taking values, so outside Java code cannot assign them, and each reads as null until
 * something assigns it. It has no toString override, so printing an instance gives Object's
 * default class-name-and-hash text.
 */
package pe.quavenia.ecar.ui.data.sources.local.models;

public class LidercomResponse {
    private String ambito;
    private String certificado;
    private String citv;
    private String desde;
    private String direccion;
    private String estado;
    private String hasta;
    private String nroMTC;
    private String placa;
    private String resultado;
    private String servicio;
    private String vigencia;

    public String getAmbito() {
        return ambito;
    }

    public String getCertificado() {
        return certificado;
    }

    public String getCitv() {
        return citv;
    }

    public String getDesde() {
        return desde;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getEstado() {
        return estado;
    }

    public String getHasta() {
        return hasta;
    }

    public String getNroMTC() {
        return nroMTC;
    }

    public String getPlaca() {
        return placa;
    }

    public String getResultado() {
        return resultado;
    }

    public String getServicio() {
        return servicio;
    }

    public String getVigencia() {
        return vigencia;
    }
}
