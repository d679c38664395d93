/*
 * Holds one plan record of three strings and seven ints. Each value sits in a private field with a
 * plain getter and setter that do no validation, so any value is stored as given, including null
 * strings or negative counts. No code ties the fields together; for instance, setCurrentqueries
 * never compares its argument with maxqueries. A fresh instance has null strings and zero ints
 * until setters run.
 */
package pe.quavenia.ecar.ui.data.db.test;

public class UserMainPlansItem {
    private String datereg;
    private String datevalid;
    private int currentqueries;
    private int maxqueries;
    private int month;
    private int year;
    private int userMainIdUsermain;
    private int state;
    private String dateupd;
    private int plansIdPlans;

    public int getCurrentqueries() {
        return currentqueries;
    }

    public String getDatereg() {
        return datereg;
    }

    public String getDateupd() {
        return dateupd;
    }

    public String getDatevalid() {
        return datevalid;
    }

    public int getMaxqueries() {
        return maxqueries;
    }

    public int getMonth() {
        return month;
    }

    public int getPlansIdPlans() {
        return plansIdPlans;
    }

    public int getState() {
        return state;
    }

    public int getUserMainIdUsermain() {
        return userMainIdUsermain;
    }

    public int getYear() {
        return year;
    }

    public void setCurrentqueries(int currentqueries) {
        this.currentqueries = currentqueries;
    }

    public void setDatereg(String datereg) {
        this.datereg = datereg;
    }

    public void setDateupd(String dateupd) {
        this.dateupd = dateupd;
    }

    public void setDatevalid(String datevalid) {
        this.datevalid = datevalid;
    }

    public void setMaxqueries(int maxqueries) {
        this.maxqueries = maxqueries;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setPlansIdPlans(int plansIdPlans) {
        this.plansIdPlans = plansIdPlans;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUserMainIdUsermain(int userMainIdUsermain) {
        this.userMainIdUsermain = userMainIdUsermain;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String toString() {
     // Prints every field with strings quoted and ints bare, but maxqueries comes last rather than
     // in declaration order. With datereg unset and maxqueries 10, the text starts with
     // datereg='null' and ends with , maxqueries=10}.
     return "UserMainPlansItem{" +
             "datereg='" + datereg + '\'' +
             ", datevalid='" + datevalid + '\'' +
             ", currentqueries=" + currentqueries +
             ", month=" + month +
             ", year=" + year +
             ", userMainIdUsermain=" + userMainIdUsermain +
             ", state=" + state +
             ", dateupd='" + dateupd + '\'' +
             ", plansIdPlans=" + plansIdPlans +
             ", maxqueries=" + maxqueries +
             '}';
    }
}
