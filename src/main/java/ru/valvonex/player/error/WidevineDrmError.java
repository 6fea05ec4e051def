package ru.valvonex.player.error;

/**
 * Widevine failure with the DrmManagerClient status or error event type it reported.
 */
public class WidevineDrmError extends CommonDrmError {

	public static final ErrorType TYPE_RIGHTS_INSTALL_FAILED = new ErrorType("ANDROID_DRM_RIGHTS_INSTALL_FAILED");

	public WidevineDrmError(final ErrorType type, final int code) {
		super(type, code);
	}

	@Override
	public final void toString(final StringBuilder stringBuilder) {
		super.toString(stringBuilder);
		stringBuilder.append(" code: ");
		stringBuilder.append(id);
	}
}
