package ru.valvonex.client.activity

import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.appcore.entity.SubscriptionOnboardingController
import ru.valvonex.client.appcore.interactor.SaveOnboardingPassedInteractor
import ru.valvonex.mapi.RxUtils

@Singleton
class SubscriptionOnboardingControllerImpl @Inject constructor(
    private val mSaveOnboardingPassedInteractor: SaveOnboardingPassedInteractor,
    private val mAliveRunner: AliveRunner,
) : SubscriptionOnboardingController {

    /**
     * Fire and forget: the result is discarded and errors go to the assert handler. The
     * subscription is tied to the alive runner's disposable.
     */
    override fun saveOnboardingPassedProperty(onboardingPassed: Boolean) {
        mAliveRunner.mAliveDisposable.add(
            mSaveOnboardingPassedInteractor.request(onboardingPassed)
                .subscribe(
                    RxUtils.EMPTY_CONSUMER,
                    RxUtils.assertOnError()
                )
        )
    }
}
