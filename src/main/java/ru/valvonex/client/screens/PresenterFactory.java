/*
 * Builds the presenter of the requested class, typed as that class.
 */
package ru.valvonex.client.screens;

import java.io.Serializable;

public interface PresenterFactory extends Serializable {
    <T extends BaseScreenPresenter> T create(Class<T> presenterClass);
}
