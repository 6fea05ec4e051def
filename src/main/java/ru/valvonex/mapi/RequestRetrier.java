/*
 * Specializes the generic Retrier for MAPI requests by supplying an error container and a rule for
 * which exceptions get retry details. MapiError gives each failure an integer code: negative for
 * local failures such as sockets or SSL, positive for codes the server reports, and -1 for no
 * error. It also sorts errors into network, SSL and session groups. MapiErrorContainer holds one
 * attempt's MapiError and ErrorObject, built from a message, a code, a server ErrorObject or a
 * MapiError, or filled in later through the ErrorListener callback onError. The code-based
 * constructor, the MapiError constructor and onError also stamp the ErrorObject's error_type using
 * getErrorType.
 */
package ru.valvonex.mapi;

import java.net.SocketTimeoutException;

import ru.valvonex.models.Controls;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.tools.retrier.RetrierErrorDetails;

/**
 * Declared abstract; the two overrides it adds fix the error container type and the exception
 * rule, and both are final, so subclasses cannot replace them.
 */
public abstract class RequestRetrier<RequestResult> extends Retrier<RequestResult> {

    /** Retries of a request that updates the user's preferences (the audio player's paywall load). */
    public static final long USER_PREF_UPDATE_RETRY_COUNT = 3L;

    /**
     * Uses Retrier's no-argument constructor, so attempts and delays are whatever that constructor
     * sets.
     */
    public RequestRetrier() {
    }

    /**
     * Passes only the attempt limit; the delay settings come from the matching Retrier
     * constructor.
     */
    public RequestRetrier(int maxAttempts) {
        super(maxAttempts);
    }

    /**
     * Forwards the attempt limit and the base and maximum delays to Retrier unchanged; no range
     * checks happen here.
     */
    public RequestRetrier(int maxAttempts, long baseDelay, long maxDelay) {
        super(maxAttempts, baseDelay, maxDelay);
    }

    /**
     * Returns a new container on every call, so each one starts at NO_ERROR with no ErrorObject
     * and with dropping the user on session errors enabled.
     */
    @Override
    public final MapiErrorContainer createErrorContainer() {
        return new MapiErrorContainer();
    }

    /**
     * Only a SocketTimeoutException produces details, and it is reported as SERVER_RESPONSE_ERROR
     * rather than SOCKET_TIMEOUT; every other exception yields null. Note that getErrorType maps
     * SERVER_RESPONSE_ERROR to DEFAULT, not NETWORK.
     */
    @Override
    public final RetrierErrorDetails getErrorDetails(Exception e) {
        if (e instanceof SocketTimeoutException) {
            return new RetrierErrorDetails(true, MapiError.SERVER_RESPONSE_ERROR, false);
        }
        return null;
    }

