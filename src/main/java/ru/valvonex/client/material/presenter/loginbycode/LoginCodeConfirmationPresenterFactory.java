/*
 * Serializable factory that builds the code-confirmation presenter without arguments.
 */
package ru.valvonex.client.material.presenter.loginbycode;

import java.io.Serializable;

public interface LoginCodeConfirmationPresenterFactory extends Serializable {
    LoginCodeConfirmationPresenter getLoginCodeConfirmationPresenter();
}
