/*
 * Gives every tutorial page the height of the tallest page, and every page's bubble container the
 * height of the tallest bubble. onMeasure measures all children first, then resizes the containers
 * through setSameHeight and sizes a spacer found through the root view to match the bubble height.
 */
package ru.valvonex.client.screensimpl.screentutorial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Space;

import androidx.viewpager.widget.ViewPager;

import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.uikit.R;
import ru.valvonex.uikit.UiKitAnnounceBubble;

public class TutorialViewPager extends ViewPager {

    public TutorialViewPager(Context context) {
        super(context);
    }

    public TutorialViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Writes the height into each page's bubble_container layout params, so every child must
     * contain that view.
     */
    private void setSameHeight(final int constantHeight) {
        for (int index = 0; index < getChildCount(); index++) {
            final View pageView = getChildAt(index);
            final View container = pageView.findViewById(R.id.bubble_container);
            container.getLayoutParams().height = constantHeight;
        }
    }

    /**
     * Hands each page's bubble image view to clearBitmapAndRecycle, so every child must contain a
     * bubble view.
     */
    public void clearImages() {
        for (int i = 0; i < getChildCount(); i++) {
            final UiKitAnnounceBubble bubble = getChildAt(i).findViewById(ru.valvonex.screentutorial.R.id.bubble);
            ApplyImageToViewCallback.clearBitmapAndRecycle(bubble.getImageView());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxPageHeight = 0;
        int maxBubbleHeight = 0;

        for (int index = 0; index < getChildCount(); index++) {
            final View pageView = getChildAt(index);
            // An UNSPECIFIED height lets each page report its natural height instead of one capped
            // by the pager's incoming spec.
            pageView.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            final int h = pageView.getMeasuredHeight();
            final int bh = pageView.findViewById(R.id.bubble_container).getMeasuredHeight();

            if (h > maxPageHeight) {
                maxPageHeight = h;
            }

            if (bh > maxBubbleHeight) {
                maxBubbleHeight = bh;
            }
        }

        // Zero means there are no children or only zero-height pages, and the incoming spec and
        // container heights are then left as they are. Example: pages of 300 and 420 px with
        // bubbles of 120 and 180 px give an exact 420 px pager and 180 px containers.
        if (maxPageHeight != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxPageHeight, MeasureSpec.EXACTLY);
            setSameHeight(maxBubbleHeight);
        }

        // The spacer gets the tallest bubble height plus the even_column_margin_start_end
        // dimension, for example 180 px plus that margin; with no children it gets the margin
        // alone.
        final Space bubbleSpacer = getRootView().getRootView().findViewById(ru.valvonex.screentutorial.R.id.bubble_spacer);
        bubbleSpacer.getLayoutParams().height = maxBubbleHeight + getResources().getDimensionPixelSize(ru.valvonex.uikit.R.dimen.even_column_margin_start_end);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
