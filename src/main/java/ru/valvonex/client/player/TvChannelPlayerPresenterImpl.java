/*
 * Presenter for the TV channel player screen. It holds the channel list, the categories, the
 * current channel and a per-day programme map, and it drives the player controller and the view
 * listeners. Each load runs inside runWithVersionInfo and starts an Rx subscription, which is
 * stored in a field and disposed before it is replaced. Selecting a channel runs a chain:
 * loadChannelInfo sets mCurrentChannel, checkChannelPurchaseOptions chooses between the landing
 * and playback, loadChannelCastInfo fetches the current casts, and loadChannelStream starts the
 * player. initialize must run before any load, because it sets mRepository and creates
 * mPlayerController.
 */
package ru.valvonex.client.player;

import com.google.android.exoplayer2.ui.PlayerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.dialog.dialogcontroller.TvChannelProgramController;
import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.listeners.SubscriptionEventListener;
import ru.valvonex.client.material.listeners.TvChannelPlayerListener;
import ru.valvonex.client.material.listeners.TvChannelsCategoryListener;
import ru.valvonex.client.material.listeners.TvPlayerCastListener;
import ru.valvonex.client.material.presenterimpl.BaseFragmentWithActionBarPresenterImpl;
import ru.valvonex.client.player.tvchannels.ChannelsStatistics;
import ru.valvonex.client.player.tvchannels.TvCastMeter;
import ru.valvonex.client.player.tvchannels.TvChannelsPlayerController;
import ru.valvonex.client.utils.TvChannelsUtils;
import ru.valvonex.constants.AuthSourceAction;
import ru.valvonex.download.process.IFileDownloadProcessHandler;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.SimpleVersionInfoListener;
import ru.valvonex.modelrepository.rx.TvChannelsRepository;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.screen.initdata.LandingInitData;
import ru.valvonex.models.tv.TvCast;
import ru.valvonex.models.tv.TvCategory;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent.Details;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.RocketUiFlyweight;
import ru.valvonex.rocket.UIType;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.tools.imagefetcher.ImageProcessorCallback;
import ru.valvonex.uikit.dialog.BaseDialogController;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.DeviceUtils;
import ru.valvonex.utils.ScreenUtils;
import ru.valvonex.utils.ThreadUtils;

public final class TvChannelPlayerPresenterImpl extends BaseFragmentWithActionBarPresenterImpl implements TvChannelPlayerPresenter {
    /**
     * Fields without private are read and written by ChannelCastInfoListener,
     * ChannelPurchaseOptionsListener and ChannelStreamInfoListener, which share this presenter's
     * state.
     */
    TvChannelPlayerListener mTvChannelPlayerListener;
    private TvChannelsCategoryListener mChannelsCategoryListener;
    private TvPlayerCastListener mChannelCastListener;
    TvChannel mCurrentChannel;
    private TvChannel[] mTvChannels;
    private TvCategory[] mTvCategories;
    /**
     * Only loadTvChannelWeekCast fills this map, and it clears the map first. A day key that is
     * missing means there is no programme for that day.
     */
    private final Map<String, List<TvCast>> mTvCastsMap = new HashMap<>(); //"dd.MM" day, tvCasts

    TvChannelsPlayerController mPlayerController;
    TvChannelsRepository mRepository;
    private boolean mIsTabletScreen;
    /**
     * Stops the programme dialog from opening twice. setDialogCancelled resets it when the dialog
     * is dismissed.
     */
    private boolean mIsProgramShowing = false;

    private Disposable mChannelsListSubscription;
    private Disposable mCategoriesSubscription;
    private Disposable mChannelInfoSubscription;
    private Disposable mChannelWeekCastInfo;
    Disposable mChannelCastInfo;
    Disposable mChannelPurchaseOptionsSubscription;
    Disposable mChannelStreamInfoSubscription;
    /**
     * Each subscription change re-runs the purchase check, so buying or losing a subscription
     * shows or hides the landing without reselecting the channel.
     */
    private SubscriptionEventListener mSubscriptionEventListener = new SubscriptionEventListener() {
        @Override
        public final void onSubscriptionChanged() {
            checkChannelPurchaseOptions();
        }
    };
    final TimeProvider mTimeProvider;
    private final ChannelsStatistics mChannelsStatistics;
    private final Rocket mRocket;

    public TvChannelPlayerPresenterImpl(BasePresenterDependencies basePresenterDependencies,
                                        TimeProvider timeProvider,
                                        ChannelsStatistics channelsStatistics,
                                        IFileDownloadProcessHandler downloadProcessHandler,
                                        Rocket rocket) {
        super(basePresenterDependencies, downloadProcessHandler);
        mTimeProvider = timeProvider;
        mChannelsStatistics = channelsStatistics;
        mRocket = rocket;
    }

