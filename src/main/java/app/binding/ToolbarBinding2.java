package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.centinel.ecar.R;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the main screen's content (content_integrated_query, included in
 * activity_prueba as "include"): the Persona/Vehículo tab buttons, the WhatsApp button and the
 * loading overlay shown while the tabs query.
 */
public final class ToolbarBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnPerson;

    @NonNull
    public final MaterialButton btnVehicle;

    @NonNull
    public final ImageView whatsappButton;

    /** The loading overlay; its root is what the tabs show and hide. */
    @NonNull
    public final ViewBinding layoutLoading;

    private ToolbarBinding2(@NonNull LinearLayout rootView, @NonNull MaterialButton btnPerson,
            @NonNull MaterialButton btnVehicle, @NonNull ImageView whatsappButton, @NonNull View loading) {
        this.rootView = rootView;
        this.btnPerson = btnPerson;
        this.btnVehicle = btnVehicle;
        this.whatsappButton = whatsappButton;
        // Only the root of the included loading layout is kept, wrapped as a ViewBinding whose
        // getRoot returns it.
        this.layoutLoading = () -> loading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first missing id; the root must be a LinearLayout. */
    @NonNull
    public static ToolbarBinding2 bind(@NonNull View rootView) {
        // The ids are checked in this order, and id always holds the one just looked up. If
        // btn_person exists but btn_vehicle does not, the exception names btn_vehicle.
        int id = R.id.btn_person;
        MaterialButton btnPerson = ViewBindings.findChildViewById(rootView, id);
        if (btnPerson != null) {
            id = R.id.btn_vehicle;
            MaterialButton btnVehicle = ViewBindings.findChildViewById(rootView, id);
            if (btnVehicle != null) {
                id = R.id.whatsapp_button;
                ImageView whatsappButton = ViewBindings.findChildViewById(rootView, id);
                if (whatsappButton != null) {
                    id = R.id.layout_loading;
                    View loading = ViewBindings.findChildViewById(rootView, id);
                    if (loading != null) {
                        // The root is cast only after all four views are found. A root that is not
                        // a LinearLayout therefore throws ClassCastException, not the missing-view
                        // error.
                        return new ToolbarBinding2((LinearLayout) rootView, btnPerson, btnVehicle, whatsappButton, loading);
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