    /**
     * Each constant carries an integer code: NO_ERROR uses NO_ERROR_CODE (-1), local failures use
     * -8 to -2, and server codes are positive. The declaration order is not strictly ascending by
     * code (NOT_MODIFIED, 304, comes after 308), so ordinal order and code order must not be
     * assumed to match.
     */
    public enum MapiError {
        NO_ERROR,
        SSL_EXCEPTION(-8),
        INTERRUPTED(-7),
        SOCKET_EXCEPTION(-6),
        SOCKET_TIMEOUT(-5),
        FAILED_TO_CONNECT(-4),
        SERVER_RESPONSE_ERROR(-3),
        ERROR_UNKNOWN(-2),
        BASE_BILLING_EXCEPTION(1),
        APP_STORE_ERROR(2),
        JSON_DECODE_ERROR(6),
        INVALID_DATA(7),
        USER_BANNED(8),
        INVALID_SIGNATURE_PIVI(57),
        SESSION_DATA_INVALID_PIVI(58),
        USER_BANNED_CAPTCHA(60),
        AUTH_UNHANDLED_ERROR(100),
        MERGE_USER_INTO_HIMSELF(101),
        USER_ALREADY_EXISTS(105),
        USER_NOT_FOUND(107),
        TOO_MANY_REQUESTS(109),
        ERROR_CODE_EMAIL_EXIST(110),
        PASSWORD_TOO_LONG(111),
        INCORRECT_LOGIN_OR_PASSWORD(112),
        VERIMATRIX_AUTH_FAILED(113),
        SOCIAL_AUTH_FAILED(114),
        FORBIDDEN_MERGE_ITSELF(115),
        PASSWORD_TOO_SHORT(116),
        PASSWORDS_NOT_MATCH(117),
        SESSION_ERROR(118),
        SMS_LIFETIME_EXCEEDED(119),
        INVALID_PHONE_BAD_FORM(120),
        INVALID_FORM(121),
        SMS_RATE_LIMIT_EXCEEDED(122),
        EXTERNAL_ID_NOT_FOUND(123),
        MAIN_ACCOUNT_CAN_NOT_UNBIND(124),
        PROHIBITED_MERGE_CONFLICTING_CURRENCY(125),
        MERGE_FAIL_STORAGELESS_CANT_BE_PARENT(126),
        MERGE_FAIL_SAME_TOKEN(127),
        CALLS_RATE_LIMIT_EXCEEDED(128),
        CALL_SERVICE_PROVIDER_FAILED(129),
        UNABLE_SEND_SMS(130),
        SMS_REGISTER_NOT_AVAILABLE_IN_VERSION(131),
        INVALID_VALUE(132),
        AUTH_BY_CODE_IS_RESTRICTED(133),
        AUTH_CANT_CREATE_UNIQ_CODE(134),
        STORAGELESS_NOT_ALLOWED(135),
        LOGIN_CODE_NOT_FOUND(136),
        CAN_NOT_CONFIRM_SELF_CODE(137),
        AUTH_CODE_FROM_ANOTHER_USER(139),
        AUTH_BY_CODE_RESTRICTED(141),
        VALUE_INVALID(142),
        BAD_SIGNATURE(143),
        PARTNER_NOT_FOUND(144),
        INVALID_LINK(145),
        EMAIL_ALREADY_CONFIRMED(146),
        EMAIL_CONFIRM_FAILED(147),
        BIND_NOT_ALLOWED(148),
        BIND_NOT_POSSIBLE(149),
        VERIMATRIX_BLACKLISTED(150),
        EMAIL_INVALID(151),
        PHONE_INVALID(152),
        EMAIL_BLACKLISTED(154),
        PHONE_BLACKLISTED(155),
        CONFRIRMATION_IS_ACTIVE(157),
        CODE_INVALID(158),
        OWNERSHIP_NOT_CONFIRMED(159),
        PROFILE_COUNT_EXCEED(160),
        ADULT_PROFILE_COUNT_EXCEED(161),
        CHILD_PROFILE_COUNT_EXCEED(162),
        ACTION_FORBIDDEN(163),
        BOTH_ACCOUNTS_HAVE_AUTO_REN_SUBS(164),
        CAPTCHA(170),
        LOGIN_CODE_EXPIRED(182),
        LOGIN_CODE_NOT_CONFIRMED(184),
        BASE_BILLING_EXCEPTON(203),
        BILLING_VERIFY_ERROR(204),
        BILLING_GOT_ANDROID_RESPONSE_EXCEPTION(208),
        GOOGLE_PLAY_UNHANDLED_ERROR(240),
        GOOGLE_PLAY_ERROR(241),
        EMPTY_ANSWER(301),
        ALREADY_IN_QUEUE(308),
        NOT_MODIFIED(304),
        ALREADY_REMOVED_FROM_QUEUE(309),
        INVALID_ANSWER(320),
        UNKNOWN_PROVIDER(330),
        APP_UNAVAILABLE_FOR_THIS_REGION(333),
        APP_REGION_NOT_FOUND(334),
        UNKNOWN_COUNTRY(335),
        ERROR_CONNECT_LICENSE_SERVER(340),
        ARG_IS_INVALID(400),
        PRODUCT_ID_INVALID(401),
        TOKEN_NOT_FOUND(404),
        CAPTAIN_AMERICA_HAS_FOUND_US(500),
        HYDRAY_TIMEOUT_ERROR(501),
        RECOMMENDATIONS_ERROR(700),
        HTTP_REQUEST_ERROR(800),
        HTTP_REQUEST_NON_200(801),
        UGC_UNHANDLED_ERROR(900),
        NOT_IN_FAVORITES(901),
        ALREADY_IN_FAVORITES(902),
        ALREADY_HIDDEN(903),
        ITEM_DOES_NOT_EXIST(904),
        ITEM_ALREADY_DELETED(905),
        ITEM_WAS_NOT_DELETED_YET(906),
        CAN_NOT_RESTORE(907),
        REMOVED_BY_MODS(908),
        TEXT_VALIDATION_ERROR(910),
        VALUE_VALIDATION_ERROR(911),
        ALREADY_LIKED(912),
        CAN_NOT_LIKE(913),
        COMMEND_VALIDATION_ERROR(914),
        COMMEND_MAX_DEPTH_EXCEED(915),
        CANNOT_EDIT(916),
        OBJECT_ALREADY_EXIST(920),
        PIN_ARGS_WRONG(930),
        PIN_ALREADY_EXIST(931),
        USER_PREF_VALIDATION_ERROR(932),
        PIN_NOT_SET(940),
        USER_NOT_CONFIRMED(941),
        USER_NOTIFICATION_ERROR(950),
        USER_NOTIFICATION_NOT_UNIQUE(951),
        UGC_UNAVAILABLE(952),
        PHONE_EXISTS(1000),
        LIVE_CHANNAL_UNAVAILABLE(1001),
        BROADCAST_NOT_PURCHASED(1002),
        BROADCAST_NEED_BUY_SUBSCRIPTION(1003),
        BROADCAST_ERROR(1004),
        EXTERNAL_API_ERROR(1100),
        DATA_NOT_FOUND(1101),
        ACCESS_DENIED(1102),
        NOT_IMPLEMENTED(1103),
        TV_UNAVAILABLE(1104),
        TV_NOT_PAID(1105),
        SIMULTANEOUS_VIEWS_RESTRICTION(1111),
        CRYPTO_ERROR(1150),
        PROFIT_ERROR_1200(1200),
        PROFIT_PAGE_NOT_FOUND(1204),
        PROFIT_ERROR_1208(1208),
        BILLING_INCORRECT_REQUEST(1209),
        NEED_MORE_MONEY(1210),
        PROFIT_HTTP_ERROR_CODE(1212),
        CONTENT_PURCHASE_BLOCKED(1216),
        OBJECT_NOT_AVAILABLE_FOR_PURCHASE(1218),
        OBJECT_FOR_ID_NOT_FOUND(1220),
        OPERATION_REQUIRES_BANK_CARD(1221),
        UNABLE_TO_ACTIVATE_CERTIFICATE(1222),
        USER_NOT_OWN_PURCHASE(1225),
        PURCHASE_STATUS_NOT_OK(1226),
        PURCHASE_NOT_PREORDER(1227),
        ALREADY_WATCHED_PREORDER_CANNOT_CANCEL(1228),
        GET_STATEMENT_ALREADY_IN_QUEUE(1230),
        PROFIT_AMOUNT_EXCEED_ERROR(1241),
        PROFIT_TIMEOUT(1288),
        PROFIT_ERROR_1300(1300),
        COLLECTION_NO_CONTENT(1301),
        NOT_OWNER_TO_MODIFY_DATA(1330),
        SESSION_PARAMETER_ERROR_1331(1331),
        SIGN_INVALID(1332),
        EMAIL_NOT_EXIST(1333),
        STRANGE_BILLING_ERROR(1400),
        NO_REQUESTED_DATA(1404),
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
        CERTIFICATE_EXCEED(1419),
        CERTIFICATE_ONLY_F_TOKEN(1420),
        CERTIFICATE_DISABLED(1421),
        CERTIFICATE_REQUIRE_SUBSCRIPTION(1430),
        CERTIFICATE_REQUIRE_PAID_SUBSCRIPTION(1431),
        NO_CURRENCY(1432),
        DIFF_CURRENCY(1433),
        NO_CURRENCY2(1434),
        CERTIFICATE_CAN_NOT_PROLONG_SUBSCRIPTION(1440),
        CERTIFICATE_COUNTRY_ERR(1441),
        CERTIFICATE_TOO_SOON(1442),
        CAN_NOT_REMOVE_ACCOUNT_WITH_SUBSCRIPTION(1443),
        BANK_CARD_NOT_MATCH(1444),
        SUBSCRIPTION_NOT_MATCH(1445),
        ONLY_FOR_FRIENDS(1446),
        HAVE_SUBSCRIPTION_BEFORE(1447),
        ALREADY_HAVE_SUSCRIPTION(1448),
        BANK_CARD_ERROR(1450),
        CERTIFICATE_FOR_THOSE_WHO_NEVER_HAD_SUBSCRIPTION(1451),
        INVALID_TIMESTAMP(1501),
        INVALID_SIGNATURE(1502),
        WAAAGH_ERROR(1900),
        NOT_ALLOWED_ERROR(4500),
        NOT_ALLOWED_FOR_LOCATION_ERROR(4501),
        NOT_AVAILABLE_FOR_LOCATION(4502),
        NO_REDIS_VALID_DATA(4506),
        NO_CONTENT_ADDITIONAL_DATA(4511),
        WRONG_VERSION(4512),
        NOT_ALLOWED_FOR_DOWNLOAD(4513),
        CONTENT_NOT_PURCHASED(4514),
        CONTENT_NOT_PAID(4516),
        CONTENT_UNAVAILABLE_ON_SITE(4520),
        CONTENT_NOT_YET_AVAILABLE(4521),
        NOT_ALLOWED_FOR_ANONYMOUS(4530),
        CONTENT_NOW_AVAILABLE_FOR_DEVICE(4531),
        VCAS_UNEXPECTED_PROBLEM(8002),
        LICENSE_SESSION_ERROR(8003);

