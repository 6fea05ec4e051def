/*
 * Builds the ad blocks for one video from its PeleBreak list, and later gives them all a shared
 * playback error listener. The constructor stores its dependencies. It then sorts each break by
 * breakType and timeOffset into one preroll, one postroll and an array of midrolls. Breaks it
 * cannot place are reported through the EventBus as break error audits. Every block is made by
 * createAdvBlock, which passes on the same shared dependencies plus a per-block roll id. The block
 * fields are volatile, so other threads see the assigned references.
 */
package ru.valvonex.player.adv;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.UUID;

import ru.valvonex.adv.RpcAdvContextFactory;
import ru.valvonex.appcore.entity.ServerTimeProvider;
import ru.valvonex.logging.L;
import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.adv.AdvBlockType;
import ru.valvonex.models.adv.AdvProblemContext;
import ru.valvonex.models.content.VideoDescriptor;
import ru.valvonex.models.pele.PeleBreak;
import ru.valvonex.models.pele.TrackingEvents;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.player.adapter.MediaAdapterController;
import ru.valvonex.player.cast.RemoteDeviceController;
import ru.valvonex.player.flow.BasePlaybackFlowController;
import ru.valvonex.player.ima.ImaController;
import ru.valvonex.player.model.AppData;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.statistics.VideoStatistics;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.StringUtils;

/**
 * Wrapper for advertisement blocks.
 */
public class AdvWrapper {

    /**
     * These collaborators are copied unchanged into every AdvBlock that createAdvBlock creates.
     */
    public final ImaController mImaController;
    public final ContentSettingsController mContentSettingsController;
    public final RemoteDeviceController mRemoteDeviceController;
    public final MediaAdapterController mMediaAdapterController;
    public final AppData mAppData;
    public final VideoDescriptor mVideoDescriptor;
    public final int mVideoId;
    public final int mTrailerId;
    public final RpcContext mRpcContext;
    public final VideoStatistics mVideoStatistics;
    public final RpcAdvContextFactory mRpcAdvContextFactory;
    public final IAdvDatabase.Factory mFactory;
    public final ServerTimeProvider mTimeProvider;
    public final Context mContext;
    /**
     * Passed through to each block; this class never synchronizes on it itself.
     */
    public final Object mLock;
    public final AdvProblemContext.AdvErrorListener mAdvErrorListener;
    public final String mTitle;
    public final Handler mHandler;
    public final String mPosterUrl;
    public final String mThumbUrl;
    public final HandlerThread mAdvWaitHandlerThread;

    /**
     * Only the constructor sets these fields. They stay null when the descriptor has no matching
     * break, so readers must null-check them.
     */
    public volatile AdvBlock postroll;
    public volatile AdvBlock preroll;
    /**
     * Midroll blocks keep the order in which their breaks appear in the descriptor.
     */
    public volatile AdvBlock[] midrolls;

