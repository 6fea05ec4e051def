/*
 * Start page contract that adds loading info for a given login and clearing the login.
 */
package ru.valvonex.client.material.presenter.enterpage;

import android.support.annotation.NonNull;

public interface BaseStartEnterPagePresenter extends BaseEnterPagePresenter {

    void loadLoginInfo(@NonNull final String login);

    void clearLogin();
}
