package ru.valvonex.client.material.presenter.enterpage;

/**
 * Презентер раздела восстановления пароля (по нажатию на "Забыли пароль").
 */
public interface RestorePasswordEnterPagePresenter extends BaseEnterPagePresenter {

    /**
     * Submit click handler, kept separate from restorePassword below.
     */
    void onRestorePasswordSubmitClick();

    void restorePassword();
}
