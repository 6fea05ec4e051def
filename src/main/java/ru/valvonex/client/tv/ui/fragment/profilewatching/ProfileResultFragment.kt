/*
 * Shows the result screen for a profile operation and lets an injected presenter decide what it
 * shows. initializeDaggerComponent reads the profile plus the error flag, error message, child
 * flag and screen type from the arguments. It passes them to CreateProfileResultModule, and the
 * resulting component fills mProfileResultPresenter. After the click listener is attached,
 * initialize lets the presenter fill in the title, texts, button title and icon through the
 * ProfileResultView setters. The title and user name views are hidden when they are given null.
 */
package ru.valvonex.client.tv.ui.fragment.profilewatching

import android.view.View
import android.view.View.OnClickListener
import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentProfileCreateResultBinding
import ru.valvonex.client.tv.di.profilewatching.CreateProfileResultModule
import ru.valvonex.client.tv.di.profilewatching.DaggerCreateProfileResultComponent
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ProfileResultPresenter
import ru.valvonex.client.tv.presentation.view.profilewatching.ProfileResultView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.models.profile.Profile
import ru.valvonex.db.PersistCache
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class ProfileResultFragment : BaseTvFragment<FragmentProfileCreateResultBinding>(), ProfileResultView {
    
    /**
     * Filled by createResultComponent.inject, so it is only safe to use after
     * initializeDaggerComponent has run.
     */
    lateinit var mProfileResultPresenter: ProfileResultPresenter

    override fun getLayoutID(): Int {
        return R.layout.fragment_profile_create_result
    }

    override fun initializeDaggerComponent() {
        val profile = PersistCache.readFromArgs(arguments, "key_profile", Profile::class.java)
        // arguments!! throws if the fragment has no arguments; missing keys fall back to false for
        // booleans, 0 for the int and null for the message.
        val isError = arguments!!.getBoolean("has_error")
        val errorMessage = arguments!!.getString("error_message")
        val isChild = arguments!!.getBoolean("is_child")
        val screeType = arguments!!.getInt("screen_type")
        val createResultComponent = DaggerCreateProfileResultComponent.builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .createProfileResultModule(
                CreateProfileResultModule(profile, isChild, isError, errorMessage, screeType)
            )
            .build()
        createResultComponent.inject(this)
    }

    override fun onAttachView() {
        mProfileResultPresenter.bind(this)
    }

    override fun onCreateView(binding: FragmentProfileCreateResultBinding) {
        // The click carries no data, because the presenter already holds every value from the
        // arguments.
        mLayoutBinding.action.setOnClickListener(OnClickListener { v: View? ->
            mProfileResultPresenter.onActionButtonClicked()
        })
        // Called after the listener is set, so the button can respond as soon as the presenter has
        // filled the screen.
        mProfileResultPresenter.initialize()
    }

    override fun setTitle(title: String?) {
        // A null title hides the view, and setText(null) clears it, so no old text shows if it
        // becomes visible again.
        ViewUtils.setViewVisible(mLayoutBinding.title, title != null)
        mLayoutBinding.title.setText(title)
    }

    override fun setDesc(desc: String) {
        ViewUtils.setViewVisible(mLayoutBinding.desc, desc != null)
        mLayoutBinding.desc.setText(desc)
    }

    // The subtitle is always kept hidden, whatever is passed in
    override fun setSubtitle(subtitle: String?) {
        ViewUtils.setViewVisible(mLayoutBinding.subtitle, false)
        mLayoutBinding.subtitle.setText(null)
    }

    override fun setUserName(userName: CharSequence?) {
        // The value stays a CharSequence, so any formatting the presenter builds into the name
        // reaches the view unchanged.
        ViewUtils.setViewVisible(mLayoutBinding.userName, userName != null)
        mLayoutBinding.userName.setText(userName)
    }

    override fun setButtonTitle(title: String) {
        mLayoutBinding.action.setTitle(title)
    }

    override fun showErrorIcon() {
        // Each icon method sets both views, so after either call exactly one of the two icons is
        // visible.
        ViewUtils.setViewVisible(mLayoutBinding.errorIcon, true)
        ViewUtils.setViewVisible(mLayoutBinding.successIcon, false)
    }

    override fun showSuccessIcon() {
        ViewUtils.setViewVisible(mLayoutBinding.errorIcon, false)
        ViewUtils.setViewVisible(mLayoutBinding.successIcon, true)
    }

    override fun onDetachView() {
        // Detaching only clears the presenter's bound flag.
        mProfileResultPresenter.mIsBinded = false
    }

    /**
     * Named integer codes; the "screen_type" value read above goes to the module unchanged, and
     * nothing in this class compares it with them.
     */
    companion object {
        const val CREATE: Int = 1
        const val EDIT: Int = 2
        const val REMOVE: Int = 3
    }
}
