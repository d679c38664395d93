/*
 * Binds the vehicle step of the complaint form. The private constructor looks up the plate field,
 * its search icon, the vehicle type and the six vehicle-detail fields once, and bind is the only
 * way to create the binding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.centinel.ecar.R;

/**
 * Vehicle step of the complaint-register form (content_complaint_step1): plate with its SUNARP
 * lookup, vehicle type and the six fields the lookup fills.
 */
public final class ComplaintSunarpBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText etComplaintPlate;
    public final ImageView ivSearchPlate;
    public final EditText etComplaintTypeVehicle;
    /**
     * etNumMotor through etColor are the six detail fields, looked up in the order they are
     * declared.
     */
    public final EditText etNumMotor;
    public final EditText etNumSerie;
    public final EditText etMarca;
    public final EditText etModelo;
    public final EditText etAnoFab;
    public final EditText etColor;

    private ComplaintSunarpBinding(View root) {
        // Needs a LinearLayout root. Each findViewById yields null for an id the layout does not
        // have, so these fields carry no non-null guarantee at bind time.
        this.rootView = (LinearLayout) root;
        this.etComplaintPlate = root.findViewById(R.id.et_complaint_plate);
        this.ivSearchPlate = root.findViewById(R.id.iv_search_plate);
        this.etComplaintTypeVehicle = root.findViewById(R.id.et_complaint_type_vehicle);
        this.etNumMotor = root.findViewById(R.id.et_num_motor);
        this.etNumSerie = root.findViewById(R.id.et_num_serie);
        this.etMarca = root.findViewById(R.id.et_marca);
        this.etModelo = root.findViewById(R.id.et_modelo);
        this.etAnoFab = root.findViewById(R.id.et_ano_fab);
        this.etColor = root.findViewById(R.id.et_color);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ComplaintSunarpBinding bind(View rootView) {
        return new ComplaintSunarpBinding(rootView);
    }
}
