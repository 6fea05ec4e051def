/*
 * Drives the child's gender step of profile setup: initialize fills the view's title, step
 * subtitle and two posters, and each poster click writes a gender into the shared
 * ChildSettingsData before passing that same object on to the age step. The title and the
 * analytics section are recomputed on each access from the isAgeNotSet and isEdit flags, so they
 * follow any change to that object. Clicks, impressions and cancel are reported to Rocket under
 * the one UI_ID.
 */
package ru.valvonex.client.tv.presentation.presenter.profilewatching

import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.constants.Constants
import ru.valvonex.models.profilewatching.ChildSettingsData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * UI actions:
 * - press on left image  -> male gender, navigate to age selection
 * - press on right image -> female gender, navigate to age selection
 * - press 'back'         -> close current fragment
 *
 */
class ChooseGenderPresenterImpl(
    private val mNavigator: Navigator,
    private val mChildSettingsData: ChildSettingsData,
    private val mStrings: StringResourceWrapper,
    private val mRocket: Rocket,
) : ChooseGenderPresenter() {

    override fun initialize(params: Void?) {
        view.setTitle(title)
        // isAgeNotSet is checked first and wins over isEdit. With isAgeNotSet false and isEdit
        // true the subtitle reads step 1 of 3, and with both false it reads step 2 of 4.
        view.setSubtitle(
            if (mChildSettingsData.isAgeNotSet) " "
            else if (mChildSettingsData.isEdit) mStrings.getString(R.string.profiles_step_1_of_3)
            else mStrings.getString(R.string.profiles_step_2_of_4)
        )

        view.setLeftImage()
        view.setLeftTitle(mStrings.getString(R.string.profiles_boy))
        view.setRightImage()
        view.setRightTitle(mStrings.getString(R.string.profiles_girl))
    }

    override fun onLeftPosterClicked() {
        // Gender is set before navigating so the age screen receives it in the object it is
        // handed.
        mChildSettingsData.gender = Constants.GENDER.MALE
        mNavigator.showChooseAge(mChildSettingsData)
        onRadioButtonClick("male")
    }

    override fun onRightPosterClicked() {
        mChildSettingsData.gender = Constants.GENDER.FEMALE
        mNavigator.showChooseAge(mChildSettingsData)
        onRadioButtonClick("female")
    }

    override fun onBackPressed() {
        mNavigator.closeCurrentFragment()
        // The cancel event uses the same section as the impression in onStart, so edit and create
        // flows are reported under different sections.
        mRocket.cancel(section)
    }

    override fun onStart() {
        mNavigator.setReturnPreviousFragment()
        mRocket.sectionImpression(
            section,
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            mRocket.provideLastPageInitiator()
        )
    }

    override fun dispose() {
        // no impl
    }

    //region: ---------------------- utils -----------------------------
    private val title: String get() = if (mChildSettingsData.isAgeNotSet)
        mStrings.getString(R.string.profiles_set_gender_title)
    else mStrings.getString(R.string.profiles_select_title)

    private fun onRadioButtonClick(gendeString: String) {
        mRocket.click(
            RocketUiFactory.radioButton(UI_ID),
            RocketBaseEvent.Details().apply { put(gendeString, GENDER) },
            mRocket.provideLastPageInitiator()
        )
    }

    private val section: RocketUIElement get() {
        return if (mChildSettingsData.isEdit)
            RocketUiFactory.editProfileSection(UI_ID, title)
        else
            RocketUiFactory.createProfileSection(UI_ID, title)
    }
    //endregion: -----------------------------------------------------------

    companion object {
        private const val UI_ID = "kid_gender"
        private const val GENDER = "gender"
    }
}
