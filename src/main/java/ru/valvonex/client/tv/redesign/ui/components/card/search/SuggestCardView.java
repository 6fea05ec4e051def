/*
 * A search suggestion card with a title, a description and an icon, recoloured by its selected
 * state. A selection change sets the background, both text colours and the icon tint together:
 * selected uses madrid with sofia for the text and icon, and unselected uses metz with axum text
 * and no tint.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.CardViewSearchSuggestBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;

@SuppressLint("ViewConstructor")
public final class SuggestCardView extends BaseCardView<CardViewSearchSuggestBinding> {

    public SuggestCardView(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutID() {
        return R.layout.card_view_search_suggest;
    }

    public final void setTitle(CharSequence titleText) {
        mBinding.title.setText(titleText);
    }

    public final void setDescription(CharSequence descriptionText) {
        mBinding.description.setText(descriptionText);
    }

    /**
     * Resolves the drawable with the card's context; an id that names no drawable makes the
     * resource lookup throw.
     */
    public final void setIcon(@DrawableRes int icon) {
        mBinding.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), icon));
    }

    /**
     * super comes first so the framework's selected flag stays in step with the colours. Both
     * branches assign backgroundColor and textColor and either set or clear the icon filter, so
     * each call fully overwrites what the previous call set.
     */
    @Override
    public void setSelected(boolean isChecked) {
        super.setSelected(isChecked);
        int backgroundColor;
        @ColorInt int textColor;
        if (isChecked) {
            backgroundColor = ContextCompat.getColor(getContext(), R.color.madrid);
            textColor = ContextCompat.getColor(getContext(), R.color.sofia);
            mBinding.icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.sofia),
                    PorterDuff.Mode.SRC_IN);
        } else {
            backgroundColor = ContextCompat.getColor(getContext(), R.color.metz);
            textColor = ContextCompat.getColor(getContext(), R.color.axum);
            mBinding.icon.clearColorFilter();
        }
        // Title and description share one colour value, so they always change together.
        mBinding.root.setBackgroundColor(backgroundColor);
        mBinding.title.setTextColor(textColor);
        mBinding.description.setTextColor(textColor);
    }
}
