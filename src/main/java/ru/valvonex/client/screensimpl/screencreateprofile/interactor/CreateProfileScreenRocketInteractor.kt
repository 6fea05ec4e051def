/*
 * Reports the create-profile screen to Rocket analytics: the page, section impressions and two
 * button clicks. The page kind comes from the init data's profile type. The section kind comes
 * from the screen mode that CreateProfileScreenStateFactory.getScreenMode computes over the server
 * profiles passed in. The title comes from getTitle with the caller's checkbox value and is used
 * as the root of both the section and the page. initData must be set before any send, because
 * getRoot asserts it non-null. The keyboard top button impression is sent at most once per
 * instance.
 */
package ru.valvonex.client.screensimpl.screencreateprofile.interactor

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screencreateprofile.event.KeyboardTopButtonStateChangedEvent
import ru.valvonex.client.screensimpl.screencreateprofile.factory.CreateProfileScreenStateFactory
import ru.valvonex.models.screen.CreateProfileType
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.initdata.CreateProfileScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * The once-only flag below belongs to this instance and resets only when a new instance is
 * injected.
 */
@BasePresenterScope
class CreateProfileScreenRocketInteractor @Inject constructor(
    val rocket: Rocket,
    internal val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<CreateProfileScreenInitData>(rocket) {

    /**
     * Guards the keyboard top button impression. AtomicBoolean makes the check-and-set a single
     * step even if events arrive on different threads.
     */
    private val keyboardTopButtonSectionImpressionSent: AtomicBoolean = AtomicBoolean(false)

    override fun shouldWaitForDataBeforeImpression(): Boolean = true

    /**
     * The page is built with an empty root, not a title.
     */
    override fun provideRocketPage(): RocketUIElement =
        getRoot("")

    /**
     * Any profileType other than the two fixed ones, including null, is reported as
     * "adult_and_kid". The !! throws if initData is not yet set.
     */
    fun getRoot(root: String?): RocketUIElement {
        val profileType = initData!!.profileType
        val kind = when (profileType) {
            CreateProfileType.CHILD_ONLY -> "kid_only"
            CreateProfileType.ADULT_ONLY -> "adult_only"
            else -> "adult_and_kid"
        }
        return RocketUiFactory.createProfilePage(root, kind)
    }

    /**
     * The screen's section as it currently stands: titled by the checkbox and moded by the free
     * profile slots, as AvatarClickedHandler reports it.
     */
    fun sendShow(isChildProfileCheckBoxChecked: Boolean, serverProfiles: Array<Profile>) {
        // Example: profileType null with the checkbox checked gives the child title. That title
        // becomes the section root and the page root.
        val title = currentTitle(isChildProfileCheckBoxChecked)
        rocket.sectionImpression(currentSection(title, serverProfiles), emptyArray(), RocketBaseEvent.Details.EMPTY, getRoot(title))
    }

    /**
     * Reported under the title that the new checkbox value gives the screen.
     */
    fun sendCheckBoxClickedRocketEvent(isChildProfileCheckBoxChecked: Boolean, serverProfiles: Array<Profile>) {
        val title = currentTitle(isChildProfileCheckBoxChecked)
        rocket.click(
            RocketUiFactory.otherButton(CHILD_CHECKBOX_ID),
            RocketBaseEvent.Details.EMPTY,
            getRoot(title),
            currentSection(title, serverProfiles),
        )
    }

    fun sendKeyboardTopButtonClickedRocketEvent(isChildProfileCheckBoxChecked: Boolean, serverProfiles: Array<Profile>) {
        val title = currentTitle(isChildProfileCheckBoxChecked)
        rocket.click(
            RocketUiFactory.primaryButton(KEYBOARD_TOP_BUTTON_ID),
            RocketBaseEvent.Details.EMPTY,
            getRoot(title),
            currentSection(title, serverProfiles),
        )
    }

    /**
     * The keyboard top button is reported as shown once, the first time it becomes enabled.
     */
    internal fun sendKeyboardTopButtonStateChangedRocketEvent(
        isChildProfileCheckBoxChecked: Boolean,
        event: KeyboardTopButtonStateChangedEvent,
        serverProfiles: Array<Profile>,
    ) {
        // isEnabled is checked first, so disabled events never use up the flag. Example: events
        // with false, true, true send one impression, on the second event.
        if (event.isEnabled && keyboardTopButtonSectionImpressionSent.compareAndSet(false, true)) {
            val title = currentTitle(isChildProfileCheckBoxChecked)
            rocket.sectionImpression(
                currentSection(title, serverProfiles),
                arrayOf(RocketUiFactory.primaryButton(KEYBOARD_TOP_BUTTON_ID)),
                RocketBaseEvent.Details.EMPTY,
                getRoot(title),
            )
        }
    }

    private fun currentTitle(isChildProfileCheckBoxChecked: Boolean): String =
        CreateProfileScreenStateFactory.getTitle(initData.profileType, isChildProfileCheckBoxChecked, strings)

    /**
     * The mode is recomputed on each call from the given profiles, so the reported section follows
     * the current free slots.
     */
    private fun currentSection(title: String, serverProfiles: Array<Profile>): RocketUIElement =
        CreateProfileScreenRocketInteractor.getSection(CreateProfileScreenStateFactory.getScreenMode(initData.profileType, serverProfiles), title)

    companion object {

        // Maps five modes to three kinds: a forced type and a slot-limited type collapse into the
        // same kind.
        internal fun getSection(mode: ScreenMode, root: String?): RocketUIElement {
            val kind = when (mode) {
                ScreenMode.CHILD_ONLY, ScreenMode.CAN_CREATE_CHILD_ONLY -> "kid_only_creation"
                ScreenMode.ADULT_ONLY, ScreenMode.CAN_CREATE_ADULT_ONLY -> "adult_only_creation"
                ScreenMode.CAN_CREATE_ANY_PROFILE_TYPE -> "adult_and_kid_creation"
            }
            return RocketUiFactory.createProfileSection(kind, root)
        }

        // Element ids reported for the checkbox click and for the keyboard top button click and
        // impression.
        private const val CHILD_CHECKBOX_ID = "child_profile_checkbox"
        private const val KEYBOARD_TOP_BUTTON_ID = "keyboard_top_button"
    }
}
