/*
 * An ArrayObjectAdapter whose only addition is a constructor taking the presenter selector for its
 * items.
 */
package ru.valvonex.client.tv.redesign.ui.components.grid;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.PresenterSelector;

public final class DefaultGridAdapter extends ArrayObjectAdapter {

    public DefaultGridAdapter(final PresenterSelector presenterSelector) {
        super(presenterSelector);
    }

}
