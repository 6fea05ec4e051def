/*
 * Serializable factory that produces the profile presenter.
 */
package ru.valvonex.client.material.presenter;

import java.io.Serializable;

public interface ProfilePresenterFactory extends Serializable {
    ProfilePresenter getProfilePresenter();
}
