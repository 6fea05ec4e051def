package ru.valvonex.client.screensimpl.screencreateprofile.interactor

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.CreateProfileType
import ru.valvonex.models.screen.initdata.CreateProfileScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class CreateProfileScreenRocketInteractor @Inject constructor(
    val rocket: Rocket,
    internal val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<CreateProfileScreenInitData>(rocket) {

    private val keyboardTopButtonSectionImpressionSent: AtomicBoolean = AtomicBoolean(false)

    /**
     * The impression waits for data because getRoot reads initData with !! and would throw before
     * it is set.
     */
    override fun shouldWaitForDataBeforeImpression(): Boolean = true

    override fun provideRocketPage(): RocketUIElement =
        getRoot("")

    fun getRoot(root: String?): RocketUIElement {
        val profileType = initData!!.profileType
        val kind = when (profileType) {
            CreateProfileType.CHILD_ONLY -> "kid_only"
            CreateProfileType.ADULT_ONLY -> "adult_only"
            else -> "adult_and_kid"
        }
        return RocketUiFactory.createProfilePage(root, kind)
    }

    companion object {

        /**
         * The requested mode and the slot-limited mode of the same type map to one section kind.
         */
        internal fun getSection(mode: ScreenMode, root: String?): RocketUIElement {
            val kind = when (mode) {
                ScreenMode.CHILD_ONLY, ScreenMode.CAN_CREATE_CHILD_ONLY -> "kid_only_creation"
                ScreenMode.ADULT_ONLY, ScreenMode.CAN_CREATE_ADULT_ONLY -> "adult_only_creation"
                ScreenMode.CAN_CREATE_ANY_PROFILE_TYPE -> "adult_and_kid_creation"
            }
            return RocketUiFactory.createProfileSection(kind, root)
        }
    }
}
