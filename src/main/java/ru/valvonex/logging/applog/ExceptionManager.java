/*
 * Fans one exception out to every handler in mHandlers, and is itself a handler. The String
 * overload packs its text into a Bundle and then delegates to the Bundle overload.
 */
package ru.valvonex.logging.applog;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ExceptionManager implements ExceptionHandler {

    /**
     * LinkedHashMap keeps insertion order, so handlers run in the order they were put; putting an
     * existing key replaces its handler but keeps its place.
     */
    public final LinkedHashMap<String, ExceptionHandler> mHandlers = new LinkedHashMap<String, ExceptionHandler>();

    public volatile static ExceptionManager sInstance;
    public final static Object LOCK = new Object();

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check under LOCK stops two threads from both creating one.
     */
    public static ExceptionManager getInstance(){
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new ExceptionManager();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void handleException(Throwable throwable, int whatDoing, int errorCode, Bundle extras) {
        for (Map.Entry<String, ExceptionHandler> entry : mHandlers.entrySet()) {
            ExceptionHandler handler = entry.getValue();
            handler.handleException(throwable, whatDoing, errorCode, extras);
        }
    }

    public void handleException(Throwable throwable, int whatDoing, int errorCode, String message) {
        Bundle extras = new Bundle();
        // The fixed text always goes under message; the caller's text is added under
        // detail_message only when it is neither null nor empty.
        extras.putString("message", "Player default message");
        if (!TextUtils.isEmpty(message)) {
            extras.putString("detail_message", message);
        }
        handleException(throwable, whatDoing, errorCode, extras);
    }
}
