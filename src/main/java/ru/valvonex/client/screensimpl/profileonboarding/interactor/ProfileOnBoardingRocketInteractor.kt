package ru.valvonex.client.screensimpl.profileonboarding.interactor

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.ProfileOnBoardingScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class ProfileOnBoardingRocketInteractor @Inject constructor(
    private val mRocket: Rocket,
    private val mStringResourceWrapper: StringResourceWrapper,
) {
    companion object {

        @JvmStatic
        fun getSection(from: ProfileOnBoardingScreenInitData.From): RocketUIElement {
            // Both registration sources map to the auth-reg section and CREATE_PROFILE maps to the
            // create-profile section, all named "adjust_recommendations". The when must cover
            // every From value.
            return when (from) {
                ProfileOnBoardingScreenInitData.From.REGISTER, ProfileOnBoardingScreenInitData.From.REGISTER_AND_FUTURE_FAKE_SUBSCRIBE -> RocketUiFactory.authRegSection("adjust_recommendations")
                ProfileOnBoardingScreenInitData.From.CREATE_PROFILE -> RocketUiFactory.createProfileSection("adjust_recommendations")
            }
        }
    }

}
