/*
 * Defers sharing until version info is available, then passes the activity, the request, the
 * response and the captured content to BaseUtils.shareContent.
 */
package ru.valvonex.client.view.activity;

import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.IContent;

public final class BaseMainActivity$33 extends SimpleVersionInfoListener {
    final BaseMainActivity activity;
    final IContent content;

    public BaseMainActivity$33(BaseMainActivity baseMainActivity, IContent iContent) {
        this.activity = baseMainActivity;
        this.content = iContent;
    }

    @Override
    public final void onVersionInfo(int request, VersionInfo response) {
        BaseUtils.shareContent(this.activity, request, response, this.content);
    }
}
