/*
 * Row header presenter that inflates header_item and sets the header text in Roboto Regular. For
 * list rows, it puts the icon of the row's first item, a BasePage, to the left of the text and
 * tints it white.
 */
package ru.valvonex.client.tv.presentation.ui.presenter.row;

import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowHeaderPresenter;
import androidx.core.content.res.ResourcesCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.valvonex.client.tv.presentation.page.BasePage;
import ru.valvonex.tools.R;

public final class IconHeaderItemPresenter extends RowHeaderPresenter {

    public IconHeaderItemPresenter() {
        super(R.layout.header_item);
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The cast requires the root view of header_item to be a TextView.
        final ViewHolder viewHolder = (ViewHolder) super.onCreateViewHolder(parent);
        ((TextView) viewHolder.view).setTypeface(ResourcesCompat.getFont(viewHolder.view.getContext(), R.font.roboto_regular));
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        super.onBindViewHolder(viewHolder, item);
        if (item instanceof ListRow) {
            // Requires the row's adapter to hold at least one item, and the first one to be a
            // BasePage.
            final BasePage basePage = (BasePage) ((ListRow) item).getAdapter().get(0);

            final Drawable mDrawable = viewHolder.view.getResources().getDrawable(basePage.mIconDrawableResId);
            // Multiplying each channel by white keeps it, and adding white saturates it, so every
            // pixel turns white while alpha is kept.
            mDrawable.setColorFilter(new LightingColorFilter(Color.WHITE, Color.WHITE));

            ((TextView) viewHolder.view).setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
        }
    }
}
