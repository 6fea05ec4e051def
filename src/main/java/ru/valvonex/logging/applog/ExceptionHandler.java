package ru.valvonex.logging.applog;

import android.os.Bundle;

/**
 * Receives an exception with what the app was doing (whatDoing), an error code and extra values.
 * ExceptionManager hands each exception to every registered handler in turn.
 */
public interface ExceptionHandler {

    void handleException(Throwable throwable, int whatDoing, int errorCode, Bundle extras);
}
