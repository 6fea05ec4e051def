/*
 * Loads what the player, a cast session and an offline download need for one video, in reply to
 * EventBus model messages, and answers with view or model messages. handleMessage picks the work
 * by message code and runs it on a private handler thread created by init, or through an async
 * retrier. loadOutputData and the download branch both set the RpcContext's app version, subsite
 * and version info, reload content, check whether the user may play it, and then fetch the
 * VideoFull with its files. The static helpers find version info, the video to play, trailer files
 * and properties. init must run before any message arrives, and mAppStarter must be set, because
 * both branches that post work read it.
 */
package ru.valvonex.client.media;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.alexd.jsonrpc.JSONRPCException;
import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.client.model.MovieRecommendationHelper;
import ru.valvonex.client.model.runnables.LoaderEpisodes;
import ru.valvonex.client.model.runnables.LoaderProductOptions;
import ru.valvonex.client.model.runnables.LoaderProductOptionsForPlayer;
import ru.valvonex.client.model.runnables.LoaderProductOptionsSeason;
import ru.valvonex.client.utils.AppStarter;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.db.Database;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.download.downloaderror.NoInternetConnectionError;
import ru.valvonex.framework.download.downloadmanager.DownloadManager;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.WatchHistoryUtils;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.model.api.VersionInfoHolder;
import ru.valvonex.framework.model.api.VersionInfoProvider;
import ru.valvonex.framework.model.api.VersionInfoProviderFactory;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.IpValidator;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.light.BaseIviJsonRpc;
import ru.valvonex.mapi.light.IviJsonRpc;
import ru.valvonex.mapi.light.MovieJsonRpc;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.Jsoner;
import ru.valvonex.models.AdditionalData;
import ru.valvonex.models.DownloadInputData;
import ru.valvonex.models.DownloadOutputData;
import ru.valvonex.models.Property;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.AdditionalDataInfo;
import ru.valvonex.models.content.BaseRecommendationInfo;
import ru.valvonex.models.content.ContentData;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoFull;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.groot.BaseGrootTrackData;
import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.models.user.User;
import ru.valvonex.player.event.LoadCastVideoEvent;
import ru.valvonex.player.flow.FlowEpisodesProvider;
import ru.valvonex.player.flow.WatchElseProvider;
import ru.valvonex.player.model.EpisodesHolder;
import ru.valvonex.player.model.VideoInputData;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.RequestSignatureKeysHolder;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

/**
 * Registered with the EventBus as a model layer; handleMessage understands codes 3001, 15100 and
 * 7010 and returns false for every message.
 */
public final class VideoLayer implements EventBus.ModelLayerInterface {

    /**
     * Looper of the "film" thread started in init; long network work is posted here so the
     * EventBus caller is not blocked.
     */
    private Handler mHandler;
    /**
     * Supplies the current app version to loadOutputData and the download branch; those calls
     * throw if it is still null.
     */
    public AppStarter mAppStarter = null;

