package ru.valvonex.client.material.presenter;

import java.io.Serializable;

/**
 * Serializable factory contract building a FaqAnswerPresenter from question and answer strings.
 */
public interface FaqAnswerPresenterFactory extends Serializable {

    FaqAnswerPresenter getFaqAnswerPresenter(String question, String answer);
}
