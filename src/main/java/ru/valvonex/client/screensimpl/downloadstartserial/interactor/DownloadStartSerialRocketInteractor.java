/*
 * Supplies the rocket UI elements for the serial download screen: the page is built from the
 * content's id and title, and the section is a download popup. Its business logic does nothing and
 * returns an empty observable, and its Result and Parameters carry no data.
 */
package ru.valvonex.client.screensimpl.downloadstartserial.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.models.content.IContent;

@BasePresenterScope
public class DownloadStartSerialRocketInteractor
        implements Interactor<DownloadStartSerialRocketInteractor.Result,
        DownloadStartSerialRocketInteractor.Parameters> {

    @Inject
    public DownloadStartSerialRocketInteractor() {
    }

    @Override
    public Observable doBusinessLogic(Parameters parameters) {
        // Completes at once without emitting, whatever parameters are passed.
        return ObservableEmpty.INSTANCE;
    }

    /** The page the serial's download starts from: the compilation's page. */
    public RocketUIElement provideRocketPage(IContent content) {
        return RocketUiFactory.compilationPage(content.getId(), content.getTitle(), (String) null);
    }

    /** The serial's download popup (no ui id of its own is known). */
    public RocketUIElement provideRocketSection() {
        return RocketUiFactory.downloadPopup(null);
    }

    public static class Result {

    }

    public static class Parameters {

    }
}
