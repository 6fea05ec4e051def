/*
 * Declares the authentication contract: logins by email and password, email one-time code, phone
 * code, login code, Verimatrix, Rabbi token and master session, along with registration, logout,
 * profile choice and streams that report user and billing changes. Most network operations return
 * RxJava observables, while session checks, the offline profile switch and push-token notification
 * return void.
 */
package ru.valvonex.client.appcore.entity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.rxjava3.internal.operators.observable.ObservableObserveOn;

import ru.valvonex.models.phone.DeliveryMethod;
import ru.valvonex.models.user.User;

public interface Auth {
    void checkOnProfileSessionDied();

    void checkUserOnSessionDied(String login);

    void loadUserFromStart();

    /**
     * The return type is RxJava's concrete doOnEach operator class, so an implementation has to
     * end its chain with doOnNext, doOnError, doOnComplete or doOnEach; being a raw type, it
     * delivers items as Object.
     */
    ObservableDoOnEach doEmailLoginRx(String email, String password);

    ObservableDoOnEach doEmailLoginRx(String email, String password, String captcha);

    ObservableDoOnEach doEmailOtpLoginRx(String email, String otp, String otpId);

    ObservableDoOnEach doPhoneLoginRx(String phone, String sms, DeliveryMethod deliveryMethod);

    void loginVerimatrixUserForKartinaTv();

    ObservableDoOnEach authVerimatrixUser();

    ObservableDoOnEach doPhoneLoginAndMergeUsersRx(String phone, String captcha,
                                                       DeliveryMethod deliveryMethod);

    ObservableDoOnEach doLoginCodeRx(String token);

    Observable doEmailRegisterAndMergeUsersRx(String email, String password, String oldToken);

    Observable doLogout();

    Observable doEmailRegisterRxPivi(String email, String password, String oldToken);

    Observable doRabbiTokenLoginRx(int operatorId, String rabbiToken);

    Observable doLoginFromMasterSession(long profileId, String masterToken);

    Observable requestLoginCode();

    ObservableDoOnEach chooseProfile(long profileId);

    void chooseProfileOffline(long profileId);

    ObservableDoOnEach onCurrentUserChanged();

    Observable<User> onCurrentUserUpdated();

    /**
     * Typed as ObservableObserveOn, so the returned stream has to end in observeOn, which fixes
     * the scheduler that billing-status observers run on.
     */
    ObservableObserveOn onUserBillingStatusUpdated();

    Observable updateProfilesWithoutNoConnectionPopup(User oldUser);

    void updateSubscriptionOptions();

    void notifyPushTokenUpdated(String token);
}