    /**
     * Written in init only after mHandler is set; because the field is volatile, a thread that
     * reads it as non-null also sees that handler.
     */
    public static volatile VideoLayer sInstance = null;
    /** Set by VideoLayerInitializerModule while the app's component lives; cleared on cleanup. */
    public PreferencesManager mPreferencesManager;
    public ru.valvonex.modelrepository.VersionInfoProvider.Runner mVersionProvider;
    /**
     * Returns null until init has run.
     */
    public static VideoLayer getInstance() {
        return sInstance;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Codes not listed below fall through the switch untouched.
        switch (msg.what) {
            // arg1 holds the sender id and arg2 the start position; both are copied into finals so
            // the posted runnable can use them after the message is recycled.
            case 3001: {
                final VideoInputData inputData = (VideoInputData) msg.obj;
                final int senderId = msg.arg1;
                final int startPosition = msg.arg2;

                // The whole load runs on the handler thread, and exactly one reply is sent per
                // request, either success or one of the failure codes below.
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        MovieVideoOutputData output;
                        try {
                            output = loadOutputData(inputData);
                        } catch (IpValidator.InvalidIpException e) {
                            EventBus.getInst().sendViewMessage(1097, senderId, 0, null);
                            return;
                        } catch (NoFilesForCastException e) {
                            // The cause is the exception that loadOutputData wrapped when fetching
                            // cast files, so its message may be a JSON error body from the server.
                            final Throwable cause = e.getCause();
                            Assert.assertNotNull(cause);
                            L.e(cause);
                            //noinspection ThrowableResultOfMethodCallIgnored
                            try {
                                final JSONObject jsonException = new JSONObject(cause.getMessage());
                                // A JSON body whose "code" matches NOT_ALLOWED_ERROR gets reply
                                // 6356; a body without "code" throws JSONException and falls
                                // through to the generic cast reply.
                                if (jsonException.getInt("code") == RequestRetrier.MapiError.NOT_ALLOWED_ERROR.ErrorCode) {
                                    EventBus.getInst().sendViewMessage(6356, senderId, 0, null);
                                    return;
                                }
                            } catch (JSONException ignored) {
                            }
                            // Any other cast failure gets reply 3005 and a "cast_nofiles" tracking
                            // event with the content id carried by the exception.
                            EventBus.getInst().sendViewMessage(3005, senderId, 0, null);
                            GrootHelper.trackGroot(new GrootContentIdData("cast_nofiles", inputData.RpcContext.getAppVersion(), AppConfiguration.getSubsiteId(inputData.RpcContext.actualSubsiteId), e.ContentId));
                            return;
                        } catch (JSONRPCException e) {
                            L.e(e);
                            final String exceptionMessage = e.getMessage();
                            JSONObject jsonException = null;
                            try {
                                // When the message is not JSON, jsonException stays null and
                                // sendVideoLoadFailed falls back to the raw message text.
                                jsonException = new JSONObject(exceptionMessage);
                            } catch (JSONException ignored) {
                            }
                            // Copied into final locals so the anonymous listeners below can
                            // capture them.
                            final JSONObject finalJsonException = jsonException;
                            final int appVersion = inputData.RpcContext.getAppVersion();
                            String FILM_TYPE = "mobile";
                            if ("comigo".equals(FILM_TYPE)) { /** Этот запрос нужен лишь для отдельного проекта, чтобы определить контенту - не оплаченый ли он просто. */
                                // Fetches subscription options with retries, then either reports
                                // the load failure or sends 13004, depending on whether the
                                // options are purchased.
                                Retrier retrierCache = new RequestRetrier() {
                                    @Override
                                    protected Object doTrying(ErrorContainer container) throws Exception {
                                        PersistCache.getInstance();
                                        return Requester.getSubscriptionOptions(appVersion, (MapiErrorContainer) container);
                                    }
                                };
                                retrierCache.mOnResultListener = new Retrier.OnResultListener() {
                                    @Override
                                    public void onResult(Object value) {
                                        final ProductOptions productOptions = (ProductOptions) value;
                                        if (productOptions.isPurchased()) {
                                            sendVideoLoadFailed(appVersion, finalJsonException, exceptionMessage, senderId);
                                        } else {
                                            EventBus.getInst().sendViewMessage(13004);
                                        }
                                    }
                                };
                                retrierCache.mOnErrorListener = new Retrier.OnErrorListener() {
                                    @Override
                                    public void onError(RequestRetrier.MapiErrorContainer error) {
                                        sendVideoLoadFailed(appVersion, finalJsonException, exceptionMessage, senderId);
                                    }
                                };
                                // Runs the retrier on its own thread; the reply is sent later from
                                // one of the two listeners, not before the return below.
                                retrierCache.startInThread();
                            } else {
                                // Passes the parsed JSON if there is one, otherwise the raw
                                // message, along with the app version and sender.
                                sendVideoLoadFailed(appVersion, finalJsonException, exceptionMessage, senderId);
                            }
                            return;
                        } catch (Exception e) {
                            L.e(e);
                            final int appVersion = inputData.RpcContext.getAppVersion();
                            String FILM_TYPE = "mobile";
                            if ("comigo".equals(FILM_TYPE)) { /** Этот запрос нужен лишь для отдельного проекта, чтобы определить контенту - не оплаченый ли он просто. */
                                Retrier retrierCache = new RequestRetrier() {
                                    @Override
                                    protected Object doTrying(ErrorContainer container) throws Exception {
                                        PersistCache.getInstance();
                                        return Requester.getSubscriptionOptions(appVersion, (MapiErrorContainer) container);
                                    }
                                };
                                retrierCache.mOnResultListener = new Retrier.OnResultListener() {
                                    @Override
                                    public void onResult(Object value) {
                                        final ProductOptions productOptions = (ProductOptions) value;
                                        if (productOptions.isPurchased()) {
                                            sendVideoLoadFailed(appVersion, null, null, senderId);
                                        } else {
                                            EventBus.getInst().sendViewMessage(13004);
                                        }
                                    }
                                };
                                retrierCache.mOnErrorListener = new Retrier.OnErrorListener() {
                                    @Override
                                    public void onError(RequestRetrier.MapiErrorContainer error) {
                                        sendVideoLoadFailed(appVersion, null, null, senderId);
                                    }
                                };
                                retrierCache.startInThread();
                            } else {
                                sendVideoLoadFailed(appVersion, null, null, senderId);
                            }
                            return;
                        }

                        // Reached only when loadOutputData returned; arg2 echoes the requested
                        // start position back to the view.
                        EventBus.getInst().sendViewMessage(3002, senderId, startPosition, output);
                    }
                });
            }
            break;

            // Fetches the full video for a cast event; the RequestRetrier does the work
            // asynchronously, so nothing is posted to mHandler.
            case 15100: {
                final int senderId = msg.arg1;
                final LoadCastVideoEvent obj = (LoadCastVideoEvent) msg.obj;
                Retrier retrier = new RequestRetrier() {
                    @Override
                    protected Object doTrying(ErrorContainer container) throws Exception {
                        // Passes true as the third contentGet argument, the same value
                        // loadOutputData uses for its cast request, and signs with the keys for
                        // the event context's base app version.
                        return BaseIviJsonRpc.getInstance(IviJsonRpc.class).contentGet(obj.rpcContext, obj.id, true, AbTestsManager.getInstance().getUserAbBucket(), RequestSignatureKeysHolder.getKeys(obj.rpcContext.baseAppVersion));
                    }
                };
                retrier.startAsync(new Retrier.OnPostExecuteListener<Object>() {
                    @Override
                    public void onError(final RequestRetrier.MapiErrorContainer errorContainer) {
                        // An error hands on no result.
                        onResult(null);
                    }

                    @Override
                    public void onResult(Object result) {
                        final VideoFull videoFull = (VideoFull) result;
                        // A null result sends 3005 and the same "cast_nofiles" tracking event as
                        // the cast branch of 3001, here with the event's own id.
                        if (videoFull == null) {
                            EventBus.getInst().sendViewMessage(3005, senderId, 0, null);
                            GrootHelper.trackGroot(new GrootContentIdData("cast_nofiles", obj.rpcContext.getAppVersion(), AppConfiguration.getSubsiteId(obj.rpcContext.actualSubsiteId), obj.id));
                            return;
                        }

                        // The event object is reused as the reply payload, now carrying the
                        // VideoFull, and goes back to the same sender with 15101.
                        obj.videoFull = videoFull;
                        EventBus.getInst().sendViewMessage(15101, senderId, 0, obj);
                    }
                });
            }
            break;

            // Prepares an offline download; the result goes out as model message 7011 on success
            // or 7012 on failure, not as a view message.
            case 7010: {
                final DownloadInputData downloadInputData = (DownloadInputData) msg.obj;

                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        try {

                            final RpcContext context;
                            // The caller's RpcContext is changed in place: app version, subsite,
                            // version info and later the content id are written into it.
                            context = downloadInputData.rpcContext;

                            final int appVersion = mAppStarter.getAppVersion();
                            context.actualAppVersion = appVersion;
                            final VersionInfo versionInfo = getVersionInfo(appVersion);
                            context.actualSubsiteId = versionInfo.subsite_id;
                            context.versionInfo = versionInfo;
                            Video video;
                            // With needUpdateContent the content card is reloaded and
                            // getVideoForPlayer gets no input video, so the video is built from
                            // the content or, for a compilation, is its first episode.
                            if (downloadInputData.needUpdateContent) {
                                video = getVideoForPlayer(appVersion, Requester.getContentInfo(appVersion, downloadInputData.video.id, true, PersistCache.getInstance(), FilmSerialCardContent.class), null);
                            } else {
                                video = downloadInputData.video;
                            }
                            PersistCache.getInstance();
                            video.productOptions = Requester.getContentPurchaseOptions(appVersion, video.id);
                            context.contentid = video.id;
                            final User user = UserController.getInstance().getCurrentUser();
                            final boolean hasFree = video.hasFree();
                            // user is dereferenced only when the paywall is on, because || stops
                            // at !paywall.
                            final boolean canPlayFree = !versionInfo.paywall || user.hasActiveSubscription();
                            // Example: paywall on, no subscription, free video not bought gives
                            // canPlayFree false and canToPlay false; with the paywall off the same
                            // free video gives canToPlay true.
                            boolean canToPlay = video.isPurchased() || (hasFree && canPlayFree);
                            boolean paywall = versionInfo.paywall;
                            // Content that is neither playable nor free gets the player's purchase
                            // options, replacing the ones just loaded; free content behind the
                            // paywall gets the subscription options instead.
                            if(!canToPlay && !hasFree){
                                LoaderProductOptionsForPlayer loaderProductOptions = new LoaderProductOptionsForPlayer(appVersion, new ContentData(video, video));
                                video.productOptions = LoaderProductOptions.loadProductOptions(appVersion, loaderProductOptions.getIdForProductOptions(),false);
                            } else if(paywall && hasFree){
                                video.productOptions = UserController.getInstance().getSubscriptionOptions();
                            }

                            VideoFull videoFull = null;
                            // Files are requested only when the video can be played or the develop
                            // option to download everything is on; otherwise videoFull stays null
                            // and the throw below reports failure.
                            if (canToPlay || video.isPurchased() || GeneralConstants.DevelopOptions.sEnableDownloadAll) {
                                IviJsonRpc rpc = BaseIviJsonRpc.getInstance(IviJsonRpc.class);
                                // A develop option selects contentGet instead of contentDownload
                                // as the source of the file list.
                                if (GeneralConstants.DevelopOptions.sDownloadFromContentGet){
                                    Database.getInstance();
                                    videoFull = rpc.contentGet(context, video.id, false, AbTestsManager.getInstance().getUserAbBucket(), RequestSignatureKeysHolder.getKeys(context.baseAppVersion));
                                } else {
                                    Database.getInstance();
                                    videoFull = rpc.contentDownload(context, video.id, AbTestsManager.getInstance().getUserAbBucket(), RequestSignatureKeysHolder.getKeys(context.baseAppVersion));
                                }
                            }
                            if (videoFull == null) {
                                throw new Exception("Not received download video info!");
                            }

                            // Quality id from preferences, 50 when none is stored, mapped to a
                            // ContentQuality by the download manager.
                            int qualityId = PreferencesManager.getInst().get("pref_download_video_quality", 50);
                            ContentQuality contentQuality = DownloadManager.getContentQuality(qualityId);

                            final DownloadOutputData downloadOutputData = new DownloadOutputData(video, videoFull, context, contentQuality);
                            EventBus.getInst().sendModelMessage(7011, downloadOutputData);
                        } catch (IpValidator.InvalidIpException e) {
                            EventBus.getInst().sendViewMessage(1097);
                        } catch (RuntimeException e) {
                            L.e(e);
                            final DownloadOutputData downloadOutputData = new DownloadOutputData(downloadInputData.video, new NoInternetConnectionError());
                            EventBus.getInst().sendModelMessage(7012, downloadOutputData);
                        } catch (Exception e) {
                            L.e(e);
                            ErrorObject errorObject = null;
                            try {
                                // The exception message is read as a server ErrorObject; if
                                // reading throws IOException, errorObject stays null and 7012 is
                                // sent with null.
                                errorObject = JacksonJsoner.read(e.getMessage(), ErrorObject.class);
                            } catch (IOException ignored) {

                            }
                            final DownloadOutputData downloadOutputData = new DownloadOutputData(downloadInputData.video, errorObject);
                            EventBus.getInst().sendModelMessage(7012, downloadOutputData);
                        }
                    }
                });
            }
            break;
        }
        // false for every code, including those handled above.
        return false;
    }

    /**
     * Loads "watch else" recommendations for one content synchronously on the calling thread and
     * keeps them for later reads.
     */
    public static final class IviWatchElseProvider implements WatchElseProvider {
        private final IContent mContent;
        private final int mAppVersion;
        private BaseRecommendationInfo mRecommendationInfo;
        private Video[] mWatchElseVideos;

        public IviWatchElseProvider(int appVersion, IContent content) {
            this.mContent = content;
            mAppVersion = appVersion;
        }

        @Override
        public void loadWatchElse() {
            try {
                // The content's id and its video flag choose the recommendations; the fixed place
                // string and count are passed unchanged.
                mRecommendationInfo = MovieRecommendationHelper.Factory.create().getRecommendations(mAppVersion, "ITEM_PAGE_PLAYER", mContent.getId(), mContent.isVideo(), 12);
                Video[] videos = null;
                // No info or no content leaves videos null, so getWatchElse can return null after
                // a load.
                if (mRecommendationInfo != null) {
                    if (mRecommendationInfo.getContent() != null) {
                        videos = new Video[mRecommendationInfo.getContent().length];
                        for (int i = 0; i < mRecommendationInfo.getContent().length; i++) {
                            videos[i] = new Video(mRecommendationInfo.getContent()[i]);
                        }
                    }
                }
                mWatchElseVideos = videos;
            } catch (Exception e) {
                L.e(e);
            }
        }

        @Override
        public Video[] getWatchElse() {
            return mWatchElseVideos;
        }
    }

    /**
     * Marks a failure while fetching files for cast, keeping the cause and the content id for the
     * reply in handleMessage.
     */
    private static final class NoFilesForCastException extends Exception {
        public final int ContentId;
        NoFilesForCastException(final Throwable throwable, final int contentId) {
            super(throwable);
            ContentId = contentId;
        }
    }

    /**
     * Shared empty default for watchElseVideos when no recommendations are requested or passed in.
     */
    private static final Video[] EMPTY_VIDEOS = new Video[]{};

    /**
     * Builds the player's output for one request; called only from the handler thread in case
     * 3001, and any exception it throws becomes a failure reply there.
     */
    private MovieVideoOutputData loadOutputData(final VideoInputData inputData) throws Exception {

        final MovieVideoOutputData moviePlayerData;
        final RpcContext context;
        context = inputData.RpcContext;

        final int appVersion = mAppStarter.getAppVersion();
        context.actualAppVersion = appVersion;
        // Must run before the content requests, because the subsite and version info it provides
        // are written into the context they use.
        final VersionInfo versionInfo = getVersionInfo(appVersion);
        if (versionInfo == null){
            throw new Exception("could not obtain version info");
        }
        context.actualSubsiteId = versionInfo.subsite_id;
        context.versionInfo = versionInfo;

        // The playback input of this version carries the video only: it is the content to reload.
        final IContent inputContent = inputData.VideoForPlayer;
        // The video flag sent with the reload is true only for a standalone video, not an episode
        // of a compilation.
        final boolean videoType = inputContent.isVideo() && !inputContent.isVideoFromCompilation();
        IContent loadedContent = Requester.getContentInfo(appVersion, inputContent.getContentId(), videoType, PersistCache.getInstance(), FilmSerialCardContent.class);
        IContent contentForPlayer;
        Video videoForPlayer = null;
        // If the reload returns nothing, the input content and video are used as they are, so
        // getVideoForPlayer below is skipped unless the request is a trailer.
        if (loadedContent == null) {
            L.e("Failed attempt to reload content: " + Jsoner.toString(inputContent));
            contentForPlayer = inputContent;
            videoForPlayer = inputData.VideoForPlayer;
        } else {
            contentForPlayer = loadedContent;
            L.dTag("videolayer", "loadedContentInfo: " + Jsoner.toString(loadedContent));
        }
        final int contentId = inputContent.getId();
        PersistCache.getInstance();
        ProductOptions productOptions = Requester.getContentPurchaseOptions(appVersion, contentId);
        contentForPlayer.setProductOptions(productOptions);

        // A trailer always rebuilds the video through getVideoForPlayer, even when the input video
        // is already set.
        boolean forceReloadContent = inputData.isTrailer();
        if (videoForPlayer == null || forceReloadContent) {
            videoForPlayer = getVideoForPlayer(appVersion, contentForPlayer, inputData.VideoForPlayer);
        }

        context.contentid = videoForPlayer.id;
        final User user = UserController.getInstance().getCurrentUser();
        videoForPlayer.productOptions = contentForPlayer.getProductOptions();

        VideoFull videoFull = null;
        Video[] watchElseVideos = EMPTY_VIDEOS;

        // For a trailer only its files are fetched; the purchase checks and recommendation loading
        // of the else branch are skipped.
        if (inputData.isTrailer()) {
            AdditionalDataInfo trailer = getTrailer(contentForPlayer, inputData.TrailerId);
            // A trailer id not found among the content's additional data falls back to the
            // content's own trailer; with neither, videoFull stays null.
            if (trailer == null) {
                trailer = contentForPlayer.getTrailer();
            }
            if (trailer != null) {
                videoFull = getTrailerVideo(trailer.additional_data_id, context, Database.getInstance());
            }
        } else {
            // Same play check as in the download branch: a free video needs an active subscription
            // only when the version has a paywall.
            final boolean isFree = videoForPlayer.hasFree();
            final boolean canPlayFree = !versionInfo.paywall || user.hasActiveSubscription();
            boolean canToPlay = videoForPlayer.isPurchased() || (isFree && canPlayFree);
            final ContentData contentData = new ContentData(contentForPlayer, videoForPlayer);
            boolean paywall = versionInfo.paywall;
            // Unplayable paid content gets the player's purchase options on the video; free
            // content behind the paywall gets the subscription options on both the content and the
            // video.
            if(!canToPlay && !isFree){
                final LoaderProductOptionsForPlayer loaderProductOptions = new LoaderProductOptionsForPlayer(appVersion, contentData);
                contentData.getVideoForPlay().productOptions = LoaderProductOptions.loadProductOptions(appVersion, loaderProductOptions.getIdForProductOptions());
            } else if(paywall && isFree){
                contentData.getContent().setProductOptions(UserController.getInstance().getSubscriptionOptions());
                contentData.getVideoForPlay().productOptions = contentData.getContent().getProductOptions();
            }
            if (inputData.isTrailer() || contentForPlayer.isPurchased() || videoForPlayer.isPurchased() | canToPlay) {
                // Cast requests pass true and sign with the cast app version's keys; local
                // playback passes false and the base app version's keys. IsRepeat is passed in
                // both cases.
                if (inputData.IsForCast) {
                    try {
                        Database.getInstance();
                        videoFull = BaseIviJsonRpc.getInstance(IviJsonRpc.class).contentGet(context, videoForPlayer.id, true, inputData.IsRepeat, AbTestsManager.getInstance().getUserAbBucket(), RequestSignatureKeysHolder.getKeys(context.castAppVersion));
                        if (videoFull == null) {
                            throw new Exception("could not obtain video full");
                        }
                    } catch (Exception e) {
                        // Every cast failure, a null result included, is wrapped with the video's
                        // id so handleMessage can send the cast reply.
                        throw new NoFilesForCastException(e, videoForPlayer.id);
                    }
                } else {
                    Database.getInstance();
                    videoFull = BaseIviJsonRpc.getInstance(IviJsonRpc.class).contentGet(context, videoForPlayer.id, false, inputData.IsRepeat, AbTestsManager.getInstance().getUserAbBucket(), RequestSignatureKeysHolder.getKeys(context.baseAppVersion));
                    if (videoFull == null) {
                        throw new Exception("could not obtain video full");
                    }
                }
            } else if (contentForPlayer.getProductOptions() == null && videoForPlayer.productOptions== null) {
                throw new Exception("could not obtain product options");
            }

            // A fresh IviWatchElseProvider loads the list synchronously; the factory in the input
            // is only checked for null, not used.
            if (inputData.NeedLoadRecommendation && inputData.mWatchElseProviderFactory != null) {
                // The flow's factory hands out asynchronous block holders; the synchronous provider
                // for this content is VideoLayer's own.
                WatchElseProvider loader = new IviWatchElseProvider(appVersion, contentForPlayer);
                loader.loadWatchElse();
                // getWatchElse may return null, which replaces the empty default.
                watchElseVideos = loader.getWatchElse();
            } else if (contentForPlayer.isVideo()){
                if (inputData.WatchElseVideos != null) {
                    watchElseVideos = inputData.WatchElseVideos;
                }
            }
        }

        // Unlike the play check, a null user here counts as having no subscription.
        final boolean hasActiveSubscription = user != null && user.hasActiveSubscription();
        // Subscribers are offered AVOD and SVOD recommendations; everyone else gets AVOD only.
        ContentPaidType[] contentPaidTypes = hasActiveSubscription ?
                new ContentPaidType[]{ContentPaidType.AVOD, ContentPaidType.SVOD} :
                new ContentPaidType[]{ContentPaidType.AVOD};

        BaseRecommendationInfo recommendations = MovieRecommendationHelper.Factory
                .create()
                .hydraGetRecommendations(appVersion, "ITEM_PAGE_PLAYER", contentForPlayer.getId(), contentForPlayer.isVideo(), 1, contentPaidTypes, true);

        // When the flow asks for episodes, the holder loads the next and then the previous batch,
        // using the compilation and season loaders bound to this app version.
        if(inputData.mEpisodesProviderFactory != null) {
            FlowEpisodesProvider episodesProvider = new EpisodesHolder(contentForPlayer, videoForPlayer,
                    (compilationId, season, from, to) -> LoaderEpisodes.getVideosFromCompilation(appVersion, compilationId, season, from, to),
                    seasonInfo -> LoaderProductOptionsSeason.loadProductOptionsSync(appVersion, seasonInfo));
            if(episodesProvider != null) {
                // Each batch gets at most 1000 ms; a timeout is not an error and the output is
                // built anyway, so this step adds up to about two seconds.
                CountDownLatch nextLatch = new CountDownLatch(1);
                episodesProvider.loadNextEpisodes(response -> nextLatch.countDown());
                try {
                    nextLatch.await(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                CountDownLatch prevLatch = new CountDownLatch(1);
                episodesProvider.loadPrevEpisodes(response -> prevLatch.countDown());
                try {
                    prevLatch.await(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // Offline file, trailer id and excluded media types are passed through from the input
        // unchanged.
        moviePlayerData = new MovieVideoOutputData(context,
                versionInfo,
                contentForPlayer,
                videoForPlayer,
                inputData.OfflineFile,
                inputData.TrailerId,
                videoFull,
                watchElseVideos,
                inputData.ExcludedMediaTypes,
                recommendations,
                getProperties(appVersion, contentForPlayer));

        return moviePlayerData;
    }

    /**
     * The content's additional material with the given id, or null.
     */
    private static AdditionalDataInfo getTrailer(final IContent content, final int trailerId) {
        final AdditionalDataInfo[] infos = content.getAdditionalDataInfo();
        if (infos != null) {
            for (AdditionalDataInfo info : infos) {
                // Null entries are skipped and the first matching id wins.
                if (info != null && info.additional_data_id == trailerId) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * The trailer's files, duration and title from the light API's additional data. Sets the
     * watch id on the given context.
     */
    public static VideoFull getTrailerVideo(final int trailerId, final RpcContext context, final IAdvDatabase database) throws Exception {
        final MovieJsonRpc movieJsonRpc = BaseIviJsonRpc.getInstance(MovieJsonRpc.class);
        final AdditionalData additionalData = movieJsonRpc.getAdditionalData(trailerId, context, database, null, false);
        // Side effect: the caller's context gets the watch id returned with the additional data.
        context.watchid = additionalData.watchid;
        final VideoFull videoFull = new VideoFull();
        videoFull.files = additionalData.files;
        videoFull.duration = additionalData.duration;
        videoFull.title = additionalData.title;
        return videoFull;
    }

    /**
     * The cast no-files event: the app version, the subsite and the content's id.
     */
    private static final class GrootContentIdData extends BaseGrootTrackData {
        GrootContentIdData(final String eventName, final int appVersion, final int subsite, final int contentId) {
            super(eventName, appVersion, subsite);
            // Adds the content id as the "content_id" property on top of the base event's name,
            // version and subsite.
            putPropsParam("content_id", contentId);
        }
    }

    private static Property[] getProperties(final int appVersion, final IContent content) {
        final Property[] props;
        try {
            // Videos and compilations have separate property requests, chosen by the content's
            // video flag.
            if (content.isVideo()) {
                props = Requester.getVideoProperties(appVersion, content.getId());
            } else {
                props = Requester.getCompilationProperties(appVersion, content.getId());
            }
        } catch (Exception e) {
            L.e(e);
            return new Property[0];
        }
        return props;
    }

    /**
     * Takes the first version info found: the provider's in-memory copy, then its stored copy,
     * then a blocking request.
     */
    static VersionInfo getVersionInfo(final int appVersion) throws Exception {
        // appVersion must be positive; mAppStarter supplies it in both callers.
        Assert.assertTrue(appVersion > 0);

        final VersionInfoProvider provider = VersionInfoProviderFactory.getVersionInfoProvider(appVersion);
        // The provider is cast to VersionInfoHolder to read its cached fields, so a provider of
        // another type throws ClassCastException here.
        final VersionInfoHolder infoHolder = (VersionInfoHolder) provider;
        VersionInfo versionInfo = infoHolder.mVersionInfo;
        if (versionInfo == null) {
            versionInfo = infoHolder.getStoredVersionInfo();
        }
        if (versionInfo == null) {
            // One-element array so the anonymous listener can hand its value back to this method.
            final VersionInfo[] holder = new VersionInfo[1];
            final SimpleVersionInfoListener listener = new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int appVersionHolder, VersionInfo vi) {
                    holder[0] = vi;
                }
            };
            // Called with a listener and read right after it returns, so the result must be
            // delivered before the call returns; otherwise holder[0] is still null and the method
            // throws.
            provider.getVersionInfoSync(listener);
            versionInfo = holder[0];
        }
        if (versionInfo == null) {
            throw new Exception("Getting versionInfo failed!");
        }

        // Widevine support is checked on every call and written into the returned object's player
        // settings.
        versionInfo.PlayerSettings.IsWidevineSupported = WidevineUtils.isSupported(EventBus.getInst().mContext);
        return versionInfo;
    }

    /**
     * Chooses the video to play: the input video if it is a video, else the content itself as a
     * Video, else a compilation's first episode; throws when none applies.
     */
    static Video getVideoForPlayer(final int appVersion, final IContent contentForPlayer, final Video videoInputData) throws Exception {
        Video videoForPlayer = null;

        if (videoInputData != null && videoInputData.isVideo()) {
            videoForPlayer = videoInputData;
        } else if (contentForPlayer.isVideo()) {
            videoForPlayer = new Video(contentForPlayer);
        } else if (contentForPlayer.isCompilation()) {
            L.d("Info is not video. Now we'll be requesting video from compilation");
            // Episode list for the compilation, filled with watch times from the database before
            // the first entry is taken.
            Video[] videosForLinks = Requester.videosFromCompilation(appVersion, contentForPlayer.getId(), -1, 0, 0, PersistCache.getInstance());
            WatchHistoryUtils.fillWatchTimeVideos(videosForLinks, Database.getInstance());
            videoForPlayer = null;
            if (!ArrayUtils.isEmpty(videosForLinks)) {
                videoForPlayer = videosForLinks[0];
                L.d("Season:", videoForPlayer.season, " Episode:", videoForPlayer.episode);
            }
        }
        // Also reached for content that is neither a video nor a compilation, and for a
        // compilation without episodes.
        if (videoForPlayer == null) {
            throw new Exception("Failed attempt to get video for player, content: " + Jsoner.toString(contentForPlayer));
        } else {
            L.dTag("videolayer", "result videoForPlayer: " + Jsoner.toString(videoForPlayer));
        }
        return videoForPlayer;
    }

    @Override
    public final void init() {
        {
            HandlerThread thread = new HandlerThread("film");
            // The worker thread gets the main thread's priority so loading is not scheduled behind
            // it.
            thread.setPriority(Looper.getMainLooper().getThread().getPriority());
            thread.start();
            mHandler = new Handler(thread.getLooper());
        }
        // Published last, after mHandler exists.
        sInstance = this;
    }

    static void sendVideoLoadFailed(final int appVersion, final JSONObject finalJsonException, final String exceptionMessage, final int senderId) {
        // The sender id goes in arg1 and the app version in arg2; the payload is the parsed JSON
        // if present, else the message text, which may be null.
        EventBus.getInst().sendViewMessage(3003, senderId, appVersion, finalJsonException != null ? finalJsonException : exceptionMessage);
    }
}
