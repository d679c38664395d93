/*
 * Binds the settings screen's DrawerLayout root to its toolbar and the included settings content.
 * inflate builds the layout detached and passes it to bind, which can also wrap a view that is
 * already inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.IncludeSettingsBinding;
import com.centinel.ecar.R;

/**
 * View binding of the settings screen (activity_settings): the toolbar and the settings content
 * included as "include".
 */
public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull private final DrawerLayout rootView;
    @NonNull public final Toolbar toolbar;
    @NonNull public final IncludeSettingsBinding include;

    private ActivitySettingsBinding(@NonNull DrawerLayout rootView, @NonNull Toolbar toolbar,
            @NonNull IncludeSettingsBinding include) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.include = include;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout has no parent and is not attached; bind does all the lookups.
        return bind(inflater.inflate(R.layout.activity_settings, null, false));
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // The cast to DrawerLayout comes first. The toolbar and the view with id include are then
        // found under the root, and the include is wrapped by IncludeSettingsBinding.bind.
        return new ActivitySettingsBinding((DrawerLayout) rootView,
                rootView.findViewById(R.id.toolbar),
                IncludeSettingsBinding.bind(rootView.findViewById(R.id.include)));
    }
}
