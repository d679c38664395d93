/*
 * Binds the alert step of the complaint form by looking up its thirteen child views once in the
 * private constructor; bind only wraps that constructor. The three photo slots and their delete
 * links are held as numbered pairs, so image N and delete link N share the same suffix in both
 * field and id.
 */
package app.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.centinel.ecar.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Alert step of the complaint-register form (content_complaint_step3): alert type, date, place,
 * details, reward and the three photo slots with their delete links.
 */
public final class ComplaintDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText etComplaintType;
    public final EditText etComplaintDate;
    public final EditText etComplaintPlace;
    public final EditText etComplaintDetails;
    /**
     * Typed as CompoundButton, the common parent of switches and checkboxes, so any two-state
     * widget with this id is accepted.
     */
    public final CompoundButton swComplaintReward;
    /**
     * The reward keeps both its TextInputLayout wrapper and the inner TextInputEditText, so the
     * wrapper and the typed text can be reached separately.
     */
    public final TextInputLayout tiComplaintReward;
    public final TextInputEditText etComplaintReward;
    public final ImageView ivImage1;
    public final ImageView ivImage2;
    public final ImageView ivImage3;
    public final TextView tvDeleteImage1;
    public final TextView tvDeleteImage2;
    public final TextView tvDeleteImage3;

    private ComplaintDetailBinding(View root) {
        // The cast needs a LinearLayout root. The lookups after it use plain findViewById, which
        // returns null rather than throwing for an id the layout lacks.
        this.rootView = (LinearLayout) root;
        this.etComplaintType = root.findViewById(R.id.et_complaint_type);
        this.etComplaintDate = root.findViewById(R.id.et_complaint_date);
        this.etComplaintPlace = root.findViewById(R.id.et_complaint_place);
        this.etComplaintDetails = root.findViewById(R.id.et_complaint_details);
        this.swComplaintReward = root.findViewById(R.id.sw_complaint_reward);
        this.tiComplaintReward = root.findViewById(R.id.ti_complaint_reward);
        this.etComplaintReward = root.findViewById(R.id.et_complaint_reward);
        this.ivImage1 = root.findViewById(R.id.iv_image1);
        this.ivImage2 = root.findViewById(R.id.iv_image2);
        this.ivImage3 = root.findViewById(R.id.iv_image3);
        this.tvDeleteImage1 = root.findViewById(R.id.tv_delete_image1);
        this.tvDeleteImage2 = root.findViewById(R.id.tv_delete_image2);
        this.tvDeleteImage3 = root.findViewById(R.id.tv_delete_image3);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ComplaintDetailBinding bind(View rootView) {
        return new ComplaintDetailBinding(rootView);
    }
}
