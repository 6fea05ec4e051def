package ru.valvonex.client.screensimpl.downloadstart.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.models.content.IContent;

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

    /** The download start popup, reported as the single download's popup (as the download choice is). */
    public RocketUIElement downloadPopup() {
        return RocketUiFactory.downloadPopup("single");
    }

    /** The page the download starts from: the content's page, or the compilation's for a serial. */
    public RocketUIElement downloadStartPage(IContent content) {
        return content.isVideo()
                ? RocketUiFactory.contentPage(content.getId(), content.getTitle(), (String) null)
                : RocketUiFactory.compilationPage(content.getId(), content.getTitle(), (String) null);
    }

    public static class Parameters {
    }

    public static class Result {

    }
}
