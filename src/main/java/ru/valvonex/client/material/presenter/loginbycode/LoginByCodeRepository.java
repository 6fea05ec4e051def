/*
 * Confirms a login code: the vId and PIN go in, and the outcome comes back as an RxJava Observable
 * of RequestResult.
 */
package ru.valvonex.client.material.presenter.loginbycode;

import io.reactivex.Observable;

import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.loginbycode.LoginCodeConfirmationResult;

public interface LoginByCodeRepository {

    Observable<RequestResult<LoginCodeConfirmationResult>> confirmLoginCode(int vId, String pin);

}
