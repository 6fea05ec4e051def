/*
 * Creates the four presenters of the main page on top of the collection-page factory it extends,
 * handing each one the repository the caller passes in. Every getter builds a new object on each
 * call, so two calls return two presenters with separate state, such as separate listener lists.
 */
package ru.valvonex.client.material.presenterimpl.mainpage;

import ru.valvonex.client.material.presenter.mainpage.ContinuePlayPresenter;
import ru.valvonex.client.material.presenter.mainpage.MainPagePresenter;
import ru.valvonex.client.material.presenter.mainpage.MainPagePresenterFactory;
import ru.valvonex.client.material.presenter.mainpage.QueueAndContinuePlayRepository;
import ru.valvonex.client.material.presenter.mainpage.QueuePresenter;
import ru.valvonex.client.material.presenter.mainpage.QueueRelatedPresenter;
import ru.valvonex.client.material.presenterimpl.collectionspage.CollectionsWithPromoPresenterFactoryImpl;

public final class MainPagePresenterFactoryImpl extends CollectionsWithPromoPresenterFactoryImpl implements MainPagePresenterFactory {

    @Override
    public MainPagePresenter getMainPagePresenter(QueueAndContinuePlayRepository queueAndContinuePlayRepository) {
        // Returned unconnected: its queue, continue-play and related presenters are supplied
        // through its setters, not by this factory.
        return new MainPagePresenterImpl(queueAndContinuePlayRepository);
    }

    @Override
    public ContinuePlayPresenter getContinuePlayPresenter(QueueAndContinuePlayRepository queueAndContinuePlayRepository) {
        return new ContinuePlayPresenterImpl(queueAndContinuePlayRepository);
    }

    @Override
    public QueuePresenter getQueuePresenter(QueueAndContinuePlayRepository queueAndContinuePlayRepository) {
        return new QueuePresenterImpl(queueAndContinuePlayRepository);
    }

    @Override
    public QueueRelatedPresenter getQueueRelatedPresenter(QueueAndContinuePlayRepository queueAndContinuePlayRepository) {
        return new QueueRelatedPresenterImpl(queueAndContinuePlayRepository);
    }
}
