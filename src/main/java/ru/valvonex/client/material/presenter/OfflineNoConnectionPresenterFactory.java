package ru.valvonex.client.material.presenter;

import java.io.Serializable;

/**
 * Serializable factory contract whose only method returns an OfflineNoConnectionPresenter.
 */
public interface OfflineNoConnectionPresenterFactory extends Serializable {

    OfflineNoConnectionPresenter getPresenter();
}
