/*
 * Holds two strings and an int behind plain getters and setters with no checks. toString quotes
 * every value, so lastdate 0 prints as lastdate = '0' and an unset data prints as data = 'null'.
 */
package pe.quavenia.ecar.ui.data.sources.local.models;

public class SunarpResponse {
    private String data;
    private int lastdate;
    private String placa;

    public String getData() {
        return data;
    }

    public int getLastdate() {
        return lastdate;
    }

    public String getPlaca() {
        return placa;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setLastdate(int lastdate) {
        this.lastdate = lastdate;
    }

    public void setPlaca(String placa) {
        this.placa = placa;
    }

    @Override
    public String toString() {
        return "SunarpResponse{" +
                "data = '" + data + '\'' +
                ",lastdate = '" + lastdate + '\'' +
                ",placa = '" + placa + '\'' +
                "}";
    }
}
