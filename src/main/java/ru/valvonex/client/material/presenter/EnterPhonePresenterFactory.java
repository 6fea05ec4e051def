/*
 * Builds a phone presenter for registration or login; implementations must stay serializable.
 */
package ru.valvonex.client.material.presenter;

import java.io.Serializable;

public interface EnterPhonePresenterFactory extends Serializable {

    EnterPhonePresenter getEnterPhonePresenter(boolean isRegistration);

}
