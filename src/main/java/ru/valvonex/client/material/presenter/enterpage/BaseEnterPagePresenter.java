/*
 * Common contract for the login and registration page presenters. Setup takes a navigator and an
 * EnterPageGrootSender, and the other methods cover page show and hide, the entered login or
 * number, the finish action and its availability, and destroy.
 */
package ru.valvonex.client.material.presenter.enterpage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ru.valvonex.client.material.listeners.EnterPageListener;
import ru.valvonex.client.material.presenterimpl.enterpage.EnterPageGrootSender;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPageNavigator;

public interface BaseEnterPagePresenter {

    void initialize(@NonNull final EnterPageNavigator navigator, @NonNull final EnterPageGrootSender grootSender);

    void onPageShow(@NonNull final String title, final boolean bEnteredCorrectly);

    void onPageHide();

    boolean isTypeEmail();

    void setEnterPageListener(@Nullable final EnterPageListener listener);

    @NonNull
    String getLoginOrNumber();

    boolean isRegistration();

    void onFinishActionClick();

    boolean isActionAvailable();

    void destroy();
}
