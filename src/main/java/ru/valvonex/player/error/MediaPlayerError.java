/*
 * Maps Android MediaPlayer error callbacks, given as a what code and an extra code, to
 * MediaPlayerError objects whose text form shows both codes. get picks a shared constant for known
 * combinations, a cached entry from EXTRA_MEDIA_PLAYER_ERRORS for listed or codec extra codes, and
 * a fresh uncached error otherwise. The lookup table is filled once in the static block and grows
 * when new codec codes are seen.
 */
package ru.valvonex.player.error;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.util.SparseArray;

import ru.valvonex.utils.Assert;

/**
 * errors, received from MediaPlayer (connected with mediacontent)
 */
@SuppressLint("InlinedApi")
public class MediaPlayerError extends PlayerError {
	
	/**
	 * Error type that also carries the what and extra codes; the two-argument constructor sets
	 * extra to 0.
	 */
	public static class MediaPlayerErrorType extends PlayerError.ErrorType {
		public final int What;
		public final int Extra;
		
		public MediaPlayerErrorType(final String text, final int what) {
			this(text, what, 0);
		}
		
		public MediaPlayerErrorType(final String text, final int what, final int extra) {
			super(text);
			
			What = what;
			Extra = extra;
		}
	}

	/**
	 * Hides PlayerError.TYPE_UNKNOWN, so inside this class TYPE_UNKNOWN means this
	 * MediaPlayerErrorType with what MEDIA_ERROR_UNKNOWN and extra 0.
	 */
	public static final MediaPlayerErrorType TYPE_UNKNOWN = new MediaPlayerErrorType("ERROR_UNKNOWN", MediaPlayer.MEDIA_ERROR_UNKNOWN);
	
	public final int What;
	public final int Extra;
	public final String Message;
	
	@Override
	public final void toString(final StringBuilder stringBuilder) {
		super.toString(stringBuilder);
		
		stringBuilder.append(", what: ");
		stringBuilder.append(What);
		
		stringBuilder.append(", extra: ");
		stringBuilder.append(Extra);
		
		// Message is null for errors built from codes alone, so only errors given a message append
		// it.
		if (Message != null) {
			stringBuilder.append(Message);
		}
	}
	
	/**
	 * TYPE_UNKNOWN has to be initialized before UNKNOWN because that constructor reads What and
	 * Extra from the type, and static fields initialize in textual order.
	 */
	public static final MediaPlayerError UNKNOWN = new MediaPlayerError(TYPE_UNKNOWN);
	public static final MediaPlayerError SERVER_DIED = new MediaPlayerError(new MediaPlayerErrorType("ERROR_SERVER_DIED", MediaPlayer.MEDIA_ERROR_SERVER_DIED));
	public static final MediaPlayerError NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = new MediaPlayerError(new MediaPlayerErrorType("ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK", MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK));
	
	/**
	 * These keep what as MEDIA_ERROR_UNKNOWN and put the specific code in extra, the same pairing
	 * get checks in its MEDIA_ERROR_UNKNOWN branch.
	 */
	public static final MediaPlayerError IO = new MediaPlayerError(new MediaPlayerErrorType("ERROR_IO", MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO));
	public static final MediaPlayerError MALFORMED = new MediaPlayerError(new MediaPlayerErrorType("ERROR_MALFORMED", MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_MALFORMED));
	public static final MediaPlayerError UNSUPPORTED = new MediaPlayerError(new MediaPlayerErrorType("ERROR_UNSUPPORTED", MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_UNSUPPORTED));
	public static final MediaPlayerError TIMED_OUT = new MediaPlayerError(new MediaPlayerErrorType("ERROR_TIMED_OUT", MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_TIMED_OUT));
	public static final MediaPlayerError LOW_LEVEL_SYSTEM_ERROR = new MediaPlayerError(new MediaPlayerErrorType("MEDIA_ERROR_SYSTEM", MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_SYSTEM));

	public static final SparseArray<MediaPlayerError> EXTRA_MEDIA_PLAYER_ERRORS = new SparseArray<>();
	
