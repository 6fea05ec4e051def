/*
 * Waits for version info and then opens the content page for the captured content and argument
 * bundle, forwarding only the request, since the VersionInfo itself is not passed on.
 */
package ru.valvonex.client.view.activity;

import android.os.Bundle;

import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.IContent;

final class BaseMainActivity$42 extends SimpleVersionInfoListener {
    final BaseMainActivity activity;
    final Bundle arguments;
    final IContent content;

    BaseMainActivity$42(BaseMainActivity baseMainActivity, IContent iContent, Bundle bundle) {
        this.activity = baseMainActivity;
        this.content = iContent;
        this.arguments = bundle;
    }

    @Override
    public final void onVersionInfo(int request, VersionInfo versionInfo) {
        this.activity.openContentPage(request, this.content, this.arguments);
    }
}
