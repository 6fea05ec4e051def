/*
 * Interactor for the serial downloads screen that holds a Rocket and a UserController. page()
 * builds a Rocket profile-page UI element keyed by the current user's id, while doBusinessLogic
 * returns an empty Observable, so subscribers see completion without any Result.
 */
package ru.valvonex.client.screensimpl.downloadscatalogserial.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;

@BasePresenterScope
public class DownloadsSerialRocketInteractor implements Interactor<DownloadsSerialRocketInteractor.Result, DownloadsSerialRocketInteractor.Parameters>
{
    public final Rocket mRocket;
    public final UserController mUserContorller;

    @Inject
    public DownloadsSerialRocketInteractor(Rocket rocket, UserController userContorller) {
        mRocket = rocket;
        mUserContorller = userContorller;
    }

    /**
     * Reads the current user id on every call, so the element reflects whichever user the
     * controller reports at that moment; concatenating with "" turns the id into text, for example
     * an id of 42 becomes "42".
     */
    public final RocketUIElement page() {
        return RocketUiFactory.profilePage("" + mUserContorller.getCurrentUserId(), "");
    }

    @Override
    public Observable<Result> doBusinessLogic(Parameters parameters) {
        // Nothing to compute, as DownloadStartRocketInteractor: completes at once.
        return Observable.empty();
    }

    public static class Parameters {
    }

    public static class Result {
    }
}
