/*
 * Completion page presenter: on top of the common page contract it supplies title and description
 * text and handles the single button click.
 */
package ru.valvonex.client.material.presenter.myivi.bindcontact.common;

import ru.valvonex.client.material.presenter.myivi.bindcontact.BaseBindContactPagePresenter;
import ru.valvonex.client.material.viewmodel.BaseLayoutPageNavigator;

public interface BaseBindContactCompletePagePresenter<PN extends BaseLayoutPageNavigator> extends BaseBindContactPagePresenter<PN> {
    String getTitle();
    String getDescription();
    void onButtonClicked();
}