    public AdvWrapper(final Handler handler, final Context context, final AppData appData, final Object lock,
                      final ContentSettingsController contentSettingsController,
                      final RemoteDeviceController remoteDeviceController, final MediaAdapterController mediaAdapterController, final ImaController imaController,
                      final VideoDescriptor videoDescriptor, final int videoId, final int trailerId,
                      final RpcContext rpcContext, final VideoStatistics videoStatistics, final RpcAdvContextFactory rpcAdvContextFactory,
                      final IAdvDatabase.Factory factory, final AdvProblemContext.AdvErrorListener advErrorListener,
                      final String title, final String posterUrl, final String thumbUrl, final boolean hasNext,
                      final HandlerThread advWaitHandlerThread, final ServerTimeProvider serverTimeProvider) {

        mHandler = handler;
        mContext = context;
        mAppData = appData;
        mLock = lock;
        mContentSettingsController = contentSettingsController;
        mRemoteDeviceController = remoteDeviceController;
        mMediaAdapterController = mediaAdapterController;
        mImaController = imaController;
        mVideoDescriptor = videoDescriptor;
        mVideoId = videoId;
        mTrailerId = trailerId;
        mRpcContext = rpcContext;
        mVideoStatistics = videoStatistics;
        mRpcAdvContextFactory = rpcAdvContextFactory;
        mFactory = factory;
        mAdvErrorListener = advErrorListener;
        mTitle = title;
        mPosterUrl = posterUrl;
        mThumbUrl = thumbUrl;
        mAdvWaitHandlerThread = advWaitHandlerThread;
        mTimeProvider = serverTimeProvider;

        final ArrayList<AdvBlock> midrollsList = new ArrayList<>();
        // Each break is tested in this order: overlay type, then a "start" offset, an "end"
        // offset, any other non-blank offset, and finally a blank offset. If several breaks say
        // "start" (or "end"), the last one wins, because each assignment overwrites the previous
        // block.
        for (PeleBreak pb : videoDescriptor.pele.peleBreak) {
            if ("overlay".equals(pb.breakType)) {
                // overlay breaks are not supported here, report them as break errors
                final String[] breakErrorAuditUrls = pb.trackingEvents.breakErrorAuditUrls;
                final EventBus eventBus = EventBus.sInstance;
                if (eventBus != null) {
                    // The audit is sent only when an EventBus instance exists; otherwise the break
                    // is dropped without any report.
                    eventBus.sendModelMessage(6129, new Pair<>("pele_break_error_audit", breakErrorAuditUrls));
                }
            } else if ("start".equals(pb.timeOffset)) {
                // Pre- and postrolls get a time of -1 because they are tied to the start or end of
                // the content, not to a position in it.
                preroll = createAdvBlock(AdvBlockType.PREROLL, pb.breakLength, -1, pb.breakId, pb.peleParametersJson, pb.trackingEvents);

            } else if ("end".equals(pb.timeOffset)) {
                // When another item follows (hasNext), the end break is skipped entirely, postroll
                // stays null, and no error audit is sent.
                if (!hasNext) {
                    postroll = createAdvBlock(AdvBlockType.POSTROLL, pb.breakLength, -1, pb.breakId, pb.peleParametersJson, pb.trackingEvents);
                }
            } else if (StringUtils.nonBlank(pb.timeOffset)) {
                // Any other non-blank offset is converted to seconds and becomes this midroll's
                // trigger time.
                int time = DateUtils.getTimeFromFormattedStringInSeconds(pb.timeOffset);
                midrollsList.add(createAdvBlock(AdvBlockType.MIDROLL, pb.breakLength, time, pb.breakId, pb.peleParametersJson, pb.trackingEvents));
            } else {
                // A blank or null offset is reported the same way as an overlay break.
                final String[] breakErrorAuditUrls = pb.trackingEvents.breakErrorAuditUrls;
                final EventBus eventBus = EventBus.sInstance;
                if (eventBus != null) {
                    eventBus.sendModelMessage(6129, new Pair<>("pele_break_error_audit", breakErrorAuditUrls));
                }
            }
        }
        // The array is built only after the loop finishes, so the volatile field receives the
        // complete set of midrolls.
        midrolls = (AdvBlock[]) ArrayUtils.toArray(midrollsList);
    }

    /**
     * Builds one block from the wrapper's shared state plus the per-break values. The time is the
     * midroll position in seconds, or -1 for a preroll or postroll. The trailers argument carries
     * the break's tracking events.
     */
    public final AdvBlock createAdvBlock(final AdvBlockType advBlockType, final int duration,
                                    final int time, final String advBreakId, final String parameters,
                                    final TrackingEvents trailers) {
        // The roll id starts with a random UUID, so two blocks made from identical breaks still
        // get different ids. The rest of the id joins the block type token, the RpcContext's
        // iviuid, device and contentid, and the trailer id.
        final String advrollid = UUID.randomUUID().toString()
                + "_" + advBlockType.getToken() + "_" +
                mRpcContext.iviuid + "_"
                + mRpcContext.device + "_"
                + mRpcContext.contentid + "_"
                + mTrailerId;

        final String cut;
        // Whitespace is stripped from the id before it is passed to StringUtils.substring with a
        // bound of 64.
        if (advrollid != null) cut = StringUtils.WHITESPACE_REGEX.replace(advrollid, "");
        else cut = null;
        final String trimmed = StringUtils.substring(64, cut);

        return new AdvBlock(mHandler, mContext, mAppData, mLock,
                mContentSettingsController, mRemoteDeviceController, mMediaAdapterController, mImaController,
                mVideoDescriptor, mVideoId, mTrailerId, advBlockType, mRpcContext, mVideoStatistics,
                mRpcAdvContextFactory, mFactory, mAdvErrorListener, mTitle, mPosterUrl, mThumbUrl,
                trimmed, mAdvWaitHandlerThread, mTimeProvider, duration, time, advBreakId, parameters, trailers);

    }

    /**
     * Gives the same listener to every block that exists: the preroll, the postroll and each
     * midroll.
     */
    public final void setMediaPlayerErrorListener(final BasePlaybackFlowController mediaPlayerErrorListener) {
        // Each volatile field is read once into a local, so the null check and the assignment use
        // the same reference.
        final AdvBlock preroll = this.preroll;
        if (preroll != null) {
            L.l4(mediaPlayerErrorListener);
            preroll.mMediaPlayerErrorListener = mediaPlayerErrorListener;
        }
        final AdvBlock postroll = this.postroll;
        if (postroll != null) {
            L.l4(mediaPlayerErrorListener);
            postroll.mMediaPlayerErrorListener = mediaPlayerErrorListener;
        }
        final AdvBlock[] midrolls = this.midrolls;
        // A null or empty midroll array leaves nothing to update.
        if (midrolls != null && midrolls.length > 0) {
            for (AdvBlock adv : midrolls) {
                L.l4(mediaPlayerErrorListener);
                adv.mMediaPlayerErrorListener = mediaPlayerErrorListener;
            }
        }
    }
}
