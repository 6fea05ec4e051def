package ru.valvonex.client.screensimpl.downloadstart.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;

@BasePresenterScope
public class DownloadStartRocketInteractor implements Interactor<DownloadStartRocketInteractor.Result, DownloadStartRocketInteractor.Parameters> {

    @Inject
    public DownloadStartRocketInteractor() {
    }

    @Override
    public Observable<Result> doBusinessLogic(Parameters parameters) {
        // Emits nothing and completes at once, so subscribers never receive a Result. The
        // parameters are not read and may be null.
        return Observable.empty();
    }

    public static class Parameters {
    }

    public static class Result {

    }
}
