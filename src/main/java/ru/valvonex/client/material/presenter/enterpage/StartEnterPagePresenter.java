package ru.valvonex.client.material.presenter.enterpage;

import android.support.annotation.StringRes;

/**
 * Презентер стартовой страницы входа или регистрации:
 * - вход по номеру телефона или email.
 * - вход через vk.
 * - вход через fb.
 */

public interface StartEnterPagePresenter extends BaseStartEnterPagePresenter {

    /**
     * Returns a string resource id rather than the title text.
     */
    @StringRes
    int getTitle();

    boolean isSmsAuthAllowed();

    void loginVk();

    void loginFb();
}
