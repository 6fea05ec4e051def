/*
 * One Serializable factory for the whole main page: besides the main presenter it inherits the
 * collections-with-promo, continue-play, queue and queue-related factory methods, the last three
 * taking the same repository type.
 */
package ru.valvonex.client.material.presenter.mainpage;

import java.io.Serializable;

import ru.valvonex.client.material.presenter.collectionspage.CollectionsWithPromoPresenterFactory;

public interface MainPagePresenterFactory extends Serializable, CollectionsWithPromoPresenterFactory, ContinuePlayPresenterFactory, QueuePresenterFactory, QueueRelatedPresenterFactory {
    MainPagePresenter getMainPagePresenter(QueueAndContinuePlayRepository queueAndContinuePlayRepository);
}
