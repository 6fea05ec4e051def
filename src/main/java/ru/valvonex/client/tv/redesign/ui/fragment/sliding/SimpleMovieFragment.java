/*
 * Shows one title as a page in a sliding pager. A Dagger-injected presenter pushes text data,
 * actions, a background bitmap and a trailer URL into this view. The fragment renders them and
 * plays the trailer on an ExoPlayer instance. Selection arrives through onSelected, which posts
 * delayed impression callbacks, starts or pauses playback, and arms a ten-second timer that
 * advances the parent SlidingMovieFragment once a background image is shown. In prefetch mode the
 * player is built as soon as the URL arrives; otherwise it exists only while the page is selected.
 * The trailer ending also advances the parent to its next page.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.sliding;

import androidx.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlightHelper;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import java.util.List;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ResourcesWrapperImpl;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentSimpleMovieDetailBinding;
import ru.valvonex.client.tv.di.sliding.DaggerSimpleMovieComponent;
import ru.valvonex.client.tv.di.sliding.SimpleMovieModule;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.BaseAction;
import ru.valvonex.client.tv.redesign.presentaion.presenter.sliding.SimpleMoviePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.sliding.SimpleMovieView;
import ru.valvonex.client.tv.redesign.ui.components.moviedetail.actions.MovieDetailActionsPresenterSelector;
import ru.valvonex.client.tv.redesign.ui.components.moviedetail.details.ActionsItemBridgeAdapter;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseTvFragment;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.client.utils.PersistCacheUtils;
import ru.valvonex.client.utils.TrailerUtils;
import ru.valvonex.db.PersistCache;
import ru.valvonex.models.SeasonsExtraInfoMap;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

/**
 * Acts as the presenter's view, as the click listener for the actions row, and as a pager page
 * that receives onSelected and the left/right button clicks.
 */
