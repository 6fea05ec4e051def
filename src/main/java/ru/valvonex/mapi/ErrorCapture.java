/*
 * Error listener that stores each reported error object in the first slot of a caller-owned array
 * and never asks to drop the user.
 */
package ru.valvonex.mapi;

import ru.valvonex.models.response.ErrorObject;

class ErrorCapture implements RequestRetrier.ErrorListener {

    private final ErrorObject[] errors;

    public ErrorCapture(ErrorObject[] errors) {
        this.errors = errors;
    }

    @Override
    public void onError(RequestRetrier.MapiError error, ErrorObject errorObject) {
        errors[0] = errorObject;
    }

    @Override
    public boolean needDropUserOnSessionError() {
        return false;
    }
}
