package ru.valvonex.client.material.presenter;

import java.io.Serializable;

/**
 * Serializable factory contract whose only method returns a WelcomeScreenPresenter.
 */
public interface WelcomeScreenPresenterFactory extends Serializable {

    WelcomeScreenPresenter getStartGuidePresenter();
}
