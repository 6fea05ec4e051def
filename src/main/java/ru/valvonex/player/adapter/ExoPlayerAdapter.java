/*
 * Runs one ExoPlayer for a single video on the adapter's handler-thread looper, and checks player
 * calls against that looper. init gives untyped subtitles ids. initPlayer builds DRM, load
 * control, track selector, renderers and the player. prepare picks a data source chain (encrypted
 * offline cache, encrypted or plain file, or OkHttp with an LRU disk cache), wraps it as HLS, DASH
 * or progressive, merges subtitle sources and prepares. Other threads read position, buffering and
 * speed from volatile fields refreshed by enqueued runnables. doneInner releases caches, listeners
 * and the player, and a null player means released. Nested classes carry DRM license and
 * provisioning requests.
 */
package ru.valvonex.player.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaDrm;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.Nullable;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Player;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.PlaceholderDataSource;
import androidx.media3.datasource.cache.CacheDataSink;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.dash.manifest.DashManifestParser;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.MediaDrmCallback;
import androidx.media3.exoplayer.drm.MediaDrmCallbackException;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.SingleSampleMediaSource;
import androidx.media3.exoplayer.text.TextRenderer;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultAllocator;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.google.common.collect.ImmutableMap;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.framework.media.exoplayer.IviOkHttpDataSourceFactory;
import ru.valvonex.framework.media.exoplayer.LimitedBandwidthMeter;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.model.BrandModelChecker;
import ru.valvonex.models.content.Lang;
import ru.valvonex.models.content.LocalizationType;
import ru.valvonex.models.content.SeasonCallbacks;
import ru.valvonex.models.content.Subtitle;
import ru.valvonex.models.files.VideoUrl;
import ru.valvonex.models.format.BaseDash;
import ru.valvonex.models.format.ContentFormat;
import ru.valvonex.models.format.Hls;
import ru.valvonex.models.format.HlsAes;
import ru.valvonex.models.format.MediaFormat;
import ru.valvonex.models.player.settings.PlayerSettings;
import ru.valvonex.player.adapter.adaptermodel.PlayerContentData;
import ru.valvonex.player.adapter.drm.DrmInitializer;
import ru.valvonex.player.cache.VideoCachePolicy;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.player.error.CommonDrmError;
import ru.valvonex.player.error.EmptyLicenseKeyException;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.error.VideoPlayerErrorCode;
import ru.valvonex.player.model.PlaybackEvent;
import ru.valvonex.player.model.PlayerView;
import ru.valvonex.tools.NamedThreadFactory;
import ru.valvonex.tools.OkHttpHolder;
import ru.valvonex.tools.TrafficEconomyPrefs;
import ru.valvonex.tools.secure.CryptTools;
import ru.valvonex.utils.Analytics;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.DeviceUtils;
import ru.valvonex.utils.ExceptionsUtils;
import ru.valvonex.utils.IoUtils;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.Tracer;

/**
 * The opt-in annotation is required because the class builds media3 components whose APIs are
 * marked unstable, such as renderers, DRM session managers and media source factories.
 */
@UnstableApi
public class ExoPlayerAdapter extends BaseSurfacedMediaAdapter {

    /**
     * Read from settings once; when true, initPlayer turns on tunneled playback in the track
     * selector parameters.
     */
    public final boolean mIsTunnelingVideoPlaybackNeeded;

    /**
     * The random suffix gives each adapter its own usage key, so two adapters opening the same
     * persistent cache path pass different keys to the provider. doneInner releases with exactly
     * this key, and subtitle caches append it to their own key.
     */
    public final String mPersistCacheUsageKey = "persistent cache for ExoPlayerAdapter " + Math.random();
    /**
     * Per-adapter key for taking and releasing the shared LRU cache; prepare and doneInner must
     * pass the same value.
     */
    public final String mLRUCacheKey = "lru cache for ExoPlayerAdapter " + Math.random();

    /**
     * Remembers which LRU cache prepare asked for, so doneInner passes the same downloads flag to
     * releaseLRUCache.
     */
    public volatile boolean mCacheForDownloads;
    public volatile Surface mLastSurface;
    public volatile SurfaceHolder mLastSurfaceHolder;
    /**
     * Surface most recently requested for the player, set before the enqueued apply runs, so it
     * marks the pending target until then. notifySurfaceChanged overwrites it directly.
     */
    public volatile Surface mNextApplyingSurface = null;
    public int mTotalDroppedFramesCount;

    /**
     * Null before initPlayer and again as soon as doneInner starts releasing. isReleased is true
     * exactly when this is null, and the stats runnables skip their work when they read null.
     */
    public volatile ExoPlayer mPlayer;
    public final LimitedBandwidthMeter mBandwidthMeter;
    public volatile String mOfflineCachePath;
    /**
     * Starts true so a doneInner before any online prepare releases no LRU cache. prepare sets it
     * false after taking the cache, and getAndSet(true) in doneInner lets the release run only
     * once.
     */
    public final AtomicBoolean mReleasedLRUCache = new AtomicBoolean(true);

    /**
     * Stays null for formats without Widevine or PlayReady; prepare then hands the media source
     * DRM_UNSUPPORTED instead.
     */
    public DefaultDrmSessionManager mDrmSessionManager;

    public IviTrackSelector mTrackSelector;

    public final OkHttpHolder.OkHttpProvider mOkHttpProvider;
    public ExoPlayerInnerListener mListener;

    public MediaCodecVideoRenderer mVideoRenderer;
    public MediaCodecAudioRenderer mAudioRenderer;

    /**
     * Subtitle sources merged into the last prepared media source. prepareSubtitles and doneInner
     * test it for emptiness, and doneInner clears it.
     */
    public MediaSource[] mSubtitlesSources;

    public long mAvgNetworkBitrate;
    public long mAvgFormatBitrate;

    public long mLastFormatBitrate;

    public boolean mIsVideoEnabled;
    public boolean mIsAudioEnabled;

    /**
     * The three volatile stats hold whatever AdapterStatsRunnable last copied on the player
     * thread. A read right after enqueueing a refresh can still return the earlier value, and
     * position starts at 0 until the first refresh runs.
     */
    public volatile int mCurrPositionMs;
    public volatile int mBufferedPercentage;
    public volatile long mTotalBufferedDurationMs;

    public volatile float mPlaybackSpeed = 1.0f;

    /**
     * Created by initBufferingWatcher as a single thread that polls buffering every 500 ms. It is
     * shut down when playback starts again and by doneInner.
     */
    public ScheduledExecutorService mBufferingWatcher;

    /**
     * Buffering poll used by the watcher and, for local files, called once directly. It reports
     * only while the adapter is prepared and its player is alive. All of its work happens under
     * mLock.
     */
    public final Runnable mUpdateBufferingRunnable = new Runnable() {
        @Override
        public final void run() {
            synchronized (mLock) {
                if (!isReleased() && mIsPrepared && mPlayer != null) {
                    final VideoUrl videoUrl = mVideoUrl;
                    if (videoUrl != null) {
                        final int percentage;
                        // Local files are fully on disk, so the poll reports 100 without querying
                        // the player.
                        if (videoUrl.isLocal()) {
                            percentage = 100;
                        } else {
                            // значение обновится в потоке плеера, пока берём последнее известное
                            enque(new AdapterStatsRunnable(ExoPlayerAdapter.this, AdapterStatsRunnable.BUFFERED_PERCENTAGE),
                                    "getBufferedPercentage");
                            percentage = mBufferedPercentage;
                        }
                        // For network content this reports the percentage from an earlier refresh.
                        // At 500 ms polling, the figure is one poll behind the player.
                        processBufferingUpdate(percentage);
                    }
                }
            }
        }
    };

