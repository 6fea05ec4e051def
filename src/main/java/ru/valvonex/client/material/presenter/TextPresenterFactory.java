package ru.valvonex.client.material.presenter;

import java.io.Serializable;

/**
 * Serializable factory contract building a TextPresenter from title and text strings.
 */
public interface TextPresenterFactory extends Serializable {

    TextPresenter getTextPresenter(String title, String text);
}
