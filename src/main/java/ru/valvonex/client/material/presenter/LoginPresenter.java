/*
 * Contract for the login choice screen: social login clicks, enter and register button clicks that
 * receive their views, and an EnterListener.
 */
package ru.valvonex.client.material.presenter;

import android.view.View;

import ru.valvonex.client.material.listeners.EnterListener;

public interface LoginPresenter extends DrawerLayoutActivityPresenter {

    void onVKLoginClick();
    void onFBLoginClick();
    void onGPLoginClick();

    void onButtonEnterClick(View view);

    void onButtonRegisterClick(View view);

    void setEnterListener(EnterListener listener);
}