    /**
     * Looper of the base class's handler thread. The player is built on it, and assertExoThread
     * compares the current looper against it.
     */
    public final Looper mExoLooper;
    /**
     * True when no AB test manager is given or the named test includes variant "2". It chooses
     * between ExoPlayer's TextRenderer fed by merged subtitle sources and the base class's own
     * subtitle handling.
     */
    public final boolean mUseExoPlayerSubtitlesEngine;
    /**
     * Peak video bitrate cap. initPlayer passes it to the track selector only when traffic economy
     * is on at that moment.
     */
    public final int mTrafficEconomyMaxVideoBps;
    /**
     * With modern renderers, DefaultRenderersFactory builds the renderers and initPlayer finds the
     * video and audio ones afterwards. Otherwise the adapter builds its own renderers and hands
     * them over through FixedRenderersFactory.
     */
    public final boolean mVodUsesModernRenderers;
    public final boolean mVodUsesModernDecoderFallback;

    /**
     * Decoder names appear in error event params as they stand, so they may be null.
     */
    public String mVideoDecoderName;
    public String mAudioDecoderName;

    /**
     * Text output path from the TextRenderer through ExoPlayerBinding. Only the first cue's text
     * is shown, and an empty cue group clears the subtitle by passing an empty string.
     */
    public static void onSubtitleCues(ExoPlayerAdapter adapter, CueGroup group) {
        adapter.processSubtitles(group.cues.isEmpty() ? "" : group.cues.get(0).text);
    }

    /**
     * Reads every setting once at construction. The player looper is borrowed from the base
     * class's handler thread.
     */
    public ExoPlayerAdapter(Context context, LimitedBandwidthMeter bandwidthMeter,
                            VideoCacheProvider cacheProvider, OkHttpHolder.OkHttpProvider okHttpProvider,
                            PlayerSettings playerSettings, @Nullable AbTestsManager abTestsManager) {
        super(context, cacheProvider, playerSettings);
        L.l6();
        mOkHttpProvider = okHttpProvider;
        mIsTunnelingVideoPlaybackNeeded = playerSettings.applyTunneling;
        mBandwidthMeter = bandwidthMeter;
        //все действия с плеером должны происходить в том же потоке, где был создан плеер
        mExoLooper = mHtLooper;
        // Fails early if the base class has no handler thread looper, since no player could be
        // created or driven without one.
        Assert.assertNotNull(mExoLooper);

        // The adapter's subtitle path is fixed for its lifetime by this single AB check.
        mUseExoPlayerSubtitlesEngine = (abTestsManager == null)
                || abTestsManager.mCore.isAbTestContains("ab_test_new_subtitles", "2");
        mTrafficEconomyMaxVideoBps = playerSettings.preferredPeakBitrateForEconomyModeBps;
        mVodUsesModernRenderers = playerSettings.vodUsesModernRenderers;
        mVodUsesModernDecoderFallback = playerSettings.vodUsesModernDecoderFallback;
    }

    @Override
    public final String getTag() {
        return "ExoPlayerAdapter";
    }

    /**
     * After the base init, gives every subtitle without a localization type a new type whose id is
     * above all existing ids. That keeps each subtitle's id distinct for use as a track language
     * later.
     */
    @Override
    public final void init(PlayerContentData playerContentData, int seekTo) {
        super.init(playerContentData, seekTo);

        final Subtitle[] subtitles = playerContentData.subtitles;
        if (subtitles != null) {
            // субтитрам без типа локализации выдаём идентификаторы после максимального
            Integer maxTypeId = null;
            if (subtitles.length != 0) {
                int currentMax = 0;
                Subtitle maxSubtitle = null;
                for (Subtitle subtitle : subtitles) {
                    final LocalizationType subtitleType = subtitle.subtitleType;
                    // Untyped subtitles count as 0, and only ids above 0 can become the maximum.
                    // If every id is 0 or missing, maxSubtitle stays null and numbering starts
                    // from 0.
                    final int typeId = subtitleType == null ? 0 : subtitleType.id;
                    if (typeId > currentMax) {
                        maxSubtitle = subtitle;
                        currentMax = typeId;
                    }
                }
                if (maxSubtitle != null) {
                    // Safe to dereference, because only a subtitle with a type and an id above 0
                    // can be chosen as maxSubtitle.
                    maxTypeId = maxSubtitle.subtitleType.id;
                }
            }
            int nextTypeId = maxTypeId != null ? maxTypeId : 0;
            // The counter advances for every subtitle, typed or not. Example: ids 3, none, 5 give
            // a maximum of 5, and the loop reaches 6, 7, 8, so the untyped second subtitle gets 7.
            for (Subtitle subtitle : subtitles) {
                nextTypeId++;
                if (subtitle.subtitleType == null) {
                    final LocalizationType type = new LocalizationType();
                    subtitle.subtitleType = type;
                    type.id = nextTypeId;
                    type.lang = new Lang();
                    // New types get an empty Lang and a fixed placeholder title.
                    subtitle.subtitleType.title = "...";
                }
            }
        }
    }

    /**
     * Must run on the player looper. It returns false only when the content's DRM scheme is
     * unsupported on the device, after reporting a fatal DRM error. Otherwise it builds the player
     * and returns true.
     */
    @Override
    public final boolean initPlayer(Context context) {
        L.l6();
        assertExoThread();
        super.initPlayer(context);

        mListener = new ExoPlayerInnerListener(this);
        // Bandwidth events reach the listener on the message handler thread; doneInner removes
        // this listener again.
        mBandwidthMeter.mBandwidthMeter.addEventListener(mMessageHandler, mListener);

        final VideoUrl videoUrl = mVideoUrl;
        final boolean local = videoUrl.isLocal();

        try {
            // buildDrmSessionManager returns null for formats without DRM, so mDrmSessionManager
            // stays null for them.
            if (mMediaFile != null) {
                mDrmSessionManager = buildDrmSessionManager(videoUrl.contentFormat, mMediaFile.licence_server_url);
            }
        } catch (UnsupportedDrmException e) {
            L.e(e);
            Analytics.logcat(ExceptionsUtils.getStackTrace(e));
            final HashMap<String, String> customInfo = createErrorEventCustomParams();
            customInfo.put("drm", "build drm session failed");
            final CommonDrmError commonDrmError = new CommonDrmError(CommonDrmError.TYPE_NOT_SUPPORTED);
            notifyError(commonDrmError, customInfo,
                    BaseMediaAdapter.createPlaybackProblemEvent(commonDrmError,
                            PlaybackEvent.Error.Severity.FATAL_ERROR,
                            PlaybackEvent.Error.Scope.PLAYER_INIT,
                            PlaybackEvent.Error.Origin.DRM,
                            VideoPlayerErrorCode.UNSUPPORTED_DRM), true);
            return false;
        }

        // For downloaded content, the license key stored under this content id switches the DRM
        // manager to playback mode with that stored key.
        if (local) {
            final SharedPreferences preferences = CryptTools.getSharedPreferences(context);
            final byte[] drmKey = CryptTools.readPrefBytes(preferences, String.valueOf(mContentId));
            if (mDrmSessionManager != null) {
                if (!ArrayUtils.isEmpty(drmKey)) {
                    mDrmSessionManager.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, drmKey);
                } else {
                    Assert.fail("empty drm key " + Arrays.toString(drmKey));
                }
            }
        }

