package ru.valvonex.player.error;

/**
 * Error reported by the ExoPlayer adapter: a missing segment, a load timeout, no playable stream
 * or an unsupported format.
 */
public class ExoPlayerError extends PlayerError {

	public static final ErrorType TYPE_MISSING_SEGMENT = new ErrorType("ANDROID_EXOPLAYER_MISSING_SEGMENT");
	public static final ErrorType TYPE_TIMEOUT = new ErrorType("ANDROID_EXOPLAYER_TIMEOUT");
	public static final ErrorType TYPE_VIDEO_STREAM_NOT_FOUND = new ErrorType("ANDROID_EXOPLAYER_VIDEO_STREAM_NOT_FOUND");
	public static final ErrorType TYPE_AUDIO_STREAM_NOT_FOUND = new ErrorType("ANDROID_EXOPLAYER_AUDIO_STREAM_NOT_FOUND");
	public static final ErrorType TYPE_UNSUPPORTED_CONTENT_FORMAT = new ErrorType("ANDROID_EXOPLAYER_UNSUPPORTED_CONTENT_FORMAT");

	public ExoPlayerError(final ErrorType type) {
		super(type);
	}
}
