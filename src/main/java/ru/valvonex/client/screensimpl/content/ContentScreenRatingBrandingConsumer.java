/*
 * Applies rating, episodes-button and branding state to a ContentScreen's layout, one stream per
 * instance. classId 0 handles ContentRatingState, 1 handles ContentBrandingState, and any other
 * value hands an EpisodesButtonsState to the seasons block. Rating values are wrapped in one
 * UiKitRatingState shared by the rating button and the ample rating view, either of which may be
 * null in the binding. Branding picks an image URL by screen type and loads it through the shared
 * ImageFetcher.
 */
package ru.valvonex.client.screensimpl.content;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

import ru.valvonex.client.screensimpl.content.state.EpisodesButtonsState;
import ru.valvonex.models.content.Branding;
import ru.valvonex.models.screen.state.ContentBrandingState;
import ru.valvonex.models.screen.state.ContentRatingState;
import ru.valvonex.screencontent.R;
import ru.valvonex.screencontent.databinding.ContentScreenLayoutBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.rating.UiKitRatingAmple;
import ru.valvonex.uikit.rating.UiKitRatingState;
import ru.valvonex.utils.ScreenUtils;
import ru.valvonex.utils.ViewUtils;

public final class ContentScreenRatingBrandingConsumer implements Consumer {
    public final int classId;
    public final ContentScreen screen;

    public ContentScreenRatingBrandingConsumer(ContentScreen contentScreen, int i) {
        this.classId = i;
        this.screen = contentScreen;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int i = this.classId;
        // The flag starts as visible; only a main rating of exactly 0.0f hides the rating button.
        boolean isRatingVisible = true;
        if (i == 0) {
            ContentScreen contentScreen = this.screen;
            ContentRatingState contentRatingState = (ContentRatingState) obj;
            Objects.requireNonNull(contentScreen);
            // A null rating state leaves every rating view as it was.
            if (contentRatingState != null) {
                UiKitRatingState uiKitRatingState = new UiKitRatingState(contentRatingState.main, contentRatingState.director, contentRatingState.story, contentRatingState.pretty, contentRatingState.actors);
                ContentScreenLayoutBinding contentScreenLayoutBinding = (ContentScreenLayoutBinding) contentScreen.getLayoutBinding();
                contentScreenLayoutBinding.setContentRatingState(contentRatingState);
                UiKitButton uiKitButton = contentScreenLayoutBinding.ratingButton;
                // Either rating view can be null in the binding, so each one is updated only when
                // present.
                if (uiKitButton != null) {
                    // The title formats the main rating as a Float with
                    // rating_graph_output_format; for example, a main value of 7.5f is passed as
                    // 7.5.
                    uiKitButton.setTitle(uiKitButton.getResources().getString(R.string.rating_graph_output_format, Float.valueOf(uiKitRatingState.getMain())));
                    uiKitButton.setRatingState(uiKitRatingState);
                    if (uiKitRatingState.getMain() == 0.0f) {
                        isRatingVisible = false;
                    }
                    ViewUtils.setViewVisible(uiKitButton, isRatingVisible);
                }
                UiKitRatingAmple uiKitRatingAmple = contentScreenLayoutBinding.ratingAmple;
                if (uiKitRatingAmple != null) {
                    uiKitRatingAmple.setRatingState(uiKitRatingState);
                    ViewUtils.showView(uiKitRatingAmple);
                }
            }
        } else if (i != 1) {
            ContentScreen contentScreen = this.screen;
            EpisodesButtonsState episodesButtonsState = (EpisodesButtonsState) obj;
            ((ContentScreenLayoutBinding) contentScreen.getLayoutBinding()).seasonsBlock.setEpisodesButtonsState(episodesButtonsState);
        } else {
            ContentScreen contentScreen = this.screen;
            ContentBrandingState contentBrandingState = (ContentBrandingState) obj;
            ImageView brandingView = ((ContentScreenLayoutBinding) contentScreen.getLayoutBinding()).branding;
            Context context = brandingView.getContext();
            Branding branding = contentBrandingState.branding;
            String imageUrl;
            // Without branding the URL is null, so the branding view is hidden and nothing is
            // loaded.
            if (branding == null) {
                imageUrl = null;
            } else {
                // Tablet screens pass 1 to getImageUrl and all other screens pass 0.
                imageUrl = branding.getImageUrl(ScreenUtils.isTabletScreen(context) ? 1 : 0);
            }
            // A null URL and an empty URL both count as no image.
            boolean hasImage = !TextUtils.isEmpty(imageUrl);
            ViewUtils.setViewVisible(brandingView, hasImage);
            if (hasImage) {
                // The image is fetched only when the view was just made visible; the callback
                // applies the result to that same view.
                ApplyImageToViewCallback callback = new ApplyImageToViewCallback(brandingView);
                ImageFetcher.getInstance().loadImage(imageUrl, callback);
            }
        }
    }
}
