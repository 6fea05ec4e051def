package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import ru.valvonex.models.phone.PinRecoveryMethod;

public interface UserRepository {
    public Observable setAgreedGdprUserProperty(int userId);
    public Observable postUserAgreedGdpr();
    Observable savePaymentCredentials(int userId, String credentials);

    Observable saveGcmToken(String token);

    /**
     * isCollection says whether id refers to content or to a collection.
     */
    ObservableMap addContentToUserPreferences(int id, int code, boolean isCollection);

    ObservableMap deleteContentFromUserPreferences(int id, int orderType, boolean isCollection);

    /**
     * The batch forms take arrays of compilation ids.
     */
    Observable addCollectionsToUserPreferences(int[] compilationsIds);

    Observable deleteCollectionsFromUserPreferences(int[] compilationsIds);

    ObservableMap getSegmentRx(int userId, String segments);

    /**
     * Takes the same inputs as getSegmentRx.
     */
    ObservableMap getSegmentRxWithProfileSession(int userId, String segments);

    /**
     * Same inputs as getSegmentRx; the name marks a string result.
     */
    ObservableMap getSegmentAsStringResultRx(int userId, String segments);

    Observable resetPincode(String login);

    Observable sendPincode(PinRecoveryMethod recoveryMethod);

    Observable getDevices();

    Observable refreshSession();
}
