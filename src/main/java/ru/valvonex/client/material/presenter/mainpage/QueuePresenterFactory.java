package ru.valvonex.client.material.presenter.mainpage;

import java.io.Serializable;

/**
 * Serializable; the repository is passed in on each call.
 */
public interface QueuePresenterFactory extends Serializable {
    QueuePresenter getQueuePresenter(QueueAndContinuePlayRepository queueAndContinuePlayRepository);
}
