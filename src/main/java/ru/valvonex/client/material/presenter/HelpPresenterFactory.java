package ru.valvonex.client.material.presenter;

import java.io.Serializable;

/**
 * Serializable factory contract whose only method returns a HelpPresenter.
 */
public interface HelpPresenterFactory extends Serializable {

    HelpPresenter getHelpPresenter();
}
