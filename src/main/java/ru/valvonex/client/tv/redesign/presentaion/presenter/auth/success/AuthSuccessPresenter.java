/*
 * Declares the presenter contract for the post-authentication success screen, adding an
 * email-confirmation request to the base auth presenter.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.success;

import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.base.BaseAuthPresenter;

public abstract class AuthSuccessPresenter extends BaseAuthPresenter<AuthSuccessView> {

    /**
     * Отправить ссылку с подтверждением email-адреса.
     */
    public abstract void sendEmailConfirmation();
}
