/*
 * Runnable that selects position 0, fixed by the constructor, in the given vertical grid through
 * MasterDetailsFragment.selectRow, and does nothing for a null grid.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.base;

import androidx.leanback.widget.VerticalGridView;

public final class SelectRowRunnable implements Runnable {
    private final VerticalGridView mVerticalGridView;
    private final int mPosition;

    public SelectRowRunnable(final VerticalGridView verticalGridView) {
        mVerticalGridView = verticalGridView;
        mPosition = 0;
    }

    @Override
    public final void run() {
        MasterDetailsFragment.selectRow(mVerticalGridView, mPosition);
    }
}
