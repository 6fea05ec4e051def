/*
 * Version-info callback holding the rating the user picked. Once version info is available, it
 * builds a GrootRateData from the version code, the version info's subsite_id and that rating, and
 * sends it through GrootHelper.
 */
package ru.valvonex.client.view.dialog;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.GrootRateData;

final class RateDialog$1 extends SimpleVersionInfoListener {
    final RateDialog this$0;
    final int val$rate;

    RateDialog$1(RateDialog this$0, int rate) {
        this.this$0 = this$0;
        this.val$rate = rate;
    }

    public final void onVersionInfo(int versionCode, VersionInfo versionInfo) {
        UserController.getInstance().getCurrentUser();
        GrootHelper.trackGroot(new GrootRateData(versionCode, versionInfo.subsite_id, this.val$rate));
    }
}
