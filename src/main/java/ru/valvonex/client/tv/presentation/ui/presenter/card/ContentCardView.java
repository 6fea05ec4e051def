/*
 * Plain content card that uses the card_content layout and sets only the title, leaving the
 * subtitle view as the layout has it.
 */
package ru.valvonex.client.tv.presentation.ui.presenter.card;

import ru.valvonex.client.R;
import android.content.Context;

import ru.valvonex.models.content.IContent;

public final class ContentCardView extends BaseImageCardView {

    public ContentCardView(Context context, boolean isPaywall) {
        super(context, isPaywall);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.card_content;
    }

    @Override
    protected void setCardText(IContent content) {
        // A null content leaves the previous title in place.
        if (content != null) mTextView.setText(content.getTitle());
    }

}
