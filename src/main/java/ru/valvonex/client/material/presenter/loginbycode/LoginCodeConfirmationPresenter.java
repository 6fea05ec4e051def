/*
 * Screen logic for confirming a login code. confirmCode takes only the PIN, and results reach the
 * view through the single DataReadyListener and DataErrorListener set here; the device name and
 * login text are built from Resources.
 */
package ru.valvonex.client.material.presenter.loginbycode;

import android.content.res.Resources;

import ru.valvonex.client.material.listeners.DataErrorListener;
import ru.valvonex.client.material.listeners.DataReadyListener;
import ru.valvonex.client.material.presenter.MainActivityPresenter;

public interface LoginCodeConfirmationPresenter extends MainActivityPresenter {
    void confirmCode(String pin);
    String getConfirmedDeviceName(Resources resources);
    String getLoginText(Resources resources);
    void setDataReadyListener(DataReadyListener listener);
    void setDataErrorListener(DataErrorListener listener);
}
