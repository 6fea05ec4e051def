/*
 * Specialises the generic retrier for API requests by fixing its error type to MapiError and its
 * error container to MapiErrorContainer. The constructors pass the attempt count and delays
 * straight to Retrier unchanged. Only socket timeouts are turned into error details here. Any
 * other exception yields null unless a subclass overrides getErrorDetails.
 */
package ru.valvonex.tools.retrier;

import java.net.SocketTimeoutException;

/**
 * Retrier<T, MapiError, MapiErrorContainer> that provides basic error handling functionality. <br/>
 * Override {@link #getErrorDetails(Exception)} if needed.
 * @param <RequestResult> your request result type
 */
public abstract class RequestRetrier<RequestResult> extends Retrier<RequestResult, RequestRetrier.MapiError, RequestRetrier.MapiErrorContainer> {

	public RequestRetrier() {
		super();
	}

	public RequestRetrier(final int maxAttempts) {
		super(maxAttempts);
	}

	public RequestRetrier(final int maxAttempts, final long firstDelay, final long repetitionsDelay) {
		super(maxAttempts, firstDelay, repetitionsDelay);
	}

	@Override
	protected MapiErrorContainer createErrorContainer() {
		return new MapiErrorContainer();
	}

	@Override
	protected RetrierErrorDetails getErrorDetails(final Exception exception) {
		// A SocketTimeoutException maps to details carrying SERVER_RESPONSE_ERROR. Every other
		// exception returns null, and so does a null argument, because instanceof is false for
		// null.
		return exception instanceof SocketTimeoutException ? new RetrierErrorDetails<RequestRetrier.MapiError>(true, MapiError.SERVER_RESPONSE_ERROR, false) : null;
	}

	/**
	 * Keeps only the latest report: each onError call overwrites the inherited error and message
	 * fields.
	 */
	public static class MapiErrorContainer extends Retrier.BaseErrorContainer<MapiError> implements ErrorListener {
		public MapiErrorContainer() {
			super();
		}

		public MapiErrorContainer(final String errorMessage) {
			super(errorMessage);
		}

		@Override
		public MapiError noErrorCode() {
			return MapiError.NO_ERROR;
		}

		@Override
		public MapiError unknownErrorCode() {
			return MapiError.ERROR_UNKNOWN;
		}

		@Override
		public void onError(final MapiError error, final String errorMessage) {
			mError = error;
			mMessage = errorMessage;
		}
	}

	public static interface ErrorListener {
		void onError(final MapiError error, final String errorMessage);
	}

	/**
	 * enum is used to describe mapi errors, client errors and so on.
	 */
	public enum MapiError {

		/**
		 * Each constant carries the ErrorCode passed to its constructor. NO_ERROR uses the
		 * no-argument constructor and so gets NO_ERROR_CODE, -1.
		 */
		NO_ERROR,
		SERVER_RESPONSE_ERROR(-3),
		ERROR_UNKNOWN(-2),

		AUTH_UNHANDLED_ERROR(100),
		USER_NOT_FOUND(107),
		EMAIL_UNCONFIRMED(109),
		ERROR_CODE_EMAIL_EXIST(110),
		INCORRECT_LOGIN_OR_PASSWORD(112),
		VERIMATRIX_AUTH_FAILED(113),
		SOCIAL_AUTH_FAILED(114),
		SESSION_ERROR(118),
		SMS_RATE_LIMIT_EXCEEDED(122),
		ALREADY_IN_QUEUE(308),
		ALREADY_REMOVED_FROM_QUEUE(309),
		APP_UNAVAILABLE_FOR_THIS_REGION(333),
		ARG_IS_INVALID(400),

		PROFIT_ERROR(1200),
		PROFIT_PAGE_NOT_FOUND(1204),
		OBJECT_FOR_ID_NOT_FOUND(1220),
		OPERATION_REQUIRES_BANK_CARD(1221),
		UNABLE_TO_ACTIVATE_CERTIFICATE(1222),
		GET_STATEMENT_ALREADY_IN_QUEUE(1230),

		TRY_LATER(1405),
		ETERNAL_ERROR(1410),
		CERTIFICATE_IS_ALREADY_USED(1411),
		CERTIFICATE_IS_EXPIRED(1412),
		DISCOUNT_SEPARATE_FROM_PURCHASE(1413),
		USER_ALREADY_OWNS(1414),
		CERTIFICATE_CANNOT_BE_ACTIVATED(1415),
		USER_ALREADY_OWNS_DISCOUNT(1416),
		DISCOUNT_NOT_STATED_YET(1417),
		ALREADY_DENIED(1418),

		NOT_ALLOWED_ERROR(4500),
		NOT_AVAILABLE_IN_REGION_ERROR(4501),
		;

		/**
		 * Only NO_ERROR uses -1; every other code is -3, -2 or positive.
		 */
		public static final int NO_ERROR_CODE = -1;

		public final int ErrorCode;

		/**
		 * Chains to the int constructor, so a constant declared without a code gets NO_ERROR_CODE.
		 */
		private MapiError() {
			this(NO_ERROR_CODE);
		}

		private MapiError(final int errorCode) {
			ErrorCode = errorCode;
		}
	}
}
