package ru.valvonex.client.screensimpl.profileonboarding.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.profileonboarding.ProfileOnBoardingScreenPresenter
import ru.valvonex.models.screen.initdata.ProfileOnBoardingScreenInitData
import ru.valvonex.models.screen.result.ProfileOnBoardingScreenResult
import ru.valvonex.models.screen.result.ProfileScreenResult

@BasePresenterScope
class ProfileOnBoardingNavigationInteractor @Inject constructor(
    navigator: Navigator,
) :
    BaseNavigationInteractor(navigator) {
    init {
        // On a From input, REGISTER also navigates back one screen. Every source then posts a
        // positive onboarding result.
        registerInputHandler(
            ProfileOnBoardingScreenInitData.From::class.java
        ) { from: ProfileOnBoardingScreenInitData.From? ->
            if (from == ProfileOnBoardingScreenInitData.From.REGISTER) {
                navigator.closeCurrentFragment()
            }
            this@ProfileOnBoardingNavigationInteractor.eventBus.post(
                ProfileOnBoardingScreenResult(
                    true
                )
            )
        }
        // On a Tag input, this waits for the profile screen result. A positive onboarding result
        // is posted only when that result is ok, and otherwise nothing is posted.
        registerInputHandler(
            ProfileOnBoardingScreenPresenter.Tag::class.java
        ) { tag: ProfileOnBoardingScreenPresenter.Tag ->
            tag.getProfileScreenResult()
                .subscribe { result: ProfileScreenResult? ->
                    if (result!!.isOk) {
                        this@ProfileOnBoardingNavigationInteractor.eventBus.post(
                            ProfileOnBoardingScreenResult(
                                true
                            )
                        )
                    }
                }
        }
    }
}
