/*
 * Loads the user's queue and forwards it to the bound view. getQueue shows the loading indicator,
 * waits for the app version from the runner, then runs GetUserQueueUseCase with that version; the
 * inner QueueObserver receives the result or failure and drives the view. Item clicks go straight
 * to the Navigator, and dispose releases the use case's pending work.
 */
package ru.valvonex.client.tv.presentation.presenter.page.queue;

import android.widget.ImageView;

import java.util.Collection;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.user.GetUserQueueUseCase;
import ru.valvonex.models.content.IContent;

public final class QueuePresenterImpl extends QueuePresenter {
    final GetUserQueueUseCase mGetUserQueueUseCase;
    private final Navigator mNavigator;
    private final VersionInfoProvider.Runner mRunner;

    QueuePresenterImpl(Navigator navigator,
                       VersionInfoProvider.Runner runner,
                       GetUserQueueUseCase getUserQueueUseCase) {
        mNavigator = navigator;
        mRunner = runner;
        mGetUserQueueUseCase = getUserQueueUseCase;
    }

    @Override
    public void initialize(Void arg0) {
    }

    @Override
    public void getQueue() {
        mView.showLoading();
        // The use case only starts inside the runner's callback, since its Params need the app
        // version; the info argument is ignored here.
        mRunner.withVersion((appVersion, info) -> {
            mGetUserQueueUseCase.execute(new QueueObserver(),
                    new GetUserQueueUseCase.Params(appVersion));
        });
    }

    @Override
    public void onItemClick(IContent filmWrapper, ImageView view) {
        mNavigator.showFilmSerialPage(filmWrapper, view);
    }

    @Override
    public void dispose() {
        mGetUserQueueUseCase.dispose();
    }

    /**
     * Observer for getting user queue films operations.
     * Executes when we have a response.
     */
    final class QueueObserver extends DefaultObserver {
        @Override
        public void onNext(Object result){
            // The observer is untyped, so the result is cast unchecked; anything other than a
            // collection of IContent fails here.
            final Collection<IContent> media = (Collection<IContent>) result;
            mView.hideLoading();
            mView.getQueueDone(media);
        }

        @Override
        public void onError(Throwable exception) {
            // The throwable's message is wrapped for the view; loading is hidden after the error
            // is shown, the reverse of the order in onNext.
            mView.showError(new DefaultErrorBundle(((Exception) exception).getMessage()));
            mView.hideLoading();
        }
    }
}
