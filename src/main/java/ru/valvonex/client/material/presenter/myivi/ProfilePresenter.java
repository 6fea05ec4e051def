/*
 * Profile screen: email and phone with flags for showing each, a logout flag and handler, and a
 * notifications-control click.
 */
package ru.valvonex.client.material.presenter.myivi;

import android.app.Activity;

import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.client.material.viewmodel.BaseViewModelFragment;

public interface ProfilePresenter extends FragmentWithActionBarPresenter {
    String getEmail();
    String getPhone();
    boolean isNeedShowEmailInfo();
    boolean isNeedShowPhoneInfo();
    /**
     * Logout needs both the Activity and the BaseViewModelFragment.
     */
    void onLogoutClicked(Activity activity, BaseViewModelFragment fragment);

    boolean isNeedShowLogout();

    void onNotificationsControlClicked();
}
