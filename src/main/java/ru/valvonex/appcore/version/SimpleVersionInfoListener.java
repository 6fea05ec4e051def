/*
 * A base version-info listener whose onError only hands the error container to L.e, so subclasses
 * need to supply only onVersionInfo.
 */
package ru.valvonex.appcore.version;

import ru.valvonex.logging.L;
import ru.valvonex.tools.retrier.Retrier;

@SuppressWarnings("unused")
public abstract class SimpleVersionInfoListener implements VersionInfoProvider.OnVersionInfoListener {
    @Override
    public void onError(int guid, Retrier.ErrorContainer error) {
        L.e(error);
    }
}
