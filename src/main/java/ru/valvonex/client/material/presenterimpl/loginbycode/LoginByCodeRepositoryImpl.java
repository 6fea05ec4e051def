/*
 * Confirms a login code by handing the app version and scanned code straight to Requester and
 * returning its observable request result unchanged.
 */
package ru.valvonex.client.material.presenterimpl.loginbycode;

import io.reactivex.Observable;

import ru.valvonex.client.material.presenter.loginbycode.LoginByCodeRepository;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.loginbycode.LoginCodeConfirmationResult;

public final class LoginByCodeRepositoryImpl implements LoginByCodeRepository {

    @Override
    public Observable<RequestResult<LoginCodeConfirmationResult>> confirmLoginCode(int appVersion, String qrCode) {
        return Requester.confirmLoginCode(appVersion, qrCode);
    }
}