    @Override
    public void initialize(TvChannelsRepository repository) {
        mRepository = repository;
        // A new controller is created on every call, and ChannelStreamInfoListener and
        // ChannelCastInfoListener reach it through mPlayerController.
        mPlayerController = new TvChannelsPlayerController(mBasePresenterDependencies.mActivity, mBasePresenterDependencies.mDialogsController, mChannelsStatistics);
        mIsTabletScreen =  ScreenUtils.isTabletScreen(mBasePresenterDependencies.mActivity);
        // Installing the listener in the base class field is what routes subscription events to
        // checkChannelPurchaseOptions.
        super.mSubscriptionEventListener = mSubscriptionEventListener;
    }

    @Override
    public void setCategoriesLoadedListener(TvChannelsCategoryListener listener) {
        mChannelsCategoryListener = listener;
    }

    @Override
    public void setChannelCastLoadedListener(TvPlayerCastListener listener) {
        mChannelCastListener = listener;
    }

    @Override
    public void setChannelInfoLoadedListener(TvChannelPlayerListener listener) {
        mTvChannelPlayerListener = listener;
    }

    @Override
    public void getTvChannelLogo(int position, ImageProcessorCallback bitmapLoadCallback) {
        // position must be a valid index. With no channels loaded, no image is requested and the
        // callback is never called.
        if (!ArrayUtils.isEmpty(mTvChannels)) {
            final String imagePrefix = TvChannelsUtils.getImageUrl(mTvChannels[position].logo);
            final String imageUrl = imagePrefix + "/96x96/";
            ImageFetcher.getInstance().loadImage(imageUrl, bitmapLoadCallback);
        }
    }