        final AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        LoadControl loadControl = null;
        // Online buffering: a device-specific load control if the model matches, otherwise one
        // built from the player's load control settings.
        if (!mVideoUrl.isLocal()) {
            final LoadControlProvider.LoadControlSettings playerLoadControlSettings = mLoadControlSettings;
            // для отдельных моделей устройств есть свои настройки буферизации
            LoadControlProvider.Device matchedDevice = null;
            for (LoadControlProvider.Device device : LoadControlProvider.Device.values()) {
                // The model must contain the enum constant's name with matching case, since
                // ignoreCase is false. The first matching constant in declaration order wins.
                if (StringsKt.contains(DeviceUtils.getDeviceModel(), device.name(), false)) {
                    matchedDevice = device;
                    break;
                }
            }
            if (matchedDevice != null) {
                loadControl = matchedDevice.getDeviceOnlineLoadControl();
            }
            // A matched device may still yield no load control, and that case also falls back to
            // the settings-based choice.
            if (loadControl == null) {
                if (playerLoadControlSettings.useMemoryDependsLoadControl) {
                    L.l5("use memoryDependsLoadControl");
                    loadControl = new MemoryDependsLoadControl(new DefaultAllocator(true, 65536),
                            playerLoadControlSettings.bufferForPlaybackMs,
                            playerLoadControlSettings.bufferForPlaybackAfterRebufferMs);
                } else {
                    L.l5("use defaultExoPlayerLoadControl");
                    loadControl = LoadControlProvider.getDefaultExoPlayerLoadControl(
                            playerLoadControlSettings.minBufferMs,
                            playerLoadControlSettings.maxBufferMs,
                            playerLoadControlSettings.bufferForPlaybackMs,
                            playerLoadControlSettings.bufferForPlaybackAfterRebufferMs,
                            playerLoadControlSettings.backBufferDurationMs);
                }
            }
        } else {
            // Local files use small fixed buffers: 1000 ms minimum, 3000 ms maximum, and 1000 ms
            // needed before playback and after a rebuffer. The allocator uses 64 KiB segments and
            // is not trimmed on reset, unlike the online one.
            loadControl = new DefaultLoadControl.Builder()
                    .setAllocator(new DefaultAllocator(false, 65536))
                    .setBufferDurationsMs(1000, 3000, 1000, 1000)
                    .build();
        }

        final boolean trafficEconomyOn = TrafficEconomyPrefs.isTrafficEconomyOn();
        final Object[] traffStateParams = new Object[]{
                "Traffic economy mode is on:",
                trafficEconomyOn
        };
        L.d(traffStateParams);

        final Integer preferredPeakBitrateForEconomyModeBps;
        // A null cap leaves the track selector without an economy bitrate limit.
        if (trafficEconomyOn) {
            preferredPeakBitrateForEconomyModeBps = mTrafficEconomyMaxVideoBps;
        } else {
            preferredPeakBitrateForEconomyModeBps = null;
        }

        mTrackSelector = new IviTrackSelector(context, videoTrackSelectionFactory, preferredPeakBitrateForEconomyModeBps, null);
        if (mIsTunnelingVideoPlaybackNeeded) {
            // Tunneling is applied by rebuilding the selector's parameters with the flag set,
            // keeping every other parameter.
            DefaultTrackSelector.Parameters newParams = mTrackSelector.getParameters().buildUpon()
                    .setTunnelingEnabled(true)
                    .build();
            mTrackSelector.setParameters(newParams);
        }

        L.d("Using modern renderers =", mVodUsesModernRenderers, "fallback is enabled =", mVodUsesModernDecoderFallback);
        final RenderersFactory renderersFactory;
        if (mVodUsesModernRenderers) {
            final DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(context);
            defaultRenderersFactory.setEnableDecoderFallback(mVodUsesModernDecoderFallback);
            renderersFactory = defaultRenderersFactory;
        } else {
            // These renderers send events to mListener on the message handler thread, as the
            // bandwidth meter does.
            mVideoRenderer = new WorkaroundMediaCodecVideoRenderer(context, mDevicesToWorkaround, MediaCodecSelector.DEFAULT,
                    5000L, false, mMessageHandler, mListener, 5);
            // Audio is decoded with decoder fallback allowed, through a sink built from the
            // device's audio capabilities and an empty audio processor array.
            mAudioRenderer = new MediaCodecAudioRenderer(context, MediaCodecSelector.DEFAULT, true, mMessageHandler, mListener,
                new DefaultAudioSink.Builder(context)
                    .setAudioCapabilities(AudioCapabilities.getCapabilities(context, AudioAttributes.DEFAULT, null))
                    .setAudioProcessors((AudioProcessor[]) ArrayUtils.newArray(0, AudioProcessor.class))
                    .build()
            );

            final Renderer[] renderers;
            // The TextRenderer delivers cues to this adapter through ExoPlayerBinding on the
            // player looper. Without the AB engine no text renderer exists, so the player exposes
            // no text tracks.
            if (mUseExoPlayerSubtitlesEngine) {
                renderers = new Renderer[]{mVideoRenderer, mAudioRenderer,
                        new TextRenderer(new ExoPlayerBinding(this), mExoLooper)
                };
            } else {
                renderers = new Renderer[]{mVideoRenderer, mAudioRenderer};
            }
            renderersFactory = new FixedRenderersFactory(renderers);
        }

        if (mMessageHandler == null) {
            Assert.fail("Adapter must be alive. Check lifecycle. Commands:" + StringUtils.tryToString(-1, mCommandsHistory));
        }

        // The builder is given the adapter's looper, so the player's callbacks run on the handler
        // thread and its methods must be called from there.
        final ExoPlayer.Builder builder = new ExoPlayer.Builder(context, renderersFactory);
        builder.setTrackSelector(mTrackSelector);
        builder.setLoadControl(loadControl);
        // The same meter feeds both adaptive track selection and the listener's bandwidth events.
        builder.setBandwidthMeter(mBandwidthMeter.mBandwidthMeter);
        builder.setLooper(mExoLooper);
        mPlayer = builder.build();

        if (mPlayer == null) {
            Assert.fail("Player must be not null. Check concurrency. Commands:" + StringUtils.tryToString(-1, mCommandsHistory));
        }

