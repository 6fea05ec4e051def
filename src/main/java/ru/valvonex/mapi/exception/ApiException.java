/*
 * Carries a request failure as a checked exception with an optional MapiError code and the
 * server's ErrorObject. Constructors that take a MapiErrorContainer choose the message from the
 * error object's user message, falling back to its plain message, and copy the container's code
 * and object. The static throwIf helpers turn a ServerAnswerError result into a thrown
 * ApiException through sneakyThrow, so callers need no throws clause. getErrorCode later fills in
 * a missing or unknown code from the error object's numeric code.
 */
package ru.valvonex.mapi.exception;

import android.text.TextUtils;

import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.result.error.ServerAnswerError;
import ru.valvonex.models.response.ErrorObject;

@SuppressWarnings("unused")
public class ApiException extends Exception {
    /**
     * May be null or ERROR_UNKNOWN until getErrorCode resolves it from mErrorObject.
     */
    public RequestRetrier.MapiError mErrorCode;
    public ErrorObject mErrorObject;

    /** No message and no error code: the subclass carries its own cause. */
    public ApiException() {
        super();
    }

    public ApiException(String message) {
        super(message);
    }


    public ApiException(String message, RequestRetrier.MapiError errorCode) {
        super(message);
        mErrorCode = errorCode;
    }

    public ApiException(RequestRetrier.MapiErrorContainer mapiErrorContainer) {
        this(resolveUserMessage(mapiErrorContainer), mapiErrorContainer.mError);
        mapiErrorContainer.getUserMessage();
        mapiErrorContainer.getControls();
        mErrorObject = mapiErrorContainer.mErrorObject;
    }

    public ApiException(RequestRetrier.MapiErrorContainer mapiErrorContainer, boolean emptyUserMessage) {
        this(resolveUserMessage(mapiErrorContainer, emptyUserMessage), mapiErrorContainer.mError);
        mapiErrorContainer.getUserMessage();
        mapiErrorContainer.getControls();
        mErrorObject = mapiErrorContainer.mErrorObject;
    }

    private static String resolveUserMessage(RequestRetrier.MapiErrorContainer mapiErrorContainer) {
        // A non-empty user_message wins and is read through getUserMessage; otherwise the object's
        // message is used, or null when there is no error object.
        return !TextUtils.isEmpty(mapiErrorContainer.mErrorObject != null ? mapiErrorContainer.mErrorObject.user_message : null) ?
                mapiErrorContainer.getUserMessage() : (mapiErrorContainer.mErrorObject != null ? mapiErrorContainer.mErrorObject.message : null);
    }

    private static String resolveUserMessage(RequestRetrier.MapiErrorContainer mapiErrorContainer, boolean emptyUserMessage) {
        if (!TextUtils.isEmpty(mapiErrorContainer.mErrorObject != null ? mapiErrorContainer.mErrorObject.user_message : null)) {
            return mapiErrorContainer.getUserMessage();
        } else if (emptyUserMessage) {
            return "";
        } else {
            return mapiErrorContainer.mErrorObject != null ? mapiErrorContainer.mErrorObject.message : null;
        }
    }

    public static void throwIfAnswerError(Object value) {
        // Any value that is not a ServerAnswerError returns without throwing.
        if (value instanceof ServerAnswerError) {
            ServerAnswerError answerError = (ServerAnswerError) value;
            if (answerError.mErrorContainer != null) {
                // The throw keyword only satisfies the compiler; sneakyThrow throws itself and
                // never returns.
                throw sneakyThrow(new ApiException(answerError.mErrorContainer));
            } else {
                // Without a container, the exception has only the text mMes and no error code.
                throw sneakyThrow(new ApiException(answerError.mMes));
            }
        }
    }

    /**
     * As throwIfAnswerError, but the exception's message is the user message, or empty when the
     * server gave none.
     */
    public static void throwUserMessageOrEmptyMessageIfAnswerError(Object value) {
        if (value instanceof ServerAnswerError) {
            ServerAnswerError answerError = (ServerAnswerError) value;
            if (answerError.mErrorContainer != null) {
                throw sneakyThrow(new ApiException(answerError.mErrorContainer, true));
            } else {
                throw sneakyThrow(new ApiException(""));
            }
        }
    }

    /** The error code of an ApiException; null for any other throwable. */
    public static RequestRetrier.MapiError getErrorCode(Throwable throwable) {
        return throwable instanceof ApiException ? ((ApiException) throwable).getErrorCode() : null;
    }

    public final RequestRetrier.MapiError getErrorCode() {
        // The lookup runs only for a null or unknown code with a positive object code; e.g.
        // ERROR_UNKNOWN with object code 5 becomes whatever getMapiError returns for 5.
        if ((mErrorCode == null || mErrorCode == RequestRetrier.MapiError.ERROR_UNKNOWN) && mErrorObject != null && mErrorObject.code > 0) {
            RequestRetrier.MapiError code = IviHttpRequester.getMapiError(mErrorObject.code);
            if (code != null) {
                // The resolved code is stored, so later calls and toString see it; a null lookup
                // keeps the old code.
                mErrorCode = code;
            }
        }
        return mErrorCode;
    }

    /** The error the server's error object names by its code, or null without one. */
    public final RequestRetrier.MapiError getErrorCodeFromObject() {
        return mErrorObject != null ? IviHttpRequester.getMapiError(mErrorObject.code) : null;
    }

    @Override
    public final String toString() {
        // Prints the field directly, so an unresolved code shows until getErrorCode has run.
        return "ApiException{" +
                "message=" + getMessage() +
                ", mErrorCode=" + mErrorCode +
                ", mErrorObject=" + mErrorObject +
                '}';
    }

    // бросает проверяемое исключение без объявления throws
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call sites, and the cast is erased at run time,
        // so the original checked exception propagates unchanged.
        throw (T) throwable;
    }
}
