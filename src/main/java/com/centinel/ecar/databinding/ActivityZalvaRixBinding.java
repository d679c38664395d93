/*
 * Binds the photo-query screen's LinearLayout root to its back and WhatsApp images, the counter
 * text, the photo RecyclerView and the capture button. inflate creates the layout detached, and
 * the private constructor resolves every id once, so callers only read final fields.
 */
package com.centinel.ecar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.centinel.ecar.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the ECar GO screen (layout/activity_zalva_rix): back and WhatsApp buttons, the
 * query counter, the photo list and the capture button.
 */
public final class ActivityZalvaRixBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView whatsappButton;
    @NonNull
    public final TextView tvQueries;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialButton btnCapture;

    /**
     * The LinearLayout cast precedes the lookups. Each ViewCompat.requireViewById throws
     * IllegalArgumentException when its id is absent, so a layout change that drops any of these
     * five views fails at inflation rather than at the first click or update.
     */
    private ActivityZalvaRixBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        btnBack = ViewCompat.requireViewById(root, R.id.btn_back);
        whatsappButton = ViewCompat.requireViewById(root, R.id.whatsapp_button);
        tvQueries = ViewCompat.requireViewById(root, R.id.tv_queries);
        recyclerView = ViewCompat.requireViewById(root, R.id.recyclerView);
        btnCapture = ViewCompat.requireViewById(root, R.id.btn_capture);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityZalvaRixBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout has no parent view and is not attached; the root is returned through getRoot
        // for the caller to set as content.
        return new ActivityZalvaRixBinding(inflater.inflate(R.layout.activity_zalva_rix, null, false));
    }
}