        /**
         * Error code
         */
        public final int ErrorCode;

        /**
         * Used only for NO_ERROR; because it is negative, isMapiError returns false for NO_ERROR.
         */
        public static final int NO_ERROR_CODE = -1;

        /**
         * Used only by NO_ERROR, the one constant declared without a code.
         */
        MapiError() {
            ErrorCode = NO_ERROR_CODE;
        }

        MapiError(int errorCode) {
            ErrorCode = errorCode;
        }

        // SERVER_RESPONSE_ERROR counts as a network error only when noConnection is set
        public boolean isNetworkError(boolean noConnection) {
            // ERROR_UNKNOWN counts as a network error while SSL_EXCEPTION does not. For example,
            // ERROR_UNKNOWN.isNetworkError(false) is true,
            // SERVER_RESPONSE_ERROR.isNetworkError(false) is false, and every positive server code
            // returns false.
            switch (this) {
                case INTERRUPTED:
                case SOCKET_EXCEPTION:
                case SOCKET_TIMEOUT:
                case FAILED_TO_CONNECT:
                case ERROR_UNKNOWN:
                    return true;
                case SERVER_RESPONSE_ERROR:
                    return noConnection;
                default:
                    return false;
            }
        }

        public boolean isSSLError() {
            return this == SSL_EXCEPTION;
        }

