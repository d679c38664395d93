/*
 * Binds the complaint-register form by composing it. bind finds each step's container, the save
 * button and the loading overlay under the root, and passes each container to that step's bind.
 * One MenuBinding then gives access to every field of the three steps. Nothing is checked here;
 * the casts and lookups happen in the steps' own binds.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.centinel.ecar.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the complaint-register form (content_complaint_register, include layout_content of
 * activity_complaint_register): the vehicle step, the contact step, the alert step, the save button
 * and the loading overlay.
 */
public final class MenuBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ComplaintSunarpBinding contentStep1;
    public final ComplaintContactBinding contentStep2;
    public final ComplaintDetailBinding contentStep3;
    public final MaterialButton btnComplaintSave;
    public final ComplaintLoadingBinding loading;

    private MenuBinding(FrameLayout rootView, ComplaintSunarpBinding contentStep1, ComplaintContactBinding contentStep2,
            ComplaintDetailBinding contentStep3, MaterialButton btnComplaintSave, ComplaintLoadingBinding loading) {
        this.rootView = rootView;
        this.contentStep1 = contentStep1;
        this.contentStep2 = contentStep2;
        this.contentStep3 = contentStep3;
        this.btnComplaintSave = btnComplaintSave;
        this.loading = loading;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static MenuBinding bind(View rootView) {
        // The root is cast to FrameLayout first, then the arguments are evaluated left to right,
        // so step 1 is bound before step 2, step 3 and the loading overlay. Each nested bind casts
        // its container to LinearLayout.
        return new MenuBinding((FrameLayout) rootView,
                ComplaintSunarpBinding.bind(rootView.findViewById(R.id.content_step1)),
                ComplaintContactBinding.bind(rootView.findViewById(R.id.content_step2)),
                ComplaintDetailBinding.bind(rootView.findViewById(R.id.content_step3)),
                rootView.findViewById(R.id.btn_complaint_save),
                ComplaintLoadingBinding.bind(rootView.findViewById(R.id.loading)));
    }
}
