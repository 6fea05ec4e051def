/*
 * Shows the login-entry screen of the TV sign-in flow. An on-screen keyboard fills a text field,
 * and each change goes to AuthLoginPresenter. The presenter answers through AuthLoginView to
 * enable the action key, set the placeholder or show an error tooltip on the field. The presenter
 * is injected in initializeDaggerComponent, bound in onAttachView, started in onStartInner and
 * disposed in onStopInner. The agreement text under the field carries two clickable spans that
 * pass privacy-policy or service-agreement clicks to the presenter, and showAgreement opens the
 * given URL in an AgreementDialog.
 */
package ru.valvonex.client.tv.ui.fragment.auth.login

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import javax.inject.Inject
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentAuthLoginBinding
import ru.valvonex.client.tv.di.auth.AuthModule
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle
import ru.valvonex.client.tv.presentation.presenter.auth.login.AuthLoginPresenter
import ru.valvonex.client.tv.presentation.presenter.auth.login.AuthLoginView
import ru.valvonex.client.tv.presentation.view.base.RetryInterface
import ru.valvonex.client.tv.ui.components.dialog.AgreementDialog
import ru.valvonex.client.tv.ui.fragment.auth.base.BaseAuthFragment
import ru.valvonex.tools.SimpleTextWatcher
import ru.valvonex.uikit.UiKitUtils

class AuthLoginFragment : BaseAuthFragment<FragmentAuthLoginBinding>(),
    AuthLoginView {

    @Inject
    lateinit var mPresenter: AuthLoginPresenter
    /**
     * Kept as fields so onDestroy can clear the presenter reference each span holds; both are
     * created in onCreateView.
     */
    @JvmField
    var mPrivacyPolicySpan: PrivacySpan? = null
    @JvmField
    var mServiceAgreementSpan: ServiceSpan? = null

    override fun getLayoutID(): Int {
        return R.layout.fragment_auth_login
    }

    override fun initializeDaggerComponent() {
        DaggerAuthComponent.builder()
            .mainComponent(
                AppComponentHolder.getInstance()
                    .mMainComponent
            )
            .authModule(AuthModule(mAuthContext))
            .build()
            .inject(this)
    }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onDetachView() {
        mPresenter.mIsBinded = false
    }

    public override fun onStartInner() {
        // Any loading indicator left over is hidden before the presenter starts its work.
        hideLoading()
        mPresenter.onStart()
    }

    override fun onStopInner() {
        mPresenter.dispose()
    }

    override fun onCreateView(binding: FragmentAuthLoginBinding) {
        val layoutBinding = binding as FragmentAuthLoginBinding
        layoutBinding.field.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Text changes are forwarded only while the fragment is resumed, so changes made
                // while it starts, stops or restores state are not sent to the presenter.
                if (isResumed) {
                    mPresenter.onLoginChanged(s.toString())
                }
            }
        })

        val title = getString(R.string.auth_email_next)
        layoutBinding.keyboard.setActionKeyTitle(title)
        // The presenter validates the login it was last handed; the key's title goes with the
        // click.
        layoutBinding.keyboard.setActionKeyListener { mPresenter.onActionButtonClick(layoutBinding.keyboard.mActionKeyTitle?.toString()) }

        mPrivacyPolicySpan = PrivacySpan(mPresenter)
        mServiceAgreementSpan = ServiceSpan(mPresenter)
        val agreementText = SpannableString(resources.getString(R.string.auth_license_agreement))
        // Each span starts where its phrase is found inside the full agreement string.
        val privacyPolicyStart = agreementText.indexOf(
            resources.getString(R.string.auth_license_privacy_policy)
        )
        val serviceAgreementStart = agreementText.indexOf(
            resources.getString(R.string.auth_license_service_agreement)
        )
        agreementText.setSpan(
            mPrivacyPolicySpan,
            privacyPolicyStart,
            privacyPolicyStart + 28,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // This span runs from the start of its phrase to the end of the text, so everything after
        // the phrase is clickable too.
        agreementText.setSpan(
            mServiceAgreementSpan,
            serviceAgreementStart,
            agreementText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod routes touches and key presses on the TextView to the ClickableSpans,
        // and without it the spans would not respond to clicks.
        val movementMethod: MovementMethod = LinkMovementMethod.getInstance()
        layoutBinding.serviceAgreements.movementMethod = movementMethod
        layoutBinding.serviceAgreements.setText(
            agreementText,
            TextView.BufferType.SPANNABLE
        )

        // The action key starts disabled and stays that way until enableButton is called.
        disableButton()
        mPresenter.initialize()
    }

    override fun onDestroy() {
        super.onDestroy()
        // With the presenter cleared, any later click is a no-op, because each span's onClick
        // checks for null, and the spans no longer keep the presenter reachable.
        if (mPrivacyPolicySpan != null) {
            mPrivacyPolicySpan!!.mPresenter = null
        }
        if (mServiceAgreementSpan != null) {
            mServiceAgreementSpan!!.mPresenter = null
        }
    }

    override fun setInitialFocus() {
        mLayoutBinding.keyboard.requestFocus()
    }

    override fun clearError() {
        mLayoutBinding.field.setError(false)
        mLayoutBinding.field.setTooltip(null)
    }

    override fun disableButton() {
        mLayoutBinding.keyboard.setActionKeyEnabled(false)
    }

    override fun enableButton() {
        mLayoutBinding.keyboard.setActionKeyEnabled(true)
    }

    /**
     * Setting a placeholder also clears any error state and tooltip on the field.
     */
    override fun setFieldPlaceholder(text: String) {
        mLayoutBinding.field.setPlaceholder(text)
        clearError()
    }

    override fun showError(
        error: DefaultErrorBundle,
        retry: RetryInterface?,
    ) {
        // A null or empty message falls back to the generic unknown-error string, which is then
        // shown as the field's tooltip with the field in error state.
        val message: String?
        if (error.getErrorMessage().isNullOrEmpty()) {
            message = resources.getString(R.string.api_unknown_error)
        } else {
            message = error.getErrorMessage()
        }
        mLayoutBinding.field.setError(true)
        mLayoutBinding.field.setTooltip(message)
    }

    override fun showAgreement(url: String) {
        // Returns without showing anything when the fragment has no context.
        val context = context ?: return
        val builder = AgreementDialog.Builder(context)
        builder.mTextUrl = url
        val dialog = builder.build()
        dialog.show()
    }

    /**
     * Passes the clicked view's title, read through UiKitUtils.getTitle, to the presenter, and
     * does nothing once mPresenter has been cleared.
     */
    class PrivacySpan(@JvmField var mPresenter: AuthLoginPresenter?) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (mPresenter != null) {
                mPresenter!!.onPolicyClick(UiKitUtils.getTitle(widget))
            }
        }
    }

    class ServiceSpan(@JvmField var mPresenter: AuthLoginPresenter?) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (mPresenter != null) {
                mPresenter!!.onAgreementClick(UiKitUtils.getTitle(widget))
            }
        }
    }

    companion object
}
