/*
 * Common base for the enter screens. It stores whether the screen registers or logs in, and it
 * sends a named Groot event once version info is delivered.
 */
package ru.valvonex.client.material.presenterimpl;

import android.support.annotation.NonNull;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;

public class BaseEnterPresenterImpl extends BaseDrawerLayoutActivityPresenterImpl {

    /**
     * Fixed at construction; subclasses use it to pick event names, labels and titles.
     */
    protected final boolean mIsRegistration;

    protected BaseEnterPresenterImpl(final boolean isRegistration) {
        mIsRegistration = isRegistration;
    }

    protected void sendGrootEvent(final String eventName) {
        // The event is sent from the callback, so it goes out only when runWithVersionInfo
        // delivers version info, carrying the current version and that info's subsite_id.
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int currentVersion, @NonNull VersionInfo versionInfo) {
                GrootHelper.trackSimpleGrootEvent(eventName, currentVersion, versionInfo.subsite_id);
            }
        });
    }
}
