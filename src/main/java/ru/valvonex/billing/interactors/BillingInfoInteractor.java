/*
 * Exposes two billing refresh calls built from injected dependencies. Each call starts from the
 * runner's version observable and flat-maps its emissions through a function built with this
 * interactor. Those functions reach the repository, user controller, event bus and context through
 * this interactor's public fields.
 */
package ru.valvonex.billing.interactors;

import android.content.Context;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.auth.UserController;
import ru.valvonex.billing.BillingManager$$ExternalSyntheticLambda10;
import ru.valvonex.client.appcore.entity.AuthImpl$$ExternalSyntheticLambda12;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.EventBus;

public class BillingInfoInteractor {
    public final VersionInfoProvider.Runner mVersionInfoProvider;
    public final BillingRepository mBillingRepository;
    public final UserController mUserController;
    public final EventBus mEventBus;
    public final Context mContext;

    @Inject
    public BillingInfoInteractor(VersionInfoProvider.Runner versionInfoProvider,
                                 BillingRepository billingRepository,
                                 UserController userController,
                                 EventBus eventBus,
                                 Context context) {
        mVersionInfoProvider = versionInfoProvider;
        mBillingRepository = billingRepository;
        mUserController = userController;
        mEventBus = eventBus;
        mContext = context;
    }


    /**
     * Flat-maps each fromVersion emission through the function given this instance; the Boolean
     * stream is whatever that function yields.
     */
    public Observable<Boolean> refreshBillingInfo() {
        return mVersionInfoProvider
                .fromVersion()
                .flatMap(new BillingManager$$ExternalSyntheticLambda10(this)
                );
    }


    /**
     * Same shape as refreshBillingInfo, but the emissions go through a different function built
     * with this instance.
     */
    public Observable<Boolean> refreshSubscriptionOptions() {
        return mVersionInfoProvider
                .fromVersion()
                .flatMap(new AuthImpl$$ExternalSyntheticLambda12(this)
                );
    }


}
