/*
 * Statistics collector for trailers: it reuses VideoStatistics but overrides ticks, content time,
 * buffering, seek, start-loading, finish and kbs reports to do nothing, and forwards errors with a
 * trailer marker appended to the type. It is Parcelable through its own CREATOR, so it can cross a
 * parcel and come back as this subclass.
 */
package ru.valvonex.client.media;

import android.os.Parcel;
import android.os.Parcelable;

import ru.valvonex.client.media.base.VideoStatistics;
import ru.valvonex.framework.model.IAdvDatabase;
import ru.valvonex.framework.model.RpcContext;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.model.value.VideoFull;

public class VideoTrailerStatistics extends VideoStatistics {
	
	
	/**
	 * The factory is passed straight to the base class.
	 */
	public VideoTrailerStatistics(final IAdvDatabase.Factory factory) {
		super(factory);
	}
	
	/**
	 * Empty, so trailer playback time does not reach the base statistics through tick.
	 */
	@Override
	public void tick(int eventTimeSeconds, int durationSeconds, int timeSinceLastTickSeconds, Video video, VideoFull videoFull, RpcContext rpcContext) {}


	
	@Override
	protected void sendContentTime(final int eventTimeMS, int secondsLoaded, final RpcContext rpcContext)
	{		
	}
	
	/************************************** Buffering ****************************************/
	@Override
	public synchronized void sendBufferedEvent(final RpcContext rpcContext, final int durationInSeconds, final int currentTimeInSec, final int previousDurationInSec, final String quality){
		//do not need this	
		
	}
	
	@Override
	public void sendSeekBufferingTime(final RpcContext rpcContext, final int durationInSeconds, final int currentTimeInSec, final int previousDurationInSec, final String quality) {
		//do not need this
		
	}

	@Override
	public synchronized void sendStartLoadingTime(RpcContext rpcContext, int durationInSeconds, int currentTimeInSec, int previousDurationInSec, String quality) {
		//do not need this
		
	}

	/**********************************  За просмотр **********************************/
	
	@Override
	public synchronized void sendVideoFinish(int secondsLoaded, int secondsLoadedOld, final RpcContext rpcContext, final VideoFull videoFull) {
		//do not need this
		
	}
	
	@Override
	public void sendError(final Video video, final String errorMessage, final String errorType) {
		// Example: error type timeout is reported as timeout_trailer; a null type becomes
		// null_trailer by string concatenation.
		super.sendError(video, errorMessage, errorType + "_trailer");
	}
	
	@Override
	public void sendKbs(int kbs, RpcContext rpcContext){
		//do not need this
		
	}
	
	/**
	 * Rebuilds the base state from the parcel; used by CREATOR.
	 */
	public VideoTrailerStatistics(final Parcel parcel){
		super(parcel);
	}
	/**
	 * Parcelable requires this field, and it makes unparcelling create this subclass rather than
	 * the base class.
	 */
	public static final Parcelable.Creator<VideoTrailerStatistics> CREATOR = new Parcelable.Creator<VideoTrailerStatistics>() {
		@Override
		public VideoTrailerStatistics createFromParcel(final Parcel parcel) {
			return new VideoTrailerStatistics(parcel);
		}

		@Override
		public VideoTrailerStatistics[] newArray(final int size) {
			return new VideoTrailerStatistics[size];
		}
	};
}
