/*
 * Builds the result screen shown after a profile is created, edited or removed, and handles its
 * one action button. initialize picks the icon, title, description, user name and button text from
 * the error flag, the screen type and the profile kind. It pushes these to the view and stores the
 * title, button title and button uid in fields. page and section are rebuilt on every read, and
 * page uses the stored title, so analytics are only meaningful once initialize has run.
 * onActionButtonClicked then posts a screen result, navigates, and reports a click using the
 * stored button fields.
 */
package ru.valvonex.client.tv.presentation.presenter.profilewatching

import ru.valvonex.client.R

import javax.inject.Inject
import javax.inject.Named
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.tv.presentation.view.profilewatching.ProfileResultView
import ru.valvonex.client.tv.ui.fragment.profilewatching.ProfileResultFragment
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profile.ProfileType
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

class ProfileResultPresenterImpl @Inject constructor(private val mStrings: StringResourceWrapper,
                                                     private val mNavigator: Navigator,
                                                     private val mRocket: Rocket,
                                                     private val mScreenResultProvider: ScreenResultProvider,
                                                     private val mProfile: Profile?,
                                                     @Named("isChild") private val mIsChild: Boolean,
                                                     @Named("hasError") private val mHasError: Boolean,
                                                     private val mErrorMessage: String?,
                                                     private val mScreenType: Int) : ProfileResultPresenter() {

    /**
     * Set only by initialize and read by the page getter; any page built before initialize carries
     * an empty title.
     */
    private var mUiTitle = ""
    private var mButtonTitle = ""
    /**
     * Becomes "try_again", "delete_profile" or "continue". On an error with an unknown screen type
     * it stays empty, and the click event is then sent with an empty uid.
     */
    private var mButtonUid = ""

    /**
     * Chooses the factory by screen type and the key by the two flags. For example, CREATE with
     * mHasError and mIsChild gives createProfilePage(title, "kid_fail"). Any other screen type
     * yields null.
     */
    val page: RocketUIElement?
        get() {
            if (mScreenType == ProfileResultFragment.Companion.CREATE) {
                if (mHasError) {
                    return RocketUiFactory.createProfilePage(mUiTitle, if (mIsChild)
                        "kid_fail"
                    else
                        "adult_fail")
                } else {
                    return RocketUiFactory.createProfilePage(mUiTitle, if (mIsChild)
                        "kid_success"
                    else
                        "adult_success")
                }
            } else if (mScreenType == ProfileResultFragment.Companion.EDIT) {
                // EDIT ignores mIsChild; only the error flag picks the key.
                return RocketUiFactory.editProfilePage(mUiTitle, if (mHasError)
                    "edit_name_error"
                else
                    "edit_name")
            } else if (mScreenType == ProfileResultFragment.Companion.REMOVE) {
                return RocketUiFactory.deleteProfilePage(mUiTitle)
            }

            return null
        }

    /**
     * Uses the same keys as page but without a title. REMOVE always returns the
     * profile_delete_error element, even when mHasError is false.
     */
    val section: RocketUIElement?
        get() {
            if (mScreenType == ProfileResultFragment.Companion.CREATE) {
                return if (mHasError)
                    RocketUiFactory.createProfileSection(if (mIsChild) "kid_fail" else "adult_fail")
                else
                    RocketUiFactory.createProfileSection(if (mIsChild) "kid_success" else "adult_success")
            } else if (mScreenType == ProfileResultFragment.Companion.EDIT) {
                return RocketUiFactory.editProfileSection(if (mHasError) "edit_name_error" else "edit_name")
            } else if (mScreenType == ProfileResultFragment.Companion.REMOVE) {
                return RocketUiFactory.create(UIType.profile_delete_error)
            }

            return null
        }

    /**
     * Every view call casts view to ProfileResultView, so the attached view must implement it or
     * the cast throws.
     */
    override fun initialize() {
        var desc: String? = null
        // The same value is shown as the description and sent as the message of the error event.
        val errorMessage = mErrorMessage

        // The error path clears the user name; only the success path shows one.
        if (mHasError) {
            (view as ProfileResultView).showErrorIcon()

            if (mScreenType == ProfileResultFragment.Companion.CREATE) {
                mUiTitle = mStrings.getString(R.string.create_profile_error_title)
                mButtonUid = "try_again"
            } else if (mScreenType == ProfileResultFragment.Companion.EDIT) {
                mUiTitle = mStrings.getString(R.string.edit_profile_error_title)
                mButtonUid = "try_again"
            } else if (mScreenType == ProfileResultFragment.Companion.REMOVE) {
                mUiTitle = mStrings.getString(R.string.remove_profile_error_title)
                mButtonUid = "delete_profile"
            }

            // Every screen type shares this button text; only the uid differs.
            mButtonTitle = mStrings.getString(R.string.profile_result_error_button)

            (view as ProfileResultView).setTitle(mUiTitle)
            (view as ProfileResultView).setDesc(if (errorMessage == null)
                mStrings.getString(R.string.error_undefined)
            else
                errorMessage)
            (view as ProfileResultView).setButtonTitle(mButtonTitle)
            (view as ProfileResultView).setUserName(null)
        } else {
            // The success texts come from mProfile's kind, not from mIsChild. They use the
            // create-profile strings for every screen type.
            var title: String? = null
            val userName: CharSequence? = UserUtils.getProfileName(mProfile, mStrings)
            // A null mProfile, or a kind other than CHILD, selects the adult texts.
            val isChild = mProfile?.kind == ProfileType.CHILD

            if (isChild) {
                title = mStrings.getString(R.string.kids_create_profile_success_title)
                desc = mStrings.getString(R.string.kids_create_profile_success_desc)

            } else {
                title = mStrings.getString(R.string.adults_create_profile_success_title)
                desc = mStrings.getString(R.string.adults_create_profile_success_desc)
            }

            mButtonTitle = mStrings.getString(R.string.continue_button)
            mButtonUid = "continue"

            (view as ProfileResultView).showSuccessIcon()
            (view as ProfileResultView).setTitle(title)
            (view as ProfileResultView).setSubtitle(null)
            (view as ProfileResultView).setDesc(desc)
            (view as ProfileResultView).setUserName(userName)
            (view as ProfileResultView).setButtonTitle(mButtonTitle)

            // Stored after the view is filled, so the page impression below carries the success
            // title.
            mUiTitle = title
        }

        // rocket page
        mRocket.pageImpression(page)

        // rocket section
        mRocket.sectionImpression(section,
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                page)

        // rocket error
        if (mHasError) {
            // Sent only on error, after the page and section impressions; the message may be null.
            mRocket.error(section,
                    RocketEvent.Error().apply { mMessage = errorMessage },
                    RocketBaseEvent.Details.EMPTY,
                    page)
        }
    }

    /**
     * Navigation happens before the click event is sent, so the event uses the fields set during
     * initialize.
     */
    override fun onActionButtonClicked() {
        if (mHasError) {
            if (mScreenType == ProfileResultFragment.Companion.REMOVE) {
                // Only a failed removal posts TV_PROFILE_REMOVE_ERROR before closing, so the
                // screen underneath can react to it.
                mScreenResultProvider.setScreenResult(ScreenResultKeys.TV_PROFILE_REMOVE_ERROR, true)
            }

            mNavigator.closeCurrentFragment()
        } else {
            // Any success posts TV_PROFILE_CREATED, whatever the screen type, then calls popupTo
            // instead of closing one fragment.
            mScreenResultProvider.setScreenResult(ScreenResultKeys.TV_PROFILE_CREATED, true)
            mNavigator.popupTo()
        }

        // rocket click
        mRocket.click(RocketUiFactory.primaryButton(mButtonUid, mButtonTitle),
                page,
                section)
    }

    /**
     * Releases subscriptions kept by the base presenter.
     */
    override fun dispose() {
        disposeSubscriptions()
    }
}
