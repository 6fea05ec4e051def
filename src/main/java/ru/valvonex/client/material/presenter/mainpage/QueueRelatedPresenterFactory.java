/*
 * Serializable factory building a queue-related presenter around the shared repository type.
 */
package ru.valvonex.client.material.presenter.mainpage;

import java.io.Serializable;

public interface QueueRelatedPresenterFactory extends Serializable {
    QueueRelatedPresenter getQueueRelatedPresenter(QueueAndContinuePlayRepository queueAndContinuePlayRepository);
}