        /**
         * A code the MAPI server answered with (positive), as opposed to a local network, parsing
         * or unknown failure (negative) or no error.
         */
        public boolean isMapiError() {
            // For example, USER_BANNED (8) gives true, while SOCKET_TIMEOUT (-5) and NO_ERROR (-1)
            // give false.
            return ErrorCode > 0;
        }

        public boolean isSessionError() {
            // Only these two codes, 118 and 1331, count; other session-related codes such as
            // SESSION_DATA_INVALID_PIVI (58) return false.
            return this == SESSION_ERROR
                    || this == SESSION_PARAMETER_ERROR_1331;
        }
    }

    /**
     * All state sits in public mutable fields. The constructors and onError set the error and the
     * object, while mDropUserOnSessionError changes only when callers write the field directly.
     */
    public static class MapiErrorContainer implements ErrorListener, ru.valvonex.tools.retrier.Retrier.ErrorContainer {
        /**
         * Defaults to true; needDropUserOnSessionError returns it unchanged.
         */
        public boolean mDropUserOnSessionError = true;
        /**
         * May stay null, either after the no-argument constructor or when a null ErrorObject is
         * passed in, so the getters that read it check for null first.
         */
        public ErrorObject mErrorObject;
        /**
         * NO_ERROR means no failure. hasError also treats null as no failure, which happens if the
         * code lookup or onError supplies null.
         */
        public MapiError mError = MapiError.NO_ERROR;

        public MapiErrorContainer() {

        }

        /**
         * Marks the failure as ERROR_UNKNOWN and wraps the text; unlike the code-based paths, it
         * does not assign error_type, so that keeps whatever ErrorObject's constructor sets.
         */
        public MapiErrorContainer(String errorMessage) {
            mError = MapiError.ERROR_UNKNOWN;
            mErrorObject = new ErrorObject(errorMessage);
        }

