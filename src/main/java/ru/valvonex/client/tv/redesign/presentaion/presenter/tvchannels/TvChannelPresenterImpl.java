/*
 * Runs the TV channel screen: it loads categories, the channel list, one channel's details, its
 * current and next casts, a multi-day program and a stream URL, and feeds the results to the view
 * and to a player controller. Control runs from initPlayback or onChannelClick through an
 * availability check (paid channels first ask for purchase options), then loadChannelInfo. The
 * info observer starts a current-cast request, which leads to a stream request and playback, and a
 * program request that fills the per-day schedule. Observers share mCurrentChannel, mCurrentCast,
 * mCurrentUrl and mTvCastsMap. initialize must run before any call that touches mTvPlayer.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.tvchannels;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.exoplayer2.ui.PlayerView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.player.tvchannels.ChannelsStatistics;
import ru.valvonex.client.player.tvchannels.TvCastMeter;
import ru.valvonex.client.player.tvchannels.TvChannelsPlayerController;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetAllTvChannelsUseCase;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelCastUseCase;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelInfoUseCase;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelPurchaseOptionsUseCase;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelStreamsUseCase;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelsCategoriesUseCase;
import ru.valvonex.client.tv.redesign.presentaion.view.TvChannelView;
import ru.valvonex.client.utils.TvChannelsUtils;
import ru.valvonex.constants.AuthSourceAction;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.SimpleVersionInfoListener;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.models.tv.TvCast;
import ru.valvonex.models.tv.TvCategory;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.models.tv.TvChannelCast;
import ru.valvonex.models.tv.TvStreams;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.DeviceUtils;
import ru.valvonex.utils.ThreadUtils;

public final class TvChannelPresenterImpl extends TvChannelPresenter {
    TvChannel[] mTvChannels;
    /**
     * Program casts grouped by "dd.MM" day tag; LinkedHashMap keeps insertion order, so keys come
     * out in the chronological order the program observer adds them and the first key serves as
     * the default day.
     */
    final Map<String, List<TvCast>> mTvCastsMap = new LinkedHashMap<>();
    TvCategory[] mTvCategories;
    TvChannel mCurrentChannel;
    /**
     * Selected day tag, set by the program observer and by onDayClicked; null until one of them
     * runs.
     */
    String mCurrentDayTag;
    /**
     * Id of the cast currently on air, handed to the player's statistics when a stream starts.
     */
    int mCurrentEpgId;
    /**
     * URL of the stream last started; the streams observer compares against it to choose between
     * re-preparing the player and building a fresh one.
     */
    String mCurrentUrl;
    final VersionInfoProvider.Runner mRunner;
    private final Activity mActivity;
    private final DialogsController mDialogsController;
    private final ChannelsStatistics mChannelsStatistics;
    final TimeProvider mTimeProvider;
    final GetTvChannelCastUseCase mGetTvChannelCastUseCase;
    final GetAllTvChannelsUseCase mGetTvChannelsUseCase;
    final GetTvChannelsCategoriesUseCase mGetTvChannelsCategoriesUseCase;
    /**
     * Second instance of the cast use case, used only for the multi-day program query, while
     * mGetTvChannelCastUseCase serves the current/next cast queries.
     */
    final GetTvChannelCastUseCase mGetTvChannelProgramCastUseCase;
    final GetTvChannelStreamsUseCase mGetTvChannelStreamsUseCase;
    final GetTvChannelPurchaseOptionsUseCase mPurchaseOptionsUseCase;
    final GetTvChannelInfoUseCase mGetTvChannelInfoUseCase;
    /**
     * Built from the latest current/next cast array and passed to the player, either through
     * initStat or by direct assignment after a cast change.
     */
    TvCastMeter mTvCastMeter;
    TvCast mCurrentCast;
    TvChannelsPlayerController mTvPlayer;
    private final Navigator mNavigator;
    /**
     * The one-second ticker from loadChannelInfo; replaced on each call so at most one ticker runs
     * per presenter.
     */
    private Disposable mChannelsInfoDisposable;

    @Override
    public final void initialize(Void content) {
        // Created here rather than in the constructor, so bindPlayerView, dispose and the stream
        // and purchase observers rely on initialize having run first.
        mTvPlayer = new TvChannelsPlayerController(mActivity, mDialogsController, mChannelsStatistics);
    }

    /**
     * Only stores dependencies; no request is made until a playback or landing method is called.
     */
    public TvChannelPresenterImpl(final VersionInfoProvider.Runner runner,
                           final Navigator navigator,
                           final DialogsController dialogsController,
                           final Activity activity,
                           final ChannelsStatistics channelsStatistics,
                           final TimeProvider timeProvider,
                           final GetTvChannelsCategoriesUseCase getTvChannelsCategoriesUseCase,
                           final GetAllTvChannelsUseCase getTvChannelsUseCase,
                           final GetTvChannelInfoUseCase getTvChannelInfoUseCase,
                           final GetTvChannelCastUseCase getTvChannelCastUseCase,
                           final GetTvChannelCastUseCase getTvChannelProgramCastUseCase,
                           final GetTvChannelStreamsUseCase getTvChannelStreamsUseCase,
                           final GetTvChannelPurchaseOptionsUseCase getTvChannelPurchaseOptionsUseCase
                           ) {
        mRunner = runner;
        mNavigator = navigator;
        mDialogsController = dialogsController;
        mActivity = activity;
        mChannelsStatistics = channelsStatistics;
        mTimeProvider = timeProvider;
        mGetTvChannelsCategoriesUseCase = getTvChannelsCategoriesUseCase;
        mGetTvChannelsUseCase = getTvChannelsUseCase;
        mGetTvChannelInfoUseCase = getTvChannelInfoUseCase;
        mGetTvChannelCastUseCase = getTvChannelCastUseCase;
        mGetTvChannelProgramCastUseCase = getTvChannelProgramCastUseCase;
        mGetTvChannelStreamsUseCase = getTvChannelStreamsUseCase;
        mPurchaseOptionsUseCase = getTvChannelPurchaseOptionsUseCase;
    }

    @Override
    public final void initPlayback(final TvChannel mCurrentTvChannel) {
        mCurrentChannel = mCurrentTvChannel;
        checkChannelAvailabilityAndStartPlayback(true);
    }

    /**
     * Starts the channel info chain, reloads categories on every call and fetches the channel list
     * only while it is still empty, so later calls keep the first list. This passes -1 as the
     * second parameter, while loadChannelsForLanding passes 0.
     */
    public final void startTvChannelPlayback(final int channelId) {
        loadChannelInfo(channelId);
        mRunner.withVersion((appVersion, versionInfo) -> {
            mGetTvChannelsCategoriesUseCase.execute(new TvChannelsCategoriesObserver(), GetTvChannelsCategoriesUseCase.Params.create(appVersion));
            if (ArrayUtils.isEmpty(mTvChannels)) {
                mGetTvChannelsUseCase.execute(new TvChannelsObserver(),
                        GetAllTvChannelsUseCase.Params.create(appVersion, -1, DeviceUtils.isHevcAvailable()));
            }
        });
    }

    @Override
    public final void onChannelClick(final int channelId) {
        TvChannel channel = null;
        if (!ArrayUtils.isEmpty(mTvChannels)) {
            for (TvChannel tvChannel : mTvChannels) {
                if (tvChannel.id == channelId) {
                    channel = tvChannel;
                    break;
                }
            }
        }
        mCurrentChannel = channel;
        checkChannelAvailabilityAndStartPlayback(false);
    }

    @Override
    public final int getCurrentChannelPosition() {
        int channelPosition = 0;
        if (!ArrayUtils.isEmpty(mTvChannels) && mCurrentChannel != null) {
            for (int i = 0; i < mTvChannels.length; i++) {
                if (mCurrentChannel.equals(mTvChannels[i])) {
                    channelPosition = i;
                    break;
                }
            }
        }
        return channelPosition;
    }

    @Override
    public final void onDayClicked(final String tag) {
        mCurrentDayTag = tag;
        mView.initProgramItems(ArrayUtils.toArray(mTvCastsMap.get(tag)));
    }

    @Override
    public final void loadChannelsForLanding() {
        mRunner.withVersion((appVersion, versionInfo) -> {
            mGetTvChannelsUseCase.execute(new TvChannelsLandingObserver(),
                    GetAllTvChannelsUseCase.Params.create(appVersion, 0, DeviceUtils.isHevcAvailable()));
        });
    }

    @Override
    public final void showSubscriptionLanding() {
        mNavigator.showLandingFragment(new AuthContext(AuthSourceAction.TV_CHANNELS_SUBSCRIBE));
    }

    @Override
    public final void bindPlayerView(final PlayerView playerView) {
        mTvPlayer.mPlayerView = playerView;
        if (mTvPlayer.mPlayerView != null) {
            mTvPlayer.mPlayerView.setPlayer(mTvPlayer.mPlayer);
        }
    }

    @Override
    public final int getChannelPosition(final int pos) {
        int channelPosition = -1;
        if (!ArrayUtils.isEmpty(mTvCategories) && !ArrayUtils.isEmpty(mTvChannels)) {
            for (int i = 0; i < mTvChannels.length; i++) {
                if (mTvChannels[i] != null && mTvChannels[i].category_id == mTvCategories[pos].id) {
                    channelPosition = i;
                    break;
                }
            }
        }
        return channelPosition;
    }

    @Override
    public final boolean isCastOnAir(final TvCast cast) {
        return TvChannelsUtils.isOnAir(mTimeProvider, cast);
    }

    /**
     * Paid channels go through a purchase-options request whose observer decides between playback
     * and the landing; free channels start at once. isFullReset picks between a full restart and a
     * reload of channel info only. mCurrentChannel must be non-null.
     */
    private void checkChannelAvailabilityAndStartPlayback(final boolean isFullReset) {
        if (mCurrentChannel.is_paid) {
            mRunner.runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                    mPurchaseOptionsUseCase.execute(new TvChannelsProductOptionsObserver(), new GetTvChannelPurchaseOptionsUseCase.Params(appVersion, mCurrentChannel.id));
                }
            });
        } else {
            if (isFullReset) {
                mView.initPlayerLayout();
                startTvChannelPlayback(mCurrentChannel.id);
            } else {
                loadChannelInfo(mCurrentChannel.id);
            }
        }
    }

    private void loadChannelInfo(final int channelId) {
        // Drops the previous ticker first; otherwise two tickers would update progress and request
        // casts for different channels.
        RxUtils.disposeSubscription(mChannelsInfoDisposable);
        mChannelsInfoDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .doOnNext(tick -> {
                    // While the stored cast is on air, the tick only updates the progress bar; no
                    // network call is made.
                    if (mCurrentCast != null && TvChannelsUtils.isOnAir(mTimeProvider, mCurrentCast)) {
                        final Date start = DateUtils.parseIso8601Date(mCurrentCast.start);
                        final long duration = DateUtils.parseIso8601Date(mCurrentCast.end).getTime() - start.getTime();
                        // Elapsed time times 100 over duration, in long arithmetic, gives a whole
                        // percent. Example: start 20:00, end 21:00 (3,600,000 ms), TV time 20:15
                        // gives 900,000 * 100 / 3,600,000 = 25.
                        mView.setProgress((int) Math.floor((TvChannelsUtils.getCurrentTVTime(mTimeProvider) - start.getTime()) * 100L
                                / duration));
                    } else {
                        // With no cast yet or the cast finished, a current-cast request goes out
                        // on every tick until a response sets an on-air mCurrentCast.
                        mRunner.withVersion((appVersion, versionInfo) -> {
                            mGetTvChannelCastUseCase.execute(new UpdateUiCastInformationObserver(), GetTvChannelCastUseCase.Params.create(appVersion, new int[]{channelId}, null, null, 0, 1));
                        });
                    }
                }).subscribe();

        mRunner.withVersion((appVersion, versionInfo) -> {
            // The info response starts both the current-cast chain that ends in playback and the
            // program load.
            mGetTvChannelInfoUseCase.execute(new TvChannelInfoObserver(), new GetTvChannelInfoUseCase.Params(appVersion, channelId));
        });
    }

    @Override
    public final void dispose() {
        // The player must be released on the main thread. It is then nulled, so later stream
        // responses build a new one instead of using a released instance.
        ThreadUtils.assertMainThread();
        if (mTvPlayer.mPlayer != null) {
            mTvPlayer.mPlayer.release();
        }
        mTvPlayer.mPlayer = null;
        RxUtils.disposeSubscription(mTvPlayer.mTickerObservable);

        mGetTvChannelsCategoriesUseCase.dispose();
        mGetTvChannelsUseCase.dispose();
        mGetTvChannelInfoUseCase.dispose();
        mGetTvChannelCastUseCase.dispose();
        mGetTvChannelProgramCastUseCase.dispose();
        mGetTvChannelStreamsUseCase.dispose();

        // Stops the presenter's own ticker as well as the player's, so no further cast requests
        // are issued.
        RxUtils.disposeSubscription(mChannelsInfoDisposable);
    }

    @Override
    public final int getCurrentProgramPosition(final String tag) {
        int position = -1;
        if (tag.equals(mCurrentDayTag)) {
            final List<TvCast> castList = mTvCastsMap.get(tag);
            if (castList != null && !castList.isEmpty()) {
                for (int i = 0; i < castList.size(); i++) {
                    final TvCast channel = castList.get(i);
                    if (TvChannelsUtils.isOnAir(mTimeProvider, channel)) {
                        position = i;
                        break;
                    }
                }
            }
        }
        return position;
    }

    @Override
    public boolean isDaySelected(final String tag) {
        // Requires mCurrentDayTag to be set, meaning the program observer has run at least once.
        return mCurrentDayTag.equals(tag);
    }

    @Override
    public final String getCurrentDayTag() {
        return mCurrentDayTag;
    }

    @Override
    public boolean isInPlayer() {
        return mNavigator.isInTvPlayer();
    }

    @Override
    public void onFocusChanged() {
        if (mView != null) {
            mView.onChannelsFocusChange();
        }
    }

    private static String formatTimeAndGenre(final String time, final String genre) {
        // Joins the formatted start time and the cast's category with a single space for the
        // current and next cast rows.
        return String.format("%s %s", time, genre);
    }

    /**
     * Rebuilds the day buckets and fills them from the first item's telecasts. A cast whose day
     * tag has no bucket is dropped.
     */
    final class TvChannelsProgramObservable extends DefaultObserver<TvChannelCast[]> {
        @Override
        public final void onNext(final TvChannelCast[] items) {
            final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM", DateUtils.RU_LOCALE);
            final Calendar calendar = Calendar.getInstance();
            // start five hours before the current TV time
            calendar.setTime(new Date(TvChannelsUtils.getCurrentTVTime(mTimeProvider) - 18000000L));
            for (int i = 0; i < 5; i++) {
                final String dayTag = sdf.format(calendar.getTime());
                // put replaces any earlier list for the same day, so a repeated load does not
                // duplicate casts in that bucket.
                mTvCastsMap.put(dayTag, new ArrayList<>());
                calendar.add(Calendar.DATE, 1);
            }
            if (!ArrayUtils.isEmpty(items)) {
                if (!ArrayUtils.isEmpty(items[0].telecasts)) {
                    for (TvCast cast : items[0].telecasts) {
                        if (mTvCastsMap.get(TvChannelsUtils.getDayTag(cast)) != null) {
                            mTvCastsMap.get(TvChannelsUtils.getDayTag(cast)).add(cast);
                        }
                    }
                }
            }
            final String[] share = ArrayUtils.toArray(mTvCastsMap.keySet(), String.class);
            // The first key of the map becomes the selected day.
            mCurrentDayTag = share[0];
            final TvChannelView view = mView;
            if (view != null) {
                view.initProgramDays(share);
                view.initProgramItems(ArrayUtils.toArray(mTvCastsMap.get(mCurrentDayTag)));
            }
        }
    }

    final class TvChannelsLandingObserver extends DefaultObserver<TvChannel[]> {
        @Override
        public final void onNext(final TvChannel[] channels) {
            mView.initLandingItems(channels);
        }
    }

    final class TvChannelsCategoriesObserver extends DefaultObserver<TvCategory[]> {
        /**
         * Stores categories for getChannelPosition and turns them into view tabs.
         */
        @Override
        public final void onNext(final TvCategory[] items) {
            mTvCategories = items;
            final TvChannelView view = mView;
            if (view != null) {
                view.initTabs(TvChannelsUtils.buildTabs(items));
            }

        }
    }

    final class TvChannelsObserver extends DefaultObserver<TvChannel[]> {
        /**
         * Stores the list used for lookups by id, position and category, and gives the view a
         * modifiable copy in list form.
         */
        @Override
        public final void onNext(final TvChannel[] tvChannels) {
            mTvChannels = tvChannels;
            final TvChannelView view = mView;
            if (view != null) {
                view.setupChannelsList(ArrayUtils.asModifiableList(tvChannels));
            }
        }
    }

    final class TvChannelsProductOptionsObserver extends DefaultObserver<ProductOptions> {
        /**
         * A non-empty purchases array counts as access, and the full-reset playback path runs.
         * Otherwise the existing player is only paused, not released, and its ticker is stopped
         * before the landing is shown.
         */
        @Override
        public final void onNext(final ProductOptions response) {
            if (!ArrayUtils.isEmpty(response.purchases)) {
                mView.initPlayerLayout();
                startTvChannelPlayback(mCurrentChannel.id);
            } else {
                if (mTvPlayer != null) {
                    ThreadUtils.assertMainThread();
                    if (mTvPlayer.mPlayer != null) {
                        mTvPlayer.mPlayer.setPlayWhenReady(false);
                        RxUtils.disposeSubscription(mTvPlayer.mTickerObservable);
                    }
                }
                final TvChannelView view = mView;
                if (view != null) {
                    view.showLanding();
                }
            }
        }
    }

    final class TvChannelInfoObserver extends DefaultObserver<TvChannel> {
        /**
         * Replaces mCurrentChannel with the server's version. It then makes two requests:
         * parameters 0 and 1 for the current/next cast, and a range from getDateForCast(0) to
         * getDateForCast(5) with -1, -1 for the schedule.
         */
        @Override
        public final void onNext(final TvChannel tvChannel) {
            mCurrentChannel = tvChannel;
            mRunner.withVersion((appVersion, versionInfo) -> {
                mGetTvChannelCastUseCase.execute(new TvChannelCastsObserver(), GetTvChannelCastUseCase.Params.create(appVersion, new int[]{mCurrentChannel.id}, null, null, 0, 1));
            });
            mRunner.withVersion((appVersion, versionInfo) -> {
                mGetTvChannelProgramCastUseCase.execute(new TvChannelsProgramObservable(), GetTvChannelCastUseCase.Params.create(appVersion, new int[]{mCurrentChannel.id}, TvChannelsUtils.getDateForCast(0), TvChannelsUtils.getDateForCast(5), -1, -1));
            });
        }
    }

    final class TvChannelStreamsObserver extends DefaultObserver<TvStreams> {
        /**
         * Only the first stream entry is used. A different URL while one is already set
         * re-prepares the existing player. A first stream or the same URL builds the player if
         * needed and reattaches it, which needs a non-null player view from bindPlayerView.
         */
        @Override
        public final void onNext(final TvStreams streams) {
            if (!TextUtils.isEmpty(mCurrentUrl) && !mCurrentUrl.equals(streams.streams[0].url)) { //Need to reinit player
                ThreadUtils.assertMainThread();
                mTvPlayer.initStat(streams.streams[0].url, streams.streams[0].content_format, mCurrentEpgId, mCurrentChannel.id, mTvCastMeter);
                if (mTvPlayer.mPlayer != null) {
                    mTvPlayer.mPlayer.prepare(mTvPlayer.buildMediaSource(mTvPlayer.mDataSourceFactory, streams.streams[0].url));
                }
                mTvPlayer.startPlayback();
            } else {
                mTvPlayer.initStat(streams.streams[0].url, streams.streams[0].content_format, mCurrentEpgId, mCurrentChannel.id, mTvCastMeter);
                if (mTvPlayer.mPlayer == null) {
                    mTvPlayer.buildPlayer();
                }
                mTvPlayer.startPlayback();
                mTvPlayer.mPlayerView.setPlayer(mTvPlayer.mPlayer);
            }
            // Updated last so the comparison above always sees the previous URL.
            mCurrentUrl = streams.streams[0].url;
        }
    }

    final class TvChannelCastsObserver extends DefaultObserver<TvChannelCast[]> {
        /**
         * Takes the first telecast as current and the second as next, so at least two are needed.
         * The meter and EPG id are set before the streams request, because that request's observer
         * passes both to initStat.
         */
        @Override
        public final void onNext(final TvChannelCast[] items) {
            if (!ArrayUtils.isEmpty(items)) {
                if (!ArrayUtils.isEmpty(items[0].telecasts)) {
                    final TvCast[] casts = items[0].telecasts;
                    mCurrentCast = casts[0];
                    final TvCast nextCast = casts[1];
                    final TvChannelView tvChannelView = mView;
                    if (tvChannelView != null) {
                        tvChannelView.setCurrentCastInfo(mCurrentCast.title, formatTimeAndGenre(DateUtils.formatHoursMinutesDate(DateUtils.parseIso8601Date(mCurrentCast.start)), mCurrentCast.category), TvChannelsUtils.calculateProgress(mTimeProvider, mCurrentCast));
                        tvChannelView.setNextCastInfo(nextCast.title, formatTimeAndGenre(DateUtils.formatHoursMinutesDate(DateUtils.parseIso8601Date(nextCast.start)), nextCast.category));
                        tvChannelView.setChannel(mCurrentChannel.title);
                    }
                    mCurrentEpgId = mCurrentCast.id;
                    mTvCastMeter = new TvCastMeter(casts, mTimeProvider);
                    mRunner.withVersion((appVersion, versionInfo) -> {
                        mGetTvChannelStreamsUseCase.execute(new TvChannelStreamsObserver(), new GetTvChannelStreamsUseCase.Params(appVersion, mCurrentChannel.id));
                    });
                }
            }
        }
    }

    final class UpdateUiCastInformationObserver extends DefaultObserver<TvChannelCast[]> {
        /**
         * Same cast handling as TvChannelCastsObserver, but it is triggered by the ticker when a
         * cast ends. It requests no stream, so playback continues uninterrupted.
         */
        @Override
        public final void onNext(final TvChannelCast[] items) {
            if (!ArrayUtils.isEmpty(items)) {
                if (!ArrayUtils.isEmpty(items[0].telecasts)) {
                    final TvCast[] casts = items[0].telecasts;
                    mCurrentCast = casts[0];
                    final TvCast nextCast = casts[1];
                    final TvChannelView tvChannelView = mView;
                    if (tvChannelView != null) {
                        tvChannelView.setCurrentCastInfo(mCurrentCast.title, formatTimeAndGenre(DateUtils.formatHoursMinutesDate(DateUtils.parseIso8601Date(mCurrentCast.start)), mCurrentCast.category), TvChannelsUtils.calculateProgress(mTimeProvider, mCurrentCast));
                        tvChannelView.setNextCastInfo(nextCast.title, formatTimeAndGenre(DateUtils.formatHoursMinutesDate(DateUtils.parseIso8601Date(nextCast.start)), nextCast.category));
                        tvChannelView.setChannel(mCurrentChannel.title);
                    }
                    mCurrentEpgId = mCurrentCast.id;
                    mTvCastMeter = new TvCastMeter(casts, mTimeProvider);
                    // The player received the previous meter through initStat; assigning it here
                    // moves the player's statistics to the new cast list.
                    mTvPlayer.mCastMeter = mTvCastMeter;
                }
            }
        }
    }
}
