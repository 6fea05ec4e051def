/*
 * Serializable factory; each continue-play presenter is built around a
 * QueueAndContinuePlayRepository.
 */
package ru.valvonex.client.material.presenter.mainpage;

import java.io.Serializable;

public interface ContinuePlayPresenterFactory extends Serializable {
    ContinuePlayPresenter getContinuePlayPresenter(QueueAndContinuePlayRepository repository);
}
