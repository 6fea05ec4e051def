/*
 * Standard content card with fixed poster dimensions from resources and the title as its only
 * text. Its badges are padded from the left and bottom, and it shows a default poster drawable
 * when a load returns no bitmap.
 */
package ru.valvonex.client.tv.ui;

import android.content.Context;
import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.framework.model.value.BaseContent;

public class ContentCardView extends AsyncImageCardView {

    public ContentCardView(Context context) {
        super(context, R.style.ContentCardViewStyle);
        setMainImageDimensions(context.getResources().getDimensionPixelSize(R.dimen.tv_image_card_content_poster_width),
                context.getResources().getDimensionPixelSize(R.dimen.tv_image_card_content_poster_height));
    }

    @Override
    protected void setCardText(BaseContent content) {
        setTitleText(content.title);
    }

    @Override
    protected void setBadgeLayoutPadding(View badgeLayout) {
        // Only left and bottom padding are set; top and right are set to 0.
        if (badgeLayout != null) {
            final int left = getContext().getResources().getDimensionPixelSize(R.dimen.tv_image_card_view_badge_left_padding);
            final int bottom = getContext().getResources().getDimensionPixelSize(R.dimen.tv_image_card_view_badge_bottom_padding);
            badgeLayout.setPadding(left, 0, 0, bottom);
        }
    }

    @Override
    protected int getEmptyPosterResId() {
        return R.drawable.tv_content_default_poster;
    }
}
