/*
 * Plugs a MoviePlaybackFlowController and two caching provider factories into BasePlayerService,
 * and turns player-service calls into work on the flow controller or into fan-out to every
 * registered PlayerControllerDelegate. It reads state held by the base class
 * (mInitializedContentData, mPlaybackFlowController, mDelegates) and sets mWantedQuality, and
 * several methods check for null data before acting. Side effects leave through three channels: a
 * database write handed to the DB executor, a report posted on the EventBus, and delegate
 * callbacks for sharing, subscription purchase and ad refresh. The nested factories keep one
 * episodes or watch-else provider per content id for the life of the factory.
 */
package ru.valvonex.player.service;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.Arrays;

import ru.valvonex.client.media.MoviePlaybackFlowController;
import ru.valvonex.client.media.MovieVideoOutputData;
import ru.valvonex.client.media.VideoLayer;
import ru.valvonex.client.model.runnables.LoaderEpisodes;
import ru.valvonex.client.model.runnables.LoaderProductOptionsSeason;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.db.Database;
import ru.valvonex.framework.model.ReportHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.adv.Adv;
import ru.valvonex.models.content.ContentData;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.files.Localization;
import ru.valvonex.models.files.SubtitlesFile;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.report.PlainReport;
import ru.valvonex.models.user.User;
import ru.valvonex.player.controller.PlayerControllerDelegate;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.flow.EpisodesProvider;
import ru.valvonex.player.flow.PlaybackFlowController;
import ru.valvonex.player.flow.WatchElseProvider;
import ru.valvonex.player.model.EpisodesHolder;
import ru.valvonex.player.model.OfflineEpisodesHolder;
import ru.valvonex.player.model.OfflineWatchElseHolder;
import ru.valvonex.player.model.VideoOutputData;
import ru.valvonex.player.session.PlaybackSessionController;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public class BaseIviPlayerService extends BasePlayerService<MovieVideoOutputData> {

    @Override
    protected final PlaybackFlowController<MovieVideoOutputData> createPlaybackFlowController() {
        // Passes this service so the flow controller can call back into it; a new instance is
        // built on every call.
        return new MoviePlaybackFlowController(this);
    }

    @Override
    protected final PlaybackFlowController.FlowEpisodesProviderFactory createEpisodesProviderFactory() {
        // A new factory per call, so its provider caches start empty.
        return new IviFlowEpisodesProviderFactory();
    }

    @Override
    protected final PlaybackFlowController.FlowWatchElseProviderFactory createWatchElseProviderFactory() {
        return new IviFlowWatchElseProviderFactory();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Base state is saved first; the userlist write below is only a side effect and puts
        // nothing into outState.
        super.onSaveInstanceState(outState);

        // No initialized data, or data without content, means nothing is persisted.
        IContent content = mInitializedContentData != null ? mInitializedContentData.getContent() : null;
        if (content != null) {
            UserlistContent item = UserlistContent.createFromContent(content);
            // The database instance is fetched on the calling thread and only the insert-or-update
            // is handed to DB_EXECUTOR; calling again for the same content repeats the upsert.
            final Database database = Database.getInstance();
            Database.DB_EXECUTOR.execute(() -> database.insertOrUpdateUserlistContent(item));
        }
    }

    @Override
    public final void shareCurrentContent(int appVersion, VersionInfo versionInfo) {
        final IContent content = mInitializedContentData != null
                ? mInitializedContentData.getContent() : null;

        // Video content qualifies as it is, anything else only with a non-empty hru; otherwise no
        // delegate is called.
        if (content != null && (content.isVideo() || !TextUtils.isEmpty(content.getHru()))) {
            for (PlayerControllerDelegate delegate : mDelegates) {
                delegate.shareContent(appVersion, versionInfo, content);
            }
        }
    }

    /**
     * Empty here; MobileIviPlayerService overrides it and calls this first.
     */
    @Override
    public void setReminderForCurrentContent(int appVersion, VersionInfo versionInfo) {
        //no-op
    }

    @Override
    public final void setLocalization$189d1735(Localization localization) {
        // The field is read once into a local so the null check and the call use the same
        // controller even if the field changes in between; with no controller the localization is
        // dropped.
        final PlaybackFlowController<MovieVideoOutputData> playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.setLocalization(localization);
        }
    }

    @Override
    public final void setSubtitles$4cdd77cb(SubtitlesFile subtitlesFile) {
        // Same single read as for localization; with no flow controller the subtitles file is
        // ignored.
        final PlaybackFlowController<MovieVideoOutputData> playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.setSubtitlesFile(subtitlesFile);
        }
    }

    @Override
    protected final void onDrmError(int appVersion, VersionInfo versionInfo, IContent content, PlayerError error) {
        // Reporting depends on device settings: a null versionInfo, null DeviceSettings or a false
        // autoLogDrmError makes the method do nothing.
        if (versionInfo != null && versionInfo.DeviceSettings != null && versionInfo.DeviceSettings.autoLogDrmError) {
            // Without a signed-in user the report carries null name and email but still goes out
            // with whatever getCurrentUserId returns.
            User user = UserController.getInstance().getCurrentUser();
            final String username = user != null ? user.firstname : null;
            final String email = user != null ? user.email : null;

            // The message is formatted from a string resource with the error text, content id and
            // title; content must be non-null here because getId and getTitle are called
            // unconditionally.
            String errorMessage = EventBus.getInst().mContext.getString(2131821117,
                    error.toString(), content.getId(), content.getTitle());

            final PlainReport report = new PlainReport(appVersion, username, email, UserController.getInstance().getCurrentUserId());

            final Context context = EventBus.getInst().mContext;
            final String subject = ReportHelper.createReportSubject(context, false);
            final String body = errorMessage;

            report.subject = subject;
            // The formatted message becomes the body after passing through createReportTitle,
            // while the subject comes from createReportSubject called with false.
            report.body = ReportHelper.createReportTitle(context, body);

            // The report is posted as model message 1007 instead of being sent directly, so
            // delivery is up to whatever handles that message.
            EventBus.getInst().sendModelMessage(1007, report);
        }
    }

    @Override
    public final void setQuality(int appVersion, VersionInfo versionInfo, ContentQuality wantedQuality, boolean showPurchaseDialog) {
        // Only a non-subscriber asked to see the purchase dialog takes this path; the requested
        // quality is parked in mWantedQuality instead of being applied, and
        // mInitializedContentData with its output data must already be set.
        if (showPurchaseDialog && !UserController.getInstance().hasActiveSubscription()) {
            mWantedQuality = wantedQuality;
            VideoOutputData outputData = mInitializedContentData.mOutputData;
            // Delegates get a ContentData built from the output's Content and VideoForPlayer, plus
            // the groot content context, tagged with GrootConstants.From.QUALITY.
            ContentData contentData = new ContentData(outputData.Content, outputData.VideoForPlayer);
            for (PlayerControllerDelegate delegate : mDelegates) {
                delegate.purchaseSubscription$7abee40(appVersion, versionInfo, GrootConstants.From.QUALITY, contentData, mInitializedContentData.mGrootContentContext);
            }
        } else {
            // Any quality parked by an earlier purchase prompt is cleared before the new one goes
            // to the flow controller.
            mWantedQuality = null;
            PlaybackFlowController<MovieVideoOutputData> playbackFlowController = mPlaybackFlowController;
            if (playbackFlowController != null) {
                playbackFlowController.setQuality(wantedQuality);
            }
        }
    }

    @Override
    public final void onAdvRefresh(IContent content, PlaybackSessionController sessionController) {
        int carouselElement, skipStatus, curPosMSec, curPosSec;
        final String advRollTitle;
        final boolean isPaused, enabledButtonSkipToCurrentAdv;
        boolean needShowControls;
        String buttonText = null;
        final Adv currentAdv;

        // Trailers get an empty roll title; everything else builds a title around a carousel
        // string picked from the content's categories.
        if (sessionController.isTrailer()) {
            advRollTitle = "";
        } else {
            // Default resource, kept when there are no categories or the first category matches no
            // case below.
            carouselElement = 2131820624;
            if (!ArrayUtils.isEmpty(content.getCategories())) {
                int[] categories = content.getCategories();
                // A single category is used as it is; with two or more the array is sorted and
                // then copied so that category 17, if present, comes first and the rest keep
                // ascending order.
                if (categories.length > 1) {
                    int[] localCategories = new int[categories.length];
                    Arrays.sort(categories);
                    int genreIndex = -1;
                    for (int i = 0; i < categories.length; i++) {
                        if (categories[i] == 17) {
                            // новый жанр на первую позицию в списке на локализации
                            genreIndex = i;
                            break;
                        }
                    }
                    int insertIndex = 0;
                    if (genreIndex >= 0) {
                        // Поместим новый жанр в начало массива
                        localCategories[0] = categories[genreIndex];
                        insertIndex = 1;
                    }

                    // Example: categories {17, 3, 15} sort to {3, 15, 17}, genreIndex is 2, and
                    // the copy becomes {17, 3, 15}, so case 17 is picked; {16, 14} has no 17,
                    // becomes {14, 16}, and case 14 wins. Without a 17 the smallest id decides.
                    for (int i = 0; i < categories.length; i++) {
                        if (i == genreIndex) {
                            continue;
                        }
                        localCategories[insertIndex++] = categories[i];
                    }
                    categories = localCategories;
                }

                switch (categories[0]) {
                    case 14:
                        carouselElement = 2131820621;
                        break;
                    case 15:
                        carouselElement = 2131820623;
                        break;
                    case 16:
                        carouselElement = 2131820622;
                        break;
                    case 17:
                        carouselElement = 2131820620;
                        break;
                }
            }
            // The chosen carousel text is inserted into a second format string to form the roll
            // title.
            advRollTitle = getString(2131820625, getString(carouselElement));
        }
        skipStatus = sessionController.getAdvSkipStatus();
        isPaused = sessionController.mIsPaused;

        needShowControls = false;
        // Position comes from the media player in milliseconds and integer division truncates:
        // 12500 ms gives 12 s.
        curPosMSec = sessionController.mMediaPlayer.getCurrentPosition();
        curPosSec = curPosMSec / 1000;
        currentAdv = sessionController.getCurrentAdv();
        // The jump-to-ad button is enabled only once playback is strictly past a non-negative ad
        // start time; with startTime 10, 10 s is not enough but 11 s is.
        enabledButtonSkipToCurrentAdv = currentAdv != null
                && currentAdv.startTime >= 0
                && curPosSec > currentAdv.startTime;
        // With no current ad the button text stays null and needShowControls stays false.
        if (currentAdv != null) {
            buttonText = currentAdv.linkText;
            needShowControls = currentAdv.needShowControls;
        }

        for (PlayerControllerDelegate delegate : mDelegates) {
            delegate.onAdvRefresh$5d2f64b1(isPaused, advRollTitle, skipStatus, needShowControls, enabledButtonSkipToCurrentAdv, buttonText);
        }
    }

    /**
     * Caches watch-else providers by content id, online and offline in separate maps; nothing here
     * removes an entry, so a provider lives as long as the factory.
     */
    private static final class IviFlowWatchElseProviderFactory implements PlaybackFlowController.FlowWatchElseProviderFactory {

        private final SparseArray<WatchElseProvider> mWatchElseHolders;
        private final SparseArray<WatchElseProvider> mOfflineWatchElseHolders;

        private IviFlowWatchElseProviderFactory() {
            this.mWatchElseHolders = new SparseArray<>();
            this.mOfflineWatchElseHolders = new SparseArray<>();
        }

        @Override
        public final WatchElseProvider getWatchElseProvider(IContent content, int appVersion) {
            WatchElseProvider provider = mWatchElseHolders.get(content.getId());
            if (provider == null) {
                // appVersion is used only when the provider is first built; later calls for the
                // same id return the cached provider whatever version they pass.
                provider = new VideoLayer.IviWatchElseProvider(appVersion, content);
                mWatchElseHolders.put(content.getId(), provider);
            }
            return provider;
        }

        @Override
        public final WatchElseProvider getOfflineWatchElseProvider(IContent content) {
            WatchElseProvider provider = mOfflineWatchElseHolders.get(content.getId());
            if (provider == null) {
                // The offline provider is built from the content alone and cached the same way.
                provider = new OfflineWatchElseHolder(content);
                mOfflineWatchElseHolders.put(content.getId(), provider);
            }
            return provider;
        }
    }

    /**
     * Caches episodes providers by content id like the watch-else factory, but refreshes a cached
     * provider with the new content on every request.
     */
    private static final class IviFlowEpisodesProviderFactory implements PlaybackFlowController.FlowEpisodesProviderFactory {

        private final SparseArray<EpisodesProvider> mEpisodesHolders;
        private final SparseArray<EpisodesProvider> mOfflineEpisodesHolders;

        private IviFlowEpisodesProviderFactory() {
            this.mEpisodesHolders = new SparseArray<>();
            this.mOfflineEpisodesHolders = new SparseArray<>();
        }

        @Override
        public final EpisodesProvider getEpisodesProvider(final IContent content, Video video, final int appVersion) {
            // A null content fails the assertion before getId is reached.
            Assert.assertNotNull(content);
            EpisodesProvider provider = mEpisodesHolders.get(content.getId());
            if (provider == null) {
                // Both lambdas capture appVersion from this first call: one fetches a page of
                // compilation videos by start and count, the other loads season product options
                // synchronously.
                provider = new EpisodesHolder(content, video, (assistentId, compilationId, from, count) ->
                        LoaderEpisodes.getVideosFromCompilation(appVersion, assistentId, compilationId, from, count),
                        assistantId -> LoaderProductOptionsSeason.loadProductOptionsSync(appVersion, assistantId));
                mEpisodesHolders.put(content.getId(), provider);
            } else {
                // A cache hit keeps the provider and only swaps in the new content and video.
                provider.updateContentInfo(content, video);
            }
            return provider;
        }

        @Override
        public final EpisodesProvider getOfflineEpisodesProvider(IContent content) {
            EpisodesProvider provider = mOfflineEpisodesHolders.get(content.getId());
            if (provider == null) {
                provider = new OfflineEpisodesHolder(content);
                mOfflineEpisodesHolders.put(content.getId(), provider);
                // A freshly built offline holder starts loading at once with a null argument; a
                // cached one is only refreshed, with no video.
                provider.loadNextEpisodes(null);
            } else {
                provider.updateContentInfo(content, null);
            }
            return provider;
        }
    }
}
