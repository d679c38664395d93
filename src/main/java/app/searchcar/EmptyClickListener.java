/*
 * Click listener that does nothing; attaching it still makes a view clickable, so taps are
 * consumed silently.
 */
package app.searchcar;

import android.view.View;

import pe.quavenia.ecar.ui.presentation.activity.searchCar.SearchCarActivity;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int i = SearchCarActivity.ZERO_VALUE;
    }
}