    @Override
    public void loadChannels() {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int version, VersionInfo versionInfo) {
                RxUtils.disposeSubscription(mChannelsListSubscription);
                if (mRepository != null) {
                    // Empty arrays are filtered out, so this path never stores an empty channel
                    // list. The array is stored on the subscriber's thread first, and then the
                    // listener is notified on the UI thread.
                    mChannelsListSubscription = mRepository.getTvChannels(version, DeviceUtils.isHevcAvailable())
                            .filter(channels -> !ArrayUtils.isEmpty(channels))
                            .compose(RxUtils.betterErrorStackTrace())
                            .subscribe(tvChannels1 -> {
                                mTvChannels = tvChannels1;
                                ThreadUtils.runOnUiThread(() -> {
                                    if (mTvChannelPlayerListener != null) {
                                        mTvChannelPlayerListener.onTvChannelsLoaded();
                                    }
                                });
                            }, RxUtils.assertOnError());
                }
            }
        });
    }

    @Override
    public void loadChannelInfo(int channelId) {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int version, VersionInfo versionInfo) {
                RxUtils.disposeSubscription(mChannelInfoSubscription);
                // distinct on the id ignores repeated emissions of the same channel within this
                // subscription. Each call makes a new subscription, so reloading the same id still
                // works.
                mChannelInfoSubscription = mRepository.getTvChannel(channelId, null)
                        .distinct(tvChannel -> tvChannel.id)
                        .compose(RxUtils.betterErrorStackTrace())
                        .subscribe(tvChannel -> {
                            // mCurrentChannel must be set before the purchase check, because
                            // ChannelPurchaseOptionsListener reads its is_paid flag and its id.
                            mCurrentChannel = tvChannel;
                            checkChannelPurchaseOptions();
                            ThreadUtils.runOnUiThread(() -> {
                                if (mTvChannelPlayerListener != null) {
                                    mTvChannelPlayerListener.onChannelInfoLoaded(tvChannel.title, TvChannelsUtils.getImageUrl(tvChannel.provider.logo));
                                }
                            });
                        }, RxUtils.assertOnError());
            }
        });
    }

    @Override
    public void loadCategories() {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int version, VersionInfo versionInfo) {
                RxUtils.disposeSubscription(mCategoriesSubscription);
                if (mRepository != null) {
                    mCategoriesSubscription = mRepository.getTvChannelsCategories(version)
                            .filter(tvCategories -> !ArrayUtils.isEmpty(tvCategories))
                            .distinct(categories -> categories[0].id)
                            .compose(RxUtils.betterErrorStackTrace())
                            .subscribe(tvCategories -> {

                                mTvCategories = tvCategories;
                                ThreadUtils.runOnUiThread(() -> {
                                    if (mChannelsCategoryListener != null) {
                                        // Tabs are reported in array order, and onTabsLoaded fires
                                        // once after all of them.
                                        for (TvCategory category : tvCategories) {
                                            mChannelsCategoryListener.onTabLoaded(category.title, category.id);
                                        }
                                        mChannelsCategoryListener.onTabsLoaded();
                                    }
                                });
                            }, RxUtils.assertOnError());
                }
            }
        });
    }

    @Override
    public int getTvChannelsCount() {
        return mTvChannels != null ? mTvChannels.length : 0;
    }

    @Override
    public void onChannelClick(int position) {
        // mTvChannels must be loaded and position in range. The list entry becomes current at
        // once, and loadChannelInfo later replaces it with the full channel data.
        mCurrentChannel = mTvChannels[position];
        loadChannelInfo(mCurrentChannel.id);
    }

    @Override
    public int getCurrentChannelId() {
        return mCurrentChannel != null ? mCurrentChannel.id : 0;
    }

    @Override
    public int getCurrentChannelPosition() {
        int i;
        // Returns 0 both when there is no match and when nothing is loaded, so callers land on the
        // first channel.
        if (!ArrayUtils.isEmpty(mTvChannels) && mCurrentChannel != null) {
            for (i = 0; i < mTvChannels.length; i++) {
                if (mCurrentChannel.equals(mTvChannels[i])) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public int getCurrentProgramPosition(String date) {
        // Returns the index of the first cast currently on air for that day key, or -1 when the
        // day is missing or nothing is on air.
        final List<TvCast> tvCasts = mTvCastsMap.get(date);
        if (tvCasts != null) {
            for (int i = 0; i < tvCasts.size(); i++) {
                if (TvChannelsUtils.isOnAir(mTimeProvider, tvCasts.get(i)))
                    return i;
            }
        }
        return -1;
    }

    @Override
    public int getCategoryPosition(int channelId) {
        int i;
        // The argument is used as an index into mTvChannels, and the category it finds is matched
        // by category_id. An index at or past the array length gives 0.
        if (!ArrayUtils.isEmpty(mTvCategories) && !ArrayUtils.isEmpty(mTvChannels) && mTvChannels.length > channelId){
            TvChannel channel = mTvChannels[channelId];
            for (i = 0; i < mTvCategories.length; i++) {
                if (mTvCategories[i].id == channel.category_id) {
                    return i;
                }
            }
        }
        return 0;
    }

    public void showProgramLayout() {
        if (!mIsProgramShowing) {
            TvChannelProgramController.showTvChannelProgram(mBasePresenterDependencies.mActivity, mBasePresenterDependencies.mDialogsController, this, mOnDismissListener);
            mIsProgramShowing = true;
            // The impression records the programme guide with the channel page as its parent.
            mRocket.sectionImpression(RocketUiFlyweight.of(UIType.program_guide),
                    RocketUIElement.EMPTY_ARRAY,
                    Details.EMPTY,
                    RocketUiFlyweight.of( UIType.tvchannel_page));
        }

    }

    @Override
    public void loadTvChannelWeekCast() {
        if (mCurrentChannel != null) {
            // Clearing the map before the asynchronous load means getCount returns 0 until new
            // data arrives, instead of showing the previous channel's days.
            mTvCastsMap.clear();
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int version, VersionInfo versionInfo) {
                RxUtils.disposeSubscription(mChannelWeekCastInfo);
                // The range runs from today's UTC midnight to the midnight five days later.
                // observeOn moves the map filling and showProgramLayout onto the main thread.
                // distinct on tvchannel_id processes only the first response per channel for this
                // subscription.
                mChannelWeekCastInfo = mRepository.getTvChannelCasts(new int[] {mCurrentChannel.id},
                        getDayStartDate(0), getDayStartDate(5) , -1, -1 )
                        .filter(tvChannelCasts -> !ArrayUtils.isEmpty(tvChannelCasts))
                        .observeOn(AndroidSchedulers.mainThread())
                        .distinct(tvChannelCasts -> tvChannelCasts[0].tvchannel_id)
                        .doOnNext(tvChannelCasts -> {
                            // The first pass creates an empty list for every day key that appears.
                            // A key seen twice just gets a fresh empty list again. This guarantees
                            // that the get in the second pass never returns null, since both
                            // passes compute the key the same way.
                            if (!ArrayUtils.isEmpty(tvChannelCasts[0].telecasts)) {
                                for (TvCast cast : tvChannelCasts[0].telecasts) {
                                    final SimpleDateFormat df = new SimpleDateFormat("dd.MM", DateUtils.RU_LOCALE);
                                    final Calendar gmt = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                                    gmt.setTime(DateUtils.parseIso8601Date(cast.start));
                                    // The start time is moved back five hours before the day is
                                    // taken. A cast starting at 03:00 UTC is filed under the
                                    // previous day's key, and one at 06:00 under its own day.
                                    gmt.add(Calendar.HOUR, -5);
                                    final String key = df.format(gmt.getTime());
                                    mTvCastsMap.put(key, new ArrayList<TvCast>());
                                }
                            }
                        })
                        .compose(RxUtils.betterErrorStackTrace())
                        .subscribe(tvChannelCasts -> {
                            if (!ArrayUtils.isEmpty(tvChannelCasts[0].telecasts)) {
                                for (TvCast cast : tvChannelCasts[0].telecasts) {
                                    final SimpleDateFormat df = new SimpleDateFormat("dd.MM", DateUtils.RU_LOCALE);
                                    final Calendar gmt = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                                    gmt.setTime(DateUtils.parseIso8601Date(cast.start));
                                    gmt.add(Calendar.HOUR, -5);
                                    final String key = df.format(gmt.getTime());
                                    List<TvCast> value = mTvCastsMap.get(key);
                                    value.add(cast);
                                }
                            }
                            // The guide opens only after every day list is filled.
                            // mIsProgramShowing stops a second response from opening it again.
                            showProgramLayout();

                        }, RxUtils.assertOnError());
                }
            });

        }
    }

    // Start of the day (UTC, TV time) shifted by dayOffset days, as an ISO 8601 string
    private String getDayStartDate(int dayOffset) {
        // The calendar starts from TV time, is moved by dayOffset days, and is truncated to UTC
        // midnight. Offset 0 gives today's midnight and offset 5 gives the midnight five days
        // later.
        final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTime(new Date(TvChannelsUtils.getCurrentTVTime(mTimeProvider)));
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return DateUtils.formatIso8601UtcDate(calendar.getTime().getTime());
    }

    void checkChannelPurchaseOptions() {
        // Each call creates a new listener, and that listener reads mCurrentChannel and
        // mTvChannelPlayerListener when its callback runs, not at this point.
        runWithVersionInfo(new ChannelPurchaseOptionsListener(this));
    }

    void loadChannelCastInfo() {
        runWithVersionInfo(new ChannelCastInfoListener(this));
    }

    void loadChannelStream(int epgId, TvCastMeter castMeter) {
        // epgId and castMeter are captured in the listener, so a later call with new values uses a
        // separate listener.
        runWithVersionInfo(new ChannelStreamInfoListener(this, epgId, castMeter));
    }

    @Override
    public TvCast getTvProgram(String day, int position) {
        // The day must already be a key in the map, and position must be within that day's list.
        if (mTvCastsMap.get(day).size() > 0)
            return mTvCastsMap.get(day).get(position);
        return null;
    }

    @Override
    public int getCount(String day) {
        // Returns 0 for a day the map does not hold.
        return mTvCastsMap.get(day) != null ? mTvCastsMap.get(day).size() : 0;
    }

    @Override
    public String getTvChannelName() {
        return mCurrentChannel != null ? mCurrentChannel.title : "";
    }

    @Override
    public void buySubscription(boolean isOptions) {
        // true opens the subscribe landing with the user's current subscription state; false opens
        // subscription management.
        if (isOptions) {
            mBasePresenterDependencies.mNavigator.showLanding(LandingInitData.create(AuthSourceAction.TV_CHANNELS_SUBSCRIBE, mBasePresenterDependencies.mUserController.hasActiveSubscription()));
        } else {
            mBasePresenterDependencies.mNavigator.showFlexibleSubscriptionManagement();
        }
    }

    /**
     * Dismissing the dialog clears the guard so the guide can open again, and sends the analytics
     * back event.
     */
    private final BaseDialogController.OnDismissListener mOnDismissListener = this::setDialogCancelled;
    public void setDialogCancelled() {
        mIsProgramShowing = false;
        mRocket.back(RocketUiFlyweight.of(UIType.program_guide), Details.EMPTY);
    }

    @Override
    public void setPlayerView(PlayerView playerView) {
        // The view gets the current player, which can be null until initPlayer has run.
        if (mPlayerController != null) {
            mPlayerController.mPlayerView = playerView;
            if (mPlayerController.mPlayerView != null) {
                mPlayerController.mPlayerView.setPlayer(mPlayerController.mPlayer);
            }
        }
    }

    @Override
    public void onStop() {
        // With the listener cleared, the stream listener does nothing, and a paid-channel check
        // only pauses playback and shows no landing.
        mTvChannelPlayerListener = null;
        if (mPlayerController != null){
            mPlayerController.pausePlayback();
        }
    }

    @Override
    public void onDestroy() {
        // Only the cast-polling and purchase subscriptions are disposed here, after the controller
        // is destroyed.
        if (mPlayerController != null) {
            mPlayerController.destroy();
        }
        mTvChannelPlayerListener = null;
        mChannelsCategoryListener = null;
        mChannelCastListener = null;
        mSubscriptionEventListener = null;
        RxUtils.disposeSubscription(mChannelCastInfo);
        RxUtils.disposeSubscription(mChannelPurchaseOptionsSubscription);
    }

    /**
     * Written by ChannelStreamInfoListener to hold the last stream URL it gave to the controller.
     */
    String mCurrentUrl;
    @Override
    public void resetPlayback() {
        if (mPlayerController != null) {
            mPlayerController.destroy();
        }
        // Clearing the URL sends the next stream down the full initPlayer path.
        mCurrentUrl = null;
    }

    @Override
    public boolean isTablet() {
        return mIsTabletScreen;
    }

    @Override
    public void onCategoryClick(int position) {
        if (!ArrayUtils.isEmpty(mTvCategories)){
            final TvCategory category = mTvCategories[position];
            // Analytics positions count from 1, so position 0 is reported as 1.
            final int pos = position + 1;
            if (category != null) {
                mRocket.click(RocketUiFactory.tvChannelsCategory(category.hru, pos, category.title), RocketUiFlyweight.of(UIType.tvchannel_page));
            }
        }
    }

    @Override
    public void onCategoryShow(int position) {
        if (!ArrayUtils.isEmpty(mTvCategories)){
            final TvCategory category = mTvCategories[position];
            final int pos = position + 1;
            if (category != null) {
                mRocket.sectionImpression(RocketUiFactory.tvChannelsCategory(category.hru, pos, category.title),
                        RocketUIElement.EMPTY_ARRAY,
                        Details.EMPTY, RocketUiFlyweight.of(UIType.tvchannel_page));
            }
        }
    }

    void updateCurrentNextUi(TvCast[] casts) {
        if (mChannelCastListener != null) {
            // casts[0] exists because ChannelCastInfoListener filters out empty lists. The
            // thumbnail is the first thumb's path plus "/350x194/", or null when there are no
            // thumbs. The next cast is reported only when there are at least two.
            mChannelCastListener.onCurrentCastLoaded(casts[0].title, TvChannelsUtils.formatStartTime(mTimeProvider, casts[0].start), casts[0].category,
                    casts[0].description,TvChannelsUtils.calculateProgress(mTimeProvider, casts[0]), ArrayUtils.isEmpty(casts[0].thumbs) ? null : casts[0].thumbs[0].path + "/350x194/");
            if(casts.length>1) {
                mChannelCastListener.onNextCastLoaded(casts[1].title,
                        mBasePresenterDependencies.mResources.getString(R.string.tv_channels_player_next_cast_time, TvChannelsUtils.formatStartTime(mTimeProvider, casts[1].start)), casts[1].category);
            }
        }
    }

    @Override
    public int getChannelPosition(int categoryId) {
        int i;
        if (!ArrayUtils.isEmpty(mTvChannels)) {
            for (i = 0; i < mTvChannels.length; i++) {
                // Returns the first channel in the given category, or 0 when none matches.
                if (mTvChannels[i] != null && mTvChannels[i].category_id == categoryId) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public void onLandingShow() {
        if (mCurrentChannel != null) {
            // No impression is sent without a current channel, because the landing element carries
            // that channel's id and title.
            final RocketUiFlyweight landing = RocketUiFlyweight.of(UIType.tv_landing);
            landing.uiId = "main";
            landing.channelId = mCurrentChannel.id;
            landing.uiTitle = mCurrentChannel.title;
            mRocket.sectionImpression(landing,
                    RocketUIElement.EMPTY_ARRAY,
                    Details.EMPTY, RocketUiFlyweight.of(UIType.tvchannel_page));
        }
    }

    @Override
    public void onLandingHide() {
        // The back event names the landing without any channel fields, so it is sent even when no
        // channel is current.
        final RocketUiFlyweight landing = RocketUiFlyweight.of(UIType.tv_landing);
        landing.uiId = "main";
        mRocket.back(landing, Details.EMPTY, RocketUiFlyweight.of(UIType.tvchannel_page));
    }

}
