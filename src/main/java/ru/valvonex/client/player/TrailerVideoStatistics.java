/*
 * Specialises VideoStatisticsBase for trailer playback: plain errors still reach the base
 * sendError with the additional text tagged "_trailer". Every playback, buffering, speed,
 * adaptive-error and offline-watch event overridden here is dropped. isTrailer answers true, and
 * any base method not overridden keeps the base behaviour.
 */
package ru.valvonex.client.player;

import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoDescriptor;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.player.statistics.VideoStatisticsBase;
import ru.valvonex.tools.WatchHistoryUpdater;

/**
 * Статистика для трейлеров: ошибки отправляются с пометкой "_trailer",
 * остальные события не отправляются.
 */
public class TrailerVideoStatistics extends VideoStatisticsBase {

	/**
	 * Hands both dependencies to the base unchanged; this class adds no state of its own.
	 */
	public TrailerVideoStatistics(WatchHistoryUpdater watchHistoryUpdater, IAdvDatabase.Factory databaseFactory) {
		super(watchHistoryUpdater, databaseFactory);
	}

	@Override
	public void sendError(RpcContext context, Video pVideo,
	                      String errorName, String additional, int percent, boolean isOffline, String url, int code) {
		// Only additional is altered: "timeout" becomes "timeout_trailer", and a null value
		// becomes "null_trailer" through string concatenation; all other arguments pass through as
		// received.
		super.sendError(context, pVideo, errorName, additional + "_trailer", percent, isOffline, url, code);
	}

	/**
	 * Watched events are ignored whatever mNeedSendStatistics or isWatchHistory say, so nothing
	 * from this call reaches the base.
	 */
	@Override
	public void sendVideoWatched(RpcContext context, int decompressedId, boolean mNeedSendStatistics, int activatorId, int activatorType, String activatorData, boolean isWatchHistory, String form, int quality) {

	}

	@Override
	public void sendVideoFinish(RpcContext context, VideoDescriptor video, int activatorId, int activatorType, boolean mNeedSendStatistics, String activatorData, int quality) {

	}

	@Override
	public void sendStartLoadingTime(RpcContext context, String localizationDubbing, int localizationSubtitles, int videoQuality, int percent, boolean isOffline, int startLoadingTime, String url, int code) {

	}

	@Override
	public void tick(RpcContext context, DescriptorLocalization currentDescription, Video pVideo, boolean needTick, int proceedDelta, int code, boolean isOffline, String url, boolean isLowerQualityFirstLoad, int playerType, String adaptiveStatisticsId, int currentPromo) {

	}

	@Override
	public void sendBufferedEvent(RpcContext context, String localizationDubbing, int localizationSubtitles, int videoQuality, int percent, boolean isOffline, int bufferingTime, String url, int code) {

	}

	@Override
	public void sendKbs(RpcContext context, int pKbs, boolean isLowerQualityFirstLoad, int playerType, String adaptiveStatisticsId, int videoQuality) {

	}

	/**
	 * Adaptive errors are dropped rather than tagged, unlike sendError above, so they never reach
	 * the base.
	 */
	@Override
	public void sendErrorAdaptive(RpcContext context, Video pVideo, String errorName, String additional, int percent, int kbsThreshold, int bufferEmptyTime, String bufferQualitiesId, String loadedQualitiesId, String logsId, long errorTime, String adaptiveStatisticsId, boolean isOffline, String originalMessage, int promo_id) {

	}

	@Override
	public void sendVideoWatchedOffline(int mediafileId, int percent, int videoQuality) {
	}

	@Override
	public void sendSeekBufferingTime(RpcContext context, String localizationDubbing, int localizationSubtitles, int videoQuality, int percent, boolean isOffline, int seekBufferingTime, String url, int code) {
	}

	@Override
	public boolean isTrailer() {
		// Fixed at true; the answer does not depend on any earlier call.
		return true;
	}
}
