/*
 * Holds one user record of four strings and three ints, plus a nested UserMainPlansItem, each
 * behind a plain getter and setter with no checks. The plan is held by reference: setPlan keeps
 * the very object passed in, so later changes made through that object's setters also show through
 * getPlan.
 */
package pe.quavenia.ecar.ui.data.db.test;

public class UserMainResponse {
    private String datereg;
    private UserMainPlansItem plan;
    private String phone;
    private int registration;
    private int state;
    private String dateupd;
    private String email;
    private int id;

    public String getDatereg() {
        return datereg;
    }

    public String getDateupd() {
        return dateupd;
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public UserMainPlansItem getPlan() {
        return plan;
    }

    public int getRegistration() {
        return registration;
    }

    public int getState() {
        return state;
    }

    public void setDatereg(String datereg) {
        this.datereg = datereg;
    }

    public void setDateupd(String dateupd) {
        this.dateupd = dateupd;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlan(UserMainPlansItem plan) {
        this.plan = plan;
    }

    public void setRegistration(int registration) {
        this.registration = registration;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
     // Labels differ from field names: id prints as idUsermain and plan as plancurrent. The plan
     // is rendered by its own toString, or as null when unset, so the output nests a
     // UserMainPlansItem{...} block inside this one.
     return "UserMainResponse{" +
             "idUsermain=" + id +
             ", datereg='" + datereg + '\'' +
             ", plancurrent=" + plan +
             ", phone='" + phone + '\'' +
             ", registration=" + registration +
             ", state=" + state +
             ", dateupd='" + dateupd + '\'' +
             ", email='" + email + '\'' +
             '}';
    }
}
