/*
 * Info page presenter: supplies title, description heading, description and step text, and handles
 * one button click that carries no input, extending the common page contract.
 */
package ru.valvonex.client.material.presenter.myivi.bindcontact.common;

import ru.valvonex.client.material.presenter.myivi.bindcontact.BaseBindContactPagePresenter;
import ru.valvonex.client.material.viewmodel.BaseLayoutPageNavigator;

public interface BaseBindContactInfoPagePresenter<PN extends BaseLayoutPageNavigator> extends BaseBindContactPagePresenter<PN> {
    String getTitle();

    String getDescriptionTitle();

    String getDescription();

    String getStepText();

    void onButtonClick();
}
