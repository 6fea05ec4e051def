package ru.valvonex.client.screensimpl.downloadstartserial.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;

@BasePresenterScope
public class DownloadStartSerialRocketInteractor
        implements Interactor<DownloadStartSerialRocketInteractor.Result,
        DownloadStartSerialRocketInteractor.Parameters> {

    @Inject
    public DownloadStartSerialRocketInteractor() {
    }

    /**
     * Always completes at once without emitting; the parameters are never read.
     */
    @Override
    public Observable doBusinessLogic(Parameters parameters) {
        return ObservableEmpty.INSTANCE;
    }

    /**
     * Result and Parameters carry no data.
     */
    public static class Result {

    }

    public static class Parameters {

    }
}
