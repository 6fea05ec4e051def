/*
 * Serializable factory for the managing-subscription presenter; takes no arguments.
 */
package ru.valvonex.client.material.presenter.myivi;

import java.io.Serializable;

public interface ManagingSubscriptionPresenterFactory extends Serializable {
    ManagingSubscriptionPresenter getPresenter();
}
