/*
 * When version info arrives, picks the first screen: onboarding if the activity decides the
 * response calls for it, otherwise the main page with the arguments true and false.
 */
package ru.valvonex.client.view.activity;

import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;

public final class BaseMainActivity$15 extends SimpleVersionInfoListener {
    final BaseMainActivity activity;

    public BaseMainActivity$15(BaseMainActivity baseMainActivity) {
        this.activity = baseMainActivity;
    }

    @Override
    public final void onVersionInfo(int request, VersionInfo response) {
        if (this.activity.isNeedShowOnBoarding(response)) {
            this.activity.showOnBoarding();
        } else {
            this.activity.showMainPage(true, false);
        }
    }
}
