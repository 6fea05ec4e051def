/*
 * Factory producing a SettingsPresenter; Serializable, so it can be stored through Java
 * serialization.
 */
package ru.valvonex.client.material.presenter.settings;

import java.io.Serializable;

public interface SettingsPresenterFactory extends Serializable {
    SettingsPresenter getPresenter();
}
