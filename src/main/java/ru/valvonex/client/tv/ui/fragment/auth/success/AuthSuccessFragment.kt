/*
 * Shows the final screen of the auth flow: avatar, login, profile name, title, subtitle, one
 * action button and an optional email-confirmation link. AuthSuccessPresenter fills these through
 * the view callbacks. The fragment sends action-button taps (with the button's title) and link
 * taps back to the presenter. A back press takes the same path as tapping the action button.
 * Presenter binding and lifecycle calls follow attach, start, stop and detach.
 */
package ru.valvonex.client.tv.ui.fragment.auth.success

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import javax.inject.Inject
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentAuthSuccessBinding
import ru.valvonex.client.tv.di.auth.AuthModule
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent
import ru.valvonex.client.tv.presentation.presenter.auth.success.AuthSuccessPresenter
import ru.valvonex.client.tv.presentation.presenter.auth.success.AuthSuccessView
import ru.valvonex.client.tv.ui.fragment.auth.base.BaseAuthFragment
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsLink
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.utils.ViewUtils

class AuthSuccessFragment : BaseAuthFragment<FragmentAuthSuccessBinding>(), AuthSuccessView,
    BackPressHandler {

    @Inject
    lateinit var mPresenter: AuthSuccessPresenter

    override fun getLayoutID(): Int {
        return R.layout.fragment_auth_success
    }

    override fun setAvatar(image: Bitmap?) {
        mLayoutBinding.avatar.getProfileImageView().setImageBitmap(image)
    }

    override fun setLogin(text: String) {
        mLayoutBinding.login.text = text
    }

    override fun setProfileName(text: String?) {
        mLayoutBinding.avatar.setText(text)
    }

    override fun setTitle(text: String?) {
        mLayoutBinding.title.text = text
        // Posting defers the focus request until after this call returns, so every title update
        // moves focus to the action button.
        mLayoutBinding.actionButton.post(Runnable { mLayoutBinding.actionButton.requestFocus() })
    }

    override fun setSubtitle(text: String?) {
        mLayoutBinding.subtitle.setText(text)
    }

    override fun setButtonCaption(caption: String) {
        mLayoutBinding.actionButton.setTitle(caption)
    }

    override fun showConfirmationLink() {
        // The link block stays hidden until the presenter asks for it, and nothing here hides it
        // again.
        ViewUtils.setViewVisible(mLayoutBinding.sendLinkBlock, true)
    }

    override fun disableConfirmationLink() {
        // Only the link is disabled; its block stays visible.
        mLayoutBinding.sendLink.isEnabled = false
    }

    override fun setConfirmationLinkSubtitle(subtitle: String) {
        mLayoutBinding.sendLinkSubtitle.text = subtitle
        // The subtitle appears only once text has been supplied.
        ViewUtils.setViewVisible(mLayoutBinding.sendLinkSubtitle, true)
    }

    override fun inflateHeader(inflater: LayoutInflater, layout: FrameLayout?): View? {
        // Supplies no header view for this screen.
        return null
    }

    override fun onCreateView(layoutBinding: FragmentAuthSuccessBinding) {
        layoutBinding.run {
            (layoutBinding as FragmentAuthSuccessBinding).actionButton.setOnClickListener { view ->
                mPresenter.onActionButtonClick(UiKitUtils.getTitle(view))
            }
            mLayoutBinding.sendLink.setOnClickListener { mPresenter.sendEmailConfirmation() }
            // The link's style, typography, color and text are all set in code rather than in the
            // layout.
            mLayoutBinding.sendLink.apply {
                setStyleCriterion(DsLink.Style.Chaf)
                setTextTypo(DsTypo.amete)
                setTextColor("#dbd9e0")
                setText(resources.getString(R.string.check_button_text_primary))
            }
            // Called after both click listeners are attached.
            mPresenter.initialize()
        }
    }

    override fun initializeDaggerComponent() {
        val component = DaggerAuthComponent.builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .authModule(AuthModule(mAuthContext))
            .build()
        component.inject(this)
    }

    override fun onStartInner() {
        mPresenter.onStart()
    }

    override fun onStopInner() {
        mPresenter.dispose()
    }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onDetachView() {
        // Only the bound flag is cleared; the presenter reference stays held.
        mPresenter.mIsBinded = false
    }

    override fun onDestroyView() {
        // Releases the avatar bitmap while the binding is still reachable, before super tears down
        // the view.
        JustLoadCallback.clearBitmap(mLayoutBinding.avatar.getProfileImageView().drawable)
        super.onDestroyView()
    }

    override fun handleBackPressed(): Boolean {
        // A back press triggers the same presenter action as tapping the button, then returns
        // false whatever the click did.
        mLayoutBinding.actionButton.callOnClick()
        return false
    }

    companion object
}
