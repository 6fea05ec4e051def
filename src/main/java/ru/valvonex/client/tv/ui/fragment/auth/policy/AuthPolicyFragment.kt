/*
 * Shows an authentication screen with an agree button, policy and agreement links, and the user's
 * login next to an avatar. The fragment gets an AuthPolicyPresenter from a Dagger component. It
 * wires three click listeners that each pass the clicked view's title to the presenter, and only
 * then initializes the presenter. It binds the presenter on attach, focuses the agree button
 * before calling onStart, and disposes the presenter on stop. The presenter calls back through
 * AuthPolicyView to set the subtitle and avatar and to open the agreement or phone-number dialogs.
 */
package ru.valvonex.client.tv.ui.fragment.auth.policy

import android.graphics.Bitmap

import androidx.databinding.ViewDataBinding

import ru.valvonex.client.R
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.databinding.FragmentAuthPolicyBinding
import ru.valvonex.client.tv.di.auth.AuthModule
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent
import ru.valvonex.client.tv.presentation.presenter.auth.policy.AuthPolicyPresenter
import ru.valvonex.client.tv.presentation.presenter.auth.policy.AuthPolicyView
import ru.valvonex.client.tv.ui.components.dialog.AgreementDialog
import ru.valvonex.client.tv.ui.components.dialog.base.CommonDialogs
import ru.valvonex.client.tv.ui.fragment.auth.base.BaseAuthFragment
import ru.valvonex.di.RepositoriesModule
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.utils.ViewUtils

class AuthPolicyFragment : BaseAuthFragment<ViewDataBinding>(), AuthPolicyView {
    lateinit var mPresenter: AuthPolicyPresenter

    override fun getLayoutID(): Int = R.layout.fragment_auth_policy

    override fun initializeDaggerComponent() {
        // A new auth component is built on each call. mPresenter is lateinit, so any use before
        // this runs throws UninitializedPropertyAccessException.
        mPresenter = DaggerAuthComponent.builder()
            .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
            .repositoriesModule(RepositoriesModule())
            .authModule(AuthModule(mAuthContext))
            .build()
            .providePolicyPresenterProvider()
            .get()
    }

    override fun onCreateView(binding: ViewDataBinding) {
        with(binding as FragmentAuthPolicyBinding) {
            setTitle(getString(R.string.auth_register_subtitle))
            actionButton.setTitle(getString(R.string.agree_button))
            actionButton.setOnClickListener {
                mPresenter.onActionButtonClick(UiKitUtils.getTitle(it))
            }
            policy.setOnClickListener {
                mPresenter.onPolicyClick(UiKitUtils.getTitle(it))
            }
            agreement.setOnClickListener {
                mPresenter.onAgreementClick(UiKitUtils.getTitle(it))
            }
        }
        // This runs after all three listeners are attached, with no argument passed in.
        mPresenter.initialize(null)
    }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onDetachView() {
        // Detaching only clears the bound flag, and disposal waits for onStopInner.
        mPresenter.mIsBinded = false
    }

    override fun onStartInner() {
        (mLayoutBinding as FragmentAuthPolicyBinding).actionButton.requestFocus()
        mPresenter.onStart()
    }

    override fun onStopInner() {
        mPresenter.dispose()
    }

    override fun onDestroyView() {
        // Releases the avatar's drawable through JustLoadCallback before super.onDestroyView runs.
        JustLoadCallback.clearBitmap((mLayoutBinding as FragmentAuthPolicyBinding).avatar.getProfileImageView().drawable)
        super.onDestroyView()
    }

    /**
     * The login the base presenter formats (a phone number when it is one) goes to both the header
     * and the avatar label.
     */
    override fun setSubtitle(subtitle: String?) {
        with(mLayoutBinding as FragmentAuthPolicyBinding) {
            header.text = subtitle
            avatar.setText(subtitle)
        }
    }

    override fun setAvatar(bitmap: Bitmap?) {
        (mLayoutBinding as FragmentAuthPolicyBinding).avatar.getProfileImageView().setImageBitmap(bitmap)
    }

    override fun showAgreement(textUrl: String) {
        // The agreement text URL is set on the builder before show() is called.
        AgreementDialog.Builder(requireContext()).apply {
            this.mTextUrl = textUrl
            show()
        }
    }

    override fun showPhoneNumberDialog() {
        // The dialog's button reports back to the presenter through onPhoneNumberButtonClicked.
        CommonDialogs.showPhoneNumberDialog(activity) {
            mPresenter.onPhoneNumberButtonClicked()
        }
    }
}