public final class SimpleMovieFragment extends BaseTvFragment
        implements SimpleMovieView, ActionsItemBridgeAdapter.OnActionClickedListener, ViewPagerFragment {

    /**
     * Built and injected by initializeDaggerComponent. onCreateView then sets its mView back to
     * this fragment, so presenter calls into the view depend on that order.
     */
    @Inject
    public SimpleMoviePresenter mSimpleMoviePresenter;

    /**
     * Non-null only between initializePlayer and releasePlayer; onSelected checks it before
     * touching playback state.
     */
    private SimpleExoPlayer mPlayer;
    /**
     * Last URL passed by loadTrailer. After onDestroyView clears it, a non-prefetch selection sets
     * mWaitingForUrl instead of building a player.
     */
    private String mTrailerUrl;
    /**
     * Set by setBackgroundImage and not reset anywhere here; while it is true, each selection
     * rearms the auto-skip timer.
     */
    private boolean mBackgroundVisible;
    private MovieDetailActionsPresenterSelector mActionsPresenterSelector;
    private ArrayObjectAdapter mActionsAdapter;
    /**
     * Pending auto-advance posted by skipPageRunnable; it is removed on stop and on deselection.
     */
    private Runnable mSkipRunnable;
    @Nullable
    private Runnable mPageImpressionRunnable;
    @Nullable
    private Runnable mSectionImpressionRunnable;
    /**
     * Holds the last value given to onSelected and is compared there first, so repeated calls with
     * the same value do nothing.
     */
    boolean mIsVisibleToUser;
    /**
     * Read from the arguments in initializeDaggerComponent.
     */
    private boolean mIsPrefetchMode;
    /**
     * Set when the player reports STATE_ENDED and cleared on STATE_READY, or when a prefetched
     * page is selected again and rewinds.
     */
    private boolean mIsEnded;
    /**
     * True when the page was selected before any URL arrived, so loadTrailer builds the player at
     * once; cleared on deselection.
     */
    private boolean mWaitingForUrl;
    /**
     * Passed unchanged to TrailerUtils.createMediaSource.
     */
    private long mDurationUs;

    @Override
    public final void onCreateView(@NonNull final ViewDataBinding binding) {
        getView().setBackgroundColor(Color.BLACK);
        mActionsPresenterSelector = new MovieDetailActionsPresenterSelector();
        mActionsAdapter = new ArrayObjectAdapter(mActionsPresenterSelector);
        final ActionsItemBridgeAdapter adapter = new ActionsItemBridgeAdapter(this);
        adapter.setAdapter(mActionsAdapter);
        FocusHighlightHelper.setupHeaderItemFocusHighlight(adapter, false);
        ((FragmentSimpleMovieDetailBinding) mLayoutBinding).actionsContainer.setAdapter(adapter);
        // The presenter is wired to this view only after the selector and adapter exist, because
        // setActions and updateAction write into them.
        mSimpleMoviePresenter.mView = this;
    }

    /**
     * Stores the concrete class name and the content itself in the arguments, so
     * initializeDaggerComponent can rebuild the IContent from "content_info" after the fragment is
     * recreated.
     */
    public static SimpleMovieFragment newInstance(final IContent content, final boolean prefetch) {
        final Bundle args = new Bundle();
        args.putString("content_class", content.getClass().getName());
        PersistCache.writeToArgs(content, args, content.getClass(), "content_info");
        args.putBoolean("prefetch_mode", prefetch);

        final SimpleMovieFragment fragment = new SimpleMovieFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void initializeDaggerComponent() {
        // The arguments must come from newInstance; a missing "prefetch_mode" key reads as false.
        mIsPrefetchMode = getArguments().getBoolean("prefetch_mode");
        final IContent content = PersistCacheUtils.getIContent(getArguments(), "content_info");
        DaggerSimpleMovieComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .simpleMovieModule(new SimpleMovieModule(content))
                .build().inject(this);
    }

    @Override
    public final int getLayoutID() {
        return R.layout.fragment_simple_movie_detail;
    }

    @Override
    public final void onAttachView() {}

    @Override
    public final void onDetachView() {}

    @Override
    public final void onStartInner() {
        mSimpleMoviePresenter.onStart();
    }

    @Override
    public final void onStopInner() {
        ThreadUtils.removeUiCallback(mSkipRunnable);
        ThreadUtils.removeUiCallback(mPageImpressionRunnable);
        ThreadUtils.removeUiCallback(mSectionImpressionRunnable);
        // Pending skip and impression callbacks are removed before the presenter is disposed, so
        // none of them run afterwards.
        mSimpleMoviePresenter.dispose();
    }

    @Override
    public final void onSelected(final boolean isSelected) {
        // Only a real change of selection runs the body. For example, two onSelected(true) calls
        // in a row post one pair of impression callbacks, not two.
        if (mIsVisibleToUser != isSelected) {
            mIsVisibleToUser = isSelected;
            if (mIsVisibleToUser) {
                ThreadUtils.removeUiCallback(mPageImpressionRunnable);
                ThreadUtils.removeUiCallback(mSectionImpressionRunnable);
                // Each impression fires after one second of continuous selection. The isBinded
                // check skips it if the presenter was unbound in the meantime, for example by
                // onDestroyView.
                mPageImpressionRunnable = () -> {
                    if (mSimpleMoviePresenter != null && mSimpleMoviePresenter.isBinded()) {
                        mSimpleMoviePresenter.pageImpression();
                    }
                };
                mSectionImpressionRunnable = () -> {
                    if (mSimpleMoviePresenter != null && mSimpleMoviePresenter.isBinded()) {
                        mSimpleMoviePresenter.sectionImpression();
                    }
                };

                // Both callbacks use the same one-second delay; deselecting within that second
                // removes both.
                ThreadUtils.MAIN_THREAD_HANDLER.postDelayed(mPageImpressionRunnable, 1000L);
                ThreadUtils.MAIN_THREAD_HANDLER.postDelayed(mSectionImpressionRunnable, 1000L);
            } else {
                ThreadUtils.removeUiCallback(mPageImpressionRunnable);
                ThreadUtils.removeUiCallback(mSectionImpressionRunnable);
            }

            if (!mIsVisibleToUser) {
                ThreadUtils.removeUiCallback(mSkipRunnable);
                ThreadUtils.removeUiCallback(mPageImpressionRunnable);
                ThreadUtils.removeUiCallback(mSectionImpressionRunnable);
            }
            // The skip timer starts on selection only if the background is already shown;
            // otherwise setBackgroundImage starts it later while the page is selected.
            if (mIsVisibleToUser && mBackgroundVisible) {
                skipPageRunnable();
            }
            // Without prefetch, the player is built on selection and released on deselection. If
            // no URL is known yet, mWaitingForUrl defers the build until loadTrailer.
            if (!mIsPrefetchMode) {
                if (mIsVisibleToUser) {
                    if (mTrailerUrl != null) {
                        initializePlayer(mTrailerUrl, mDurationUs);
                    } else {
                        mWaitingForUrl = true;
                    }
                } else {
                    mWaitingForUrl = false;
                    releasePlayer();
                }
            } else {
                // In prefetch mode the player survives deselection and only its play state
                // changes. An ended trailer is rewound to its default position and played again
                // when the page is selected again.
                if (mPlayer != null) {
                    if (mIsEnded) {
                        if (mIsVisibleToUser) {
                            mIsEnded = false;
                            mPlayer.seekToDefaultPosition();
                            mPlayer.setPlayWhenReady(true);
                        }
                    } else {
                        if (mIsVisibleToUser) {
                            mPlayer.setPlayWhenReady(true);
                        } else {
                            if (!mIsEnded) {
                                mPlayer.setPlayWhenReady(false);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onLeftButtonClick() {
        // Pager button clicks are forwarded to the presenter unchanged.
        mSimpleMoviePresenter.onLeftButtonClick();
    }

    @Override
    public final void onRightButtonClick() {
        mSimpleMoviePresenter.onRightButtonClick();
    }

    @Override
    public final void onDestroyView() {
        // The URL is cleared and the presenter unbound before the player is released and the base
        // class destroys the view.
        mTrailerUrl = null;
        mSimpleMoviePresenter.unbind();
        releasePlayer();
        super.onDestroyView();
    }

    @Override
    public final void loadTrailer(final String trailerUrl, final long duration) {
        mTrailerUrl = trailerUrl;
        mDurationUs = duration;

        if (mIsPrefetchMode || mWaitingForUrl) {
            mWaitingForUrl = false;
            initializePlayer(mTrailerUrl, mDurationUs);
        }
    }

    @Override
    public final void setActions(final List<BaseAction> actions) {
        // A single action with a non-empty subtitle switches the selector into two-line mode for
        // the whole list. The flag is never cleared here.
        for (BaseAction action : actions) {
            if (!TextUtils.isEmpty(action.mSubtitle)) {
                mActionsPresenterSelector.mIsTwoLines = true;
                break;
            }
        }

        // The whole list is replaced; passing null gives no diff callback.
        mActionsAdapter.setItems(actions, null);
    }

    @Override
    public final void updateAction(BaseAction action) {
        // Replaces the first action whose mType matches; if none matches, the list stays
        // unchanged.
        for (int i = 0; i < mActionsAdapter.size(); i++) {
            BaseAction oldAction = (BaseAction) mActionsAdapter.get(i);
            if (oldAction.mType == action.mType) {
                mActionsAdapter.replace(i, action);
                break;
            }
        }
    }

    @Override
    public final void setBackgroundImage(final Bitmap bitmap) {
        // Showing the background hides the video layout. If the page is selected, the ten-second
        // skip timer is armed.
        mBackgroundVisible = true;

        ((FragmentSimpleMovieDetailBinding) mLayoutBinding).background.setImageBitmap(bitmap);
        ViewUtils.setViewVisible(((FragmentSimpleMovieDetailBinding) mLayoutBinding).aspectRatioLayout, false);

        if (mIsVisibleToUser) {
            skipPageRunnable();
        }
    }

    @Override
    public final void setData(final IContent detailBaseInfo) {
        ((FragmentSimpleMovieDetailBinding) mLayoutBinding).tvTitle.setText(detailBaseInfo.getTitle());
        ViewUtils.setViewVisible(((FragmentSimpleMovieDetailBinding) mLayoutBinding).llDetailInfo, true);

        // Splits the float's text at the dot. For 7.5, rates is {"7", "5"}: the whole part goes to
        // tvIviRating and the fraction to the tenth view, with 0 used if there is no fraction
        // part.
        final String[] rates = Float.toString(detailBaseInfo.getIviRating()).split("\\.");
        ((FragmentSimpleMovieDetailBinding) mLayoutBinding).tvIviRating.setText(rates[0]);
        ((FragmentSimpleMovieDetailBinding) mLayoutBinding).tvIviRatingTenth
                .setText(getContext().getString(R.string.movie_details_imdb_tenth, rates.length > 1 ? rates[1] : 0));
        ViewUtils.setViewVisible(((FragmentSimpleMovieDetailBinding) mLayoutBinding).tvIviRating, true);
        ViewUtils.setViewVisible(((FragmentSimpleMovieDetailBinding) mLayoutBinding).tvIviRatingTenth, true);

        // A zero kp rating hides its view.
        if (detailBaseInfo.getKpRating() != 0) {
            ((FragmentSimpleMovieDetailBinding) mLayoutBinding).tvKinopoiskRating
                    .setText(getContext().getString(R.string.movie_details_kinopoisk_rating, detailBaseInfo.getKpRating()));
            ViewUtils.setViewVisible(((FragmentSimpleMovieDetailBinding) mLayoutBinding).tvKinopoiskRating, true);
        } else {
            ViewUtils.setViewVisible(((FragmentSimpleMovieDetailBinding) mLayoutBinding).tvKinopoiskRating, false);
        }
        if (!detailBaseInfo.isVideo()) {
            ViewUtils.setViewVisible(((FragmentSimpleMovieDetailBinding) mLayoutBinding).tvMovieInfo, false);
            ViewUtils.setViewVisible(((FragmentSimpleMovieDetailBinding) mLayoutBinding).tvSerialInfo, true);
            final SeasonsExtraInfoMap extraInfoMap = detailBaseInfo.getSeasonsExtraInfoMap();
            int seasonsCount = 0;
            // Seasons are counted only when the first season has extra info with a non-zero
            // season_id. Otherwise seasonsCount stays 0 and the episode count is shown.
            if (detailBaseInfo.hasSeasons() && extraInfoMap != null) {
                final SeasonExtraInfo seasonExtraInfo = extraInfoMap.getSeasonExtraInfo(detailBaseInfo.getSeasons()[0].number);
                if (seasonExtraInfo != null && seasonExtraInfo.season_id != 0) {
                    seasonsCount = detailBaseInfo.getSeasons().length;
                }
            }
            String message;
            // With a zero episode count, tvSerialInfo is made visible but its text is left
            // unchanged.
            if (detailBaseInfo.getEpisodeCount() != 0) {
                final int episodesNumber = detailBaseInfo.getEpisodeCount();
                // For example, 3 seasons and 24 episodes show the seasons plural for 3, while 0
                // seasons and 24 episodes show the episodes plural for 24.
                if (seasonsCount > 0) {
                    message = getContext().getResources().getQuantityString(R.plurals.seasons,
                            seasonsCount, seasonsCount);
                    ((FragmentSimpleMovieDetailBinding) mLayoutBinding).tvSerialInfo.setText(message);
                } else {
                    message = getContext().getResources().getQuantityString(R.plurals.episodes,
                            episodesNumber, episodesNumber);
                    ((FragmentSimpleMovieDetailBinding) mLayoutBinding).tvSerialInfo.setText(message);
                }
            }
        } else {
            ViewUtils.setViewVisible(((FragmentSimpleMovieDetailBinding) mLayoutBinding).tvSerialInfo, false);
            // Duration in minutes; zero or less hides tvMovieInfo.
            final int duration = detailBaseInfo.getDurationMinutes();

            if (duration > 0) {
                ViewUtils.setViewVisible(((FragmentSimpleMovieDetailBinding) mLayoutBinding).tvMovieInfo, true);
                ((FragmentSimpleMovieDetailBinding) mLayoutBinding).tvMovieInfo
                        .setText(getContext().getString(R.string.movie_details_duration, duration));
            } else {
                ViewUtils.setViewVisible(((FragmentSimpleMovieDetailBinding) mLayoutBinding).tvMovieInfo, false);
            }
        }

        ((FragmentSimpleMovieDetailBinding) mLayoutBinding).tvSubtitle.setText(ContentUtils.getMetaInfoWithTwoGenresString(
                new ResourcesWrapperImpl(() -> requireContext(), () -> requireContext().getResources()), detailBaseInfo));
        ViewUtils.setViewVisible(((FragmentSimpleMovieDetailBinding) mLayoutBinding).tvSubtitle, true);
    }

    @Override
    public final boolean isNeedShowBackButton() {
        return false;
    }

    /**
     * Replaces any pending skip with a new one. After ten seconds it moves the parent
     * SlidingMovieFragment to its next page, but only if this page is still selected at that
     * moment.
     */
    private void skipPageRunnable() {
        ThreadUtils.removeUiCallback(mSkipRunnable);
        mSkipRunnable = () -> {
            if (getParentFragment() instanceof SlidingMovieFragment
                    && mIsVisibleToUser) {
                ((SlidingMovieFragment) getParentFragment()).selectNextPage();
            }
        };
        ThreadUtils.MAIN_THREAD_HANDLER.postDelayed(mSkipRunnable, 10 * DateUtils.SECOND_IN_MILLIS);
    }

    private void initializePlayer(final String trailerUrl, final long duration) {
        // Does nothing while a player exists, so repeated selections or URLs never build a second
        // one; a newer URL is ignored until releasePlayer runs.
        if (mPlayer == null) {
            // ExoPlayer 2.19's builders: the player takes the bandwidth meter that the adaptive
            // selection reads, and the load control keeps its default buffer durations.
            final BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(getContext()).build();
            final LoadControl loadControl = new DefaultLoadControl.Builder().build();
            mPlayer = new SimpleExoPlayer.Builder(getContext(), new DefaultRenderersFactory(getContext()))
                    .setTrackSelector(new DefaultTrackSelector(getContext(), new AdaptiveTrackSelection.Factory()))
                    .setLoadControl(loadControl)
                    .setBandwidthMeter(bandwidthMeter)
                    .build();

            // One listener handles the ended/ready states; the other sizes the aspect layout to
            // the video.
            mPlayer.addListener(new MySimplePlayerListener());
            mPlayer.addListener(new MySimplePlayerVideoListener());

            mPlayer.prepare(TrailerUtils.createMediaSource(getContext(), trailerUrl, duration), true, true);
            mPlayer.setVideoTextureView(((FragmentSimpleMovieDetailBinding) mLayoutBinding).surfaceView);
            // A prefetched player that is not selected is prepared but stays paused until
            // onSelected(true).
            if (mIsVisibleToUser) {
                mPlayer.setPlayWhenReady(true);
            }
        }
    }

    private void releasePlayer() {
        // Stops the player, detaches the texture view and releases it before nulling the field, so
        // the next initializePlayer builds a fresh instance.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.setVideoTextureView(null);
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public final void onActionClicked(final BaseAction action, final int position) {
        mSimpleMoviePresenter.onActionClicked(action);
    }

    /**
     * Ending sets mIsEnded and advances the parent pager. READY clears the flag, so a later
     * deselection pauses playback through onSelected.
     */
    final class MySimplePlayerListener extends SimplePlayerListener {
        @Override
        public final void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
            switch (playbackState) {
                case Player.STATE_ENDED:
                    mIsEnded = true;
                    if (getParentFragment() instanceof SlidingMovieFragment) {
                        ((SlidingMovieFragment) getParentFragment()).selectNextPage();
                    }
                    break;
                case Player.STATE_READY:
                    mIsEnded = false;
                    break;
            }
        }
    }

    final class MySimplePlayerVideoListener extends SimplePlayerVideoListener {
        @Override
        public final void onVideoSizeChanged(final int width, final int height,
                                        final int unappliedRotationDegrees, final float pixelWidthHeightRatio) {
            // Display aspect is the pixel ratio times width over height; for example, 1920x1080 at
            // 1.0 gives about 1.78. A zero dimension falls back to 1.0, and zoom mode fills the
            // layout by cropping the excess.
            final float aspectRatio = (height == 0 || width == 0)
                    ? 1.0f
                    : (pixelWidthHeightRatio * width) / height;
            ((FragmentSimpleMovieDetailBinding) mLayoutBinding).aspectRatioLayout.setAspectRatio(aspectRatio);
            ((FragmentSimpleMovieDetailBinding) mLayoutBinding).aspectRatioLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        }
    }
}
