/*
 * A single-column leanback vertical grid with no shadow, no spacing and no padding. It fills the
 * parent's width and wraps its content's height.
 */
package ru.valvonex.client.tv.redesign.ui.components.grid;

import androidx.leanback.widget.VerticalGridPresenter;
import android.view.ViewGroup;

public final class SuggestGridPresenter extends VerticalGridPresenter {

    public SuggestGridPresenter() {
        super(0, false);
        setShadowEnabled(false);
        setNumberOfColumns(1);
    }

    @Override
    public final ViewHolder createGridViewHolder(final ViewGroup parent) {
        final VerticalGridPresenter.ViewHolder vh = super.createGridViewHolder(parent);
        vh.getGridView().setHorizontalSpacing(0);
        vh.getGridView().setVerticalSpacing(0);
        vh.getGridView().setPadding(0, 0, 0, 0);
        // Replaces the grid's layout params with plain ViewGroup ones: full width, height sized to
        // content.
        vh.getGridView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return vh;
    }

}
