/*
 * Text-input page presenter: beyond the common contract it supplies title, description, input icon
 * resource, hint, input title, link button text and step text.
 */
package ru.valvonex.client.material.presenter.myivi.bindcontact.common;

import ru.valvonex.client.material.presenter.myivi.bindcontact.BaseBindContactPagePresenter;
import ru.valvonex.client.material.viewmodel.BaseLayoutPageNavigator;

public interface BaseBindContactInputPagePresenter<PN extends BaseLayoutPageNavigator> extends BaseBindContactPagePresenter<PN> {

    String getTitle();
    String getDescription();
    int getInputDrawableResId();
    String getInputHint();
    String getInputTitle();
    String getLinkButtonText();
    String getStepText();
    /**
     * Takes the text the user entered; any checking of it is left to the implementation.
     */
    void onButtonClick(String enteredText);
    /**
     * These flags let the view hide the description and the link button whose texts come from the
     * getters above.
     */
    boolean isShowDescription();
    boolean isShowLinkButton();
}
