/*
 * Factory producing a NotificationsControlFragmentPresenter; extending Serializable lets a factory
 * be stored through Java serialization.
 */
package ru.valvonex.client.material.presenter.notificationscontrol;

import java.io.Serializable;

public interface NotificationsControlFragmentPresenterFactory extends Serializable {
    NotificationsControlFragmentPresenter getPresenter();
}
