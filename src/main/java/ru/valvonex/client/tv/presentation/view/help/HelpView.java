/*
 * Shows user account data and support info, the latter together with whether the user has an
 * active subscription, and shows or hides a loader on a button.
 */
package ru.valvonex.client.tv.presentation.view.help;

import ru.valvonex.client.tv.presentation.view.base.BaseView;
import ru.valvonex.models.support.SupportInfo;

public interface HelpView extends BaseView {

    void setUserData(String login, String profileName, String phone, boolean isLogin);

    void setSupportInfo(SupportInfo supportInfo, boolean userHasActiveSubscription);

    void showButtonLoader();

    void hideButtonLoader();
}
