package ru.valvonex.client.screensimpl.profileonboarding.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.profileonboarding.ProfileOnBoardingScreenPresenter
import ru.valvonex.models.screen.initdata.ProfileOnBoardingScreenInitData

@BasePresenterScope
class ProfileOnBoardingNavigationInteractor @Inject constructor(
    navigator: Navigator,
) :
    BaseNavigationInteractor(navigator) {
    init {
        // Every source closes the onboarding screen (REGISTER closed it here before; the profile
        // creation's chat now resumes when it is back on top). The presenter has set the positive
        // onboarding result (PROFILE_ON_BOARDING_PASSED) that the opener waits for.
        registerInputHandler(
            ProfileOnBoardingScreenInitData.From::class.java
        ) { _: ProfileOnBoardingScreenInitData.From? ->
            close()
        }
        // A back press leaves the screen as the other exits do.
        registerInputHandler(
            ProfileOnBoardingScreenPresenter.Tag.BackPressedEvent::class.java
        ) { tag: ProfileOnBoardingScreenPresenter.Tag.BackPressedEvent ->
            doBusinessLogic(tag.from)
        }
    }
}
