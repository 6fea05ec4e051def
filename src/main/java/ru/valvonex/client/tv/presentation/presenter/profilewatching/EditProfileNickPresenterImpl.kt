/*
 * Runs the nick-editing screen. initialize fills the view with its texts and current nick, keeps
 * the action disabled, loads the profile avatar and reports a section impression. onFieldChanged
 * stores every edit in mNick and enables the action only for non-blank text shorter than
 * MAX_NICK_LENGTH. onActionClick shows loading and runs EditProfileNickUseCase with that stored
 * nick, and EditProfileObserver either closes the fragment or opens the result screen. dispose
 * stops the use case.
 */
package ru.valvonex.client.tv.presentation.presenter.profilewatching

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.profilewatching.EditProfileNickUseCase
import ru.valvonex.client.tv.presentation.view.profilewatching.EditProfileNickView
import ru.valvonex.client.tv.ui.fragment.profilewatching.ProfileResultFragment
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profile.ProfileType
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.utils.StringUtils

@StabilityInferred(parameters = 0)
class EditProfileNickPresenterImpl @Inject constructor(
    private val mNavigator: Navigator,
    private val mStrings: StringResourceWrapper,
    private val mEditNickUseCase: EditProfileNickUseCase,
    private val mProfile: Profile,
    private val mRocket: Rocket,
    private val mUserController: UserController,
) : EditProfileNickPresenter() {

    companion object {
        /**
         * The limit is exclusive: a 39-character nick enables the action, a 40-character one does
         * not.
         */
        private const val MAX_NICK_LENGTH = 40
    }

    /**
     * Starts empty and changes only in onFieldChanged, so onActionClick sends the last typed text,
     * not mProfile.nick.
     */
    private var mNick: String? = ""
    /**
     * Previous enabled state, compared in onFieldChanged to detect a disabled-to-enabled switch.
     */
    private var mIsButtonEnabled: Boolean = false

    override fun initialize() {
        view.setTitle(mStrings.getString(R.string.edit_profile_edit_nick))
        view.setSubtitle(null)
        view.setFieldText(mProfile.nick)
        view.setFieldPlaceholder(mStrings.getString(R.string.edit_name_placeholder))
        view.setActionTitle(mStrings.getString(R.string.edit_profile_apply_change))
        // Stays disabled until onFieldChanged accepts a value.
        view.setActionEnabled(false)

        val user = mUserController.getCurrentUser()
        val activeProfile = user.getActiveProfile()
        // Requests the avatar with a 248x248 size segment; the callback passes the loaded bitmap
        // to the view.
        ImageFetcher.getInstance().loadImage(
            UserUtils.getAvatarUrl(mProfile, "/248x248/"),
            JustLoadCallback { _, bitmap ->
                view.setAvatar(
                    bitmap
                )
            }
        )

        mRocket.sectionImpression(
            RocketUiFactory.editProfileSection("edit_name"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            mRocket.provideLastPageInitiator()
        )
    }

    override fun onActionClick() {
        view.showLoading(mStrings.getString(R.string.edit_profile_edit_loading))
        val observer = EditProfileObserver()
        // mNick!! throws if mNick is null, so this relies on the action being pressable only after
        // onFieldChanged accepted non-blank text.
        mEditNickUseCase.execute(
            observer, EditProfileNickUseCase.Params(
                mProfile, mNick!!, mUserController.getCurrentUser()
            )
        )

        mRocket.click(
            RocketUiFactory.primaryButton("confirm"),
            mRocket.provideLastPageInitiator(),
            RocketUiFactory.editProfileSection("edit_name")
        )
    }


    private inner class EditProfileObserver : DefaultObserver<Boolean>() {
        /**
         * Closes the screen for any emitted value, whether wasChanged is true or false.
         */
        public override fun onNext(wasChanged: Boolean) {
            mNavigator.closeCurrentFragment()
        }

        public override fun onError(error: Throwable) {
            // On failure opens the result screen in EDIT mode, flagging whether the profile is a
            // CHILD, then hides the loading that onActionClick showed.
            mNavigator.showCreateProfileScreenResult(
                ProfileResultFragment.EDIT,
                null,
                mProfile.kind === ProfileType.CHILD
            )
            view.hideLoading()
        }
    }

    override fun onFieldChanged(value: String?) {
        mNick = value
        // For example "   " is blank and disables the action, while "Anna" (length 4) enables it.
        val enabled = !StringUtils.isBlank(value) && (value?.length ?: 0) < MAX_NICK_LENGTH

        view.setActionEnabled(enabled)

        // Fires only on a false-to-true switch, so further typing while enabled is not reported
        // again.
        if (!mIsButtonEnabled && enabled) {
            mRocket.sectionImpression(
                RocketUiFactory.primaryButton("confirm"),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                mRocket.provideLastPageInitiator(),
                RocketUiFactory.editProfileSection(
                    "edit_name"
                )
            )
        }

        // Saved after the check so the next call compares against this result.
        mIsButtonEnabled = enabled
    }

    override fun dispose() {
        mEditNickUseCase.dispose()
        disposeSubscriptions()
    }
}
