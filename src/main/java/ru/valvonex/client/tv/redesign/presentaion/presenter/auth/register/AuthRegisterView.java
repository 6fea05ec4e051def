/*
 * View contract for the registration step, adding a call that passes the minimum password length
 * and its error message.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.register;

import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.base.BaseAuthView;

public interface AuthRegisterView extends BaseAuthView {

    void setMinPasswordRule(final int minLength, final String errorMessage);

}
