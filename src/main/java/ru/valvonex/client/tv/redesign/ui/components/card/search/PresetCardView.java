/*
 * A search preset card with a title and an icon whose colours follow its selected state.
 * setSelected is the only place the colours change: selected gives a madrid background with a
 * sofia tint on the icon, and unselected gives metz with the icon's own colours.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.search;

import android.content.Context;
import android.graphics.PorterDuff;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.CardViewSearchPresetBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;

public final class PresetCardView extends BaseCardView<CardViewSearchPresetBinding> {

    public PresetCardView(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutID() {
        return R.layout.card_view_search_preset;
    }

    public final void setTitle(CharSequence title) {
        mBinding.title.setText(title);
    }

    /**
     * Resolves the drawable with the card's context. The id must name a valid drawable, because an
     * unknown id makes the resource lookup throw.
     */
    public final void setIcon(@DrawableRes int icon) {
        mBinding.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), icon));
    }

    /**
     * super runs first so the view's selected flag is stored before the colours follow it. SRC_IN
     * keeps the icon's shape from its alpha and replaces its colours with the tint. Clearing the
     * filter in the other branch undoes this, so calling true and then false leaves the icon as
     * originally drawn.
     */
    @Override
    public void setSelected(boolean isChecked) {
        super.setSelected(isChecked);
        int backgroundColor;
        if (isChecked) {
            backgroundColor = ContextCompat.getColor(getContext(), R.color.madrid);
            mBinding.icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.sofia),
                    PorterDuff.Mode.SRC_IN);
        } else {
            backgroundColor = ContextCompat.getColor(getContext(), R.color.metz);
            mBinding.icon.clearColorFilter();
        }
        mBinding.root.setBackgroundColor(backgroundColor);
    }
}
