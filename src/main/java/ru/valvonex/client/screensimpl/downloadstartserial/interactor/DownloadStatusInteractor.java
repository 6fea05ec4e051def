/*
 * Interactor whose business logic emits one empty Result and then completes, whatever the
 * parameters; neither Result nor Parameters holds data.
 */
package ru.valvonex.client.screensimpl.downloadstartserial.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;

@BasePresenterScope
public class DownloadStatusInteractor
        implements Interactor<DownloadStatusInteractor.Result, DownloadStatusInteractor.Parameters> {

    @Inject
    public DownloadStatusInteractor() {
    }

    @Override
    public Observable<Result> doBusinessLogic(Parameters parameters) {

        // A new Result is built on each call.
        return Observable.just(new Result());
    }

    public static class Parameters {
    }

    public static class Result {

    }
}
