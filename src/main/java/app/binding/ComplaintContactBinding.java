/*
 * Binds the contact step of the complaint form. The private constructor looks up the share
 * checkbox, the contact block and the name and phone fields once, and bind is the only way to
 * create the binding.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.centinel.ecar.R;

/** Contact step of the complaint-register form (content_complaint_step2): share contact, name and phone. */
public final class ComplaintContactBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CheckBox cbContactShare;
    public final LinearLayout layoutContact;
    public final EditText etContactName;
    public final EditText etContactPhone;

    private ComplaintContactBinding(View root) {
        this.rootView = (LinearLayout) root;
        // findViewById does no check, so an id the layout lacks leaves its field null instead of
        // failing at bind time. The cast above still requires a LinearLayout root.
        this.cbContactShare = root.findViewById(R.id.cb_contact_share);
        this.layoutContact = root.findViewById(R.id.layout_contact);
        this.etContactName = root.findViewById(R.id.et_contact_name);
        this.etContactPhone = root.findViewById(R.id.et_contact_phone);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ComplaintContactBinding bind(View rootView) {
        return new ComplaintContactBinding(rootView);
    }
}
