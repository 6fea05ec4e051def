package ru.valvonex.client.material.presenter;

import java.io.Serializable;

/**
 * Serializable factory contract whose only method returns a NotificationsPresenter.
 */
public interface NotificationsPresenterFactory extends Serializable {

    NotificationsPresenter getPresenter();
}
