/*
 * Swaps the screen's main image when a slide is selected. It starts the screen's fade-out, loads
 * the selected item's image into the main image view, then starts the fade-in. The item array must
 * be the one the pager's adapter uses, so that positions map to the same items.
 */
package ru.valvonex.client.screensimpl.screentutorial;

import androidx.viewpager.widget.ViewPager;

import ru.valvonex.models.screen.state.TutorialItemState;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

public class TutorialScreenImageListener extends ViewPager.SimpleOnPageChangeListener {
    public final TutorialScreen screen;
    public final TutorialItemState[] items;

    public TutorialScreenImageListener(TutorialScreen screen, TutorialItemState[] items){
        this.screen = screen;
        this.items = items;
    }

    @Override
    public void onPageSelected(int position) {
        screen.getLayoutBinding().image.startAnimation(screen.mImageFadeOut);

        // Indexing with the pager position relies on both listener and adapter holding the same
        // array.
        ImageFetcher.getInstance().loadImage(items[position].image,
                new ApplyImageToViewCallback(screen.getLayoutBinding().image));

        screen.getLayoutBinding().image.startAnimation(screen.mImageFadeIn);
    }
}
