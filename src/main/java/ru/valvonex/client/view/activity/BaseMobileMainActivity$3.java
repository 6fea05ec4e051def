/*
 * Version-info listener that sends a tracking event named popup_available_download_show carrying
 * the app version and the subsite id from the received version info.
 */
package ru.valvonex.client.view.activity;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.GrootTrackData;

public final class BaseMobileMainActivity$3 extends SimpleVersionInfoListener {
    final BaseMobileMainActivity activity;

    public BaseMobileMainActivity$3(BaseMobileMainActivity baseMobileMainActivity) {
        this.activity = baseMobileMainActivity;
    }

    @Override
    public final void onVersionInfo(int appVersion, VersionInfo versionInfo) {
        GrootHelper.trackGroot(new GrootTrackData("popup_available_download_show", appVersion, versionInfo.subsite_id));
    }
}