        // Here the player built its own renderers. The loop keeps the first MediaCodec video and
        // audio renderers it meets and stops once both are set.
        if (mVodUsesModernRenderers) {
            for (int index = 0; index < mPlayer.getRendererCount(); index++) {
                final Renderer currentRenderer = mPlayer.getRenderer(index);
                if (currentRenderer instanceof MediaCodecVideoRenderer) {
                    mVideoRenderer = (MediaCodecVideoRenderer) currentRenderer;
                } else if (currentRenderer instanceof MediaCodecAudioRenderer) {
                    mAudioRenderer = (MediaCodecAudioRenderer) currentRenderer;
                }
                if (mVideoRenderer != null && mAudioRenderer != null) {
                    break;
                }
            }
        }
        return true;
    }

    /**
     * Adds decoder names, track enable flags and, while a player exists, its state, position and
     * buffered percentage to the base error params. The local copy keeps a concurrent doneInner
     * from nulling the player mid-read.
     */
    @Override
    public final HashMap<String, String> createErrorEventCustomParams() {
        final HashMap<String, String> customInfo = super.createErrorEventCustomParams();
        customInfo.put("mVideoDecoderName", mVideoDecoderName);
        customInfo.put("mAudioDecoderName", mAudioDecoderName);
        customInfo.put("mIsVideoEnabled", String.valueOf(mIsVideoEnabled));
        customInfo.put("mIsAudioEnabled", String.valueOf(mIsAudioEnabled));
        final Player player = mPlayer;
        if (player != null) {
            customInfo.put("player_state", String.valueOf(player.getPlaybackState()));
            customInfo.put("player_position", String.valueOf(player.getCurrentPosition()));
            customInfo.put("player_buffered_percent", String.valueOf(player.getBufferedPercentage()));
        }
        return customInfo;
    }

    /**
     * With the ExoPlayer engine and at least one subtitle source, it only clears the shown text
     * and leaves rendering to the TextRenderer. Otherwise the base class prepares subtitles.
     */
    @Override
    public final void prepareSubtitles() {
        if (!ArrayUtils.isEmpty(mSubtitlesSources) && mUseExoPlayerSubtitlesEngine) {
            processSubtitles("");
        } else {
            super.prepareSubtitles();
        }
    }

    /**
     * Runs on the player looper after a successful initPlayer. It returns a PlayerError only when
     * no data source factory could be built, which happens when the persistent cache for a
     * download is missing. null means preparation was started.
     */
    @Override
    public final PlayerError prepare(int seekTo, Context context) {
        assertExoThread();
        L.l6(mVideoUrl, seekTo);
        final VideoUrl videoUrl = mVideoUrl;
        Assert.assertNotNull(videoUrl);
        Assert.assertNotNull(mPlayer);

        assertExoThread();
        // The listener is attached before prepare so it receives state events from this
        // preparation.
        mPlayer.addListener(mListener);

        // применяем уже существующую поверхность
        if (mPlayerView != null) {
            final Surface currentSurface = mPlayerView.getSurface();
            // Only a valid surface is applied now; a later surface arrives through updateSurface.
            if (currentSurface != null && currentSurface.isValid()) {
                updateSurface(mPlayerView);
            }
        }

        DataSource.Factory sourceFactory;
        if (videoUrl.isLocal()) {
            L.l4(videoUrl);
            assertExoThread();

            final String cachePath = videoUrl.cachePath;
            // Downloaded into a persistent cache: reads come from that cache through AES
            // decryption with the stored key. The upstream is a placeholder that cannot be opened,
            // so data missing from the cache is not fetched. FLAG_BLOCK_ON_CACHE makes a read wait
            // while another reader holds the cache lock.
            if (cachePath != null) {
                L.l4(cachePath);
                final SharedPreferences preferences = CryptTools.getSharedPreferences(context);
                final byte[] secretKey = CryptTools.readPrefBytes(preferences, "CRYPTO_SECRET_KEY");
                SimpleCache persistentVideoCache = mCacheProvider.getPersistentCache(videoUrl.cachePath, mPersistCacheUsageKey);
                // Remembered so doneInner releases the same path with mPersistCacheUsageKey.
                mOfflineCachePath = videoUrl.cachePath;
                final DataSource.Factory upstreamFactory = PlaceholderDataSource.FACTORY;
                if (persistentVideoCache == null) {
                    Assert.fail("Persistent cache is null while preparing adapter!");
                    sourceFactory = null;
                } else if (ArrayUtils.isEmpty(secretKey)) {
                    Assert.fail("Empty key!");
                    // Without a key, the cache is read as is, with no decryption layer.
                    sourceFactory = new CacheDataSource.Factory()
                            .setCache(persistentVideoCache)
                            .setUpstreamDataSourceFactory(upstreamFactory);
                } else {
                    sourceFactory = new CacheDataSource.Factory()
                            .setCache(persistentVideoCache)
                            .setUpstreamDataSourceFactory(upstreamFactory)
                            .setCacheReadDataSourceFactory(new AesDataSourceFactory(secretKey, 0))
                            .setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE);
                }
            } else {
                // Downloaded as a plain file: it is read directly if either the key or the IV is
                // missing, otherwise through the encrypted source factory.
                final SharedPreferences preferences = CryptTools.getSharedPreferences(context);
                final byte[] secretKey = CryptTools.readPrefBytes(preferences, "CRYPTO_SECRET_KEY");
                final byte[] ivBytes = CryptTools.readPrefBytes(preferences, "CRYPTO_IV");
                if (ArrayUtils.isEmpty(secretKey) || ArrayUtils.isEmpty(ivBytes)) {
                    L.l4("empty keys");
                    sourceFactory = new FileDataSource.Factory();
                } else {
                    L.l4("have keys");
                    sourceFactory = new EncryptedSourceFactory(secretKey, ivBytes);
                }
            }
        } else {
            final boolean useDownloadsDb = videoUrl.useDownloadsDb;
            final IviOkHttpDataSourceFactory upstreamFactory =
                    createExoOkhttpDataSourceFactory(context, mBandwidthMeter.mBandwidthMeter, mOkHttpProvider);
            final VideoCachePolicy policy;
            // Policy checks run in order: the no-cache device list first, then the read-only
            // device list or the global read-only flag, and read-write otherwise.
            if (BrandModelChecker.shouldApplyFromArray(mDevicesToNoCachePolicy)) {
                policy = VideoCachePolicy.NO_CACHE;
            } else if (BrandModelChecker.shouldApplyFromArray(mDevicesToReadOnlyCachePolicy) || mAllDevicesToReadOnlyCachePolicy) {
                policy = VideoCachePolicy.CACHE_READ;
            } else {
                policy = VideoCachePolicy.CACHE_READ_WRITE;
            }
            mCacheForDownloads = useDownloadsDb;

            final SimpleCache videoCache = mCacheProvider.getLRUCache(mLRUCacheKey, useDownloadsDb);
            // Marked as taken even when the cache is null or the policy is NO_CACHE, so doneInner
            // calls releaseLRUCache after every online prepare.
            mReleasedLRUCache.set(false);
            if (policy != VideoCachePolicy.NO_CACHE && videoCache != null) {
                // Cached data is read from files, and writes happen only under CACHE_READ_WRITE; a
                // null sink factory leaves the cache read-only. Flags 0 sets neither blocking on a
                // locked cache nor ignoring cache errors.
                sourceFactory = new CacheDataSource.Factory()
                        .setCache(videoCache)
                        .setUpstreamDataSourceFactory(upstreamFactory)
                        .setCacheReadDataSourceFactory(new FileDataSource.Factory())
                        .setCacheWriteDataSinkFactory(
                                policy == VideoCachePolicy.CACHE_READ_WRITE ? new CacheDataSink.Factory().setCache(videoCache) : null)
                        .setFlags(0);
                if (policy == VideoCachePolicy.CACHE_READ) {
                    L.l3("network factory with only disk cache read enabled");
                } else {
                    L.l3("network factory with disk cache read/write enabled");
                }
            } else {
                Assert.assertNotNull("Video cache is null while preparing adapter, using upstream data source!", videoCache);

                // No usable cache, or the device is on the no-cache list: data goes straight to
                // the OkHttp source.
                sourceFactory = upstreamFactory;
                L.l3("network factory without disk cache");
            }
        }
        if (sourceFactory == null) {
            return new PlayerError(PlayerError.TYPE_SOURCE_FACTORY);
        }

        // A positive start position is sought before the source is set, and setMediaSource then
        // gets resetPosition false so that seek survives. Example: seekTo 30000 seeks to 30 s,
        // while 0 or -1 starts from the beginning.
        final boolean haveSeek = seekTo > 0;
        if (haveSeek) {
            mPlayer.seekTo(seekTo);
        }

        assertExoThread();
        final Uri uri = Uri.parse(videoUrl.url);

        final ExoPlayer player = mPlayer;
        assertExoThread();
        final ContentFormat format = ContentFormat.fromName(videoUrl.contentFormat);
        final String fmtName = videoUrl.contentFormat.toLowerCase();
        final String language;
        {
            final String contentLanguage = videoUrl.contentLanguage;
            language = contentLanguage != null ? contentLanguage : "default";
        }
        // ключ кэша: id контента с форматом и языком, либо url, если id нет
        final String sessionName = mContentId <= 0
                ? videoUrl.url
                : mContentId + fmtName + language;
        L.l6(format, language, videoUrl, sourceFactory);
        final boolean onlineContent = !videoUrl.isLocal();

        // Content without a built DRM manager gets DRM_UNSUPPORTED, so no DRM sessions are opened
        // for it.
        final DrmSessionManager drmSessionManager = mDrmSessionManager != null
                ? mDrmSessionManager
                : DrmSessionManager.DRM_UNSUPPORTED;

        final MediaSource ivi;
        // HLS, plain or AES, reads through the chosen factory, and a loadable is retried at least
        // 3 times before a load error surfaces.
        if (format instanceof Hls || format instanceof HlsAes) {
            final HlsMediaSource.Factory factory = new HlsMediaSource.Factory(sourceFactory)
                    .setDrmSessionManagerProvider(new ExoPlayerBinding(drmSessionManager)) // DrmSessionManagerProvider
                    .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(3));
            ivi = factory.createMediaSource(
                    new MediaItem.Builder()
                            .setUri(uri)
                            .setMimeType(MimeTypes.APPLICATION_M3U8)
                            .build());
        } else if (format instanceof BaseDash) {
            // Online DASH chunks go through the cached factory, while the manifest is fetched by a
            // separate plain HTTP source that allows cross-protocol redirects. For local DASH both
            // use the same factory. The live offset fallback is 30 s.
            final DashMediaSource.Factory factory = new DashMediaSource.Factory(
                    new DefaultDashChunkSource.Factory(sourceFactory),
                    onlineContent ? new DefaultHttpDataSource.Factory().setUserAgent("MovieAndroid").setAllowCrossProtocolRedirects(true) : sourceFactory)
                    .setDrmSessionManagerProvider(new ExoPlayerBinding(drmSessionManager)) // DrmSessionManagerProvider
                    .setManifestParser(new DashManifestParser())
                    .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(3))
                    .setFallbackTargetLiveOffsetMs(30000L);

            ivi = factory.createMediaSource(
                    new MediaItem.Builder()
                        .setUri(uri)
                        .setMimeType(MimeTypes.APPLICATION_MPD)
                        .setTag(onlineContent ? sessionName : null)
                        .build());
        } else {
            // Any other format is played as progressive media with the default extractors.
            final ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(sourceFactory, new DefaultExtractorsFactory())
                    .setDrmSessionManagerProvider(new ExoPlayerBinding(drmSessionManager)) // DrmSessionManagerProvider
                    .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(3));
            ivi = factory.createMediaSource(
                    new MediaItem.Builder()
                        .setUri(uri)
                        .setCustomCacheKey(onlineContent ? sessionName : null)
                        .build());
        }

        final MediaSource mediaSource;
        // With the ExoPlayer engine, each subtitle becomes its own SRT source, merged after the
        // video source.
        if (mUseExoPlayerSubtitlesEngine) {
            final Subtitle[] subtitles = mSubtitles;
            final MediaSource[] subtitlesSources;
            if (subtitles != null && subtitles.length != 0) {
                final SingleSampleMediaSource[] singleSampleSources = new SingleSampleMediaSource[subtitles.length];
                for (int index = 0; index < subtitles.length; index++) {
                    final Subtitle subtitle = subtitles[index];
                    final String localPath = subtitle.localPath;
                    final DataSource.Factory subtitleSourceFactory;
                    final Uri subtitleUri;
                    // Online subtitles are fetched over plain HTTP, not through the video cache.
                    if (localPath == null) {
                        subtitleUri = Uri.parse(subtitle.url);
                        subtitleSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent("MovieAndroid");
                    } else {
                        // скачанные субтитры читаем из зашифрованного кэша или зашифрованного файла
                        final SimpleCache subtitleCache = mCacheProvider.getPersistentCache(localPath,
                                "subtitle_cache_key" + localPath + " " + mPersistCacheUsageKey);
                        final SharedPreferences preferences = CryptTools.getSharedPreferences(mContext);
                        final byte[] secretKey = CryptTools.readPrefBytes(preferences, "CRYPTO_SECRET_KEY");
                        // A downloaded subtitle whose persistent cache has entries is read by its
                        // URL from that cache through AES. Otherwise the local file itself is read
                        // through EncryptedFileDataSource with the stored key and IV.
                        if (CollectionUtils.notEmpty(subtitleCache.getKeys())) {
                            subtitleUri = Uri.parse(subtitle.url);
                            subtitleSourceFactory = new CacheDataSource.Factory()
                                    .setCache(subtitleCache)
                                    .setUpstreamDataSourceFactory(new FileDataSource.Factory())
                                    .setCacheReadDataSourceFactory(new AesDataSourceFactory(secretKey, 1));
                        } else {
                            subtitleUri = Uri.parse(subtitle.localPath);
                            final byte[] ivBytes = CryptTools.readPrefBytes(preferences, "CRYPTO_IV");
                            subtitleSourceFactory = new ExoPlayerBinding(new EncryptedFileDataSource(secretKey, ivBytes, null));
                        }
                    }
                    final SingleSampleMediaSource.Factory singleSampleFactory = new SingleSampleMediaSource.Factory(subtitleSourceFactory);
                    // The localization type id is passed as the track's language, and
                    // selectSubtitlesInner later selects a track by that id. The flag value 1 is
                    // the default selection flag. subtitleType is non-null here because init
                    // filled in missing types.
                    final MediaItem.Subtitle subtitleItem = new MediaItem.Subtitle(subtitleUri, "application/x-subrip",
                            String.valueOf(subtitle.subtitleType.id), 1);
                    singleSampleSources[index] = singleSampleFactory.createMediaSource(subtitleItem, C.TIME_UNSET);
                }
                subtitlesSources = singleSampleSources;
            } else {
                subtitlesSources = new MediaSource[0];
            }
            mSubtitlesSources = subtitlesSources;
            // The main source comes first. With an empty subtitle array the merge holds only the
            // main source.
            mediaSource = new MergingMediaSource((MediaSource[]) ArrayUtils.concat(new MediaSource[]{ivi}, mSubtitlesSources));
        } else {
            mediaSource = ivi;
        }

        // The listener receives media source and DRM events on the message handler thread.
        mediaSource.addEventListener(mMessageHandler, mListener);
        mediaSource.addDrmEventListener(mMessageHandler, mListener);

        // The source is set and prepared in that order. The null return tells the caller
        // preparation started without error.
        player.setMediaSource(mediaSource, !haveSeek);
        mPlayer.prepare();
        return null;
    }

    /**
     * A null view with a remembered SurfaceHolder is ignored. A null view otherwise detaches
     * output, a non-SurfaceView view applies its Surface, and a SurfaceView's holder is applied
     * through the queue.
     */
    @Override
    public final void updateSurface(PlayerView surfaceView) {
        L.l6(surfaceView);
        if (surfaceView != null || mLastSurfaceHolder == null) { //surface or surfaceHolder
            if (surfaceView == null || !surfaceView.isSurfaceView()) {
                applySurface(surfaceView == null ? null : surfaceView.getSurface());
            } else {
                final SurfaceHolder holder = surfaceView.getHolder();
                final Object[] logParams = {mLastSurfaceHolder, holder, mPlayer, mVideoRenderer};
                if (L.sPriority > 6) {
                    L.l(6, logParams);
                }
                if (holder == null) {
                    L.l4("tried to apply null surface holder");
                } else {
                    // The holder's surface is recorded as the pending target before the apply is
                    // queued, matching applySurface.
                    mNextApplyingSurface = holder.getSurface();
                    enque(new AdapterCallbackRunnable(this, holder, 7), "applySurfaceHolder");
                }
            }
        }
    }

    /**
     * Records the target surface, then enqueues the actual change so it runs on the queue rather
     * than in the caller. A null surface detaches video output.
     */
    public final void applySurface(Surface surface) {
        final Object[] logParams = {mLastSurface, surface, mPlayer, mVideoRenderer};
        if (L.sPriority > 6) {
            L.l(6, logParams);
        }
        mNextApplyingSurface = surface;
        enque(new AdapterCallbackRunnable(this, surface, 8), "applySurface");
    }

    /**
     * Only updates the pending target and does not enqueue an apply.
     */
    @Override
    public final void notifySurfaceChanged(Surface surface) {
        mNextApplyingSurface = surface;
    }

    @Override
    public final boolean isReleased() {
        return mPlayer == null;
    }

    /**
     * This adapter supplies no DrmInitializer; its DRM goes through buildDrmSessionManager.
     */
    @Override
    public final DrmInitializer getDrmInitializer() {
        return null;
    }

    @Override
    public final long getAvgNetworkBitrate() {
        return mAvgNetworkBitrate;
    }

    @Override
    public final long getAvgFormatBitrate() {
      return mAvgFormatBitrate;
    }

    @Override
    public final long getLastFormatBitrate() {
        return mLastFormatBitrate;
    }

    /**
     * Enqueues a refresh and returns the cached position at once, so the value can lag behind
     * playback by one call.
     */
    @Override
    public final int getCurrentPositionMsInner() {
        enque(new AdapterStatsRunnable(this, AdapterStatsRunnable.POSITION), "getCurrentPositionMsInner");
        return mCurrPositionMs;
    }

    /**
     * The player and caches are released before the base class tears down its own state.
     */
    @Override
    public final void destroyInner() {
        assertExoThread();
        doneInner();
        super.destroyInner();
    }

    @Override
    public final void seekToInnerInner(int millis) {
        L.l6(millis);
        Assert.assertNotNull(mPlayer);
        assertExoThread();
        mPlayer.seekTo(millis);
    }

    /**
     * After the base seek, completion is reported straight away without waiting for the player to
     * finish seeking.
     */
    @Override
    public final boolean seekToInner(int millis) {
        super.seekToInner(millis);
        assertExoThread();
        processSeekComplete();
        return true;
    }

    @Override
    public final void startBufferingInnerInner() {
        initBufferingWatcher();
    }

    /**
     * Starts playback, then shuts down any existing watcher so only one polls. Local files get one
     * direct report of 100 percent, and network content gets a new 500 ms watcher.
     */
    @Override
    public final void startInnerInner() {
        L.l6(mPlayer);
        Assert.assertNotNull(mPlayer);
        assertExoThread();
        mPlayer.setPlayWhenReady(true);
        if (mBufferingWatcher != null) {
            mBufferingWatcher.shutdown();
            mBufferingWatcher = null;
        }
        if (mVideoUrl.isLocal())
            mUpdateBufferingRunnable.run();
        else initBufferingWatcher();
    }

    @Override
    public final void startInner() {
        L.l6();
        assertExoThread();
        startInner(-1);
    }

    @Override
    public final void pauseInnerInner() {
        L.l6(mPlayer);
        Assert.assertNotNull(mPlayer);
        assertExoThread();
        mPlayer.setPlayWhenReady(false);
    }

    @Override
    public final void stopInner() {
        L.l6();
        Assert.assertNotNull(mPlayer);
        assertExoThread();
        mPlayer.stop();
    }

    /**
     * Detaches video output through the same queued path as any other surface change.
     */
    @Override
    public final void setPlayerAwaitSurface() {
        L.l6();
        applySurface(null);
    }

    /**
     * Copies the player, listener and watcher, then nulls the fields before releasing. isReleased
     * becomes true first, so the buffering poll and stats runnables stop touching the player. The
     * old objects are then shut down, detached and released.
     */
    @Override
    public final void doneInner() {
        L.l6(mPlayer);
        assertExoThread();
        final ExoPlayer player = mPlayer;
        final ExoPlayerInnerListener listener = mListener;
        final ExecutorService bufferingWatcher = mBufferingWatcher;

        final VideoUrl videoUrl = mVideoUrl;
        if (videoUrl != null) {
            final VideoCacheProvider cacheProvider = mCacheProvider;
            if (videoUrl.isLocal()) {
                assertExoThread();
                if (cacheProvider != null) {

                    // The path is read and cleared together, so a repeated doneInner has nothing
                    // left to release.
                    final String offlineCachePath = mOfflineCachePath;
                    mOfflineCachePath = null;
                    if (!StringUtils.isEmpty(offlineCachePath)) {
                        cacheProvider.releasePersistentCache(offlineCachePath, mPersistCacheUsageKey);
                    }
                }
            } else {
                assertExoThread();
                // getAndSet makes the LRU release happen once per prepare, even if doneInner runs
                // twice.
                if (!mReleasedLRUCache.getAndSet(true)) {
                    if (cacheProvider != null) {
                        cacheProvider.releaseLRUCache(mLRUCacheKey, mCacheForDownloads);
                    }
                }
            }
            // Subtitle caches are released with the same key formula prepare used to open them.
            if (cacheProvider != null && mUseExoPlayerSubtitlesEngine) {
                final MediaSource[] sources = mSubtitlesSources;
                final Subtitle[] subtitles = mSubtitles;

                mSubtitlesSources = null;

                if (!ArrayUtils.isEmpty(sources) && !ArrayUtils.isEmpty(subtitles)) {
                    for (Subtitle subtitle : subtitles) {
                        final String subtitlePath = subtitle.localPath;
                        if (!StringUtils.isEmpty(subtitlePath)) {
                            cacheProvider.releasePersistentCache(subtitlePath,
                                    "subtitle_cache_key" + subtitlePath + " " + mPersistCacheUsageKey);
                        }
                    }
                }
            }
        }

        if (mBandwidthMeter != null) {
            final DefaultBandwidthMeter rawBandwidthMeter = mBandwidthMeter.mBandwidthMeter;
            if (rawBandwidthMeter != null) {
                rawBandwidthMeter.removeEventListener(mListener);
            }
        }

        mPlayer = null;
        mListener = null;
        mVideoRenderer = null;
        mAudioRenderer = null;
        mDrmSessionManager = null;
        mBufferingWatcher = null;
        mLastSurface = null;
        mNextApplyingSurface = null;
        mTotalDroppedFramesCount = 0;
        final boolean hadSurfaceHolder = mLastSurfaceHolder != null;
        mLastSurfaceHolder = null;

        if (bufferingWatcher != null) {
            // shutdownNow also interrupts a poll that is in progress.
            bufferingWatcher.shutdownNow();
        }

        if (player != null) {
            // A plain Surface is detached through the queue; nothing is enqueued when a
            // SurfaceHolder was in use.
            if (!hadSurfaceHolder) applySurface(null);
            player.removeListener(listener); //перестали лопатить сообщения
            assertExoThread();
            player.release();
            Tracer.p("Player", player, "was released");
        }
        if (listener != null) {
            // Clearing the back-reference stops a late listener callback from reaching this
            // adapter.
            listener.mAdapter = null;
        }
    }

    /**
     * With the ExoPlayer engine, selection goes through the track selector by localization type
     * id. If no subtitle is found at the index, the id is empty and the text renderer is disabled.
     * Example: a subtitle with id 7 enables the renderer and prefers text language "7", the
     * language prepare gave that source. Before track info exists, only mSelectedSubtitle is
     * stored and the failure is logged.
     */
    @Override
    public final void selectSubtitlesInner(int index) {
        if (mUseExoPlayerSubtitlesEngine) {
            assertExoThread();
            mSelectedSubtitle = index;
            final Subtitle subtitle = ArrayUtils.get(index, mSubtitles);

            final String subtitleLocalizationTypeId;
            if (subtitle == null) {
                subtitleLocalizationTypeId = "";
            } else {
                subtitleLocalizationTypeId = String.valueOf(subtitle.subtitleType.id);
            }
            final IviTrackSelector trackSelector = mTrackSelector;
            final MappingTrackSelector.MappedTrackInfo mappedTrackInfo =
                    trackSelector != null ? trackSelector.getCurrentMappedTrackInfo() : null;
            final SubtitlesTrackSelector.Status status;
            if (mappedTrackInfo != null) {
                int textRendererIndex = -1;
                // Uses the first renderer of text type.
                for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
                    if (mappedTrackInfo.getRendererType(rendererIndex) == C.TRACK_TYPE_TEXT) {
                        textRendererIndex = rendererIndex;
                        break;
                    }
                }
                if (textRendererIndex == -1) {
                    L.l4("No text renderer found when trying to choose subtitles");
                    status = SubtitlesTrackSelector.Status.NOT_READY;
                } else {
                    // без выбранных субтитров текстовый рендерер отключается
                    trackSelector.setParameters(trackSelector.getParameters().buildUpon()
                            .setRendererDisabled(textRendererIndex, subtitleLocalizationTypeId.length() == 0)
                            .build());
                    // A second parameter update sets the preferred language on top of the enabled
                    // or disabled state.
                    trackSelector.setParameters(trackSelector.getParameters().buildUpon()
                            .setPreferredTextLanguages(subtitleLocalizationTypeId)
                            .build());
                    status = SubtitlesTrackSelector.Status.SUCCESS;
                }
            } else {
                L.l4("No mappedTrackInfo found when trying to choose subtitles");
                status = SubtitlesTrackSelector.Status.NOT_READY;
            }
            if (status == SubtitlesTrackSelector.Status.NOT_READY) {
                final String message = "Text renderer not ready.\nindex: " + index +
                        "\nsubtitles: " + StringUtils.tryToString(-1, mSubtitles) +
                        "\ncontentId: " + mContentId;
                L.l1(message);
            }
        } else {
            super.selectSubtitlesInner(index);
        }
    }

    @Override
    public final float getPlaybackSpeed() {
        return mPlaybackSpeed;
    }

    /**
     * The speed change runs on the queue, through FloatArgRunnable with id 0, which skips it if
     * the player is gone.
     */
    @Override
    public final void setPlaybackSpeed(float speed) {
        enque(new FloatArgRunnable(this, speed, 0), "setPlaybackSpeed");
    }

    /**
     * Compares the current thread's looper with the player looper. The check is made through
     * Assert rather than by throwing.
     */
    public final void assertExoThread() {
        final boolean assertion = mExoLooper == Looper.myLooper();
        Assert.assertTrue("You must call ExoPlayer only from thread where it was created.", assertion);
    }

    /**
     * Creates a new single-thread watcher and runs the poll at once, then 500 ms after each run
     * ends, so slow polls do not pile up. A rejection is treated as a failure only if this watcher
     * is still current and not shut down. Otherwise a concurrent shutdown explains it, and it is
     * only logged.
     */
    public final void initBufferingWatcher() {
        assertExoThread();
        mBufferingWatcher = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("exoPlayer buffering watcher"));
        final ScheduledExecutorService localWatch = mBufferingWatcher;
        if (localWatch != null && !localWatch.isShutdown()) {
            try {
                localWatch.scheduleWithFixedDelay(mUpdateBufferingRunnable, 0L,
                        500L, TimeUnit.MILLISECONDS);
            } catch(RejectedExecutionException e) {
                if (mBufferingWatcher == localWatch && !localWatch.isShutdown()) {
                    Assert.fail(e);
                } else {
                    Log.e("iviplayer", "fail to schedule watcher");
                }
            }
        }
    }

    /**
     * Same pattern as the position: enqueues a refresh and returns the last cached duration.
     */
    @Override
    public final long getTotalBufferedDurationMs() {
        enque(new AdapterStatsRunnable(this, AdapterStatsRunnable.BUFFERED_DURATION), "getTotalBufferedDurationMs");
        return mTotalBufferedDurationMs;
    }

    @Override
    public final int getTotalDroppedFramesCount() {
        return mTotalDroppedFramesCount;
    }

    /**
     * Reports play-when-ready, so it is true while buffering or before the player is ready if
     * playback was requested.
     */
    @Override
    public final boolean isPlayingInner() {
        Assert.assertNotNull(mPlayer);
        return mPlayer.getPlayWhenReady();
    }

    /**
     * Chooses Widevine or PlayReady from the content format name, each with its own license
     * callback. Other formats return null, meaning no DRM. It throws UnsupportedDrmException when
     * the device lacks the chosen scheme.
     */
    public static DefaultDrmSessionManager buildDrmSessionManager(String contentFormat, String licenseServerUrl) throws UnsupportedDrmException {
        MediaDrmCallback drmCallback = null;
        UUID schemeUuid = null;
        if (MediaFormat.isDashWidevine(contentFormat)) {
            drmCallback = new DashWidevineDrmCallback(licenseServerUrl);
            schemeUuid = C.WIDEVINE_UUID;
        } else if (MediaFormat.isDashPlayready(contentFormat)) {
            drmCallback = new DashPlayreadyDrmCallback(licenseServerUrl);
            schemeUuid = C.PLAYREADY_UUID;
        }
        if (schemeUuid != null) {
            return buildDrmSessionManager(schemeUuid, drmCallback);
        }
        return null;
    }

    private static DefaultDrmSessionManager buildDrmSessionManager(
            final UUID schemeUuid, final MediaDrmCallback drmCallback) throws UnsupportedDrmException {

        // Checking the scheme first makes an unsupported device fail in initPlayer, where it is
        // reported as a fatal DRM error.
        if (!MediaDrm.isCryptoSchemeSupported(schemeUuid)) {
            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME);
        }
        // Uses the platform MediaDrm, and the callback performs key requests for each session.
        return new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(schemeUuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .build(drmCallback);
    }

    /** Фабрика источников данных на OkHttp с таймаутами соединения и чтения 15 секунд */
    public static IviOkHttpDataSourceFactory createExoOkhttpDataSourceFactory(Context context,
                                                                              DefaultBandwidthMeter bandwidthMeter, OkHttpHolder.OkHttpProvider okHttpProvider) {
        // Built from the provider's base builder; followSslRedirects allows redirects between
        // HTTPS and HTTP.
        OkHttpClient client = okHttpProvider.providePureBuilder()
                .connectTimeout(15000L, TimeUnit.MILLISECONDS)
                .readTimeout(15000L, TimeUnit.MILLISECONDS)
                .followSslRedirects(true)
                .build();
        // The user agent is built from the app's package name, and the bandwidth meter receives
        // transfer events from these sources.
        String userAgent = Util.getUserAgent(context, context.getPackageName());
        return new IviOkHttpDataSourceFactory(client, userAgent, bandwidthMeter, null);
    }

    /**
     * Gives ExoPlayer a new EncryptedFileDataSource with the stored key and IV for each open. Only
     * the adapter can construct it.
     */
    public static final class EncryptedSourceFactory implements DataSource.Factory {
        public final byte[] mSecretKey;
        public final byte[] mIvBytes;

        private EncryptedSourceFactory(byte[] secretKey, byte[] ivBytes) {
            mSecretKey = secretKey;
            mIvBytes = ivBytes;
        }

        @Override
        public final DataSource createDataSource() {
            return new EncryptedFileDataSource(mSecretKey, mIvBytes, null);
        }
    }

    public static class LoadError {
        public String audioSegmentUrl;
        public String videoSegmentUrl;
        public String errorMessage;
        public String errorStackTrace;
        public String type;
    }

    /** One adaptive-streaming segment as the adaptive log reports it (model message 6142). */
    public static class AdaptiveSegment {
        public Uri Uri;
        public int ContentId;
        public String ContentFormat;
        public String SegmentVideoQuality;
        public String SegmentAudioQuality;
        public long BandwidthSpeed;
        public int CurrentVideoBitrate;
        public int CurrentAudioBitrate;
        public long SegmentBeginTimeSec;
        public long BufferSize;
    }

    /**
     * License callback for PlayReady, which sends every key request to the configured license
     * server URL.
     */
    public static class DashPlayreadyDrmCallback implements MediaDrmCallback {
        public final String mLicenseServerUrl;

        public DashPlayreadyDrmCallback(String licenseServerUrl) {
            mLicenseServerUrl = licenseServerUrl;
        }

        /**
         * Posts the key request data with XML and SOAP action headers and a 30 s timeout. A
         * recorded exception becomes a MediaDrmCallbackException. An empty body becomes an
         * EmptyLicenseKeyException carrying the response code. Otherwise it returns the license
         * bytes.
         */
        @Override
        public final byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest keyRequest) throws MediaDrmCallbackException {
            // Parsing and rebuilding leave the URL unchanged; no parameters are added.
            final Uri.Builder builder = Uri.parse(mLicenseServerUrl).buildUpon();
            final String resultUrl = builder.build().toString();
            L.d("Load license key url: " + resultUrl);
            final HashMap<String, String> requestProperties = new HashMap<>();
            requestProperties.put("Content-Type", "text/xml");
            requestProperties.put("SOAPAction", "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense");

            // One-element arrays let the response handler write the code, exception and message
            // back from inside handleConnection.
            final int[] responseCode = new int[]{0};
            final Exception[] exception = new Exception[]{null};
            final String[] message = new String[]{null};
            final DashWidevineDrmCallback.KeyRequestResponseHandler responseHandler = new DashWidevineDrmCallback.KeyRequestResponseHandler(responseCode, exception, message);
            final byte[] result = (byte[]) NetworkUtils.handleConnection(resultUrl, 30000L, requestProperties,
                    new ExoPlayerAdapter.KeyRequestOutputHandler(keyRequest),
                    null, new DashWidevineDrmCallback.ByteArrInputHandler(), responseHandler, responseHandler, false);

            if (exception[0] != null) {
                throw new MediaDrmCallbackException(new DataSpec.Builder().setUri(Uri.parse(resultUrl)).build(),
                        builder.build(), ImmutableMap.of(), ArrayUtils.getArrayLength(result), exception[0]);
            }
            if (ArrayUtils.isEmpty(result)) {
                throw new MediaDrmCallbackException(new DataSpec.Builder().setUri(Uri.parse(resultUrl)).build(),
                        builder.build(), ImmutableMap.of(), ArrayUtils.getArrayLength(result),
                        new EmptyLicenseKeyException(responseCode[0], "", resultUrl));
            }
            if (result != null) {
                L.d("Load license success!");
                L.l6("drm info loaded");
            }
            return result == null ? ArrayUtils.EMPTY_BYTE_ARRAY : result;
        }

        /**
         * Appends the request data as a signedRequest query parameter to the default provisioning
         * URL and returns whatever bytes the connection yields.
         */
        @Override
        public final byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) {
            final String resultUrl = request.getDefaultUrl() + "&signedRequest=" + new String(request.getData());
            return (byte[]) NetworkUtils.handleConnection(resultUrl, new SeasonCallbacks(4),
                    new ProvisionRequestInputHandler(), null, null);
        }
    }



    /**
     * License callback for Widevine: the URL carried by the key request wins, and the configured
     * URL is used when that one is empty.
     */
    public static class DashWidevineDrmCallback implements MediaDrmCallback {
        public final String mLicenseServerUrl;

        public DashWidevineDrmCallback(String licenseServerUrl) {
            mLicenseServerUrl = licenseServerUrl;
        }

        @Override
        public final byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest keyRequest) throws MediaDrmCallbackException {
            String resultUrl = keyRequest.getLicenseServerUrl();
            if (TextUtils.isEmpty(resultUrl)) {
                resultUrl = mLicenseServerUrl;
            }
            L.d("Load license key url: " + resultUrl);

            final int[] responseCode = new int[]{0};
            final Exception[] exception = new Exception[]{null};
            final String[] message = new String[]{null};
            final KeyRequestResponseHandler responseHandler = new KeyRequestResponseHandler(responseCode, exception, message);
            final byte[] result = (byte[]) NetworkUtils.handleConnection(resultUrl, new ExoPlayerAdapter.KeyRequestOutputHandler(keyRequest),
                    new ByteArrInputHandler(), responseHandler, responseHandler);

            if (exception[0] != null) {
                throw new MediaDrmCallbackException(new DataSpec.Builder().setUri(Uri.parse(resultUrl)).build(),
                        Uri.parse(resultUrl), ImmutableMap.of(), ArrayUtils.getArrayLength(result), exception[0]);
            }
            // An empty body is reported with the server's response message, or an empty string
            // when none was received.
            if (ArrayUtils.isEmpty(result)) {
                final String messageOrEmpty = StringUtils.isEmpty(message[0]) ? "" : message[0];
                throw new MediaDrmCallbackException(new DataSpec.Builder().setUri(Uri.parse(resultUrl)).build(),
                        Uri.parse(resultUrl), ImmutableMap.of(), ArrayUtils.getArrayLength(result),
                        new EmptyLicenseKeyException(responseCode[0], messageOrEmpty, resultUrl));
            }
            if (result != null) {
                L.d("Load license success!");
                L.l6("drm info loaded");
            }
            return result == null ? ArrayUtils.EMPTY_BYTE_ARRAY : result;
        }

        /**
         * Tries the default provisioning URL first. Any recorded exception or positive response
         * code triggers one retry on the same URL with every ".com" replaced by ".cn". If the
         * retry also fails, it throws, except in UI tests, where the retry's result is returned as
         * is.
         */
        @Override
        public final byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException {
            final String requestUrl = request.getDefaultUrl() + "&signedRequest=" + new String(request.getData());
            L.d("Request provision url: " + requestUrl);

            final int[] responseCode = new int[]{0};
            final Exception[] exception = new Exception[]{null};
            final String[] message = new String[]{null};
            final ProvisionRequestInputHandler inputHandler = new ProvisionRequestInputHandler();
            final KeyRequestResponseHandler responseHandler = new KeyRequestResponseHandler(responseCode, exception, message);
            final byte[] result = (byte[]) NetworkUtils.handleConnection(requestUrl, new SeasonCallbacks(4),
                    inputHandler, responseHandler, null);

            if (exception[0] != null || responseCode[0] > 0) {
                // fallback url
                exception[0] = null;
                responseCode[0] = 0;
                final String fallbackUrl = requestUrl.replace(".com", ".cn");
                L.d("Request provision fallback url: " + fallbackUrl);
                final byte[] fallbackResult = (byte[]) NetworkUtils.handleConnection(fallbackUrl, new SeasonCallbacks(4),
                        inputHandler, responseHandler, null);

                if (!GeneralConstants.DevelopOptions.sIsUiTests && (exception[0] != null || responseCode[0] > 0)) {
                    // фолбек не прошел
                    Assert.fail("failed to fallback provision", exception[0]);
                    throw new MediaDrmCallbackException(new DataSpec.Builder().setUri(Uri.parse(fallbackUrl)).build(),
                            Uri.parse(fallbackUrl), ImmutableMap.of(), ArrayUtils.getArrayLength(fallbackResult), exception[0]);
                }
                return fallbackResult;
            }
            return result;
        }

        /**
         * Writes the last response code, exception and message into the caller's one-element
         * arrays. Both license callbacks use it to inspect a request after handleConnection
         * returns.
         */
        public static final class KeyRequestResponseHandler implements NetworkUtils.ResponseHandler, NetworkUtils.ResponseMessageHandler {
            public final int[] mResponseCodes;
            public final Exception[] mExceptions;
            public final String[] mMessages;

            private KeyRequestResponseHandler(int[] responseCodes, Exception[] exceptions, String[] messages) {
                mResponseCodes = responseCodes;
                mExceptions = exceptions;
                mMessages = messages;
            }

            @Override
            public final void handleResponseCode(int responseCode) {
                mResponseCodes[0] = responseCode;
            }

            @Override
            public final void handleException(Exception exception) {
                mExceptions[0] = exception;
            }

            @Override
            public final void handleResponseMessage(String message) {
                mMessages[0] = message;
            }
        }

        /**
         * Reads the whole response body into memory as the license bytes.
         */
        public static class ByteArrInputHandler implements NetworkUtils.InputHandler<byte[]> {
            @Override
            public final byte[] handleInput(BufferedInputStream inputStream) throws IOException {
                return IoUtils.readByteStream(inputStream, false).toByteArray();
            }
        }
    }

    /**
     * Reads the whole provisioning response into memory.
     */
    public static final class ProvisionRequestInputHandler implements NetworkUtils.InputHandler<byte[]> {
        @Override
        public final byte[] handleInput(BufferedInputStream inputStream) throws IOException {
            return IoUtils.readByteStream(inputStream, false).toByteArray();
        }
    }

    /**
     * The request body is the key request data produced by the DRM system.
     */
    public static final class KeyRequestOutputHandler implements NetworkUtils.OutputHandler {
        public final ExoMediaDrm.KeyRequest mRequest;

        private KeyRequestOutputHandler(ExoMediaDrm.KeyRequest request) {
            mRequest = request;
        }

        @Override
        public final byte[] getOutputBytes() {
            return mRequest.getData();
        }
    }
}
