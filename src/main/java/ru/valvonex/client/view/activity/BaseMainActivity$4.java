/*
 * Once version info is available, opens a GpAuthDialog built around a SocialLoginHandler for this
 * activity, request and response. The dialog is shown through the activity's fragment manager
 * under the tag gp_auth_dialog_tag.
 */
package ru.valvonex.client.view.activity;

import ru.valvonex.client.utils.SocialLoginHandler;
import ru.valvonex.auth.GpAuthDialog;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;

final class BaseMainActivity$4 extends SimpleVersionInfoListener {
    final BaseMainActivity activity;

    BaseMainActivity$4(BaseMainActivity baseMainActivity) {
        this.activity = baseMainActivity;
    }

    @Override
    public final void onVersionInfo(int request, VersionInfo response) {
        GpAuthDialog.instance(new SocialLoginHandler(this.activity, request, response)).show(this.activity.getFragmentManager(), "gp_auth_dialog_tag");
    }
}
