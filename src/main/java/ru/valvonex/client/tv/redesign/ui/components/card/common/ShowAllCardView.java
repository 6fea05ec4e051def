/*
 * Fixed-size "show all" tile that inflates uikit_item_show_all through BaseCardView and has no
 * setters of its own.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.common;

import android.content.Context;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemShowAllBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;

public final class ShowAllCardView extends BaseCardView<UikitItemShowAllBinding> {

    public ShowAllCardView(final Context context) {
        // One column, a zero ratio and false in the last slot, the same arguments
        // SlimPosterCardView passes.
        super(context, 1, 0, false);
    }

    @Override
    public int getLayoutID() {
        return R.layout.uikit_item_show_all;
    }
}
