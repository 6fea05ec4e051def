/*
 * Builds an e-mail presenter for registration or login; implementations must stay serializable.
 */
package ru.valvonex.client.material.presenter;

import java.io.Serializable;

public interface EnterEmailPresenterFactory extends Serializable {

    EnterEmailPresenter getEnterEmailPresenter(boolean isRegistration);

}
