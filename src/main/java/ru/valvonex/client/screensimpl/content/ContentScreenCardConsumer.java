/*
 * Consumes RxJava state emissions for the content screen. An id of 0 applies a content card state
 * and loads its image into the poster view. Any other id restores the saved scroll position when a
 * loading state arrives. Both branches read and write fields held on ContentScreen.
 */
package ru.valvonex.client.screensimpl.content;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.models.screen.state.ContentCardState;
import ru.valvonex.models.screen.state.LoadingState;
import ru.valvonex.screencontent.databinding.ContentScreenLayoutBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ViewUtils;

public final class ContentScreenCardConsumer implements Consumer {
    // Selects which of the two state handlers runs
    public final int $id;
    public final ContentScreen screen;

    @Override
    public final void accept(Object obj) {
        switch ($id) {
            case 0: {
                final ContentCardState state = (ContentCardState) obj;
                final ContentScreenLayoutBinding binding = this.screen.getLayoutBinding();
                binding.setContentCardState(state);
                // The quality tooltip is shown only when the card state says it was clicked.
                // Otherwise the card is bound without it.
                if (state.isRealQualityTooltipClicked) {
                    this.screen.showQualityTooltip();
                }
                // The poster's current bitmap is cleared first, and then a new callback targets
                // the same view, so each card state starts its own image load.
                ApplyImageToViewCallback.clearBitmapAndRecycle(binding.poster);
                final ApplyImageToViewCallback callback = new ApplyImageToViewCallback(binding.poster);
                // A non-null backgroundUrl is loaded as it is. posterUrl is used only when
                // backgroundUrl is null.
                if (state.backgroundUrl != null) {
                    ImageFetcher.getInstance().loadImage(state.backgroundUrl, callback);
                } else {
                    // Without a background image the poster is shown blurred instead
                    callback.setBlurRadius(4);
                    ImageFetcher.getInstance().loadImage(state.posterUrl, callback);
                }
                break;
            }
            default: {
                final LoadingState state = (LoadingState) obj;
                // The position saved in mScrollViewSavedPosition is restored only while
                // mHasInteractionFromUser is false, so the user's own scrolling is not replaced.
                // In that case mNeedToSaveScrollOnStop is also set on the screen.
                if (!this.screen.mHasInteractionFromUser) {
                    ViewUtils.restoreScrollPosition(this.screen.getLayoutBinding().scrollView,
                            this.screen.mScrollViewSavedPosition);
                    this.screen.mNeedToSaveScrollOnStop = true;
                }
                break;
            }
        }
    }

    public ContentScreenCardConsumer(ContentScreen screen, int $id) {
        this.$id = $id;
        this.screen = screen;
    }
}
