/*
 * Base presenter holding a nullable view reference: unbind clears it, and the loading and error
 * helpers do nothing while it is null. Every error overload funnels into the ErrorBundle variant,
 * which also hides loading. showErrorWithRetry turns a user's retry tap into a reactive source
 * that retry logic can wait on.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.base;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.subjects.PublishSubject;

import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.client.tv.redesign.presentaion.view.base.RetryInterface;
import ru.valvonex.logging.L;

public abstract class BasePresenter<V extends BaseView, Data> {
    protected boolean mIsLoading;
    public V mView;

    public abstract void initialize(Data data);
    public abstract void dispose();

    public void unbind() {
        mView = null;
    }

    public final boolean isBinded() {
        return (mView != null);
    }

    public final void hideLoading() {
        if (mView != null) {
            mView.hideLoading();
        }
    }

    public final void showError(String errorMessage) {
        showError(new DefaultErrorBundle(errorMessage), null);
    }

    public final void showError(Throwable throwable, RetryInterface retryInterface) {
        showError(new DefaultErrorBundle(throwable), retryInterface);
    }

    public final void showError(ErrorBundle errorBundle, RetryInterface retryInterface) {
        if (mView != null) {
            mView.showError(errorBundle, retryInterface);
            mView.hideLoading();
        }
    }

    public final ObservableSource showErrorWithRetry(Throwable throwable) {
        // A PublishSubject does not replay, so a tap before anyone subscribes is lost; the log
        // reports that case but still emits.
        final PublishSubject<Boolean> subject = PublishSubject.create();

        showError(throwable, () -> {
            if (!subject.hasObservers()) {
                L.e("Error retry subject has no observer. May be it was disposed?");
            }

            subject.onNext(true);
        });

        return subject;
    }
}
