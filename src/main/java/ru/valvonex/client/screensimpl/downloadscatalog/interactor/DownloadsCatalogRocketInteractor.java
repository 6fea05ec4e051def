/*
 * Interactor for the downloads catalog screen, annotated @BasePresenterScope and built through its
 * @Inject constructor with a Rocket and a UserController; doBusinessLogic takes Parameters and
 * returns an Observable that emits no Result.
 */
package ru.valvonex.client.screensimpl.downloadscatalog.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.rocket.Rocket;

@BasePresenterScope
public class DownloadsCatalogRocketInteractor implements Interactor<DownloadsCatalogRocketInteractor.Result, DownloadsCatalogRocketInteractor.Parameters>
{
    public final Rocket mRocket;
    public final UserController mUserController;

    @Inject
    public DownloadsCatalogRocketInteractor(Rocket rocket, UserController userController) {
        mRocket = rocket;
        mUserController = userController;
    }

    @Override
    public Observable<Result> doBusinessLogic(Parameters parameters) {
        // Nothing to compute, as DownloadStartRocketInteractor: completes at once.
        return Observable.empty();
    }

    /**
     * Parameters and Result have no fields; they only fill the type slots of the Interactor
     * interface.
     */
    public static class Parameters {
    }

    public static class Result {
    }
}
