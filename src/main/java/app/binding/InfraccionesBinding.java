/*
 * Binds the infraction catalogue screen. inflate builds the layout with no parent, and the private
 * constructor looks up the toolbar, tabs, texts, search box and list once. There is no bind entry
 * point, so inflate is the only way to obtain the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.centinel.ecar.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of the infraction catalogue (activity_infracciones, InfraccionesActivity): type tabs,
 * their title, the code search box, the status and empty texts and the list.
 */
public final class InfraccionesBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final TextView tabTitle;
    public final EditText searchText;
    public final TextView statusText;
    public final TextView emptyText;
    public final RecyclerView recyclerView;

    private InfraccionesBinding(LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        // Field names differ from their ids (tab_infracciones, tv_tab_title, et_search and so on),
        // so a search of the layout must use the id. findViewById returns null for an id the
        // layout lacks.
        tabLayout = rootView.findViewById(R.id.tab_infracciones);
        tabTitle = rootView.findViewById(R.id.tv_tab_title);
        searchText = rootView.findViewById(R.id.et_search);
        statusText = rootView.findViewById(R.id.tv_status);
        emptyText = rootView.findViewById(R.id.tv_empty);
        recyclerView = rootView.findViewById(R.id.rv_infracciones);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static InfraccionesBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes are not applied against any
        // parent. The root cast requires a LinearLayout.
        View root = inflater.inflate(R.layout.activity_infracciones, null, false);
        return new InfraccionesBinding((LinearLayout) root);
    }
}