	static {
		// Registers one shared error per MediaErrorExtras value, keyed by its extra code; this
		// block must come after the array declaration, or put would run on a null array.
		for (MediaErrorExtraCodes.MediaErrorExtras mediaError : MediaErrorExtraCodes.MediaErrorExtras.values()) {
			final MediaPlayerErrorType mpt = new MediaPlayerErrorType(mediaError.ErrorText, MediaPlayer.MEDIA_ERROR_UNKNOWN, mediaError.ExtraCode);
			Assert.assertNotNull(mpt);
			EXTRA_MEDIA_PLAYER_ERRORS.put(mediaError.ExtraCode, new MediaPlayerError(mpt));
		}
	}
	
	/**
	 * Example: get(MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO) returns the shared IO constant, and
	 * get(MEDIA_ERROR_UNKNOWN, 0) returns UNKNOWN. A what of 999 falls to default and yields a new
	 * object with what 999 and the given extra on every call.
	 */
	public static MediaPlayerError get(final int what, final int extra) {
		MediaPlayerError mediaPlayerError;
		
		switch (what) {
			case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
				{
					mediaPlayerError = SERVER_DIED;
				}
				break;
			case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
				{
					mediaPlayerError = NOT_VALID_FOR_PROGRESSIVE_PLAYBACK;
				}
				break;
			case MediaPlayer.MEDIA_ERROR_UNKNOWN:
				{
					if (extra == MediaPlayer.MEDIA_ERROR_SYSTEM) {
						mediaPlayerError = LOW_LEVEL_SYSTEM_ERROR;
					} else if (extra == MediaPlayer.MEDIA_ERROR_UNSUPPORTED) {
						mediaPlayerError = UNSUPPORTED;
					} else if (extra == MediaPlayer.MEDIA_ERROR_MALFORMED) {
						mediaPlayerError = MALFORMED;
					} else if (extra == MediaPlayer.MEDIA_ERROR_IO) {
						mediaPlayerError = IO;
					} else if (extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
						mediaPlayerError = TIMED_OUT;
					} else if (extra == 0) {
						mediaPlayerError = UNKNOWN;
					} else {

						// Reached only for nonzero extras other than the five matched above.
						mediaPlayerError = EXTRA_MEDIA_PLAYER_ERRORS.get(extra);
						if (mediaPlayerError == null) {
							
							// extra codes in this range are reported by media codecs
							if (-2147479552 <= extra && extra <= -1878982657) {
								// A code inside the range is wrapped once and cached, so later
								// calls return the same instance; codes outside it get a new
								// uncached error each time.
								final MediaPlayerErrorType mpt = new MediaPlayerErrorType("MEDIA_CODEC_ERROR", MediaPlayer.MEDIA_ERROR_UNKNOWN, extra);
								Assert.assertNotNull(mpt);
								mediaPlayerError = new MediaPlayerError(mpt);
								EXTRA_MEDIA_PLAYER_ERRORS.put(extra, mediaPlayerError);
							} else {
								mediaPlayerError = new MediaPlayerError(TYPE_UNKNOWN, what, extra);
							}
						}
					}
				}
				break;
			default:
				mediaPlayerError = new MediaPlayerError(TYPE_UNKNOWN, what, extra);
		}
		
		return mediaPlayerError;		
	}
	
	public MediaPlayerError(final MediaPlayerErrorType errorType) {
		this(errorType, errorType.What, errorType.Extra);
	}

	public MediaPlayerError(final MediaPlayerErrorType errorType, final String message) {
		super(errorType);
		
		What = errorType.What;
		Extra = errorType.Extra;
		Message = message;
	}
	
	private MediaPlayerError(final MediaPlayerErrorType errorType, final String message, final Exception cause) {
		super(errorType, cause);
		
		What = errorType.What;
		Extra = errorType.Extra;
		Message = message;
	}

	/**
	 * Keeps what and extra as given even when they differ from the type's own codes, which get
	 * relies on for unrecognized values.
	 */
	public MediaPlayerError(final MediaPlayerErrorType errorType, final int what, final int extra) {
		super(errorType);
		
		What = what;
		Extra = extra;
		Message = null;
	}
}
