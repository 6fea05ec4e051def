/*
 * Pages an array of tutorial items for a view pager. Each page is an inflated announce bubble
 * showing the item's title and description, with its image fetched asynchronously. The bubble
 * width is forced to a fixed value. The inflated view is itself the page key, which is why the
 * object test is identity.
 */
package ru.valvonex.client.screensimpl.screentutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import ru.valvonex.models.screen.state.TutorialItemState;
import ru.valvonex.screentutorial.R;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.uikit.UiKitAnnounceBubble;

public class TutorialAdapter extends PagerAdapter {

    /**
     * The page count and each page's content are indexed from this array, so it must not change
     * while the pager is attached.
     */
    public final TutorialItemState[] mItems;
    public final Context mContext;
    public final int mAnnounceBubbleWidth;

    public TutorialAdapter(Context context, TutorialItemState[] items, int announceBubbleWidth) {
        mContext = context;
        mItems = items;
        mAnnounceBubbleWidth = announceBubbleWidth;
    }

    @Override
    public int getCount() {
        return mItems.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because the object returned for each page is the inflated view.
        return view == object;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflating with a null parent ignores the layout's root params, and the view is attached
        // manually below.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.tutorial_item_layout, null);

        final TutorialItemState itemState = mItems[position];

        final UiKitAnnounceBubble bubble = convertView.findViewById(R.id.bubble);
        bubble.setTitle(itemState.title);
        bubble.setDescription(itemState.description);
        // The image arrives through the fetcher callback, after the page may already be shown.
        ImageFetcher.getInstance().loadImage(itemState.image, new ApplyImageToViewCallback(bubble.getImageView()));

        // Overrides the bubble's width from the layout, so every page's bubble has the width given
        // to the constructor.
        bubble.getLayoutParams().width = mAnnounceBubbleWidth;

        container.addView(convertView);

        return convertView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object view) {
        // Detaches the same view that was returned when the page was instantiated.
        container.removeView((View) view);
    }
}
