/*
 * Records a user's agreement to GDPR, as an RxJava Consumer whose classId picks the input it
 * accepts and how the agreement is stored. Both branches reach the UserController through the
 * repository's mUserController field at call time, not at construction.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.auth.UserController;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.user.User;

/**
 * id 0 takes the Boolean from setAgreedGdprUserProperty; any other id takes a RequestResult.
 */
public final class GdprAgreementConsumer implements Consumer {
    /**
     * Set once in the constructor, so every accept call on one instance takes the same branch.
     */
    public final int classId;
    public final UserRepositoryImpl repository;

    public GdprAgreementConsumer(UserRepositoryImpl userRepositoryImpl, int classId) {
        this.classId = classId;
        this.repository = userRepositoryImpl;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object value) {
        switch (this.classId) {
            case 0:
                // A null value passes the cast but throws NullPointerException when booleanValue()
                // unboxes it.
                Boolean agreed = (Boolean) value;
                UserRepositoryImpl userRepositoryImpl = this.repository;
                // Only true updates the controller.
                if (agreed.booleanValue()) {
                    userRepositoryImpl.mUserController.setUserAgreedToGdpr();
                    return;
                }
                return;
            default:
                RequestResult requestResult = (RequestResult) value;
                UserRepositoryImpl userRepositoryImpl2 = this.repository;
                // Only a SuccessResult marks the current user as agreed and saves it. With no
                // current user nothing is written.
                if (requestResult instanceof SuccessResult) {
                    UserController userController = userRepositoryImpl2.mUserController;
                    User currentUser = userController.getCurrentUser();
                    if (currentUser != null) {
                        // The flag is set on the live User object before saveUserIfNeed runs, so
                        // the in-memory user carries it whatever that call decides.
                        currentUser.properties.agreed_gdpr = true;
                        userController.saveUserIfNeed(currentUser);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
