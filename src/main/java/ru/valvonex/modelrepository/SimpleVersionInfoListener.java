/*
 * Abstract base for version info listeners whose only error handling is logging the error
 * container. Subclasses supply the remaining callbacks.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;

/**
 * OnVersionInfoListener implementation that only logs errors
 */
public abstract class SimpleVersionInfoListener implements VersionInfoProvider.OnVersionInfoListener {

    @Override
    public void onError(RequestRetrier.MapiErrorContainer errorContainer) {
        L.e(errorContainer);
    }
}
