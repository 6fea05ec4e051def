package ru.valvonex.client.material.presenter;

import java.io.Serializable;

/**
 * Serializable factory contract whose only method returns an AboutPresenter.
 */
public interface AboutPresenterFactory extends Serializable {

    AboutPresenter getPresenter();
}
