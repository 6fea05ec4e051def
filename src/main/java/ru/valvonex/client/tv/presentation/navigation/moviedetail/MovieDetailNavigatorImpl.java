/*
 * Movie detail navigator that turns each request into a call on the shared Navigator and builds
 * the arguments first where needed. The purchase and subscription paths format titles and messages
 * from Resources. The player paths fill a new Bundle through startPlayer with the content, the
 * video, a start position and a continue-watching flag. Trailer playback instead writes a trailer
 * id and a newly constructed content context. No state is kept between calls; each call just opens
 * a screen.
 */
package ru.valvonex.client.tv.presentation.navigation.moviedetail;

import android.content.res.Resources;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.player.TvVideoPlayerUtils;
import ru.valvonex.client.tv.presentation.model.LocalVideoForPlay;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.client.utils.Purchaser;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.db.PersistCache;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.flow.BasePlaybackFlowController;

public final class MovieDetailNavigatorImpl implements MovieDetailNavigator {

    private final Navigator mNavigator;
    private final Resources mResources;

    private final Purchaser mPurchaser;

    MovieDetailNavigatorImpl(Navigator navigator, Resources resources, Purchaser purchaser) {
        mNavigator = navigator;
        mResources = resources;
        mPurchaser = purchaser;
    }

    @Override
    public void navigateToDetails(@NonNull IContent content, @Nullable View ownerView) {
        mNavigator.showFilmSerialPage(content, ownerView);
    }

    @Override
    public void navigateToByContent(@NonNull IContent content) {
        mNavigator.showBy(content, GrootConstants.From.CONTENT);
    }

    @Override
    public void navigateToPay(@NonNull final PurchaseOption purchaseOption, @NonNull final IContent content) {
        // The payment screen gets both the raw content title and a display title that ContentUtils
        // builds from the resources.
        final String paymentTitle = ContentUtils.createTitleString(mResources, content);
        mNavigator.showChoosePaymentFragment(content, purchaseOption, GrootConstants.From.CONTENT,
                content.getTitle(), paymentTitle);
    }

    @Override
    public void navigateToByIviPlus(@NonNull IContent content) {
        // The poster URL is requested with the TV size suffix.
        final String posterLink = content.getPosterUrl(ContentUtils.POSTER_SUFFIX_TV);
        final String contentTitle = content.getTitle();
        int title;
        int desc;
        // The branches are checked in order, so content flagged as a compilation gets the
        // compilation strings even if it is also a movie. Content that is neither a compilation, a
        // movie nor a cartoon falls through to the series strings.
        if (content.isCompilation()) {
            title = R.string.plus_for_compilation;
            desc = R.string.will_be_available_again_compilation;
        } else if (content.isMovie() || content.isCartoon()) {
            title = R.string.plus_for_movie;
            desc = R.string.will_be_available_again_movie;
        } else {
            title = R.string.plus_for_series;
            desc = R.string.will_be_available_again_series;
        }
        String titleString = getString(title);
        String descString = getString(desc);
        // The chosen title and description strings are passed to the template as format arguments
        // in that order.
        String unavailableString = String.format(getString(R.string.plus_description_template), titleString, descString);

        mNavigator.showBuyIviPlusFragment(GrootConstants.From.CONTENT, posterLink, contentTitle, unavailableString, content);
    }

    @Override
    public void navigateToPlayer(@NonNull final IContent content, @Nullable final Video videoForWatch) {
        // Resumes at the video's stored watch time, or starts from the beginning without a video.
        startPlayer(content, videoForWatch, videoForWatch != null ? videoForWatch.getWatchTime() : 0);
    }

    @Override
    public void navigateToPlayer(@NonNull IContent content, @NonNull LocalVideoForPlay videoForPlay) {
        // videoForPlay.mVideo is dereferenced directly, so it must be non-null; playback always
        // resumes from its stored watch time.
        int watchTime = videoForPlay.mVideo.getWatchTime();
        startPlayer(content, videoForPlay.mVideo, watchTime);
    }

    /**
     * Воспроизвести трейлер
     */
    @Override
    public void playTrailer(@NonNull IContent content) {
        // getTrailer() is dereferenced directly, so the content must carry a trailer before this
        // is called.
        int trailerId = content.getTrailer().additional_data_id;
        GrootContentContext grootContentContext = new GrootContentContext();
        Bundle bundle = new Bundle();
        // No video is written here; the trailer is identified only by the trailer_id entry added
        // next.
        TvVideoPlayerUtils.writeContentAndVideoToArgs(content, null, bundle);
        bundle.putInt("trailer_id", trailerId);
        PersistCache.writeToArgs(grootContentContext, bundle, GrootContentContext.class, "key_groot_content_context");
        mNavigator.openPlayer(bundle);
    }

    private String getString(int resId) {
        return mResources.getString(resId);
    }

    private void startPlayer(IContent content, Video video, int startPosition) {
        Bundle bundle = new Bundle();
        TvVideoPlayerUtils.writeContentAndVideoToArgs(content, video, bundle);
        // The continue-watching flag is derived from the position. A start of 0 gives a fresh
        // start with the flag off, while a watch time of 120 passes 120 and turns the flag on.
        BasePlaybackFlowController.saveStartTimeAndContinueWatch(bundle, startPosition, startPosition > 0);
        mNavigator.openPlayer(bundle);
    }

}
