package ru.valvonex.player.error;

/**
 * DRM failure: the scheme is not supported, its initialization failed or threw. The message, if
 * any, follows the type text.
 */
public class CommonDrmError extends PlayerError implements DrmError {

	public static final ErrorType TYPE_NOT_SUPPORTED = new ErrorType("ANDROID_DRM_NOT_SUPPORTED");
	public static final ErrorType TYPE_INIT_FAILED = new ErrorType("ANDROID_DRM_INIT_FAILED");
	public static final ErrorType TYPE_EXCEPTION = new ErrorType("ANDROID_DRM_EXCEPTION");
	private static final ErrorType TYPE_UNKNOWN = new ErrorType("ANDROID_DRM_UNKNOWN");

	public static final CommonDrmError NOT_SUPPORTED = new CommonDrmError(TYPE_NOT_SUPPORTED);
	public static final CommonDrmError UNKNOWN = new CommonDrmError(TYPE_UNKNOWN);

	public final String mMessage;

	public CommonDrmError(final ErrorType type) {
		this(type, null);
	}

	public CommonDrmError(final ErrorType type, final String message) {
		super(type);
		mMessage = message;
	}

	/**
	 * id holds the DRM status or error code.
	 */
	public CommonDrmError(final ErrorType type, final int id) {
		super(type, id);
		mMessage = null;
	}

	@Override
	public void toString(final StringBuilder stringBuilder) {
		super.toString(stringBuilder);
		if (mMessage != null) {
			stringBuilder.append(": ");
			stringBuilder.append(mMessage);
		}
	}
}
