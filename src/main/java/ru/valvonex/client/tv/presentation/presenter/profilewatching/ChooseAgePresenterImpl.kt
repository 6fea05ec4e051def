/*
 * Runs the age step of creating or editing a child profile, keeping the chosen age and birth month
 * in the shared ChildSettingsData object, where -1 means not chosen. initialize pre-fills both
 * values from the profile in edit mode and sets them to -1 when creating. Each age or month click
 * updates that object and calls setButtonState, which enables the button only when neither value
 * is -1. onButtonClicked may hand the settings back as a screen result, then looks up the age
 * restriction for the chosen age, saves the profile in one edit case and pops the navigator.
 * Rocket analytics events are sent for the section, the radio buttons and the main button.
 */
package ru.valvonex.client.tv.presentation.presenter.profilewatching

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.client.tv.presentation.view.profilewatching.ChooseAgeView
import ru.valvonex.client.tv.ui.fragment.profilewatching.EditProfileFragment
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.modelrepository.rx.ProfilesRepository
import ru.valvonex.models.profilewatching.ChildSettingsData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.DateUtils

@StabilityInferred(parameters = 1)
class ChooseAgePresenterImpl @Inject constructor(
        private val mNavigator: Navigator,
        private val mStrings: StringResourceWrapper,
        private val mChildSettingsData: ChildSettingsData,
        private val mRocket: Rocket,
        private val mResultProvider: ScreenResultProvider,
        private val mAliveRunner: AliveRunner,
        private val mProfilesRepository: ProfilesRepository,
        private val mProfilesController: ProfilesController,
        private val mUserController: UserController,
        private val mTimeProvider: TimeProvider,
) : ChooseAgePresenter() {

    /**
     * Computed on every read, so the edit or create section and the current title are chosen when
     * each event is sent.
     */
    private val section: RocketUIElement
        get() = if (mChildSettingsData.isEdit) {
            RocketUiFactory.editProfileSection(ROCKET_TAG, title)
        } else {
            RocketUiFactory.createProfileSection(ROCKET_TAG, title)
        }

    /**
     * A missing age id takes priority. Otherwise editing, or a disabled SHARE_SUBS_FEATURE toggle,
     * gives the edit title, and only creation with the toggle on gives the create-profile title.
     */
    private val title: String
        get() = mStrings.getString(
                if (mChildSettingsData.isAgeNotSet) R.string.choose_age_title_when_age_id_not_set
                else {
                    if (mChildSettingsData.isEdit || AppConfiguration.FeatureToggles.Toggle.SHARE_SUBS_FEATURE.isOff) {
                        R.string.choose_age_title_for_edit
                    } else {
                        R.string.create_profile_age_screen_title
                    }
                }
        )

    override fun initialize() {
        val chooseAgeView = view
        chooseAgeView.setTitle(title)
        // The profile comes from the settings data when set, and otherwise from the current user's
        // active profile.
        val userProfile =
                mChildSettingsData.profile ?: mUserController.currentUser.activeProfile

        val yearsOld = when {
            // Creation starts with no age, so the button stays disabled until one is picked.
            !mChildSettingsData.isEdit -> -1
            else -> {
                // Age is the server year minus the birth year, so a birth year 5 below the server
                // year gives 5.
                var result =
                        when (userProfile.properties.year_of_birth) {
                            -1 -> -1
                            else -> mTimeProvider.getServerYear() - userProfile.properties.year_of_birth
                        }

                // birthday month not reached yet this year
                if (DateUtils.getCurrentMonth() - userProfile.properties.month_of_birth < 0) {
                    result--
                }

                result
            }
        }
        // Both values are written back so that setButtonState and onButtonClicked read them;
        // creation also resets the month to -1.
        mChildSettingsData.yearsOld = yearsOld
        mChildSettingsData.monthOfBirth =
                if (mChildSettingsData.isEdit) userProfile.properties.month_of_birth else -1

        // The pre-filled age is passed to the view together with the fixed captions from
        // YEARS_OLD.
        chooseAgeView.setAgeCaptions(yearsOld, YEARS_OLD)
        view.setMonths(
                mChildSettingsData.monthOfBirth,
                mStrings.getStringArray(R.array.months)
        )

        view.setButtonTitle(
                mStrings.getString(if (mChildSettingsData.isEdit) R.string.save else R.string.create_profile)
        )
        // This runs after pre-filling, so an edit with both values known opens with the button
        // enabled.
        setButtonState()
    }

    override fun onAgeClicked(position: Int, checked: Boolean) {
        if (checked) {
            // The position indexes YEARS_OLD directly, so position 0 gives "1" and position 11
            // gives "12"; the caption is stored as an Int.
            val age = YEARS_OLD[position]
            mChildSettingsData.yearsOld = age.toInt()

            mRocket.click(
                    RocketUiFactory.radioButton(ROCKET_TAG),
                    createDetails("age", age),
                    mRocket.provideLastPageInitiator()
            )
        } else {
            // Unchecking clears the age to -1, which disables the button in setButtonState.
            mChildSettingsData.yearsOld = -1
        }
        setButtonState()
    }

    override fun onBackPressed() {
        // Edit and creation use different navigator exits, and the section analytics event is
        // cancelled after either one.
        if (mChildSettingsData.isEdit) {
            mNavigator.closeCurrentFragmentOrOpenMainScreen()
        } else {
            mNavigator.closeCurrentFragmentWithPreviousOrOpenMainScreen()
        }

        mRocket.cancel(section)
    }

    override fun onMonthClicked(monthObj: Any?) {
        // Non-String values are ignored, but the button state is still refreshed below.
        if (monthObj is String) {
            val months = mStrings.getStringArray(R.array.months)
            val index = months.indexOf(monthObj)
            // The month is stored 1-based, so the first entry of the months array gives 1 and the
            // twelfth gives 12.
            mChildSettingsData.monthOfBirth = index + 1

            mRocket.click(
                    RocketUiFactory.radioButton(ROCKET_BTN),
                    createDetails(ROCKET_TEXT_VAL_MONTH, months[index]),
                    mRocket.provideLastPageInitiator()
            )
        }
        setButtonState()
    }

    override fun onButtonClicked() {
        // Because && binds tighter than ||, this reads as "editing with an EditProfileFragment
        // present, or creating"; only then are the settings returned as a screen result.
        if (mChildSettingsData.isEdit && mNavigator.hasFragment(EditProfileFragment::class.java)
                || !mChildSettingsData.isEdit
        ) {
            mResultProvider.setScreenResult(ScreenResultKeys.TV_CHILD_SETTINGS_DATA, mChildSettingsData)
        }

        // This only builds the chain; doOnIoWhileAlive below starts it.
        val rxAgeRestriction = mProfilesRepository
                .getAgeRestrictions(mChildSettingsData.yearsOld)
                .doOnNext { result ->
                    val ageRestrictions = result.get()

                    // The first restriction's id is used, or -1 when the list is null or empty.
                    val ageId = ageRestrictions?.firstOrNull()?.id ?: -1
                    mChildSettingsData.ageRestrictionId = ageId

                    // Editing without an EditProfileFragment is the one case with no screen result
                    // above, so the profile is saved here with the active profile's avatar and the
                    // restriction id just found.
                    if (mChildSettingsData.isEdit
                            && !mNavigator.hasFragment(EditProfileFragment::class.java)
                    ) {
                        val rxSave = mProfilesController.saveChildProfileSettings(
                                mChildSettingsData.yearsOld,
                                mChildSettingsData.monthOfBirth,
                                mUserController.currentUser.activeProfile.avatar_info,
                                ageId,
                                mUserController.currentUser,
                                mChildSettingsData.profile
                        )
                        mAliveRunner.doOnIoWhileAlive(
                                "setUserProperties",
                                rxSave,
                                null
                        )
                    }
                    // popupTo runs for every emitted result, whether or not a save was started.
                    mNavigator.popupTo()
                }

        mAliveRunner.doOnIoWhileAlive("getAgeRestriction", rxAgeRestriction, null)

        // The click is logged at once, before the restriction lookup has emitted.
        mRocket.click(
                RocketUiFactory.primaryButton(ROCKET_ACTION, mStrings.getString(R.string.create_profile)),
                RocketBaseEvent.Details.EMPTY,
                mRocket.provideLastPageInitiator(),
                section
        )
    }

    override fun onStart() {
        mRocket.sectionImpression(
                section,
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                mRocket.provideLastPageInitiator()
        )
    }

    /**
     * The button is enabled only when both age and month differ from -1. Every call that finds it
     * enabled sends another impression of the primary button, so each further valid click reports
     * again.
     */
    private fun setButtonState() {
        val enabled = mChildSettingsData.yearsOld != -1 && mChildSettingsData.monthOfBirth != -1
        view.setButtonEnabled(enabled)

        if (enabled) {
            mRocket.sectionImpression(
                    RocketUiFactory.primaryButton(ROCKET_ACTION, mStrings.getString(R.string.create_profile)),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    mRocket.provideLastPageInitiator(),
                    section
            )
        }
    }

    companion object {
        private const val ROCKET_TAG = "kid_age"
        private const val ROCKET_TEXT_VAL_MONTH = "birth_month"
        private const val ROCKET_BTN = "birth_month"
        private const val ROCKET_ACTION = "continue"

        /**
         * These are the ages offered on the screen, indexed by the radio position in onAgeClicked.
         */
        private val YEARS_OLD = arrayOf(
                "1", "2", "3", "4", "5",
                "6", "7", "8", "9", "10",
                "11", "12"
        )

        /**
         * Builds a Rocket details object holding a single entry made from the two strings.
         */
        private fun createDetails(key: String, value: String): RocketBaseEvent.Details =
                RocketBaseEvent.Details().apply { put(value, key) }
    }

    override fun dispose() {
        // Releases the subscriptions collected through BasePresenter.
        disposeSubscriptions()
    }
}
