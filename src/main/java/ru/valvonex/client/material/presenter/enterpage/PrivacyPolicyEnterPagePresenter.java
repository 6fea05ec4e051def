package ru.valvonex.client.material.presenter.enterpage;

import android.support.annotation.NonNull;

/**
 * Презентер страницы с текстом оферты до авторизации
 */
public interface PrivacyPolicyEnterPagePresenter extends BaseEnterPagePresenter {

    void onPolicyClick();

    /**
     * The url of the clicked link; must not be null.
     */
    void onLinkClick(@NonNull final String url);

    void confirmCurrentLoginPolicy();
}
