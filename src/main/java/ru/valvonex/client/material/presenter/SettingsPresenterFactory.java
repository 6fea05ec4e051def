/*
 * Serializable factory that produces the settings presenter.
 */
package ru.valvonex.client.material.presenter;

import java.io.Serializable;

public interface SettingsPresenterFactory extends Serializable {
    SettingsPresenter getPresenter();
}
