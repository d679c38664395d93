package app.about.ui;

import android.view.View;

import app.integrated.query.VehicleFragment;

/**
 * Click listener shared by several screens; the int at construction picks the branch and the type
 * f$0 must have. 3: the "Buscar" button of the person tab (VehicleFragment) runs its DNI search.
 * (4, the SUNARP registration of SettingsActivity, comes with that screen.)
 */
public final class GalleryClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final Object f$0;

    public GalleryClickListener(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 3:
                ((VehicleFragment) this.f$0).search();
                return;
            default:
                return;
        }
    }
}
