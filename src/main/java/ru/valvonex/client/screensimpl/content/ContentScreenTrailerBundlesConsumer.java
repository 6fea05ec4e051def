/*
 * Updates the trailer and bundles parts of the content screen: classId 0 takes a TrailerState and
 * any other value a ContentBundlesState. The trailer branch sets mCanPlayTrailer and then uses it
 * to decide whether the trailer button is visible.
 */
package ru.valvonex.client.screensimpl.content;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

import ru.valvonex.models.screen.state.ContentBundlesState;
import ru.valvonex.models.screen.state.TrailerState;
import ru.valvonex.screencontent.databinding.ContentScreenLayoutBinding;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.ViewUtils;

public final class ContentScreenTrailerBundlesConsumer implements Consumer {
    public final int classId;
    public final ContentScreen screen;

    public ContentScreenTrailerBundlesConsumer(ContentScreen contentScreen, int i) {
        this.classId = i;
        this.screen = contentScreen;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int i = this.classId;
        if (i == 0) {
            ContentScreen contentScreen = this.screen;
            TrailerState trailerState = (TrailerState) obj;
            ContentScreenLayoutBinding layoutBinding = contentScreen.getLayoutBinding();
            layoutBinding.setTrailerState(trailerState);
            // When the poster can be shown, the trailer video is hidden (GONE) and playback is
            // marked unavailable; otherwise the video is visible and the trailer button is shown.
            layoutBinding.trailerVideo.setVisibility(trailerState.isCanShowPoster ? 8 : 0);
            contentScreen.mCanPlayTrailer = !trailerState.isCanShowPoster;
            if (trailerState.isCanShowPoster) {
                // Poster mode resets a scrolled scrollView before turning scrolling off; when the
                // poster is off, the scroll setting is left unchanged.
                if (layoutBinding.scrollView.isScroll()) {
                    layoutBinding.scrollView.reset();
                }
                layoutBinding.scrollView.setScroll(false);
            }
            ViewUtils.setViewVisible(layoutBinding.trailerButton, contentScreen.mCanPlayTrailer);
        } else {
            ContentScreen contentScreen = this.screen;
            ContentBundlesState contentBundlesState = (ContentBundlesState) obj;
            Objects.requireNonNull(contentScreen);
            // Only a non-empty bundles array updates the title, the adapter items and the
            // recycler; otherwise the bundles block keeps its previous content.
            if (!ArrayUtils.isEmpty(contentBundlesState.bundles)) {
                ContentScreenLayoutBinding layoutBinding = contentScreen.getLayoutBinding();
                layoutBinding.bundles.setTitle(contentBundlesState.bundlesTitle);
                contentScreen.mBundlesAdapter.setItems(contentBundlesState.bundles);
                ViewUtils.applyAdapter(layoutBinding.bundles.bundlesRecycler, contentScreen.mBundlesAdapter);
            }
        }
    }
}
