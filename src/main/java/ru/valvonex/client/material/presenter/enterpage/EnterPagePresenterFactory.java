/*
 * Serializable factory that returns the enter page presenter and takes no arguments.
 */
package ru.valvonex.client.material.presenter.enterpage;

import java.io.Serializable;

public interface EnterPagePresenterFactory extends Serializable{

    EnterPagePresenter getEnterPagePresenter();
}
