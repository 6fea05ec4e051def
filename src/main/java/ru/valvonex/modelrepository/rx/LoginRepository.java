package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.Merge;
import ru.valvonex.models.kotlinmodels.UserDevicesPivi;
import ru.valvonex.models.kotlinmodels.ValidateResponse;
import ru.valvonex.models.phone.DeliveryMethod;
import ru.valvonex.models.user.User;

/**
 * Login, registration and session calls; each returns a stream that does nothing until subscribed.
 */
public interface LoginRepository {

    Observable getRabbiToken(String pcId);
    /**
     * Same input as getRabbiToken, for callers that handle errors themselves.
     */
    Observable<RequestResult<String>> getRabbiTokenForCustomErrorHandling (String pcId);
    Observable resetPassword(String email, String comment);

    Observable requestUserInfo(Class profileScreenDataClass, String s);

    Observable requestLoginEmail(String email, String password);

    /**
     * Same as the two-argument overload, plus a display name.
     */
    Observable requestLoginEmail(String email, String password, String displayName);

    Observable requestLoginEmailOtp(String email, String codeOtp, String password);

    Observable registerByEmailOtp(String email, String codeOtp);

    Observable requestLoginPhone(String email, String password, DeliveryMethod deliveryMethod);

    Observable requestLoginCodePivi(String phone);

    Observable checkLoginCodePivi(String phone, String loginCode);

    Observable register(String email, String password, String displayName);
    Observable registerPivi(String phone, String password, String displayName);
    Observable registerStorageless();

    Observable merge(Merge merge);

    /**
     * Logout can be keyed either by a pci string or by a backend id.
     */
    Observable requestLogout(String pci);

    Observable requestLogout(Integer backendId);

    Observable requestEmailConfirmation(boolean fromSettings, boolean checkClient, boolean isUpgradingToEmailPassword);

    Observable userRegisterPhoneV6(String phone, DeliveryMethod method);

    /**
     * Takes the same parameters as the V6 call.
     */
    Observable userRegisterPhoneV8(String phone, DeliveryMethod method);

    Observable userSessionFromRabbiToken(String rt);

    Observable checkEmailConfirmation();

    Observable saveGender(int userId);

    Observable<UserDevicesPivi> loadUserDevices();

    Observable registerVerimatrix(String token);

    Observable loginVerimatrix(String token);

    Observable validateInviteToken(String phoneBrand, String[] inviteToken);

    /** The server's check of a contact (e-mail or phone) the user entered, errors included. */
    Observable<RequestResult<ValidateResponse>> loadUserValidateInfoPiviForCustomErrorHandling(String value);

    /** The same check, its successful answers only. */
    Observable<ValidateResponse> loadUserValidateInfoPivi(String value);

    /** Confirms the code sent by SMS for a mobile-id login request (auth_req_id). */
    Observable<RequestResult<Boolean>> confirmMobileByOTP(String authReqId, String code);

    /** Login of the storageless session by the code the user confirmed elsewhere. */
    Observable<RequestResult<?>> loginStorageless(String deviceId, String session, String code);

    /** The user a rabbi token stands for (its session exchanged, then the user's info). */
    Observable<User> requestLoginRabbiToken(String rabbiToken, String deviceId, int operatorId);

    /** Login of the verimatrix user by its token. */
    Observable<RequestResult<?>> requestLoginPivi(String verimatrixToken);

    /** A storageless user registered for the given (verimatrix) session. */
    Observable<RequestResult<?>> registerAffiliateStorageless(String session);
}
