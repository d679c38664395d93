package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.List;

/**
 * Stand-in for the Places SDK autocomplete box (com.google.android.libraries.places:places, not
 * served here): a search field. With no Places service behind it, a search reports an error status
 * to the listener; {@link #select(Place)} hands a place to the listener as a pick from the real
 * suggestion list would.
 */
public class AutocompleteSupportFragment extends Fragment {
    private PlaceSelectionListener listener;
    private TypeFilter typeFilter;
    private List<Place.Field> placeFields;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditText search = new EditText(inflater.getContext());
        search.setHint("Buscar");
        search.setSingleLine(true);
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search.setOnEditorActionListener((v, actionId, event) -> {
            if (listener != null) listener.onError(new Status(7, "Places no disponible"));
            return true;
        });
        return search;
    }

    public void setTypeFilter(TypeFilter typeFilter) {
        // Stored only, unlike Places, which limits suggestions to this type.
        this.typeFilter = typeFilter;
    }

    public void setPlaceFields(List<Place.Field> placeFields) {
        // Stored only, unlike Places, which returns just these fields.
        this.placeFields = placeFields;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    /** The user picked this place from the suggestions. */
    public void select(Place place) {
        if (listener != null) listener.onPlaceSelected(place);
    }
}
