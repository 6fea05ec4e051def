/*
 * Turns each version data item into a user request posted with that item's app version. classId 0
 * sends a pin code using the token of the PinRecoveryMethod held in target; any other classId
 * posts the GDPR agreement flag and lets GdprAgreementConsumer act on each result.
 * UserRepositoryImpl uses 0 in sendPincode and 1 in postUserAgreedGdpr.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.functions.Function;

import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.requester.RequesterUser;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.models.phone.PinRecoveryMethod;
import ru.valvonex.models.version.VersionData;

public final class UserRepositoryVersionRequests implements Function {
    public final int classId;
    /**
     * Holds a PinRecoveryMethod when classId is 0 and the UserRepositoryImpl otherwise; apply
     * casts it to match, so the pair must agree or the cast throws ClassCastException.
     */
    public final Object target;

    public UserRepositoryVersionRequests(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object value) {
        switch (this.classId) {
            case 0:
                PinRecoveryMethod pinRecoveryMethod = (PinRecoveryMethod) this.target;
                int appVersion = ((VersionData) value).first;
                // A null recovery method leads to a null token being sent.
                String token = pinRecoveryMethod != null ? pinRecoveryMethod.getToken() : null;
                return MapiRequestShapes.postForSuccess((pinRecoveryMethod != null ? RequesterUser.USER_API.sendPincode(token, new DefaultParams(appVersion)) : RequesterUser.USER_API.sendPincode(null, new DefaultParams(appVersion))), false);
            default:
                UserRepositoryImpl userRepositoryImpl = (UserRepositoryImpl) this.target;
                int appVersion2 = ((VersionData) value).first;
                boolean sessionProviderInitialized = Requester.sWasSessionProviderInitialized;
                return MapiRequestShapes.postForSuccess(Requester.GENERAL_API.setAgreedGdpr(Boolean.TRUE, new DefaultParams(appVersion2)), true).doOnNext(new GdprAgreementConsumer(userRepositoryImpl, 1));
        }
    }
}
