/*
 * Contract for the e-mail enter screen: the button label, social login clicks, success callbacks
 * for analytics, and an EnterListener for failures.
 */
package ru.valvonex.client.material.presenter;

import ru.valvonex.client.material.listeners.EnterListener;
import ru.valvonex.framework.utils.AuthorizationContainer;

public interface EnterEmailPresenter extends DrawerLayoutActivityPresenter {

    void setEnterListener(EnterListener listener);

    int getButtonEnterText();

    void onRegistrationSuccess();

    void onLoginSuccess(AuthorizationContainer.AuthType authType);

    void onVKLoginClick();

    void onFBLoginClick();

    void onGPLoginClick();
}
