package ru.valvonex.client.tv.domain.exception;

import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.exception.ApiException;

/**
 * The error handed to views: a message, and the api error code when the error came from the api
 * (-1 otherwise, which the error dialog shows without a code).
 */
public class DefaultErrorBundle implements ErrorBundle {

    private final String mErrorMessage;
    private final int mErrorCode;

    public DefaultErrorBundle(String errorMessage) {
        mErrorMessage = errorMessage;
        mErrorCode = RequestRetrier.MapiError.NO_ERROR_CODE;
    }

    public DefaultErrorBundle(Throwable throwable) {
        mErrorMessage = throwable != null ? throwable.getMessage() : null;
        RequestRetrier.MapiError error = throwable instanceof ApiException ? ((ApiException) throwable).getErrorCode() : null;
        mErrorCode = error != null ? error.ErrorCode : RequestRetrier.MapiError.NO_ERROR_CODE;
    }

    @Override
    public int getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String getErrorMessage() {
        return mErrorMessage;
    }
}
