package ru.valvonex.client.material.presenter.enterpage;

import android.support.annotation.NonNull;

/**
 * Презентер страницы ввода пароля при входе по email.
 */

public interface EnterPasswordPagePresenter extends BaseEnterPagePresenter {

    /**
     * Only the password is passed; it must not be null.
     */
    void loginEmail(@NonNull final String password);

    void onRestorePasswordClicked();
}