        /**
         * If the lookup yields null, getErrorType returns DEFAULT and hasError returns false,
         * while the raw code is still stored on the ErrorObject.
         */
        public MapiErrorContainer(String errorMessage, int errorCode) {
            MapiError error = IviHttpRequester.getMapiError(errorCode);
            mError = error;
            ErrorObject errorObject = new ErrorObject();
            errorObject.code = errorCode;
            errorObject.error_type = getErrorType(error);
            errorObject.message = errorMessage;
            mErrorObject = errorObject;
        }

        /**
         * Starts as ERROR_UNKNOWN and refines it only for a positive code that the lookup resolves
         * to a constant. Code 0, code -3 or a null object all keep ERROR_UNKNOWN and leave
         * error_type untouched. The passed object is stored by reference, so error_type is written
         * into the caller's own instance.
         */
        public MapiErrorContainer(ErrorObject errorObject) {
            mError = MapiError.ERROR_UNKNOWN;
            mErrorObject = errorObject;
            if (errorObject != null) {
                final int code = errorObject.code;
                if (code > 0) {
                    MapiError mapiError = IviHttpRequester.getMapiError(code);
                    if (mapiError != null) {
                        mError = mapiError;
                        errorObject.error_type = getErrorType(mapiError);
                    }
                }
            }
        }

        /**
         * The message becomes the constant's name through Enum.toString, for example "CAPTCHA".
         * The error must not be null, because toString is called on it.
         */
        public MapiErrorContainer(MapiError error) {
            mError = error;
            ErrorObject errorObject = new ErrorObject(error.toString());
            errorObject.error_type = getErrorType(error);
            mErrorObject = errorObject;
        }

        /**
         * Replaces any earlier state and writes error_type into the given object, so errorObject
         * must not be null. For example, onError(SOCKET_TIMEOUT, obj) sets obj.error_type to
         * NETWORK.
         */
        @Override
        public final void onError(MapiError error, ErrorObject errorObject) {
            mError = error;
            errorObject.error_type = getErrorType(error);
            mErrorObject = errorObject;
        }

        /**
         * Get user message from error object. If error object is absent, return null
         */
        public final String getUserMessage() {
            return mErrorObject == null ? null : mErrorObject.user_message;
        }

        public final Controls getControls() {
            return mErrorObject == null ? null : mErrorObject.controls;
        }

        /** The attempt's error, for the retriers' doTrying(ErrorContainer). */
        @Override
        public MapiError getErrorCode() {
            return mError;
        }

        /** The error object's message, or null when there is none. */
        @Override
        public String getMessage() {
            return mErrorObject == null ? null : mErrorObject.message;
        }

        /**
         * Returns false both for NO_ERROR and for a null error.
         */
        public final boolean hasError() {
            return mError != null && mError != MapiError.NO_ERROR;
        }

        @Override
        public final boolean needDropUserOnSessionError() {
            return mDropUserOnSessionError;
        }

        /**
         * Checks for a network error first, with noConnection false, so SERVER_RESPONSE_ERROR maps
         * to DEFAULT. A null error, NO_ERROR and every positive server code also give DEFAULT,
         * while ERROR_UNKNOWN maps to NETWORK and SSL_EXCEPTION maps to SSL.
         */
        public static ErrorObject.ErrorType getErrorType(MapiError error) {
            if (error != null) {
                if (error.isNetworkError(false)) {
                    return ErrorObject.ErrorType.NETWORK;
                }
                if (error.isSSLError()) {
                    return ErrorObject.ErrorType.SSL;
                }
            }
            return ErrorObject.ErrorType.DEFAULT;
        }

        /**
         * A fresh container prints {mErrorObject=null, mError=NO_ERROR,
         * mDropUserOnSessionError=true}; a non-null object is printed with ErrorObject's own
         * toString.
         */
        @Override
        public final String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("mErrorObject=").append(mErrorObject);
            sb.append(", mError=").append(mError);
            sb.append(", mDropUserOnSessionError=").append(mDropUserOnSessionError);
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * Receives response errors of a request
     */
    public interface ErrorListener {
        /**
         * MapiErrorContainer's implementation stores both arguments and stamps error_type on
         * errorObject.
         */
        void onError(MapiError error, ErrorObject errorObject);

        /**
         * @return true - the user's account will be dropped on a session error
         */
        boolean needDropUserOnSessionError();
    }
}
