package ru.valvonex.player.error;

/**
 * Error raised by an exception of the player or its source; the exception is kept as the cause.
 */
public class ExceptionPlayerError extends PlayerError {

	public static final ErrorType TYPE_EXCEPTION = new ErrorType("ANDROID_PLAYER_EXCEPTION");

	public final Exception exception;

	public ExceptionPlayerError(final Exception exception) {
		super(TYPE_EXCEPTION, exception);
		this.exception = exception;
	}

	public static ExceptionPlayerError get(final Exception exception) {
		return new ExceptionPlayerError(exception);
	}

	@Override
	public final void toString(final StringBuilder stringBuilder) {
		super.toString(stringBuilder);
		stringBuilder.append(": ");
		stringBuilder.append(exception);
	}
}
