/*
 * Screen where the user enters a numeric one-time code on an on-screen keyboard and the presenter
 * drives the rest. The fragment injects its presenter, binds itself as the presenter's view on
 * attach, and forwards typed text and button clicks to it. The presenter calls back through the
 * EmailOtpView methods below to set the code length, button states, attempts, cooldown and errors.
 * The presenter is disposed on stop, and only its bound flag is cleared on detach.
 */
package ru.valvonex.client.tv.ui.fragment.auth.emailotp

import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding
import javax.inject.Inject
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentEmailOtpBinding
import ru.valvonex.client.tv.di.auth.AuthModule
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle
import ru.valvonex.client.tv.presentation.presenter.auth.emailotp.EmailOtpPresenter
import ru.valvonex.client.tv.presentation.presenter.auth.emailotp.EmailOtpView
import ru.valvonex.client.tv.presentation.view.base.RetryInterface
import ru.valvonex.client.tv.ui.fragment.auth.base.BaseAuthFragment
import ru.valvonex.tools.SimpleTextWatcher
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.uikit.UiKitKeyboard
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.utils.ViewUtils

class EmailOtpFragment : BaseAuthFragment<FragmentEmailOtpBinding>(), EmailOtpView, BackPressHandler {

    @Inject
    lateinit var mPresenter: EmailOtpPresenter

    /**
     * Code length that triggers submission; the presenter sets it through setMinCodeLength, and it
     * stays 0 until then.
     */
    @JvmField
    var mMinCodeLength = 0

    public override fun getLayoutID(): Int {
        return R.layout.fragment_email_otp
    }

    /**
     * Builds the auth component from the shared main component and an AuthModule over
     * mAuthContext, then fills mPresenter; this must run before any method that touches
     * mPresenter.
     */
    public override fun initializeDaggerComponent() {
        DaggerAuthComponent.builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .authModule(AuthModule(mAuthContext))
            .build().inject(this)
    }

    public override fun onAttachView() {
        mPresenter.bind(this)
    }

    /**
     * Wires the text watcher, clicks and keyboard, and disables the action button before calling
     * initialize last, so presenter callbacks find every view ready.
     */
    public override fun onCreateView(binding: FragmentEmailOtpBinding) {
        val viewBinding = binding as FragmentEmailOtpBinding
        setTitle(if (mAuthContext!!.isRegistration) getString(R.string.phone_ecommon_registration_screen_title) else getString(R.string.common_login))
        viewBinding.field.addTextChangedListener(object : SimpleTextWatcher() {
            // Set in beforeTextChanged and consumed once in afterTextChanged, so the trim happens
            // only on the edit right after an error.
            private var mClear = false

            override fun afterTextChanged(editable: Editable) {
                ViewUtils.setViewVisible(viewBinding.error, false)
                // After an error, typing starts over keeping only the newly entered character
                if (mClear) {
                    mClear = false
                    if (editable.isNotEmpty()) {
                        // For example, an errored field holding "1234" gets "5" typed, giving
                        // "12345"; removing the first length - 1 characters leaves "5".
                        editable.replace(0, editable.length - 1, "")
                    }
                }
                // With mMinCodeLength 4, the fourth digit submits the whole text. A lone first
                // character, including one left by the trim above, reports that input started.
                if (editable.length == mMinCodeLength) {
                    mPresenter.register(editable.toString())
                } else if (editable.length == 1) {
                    mPresenter.onStartInput()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // after > 0 means characters are being inserted, so deleting text in an errored
                // field does not arm the trim.
                mClear = viewBinding.field.mIsError && after > 0
            }
        })
        viewBinding.actionButton.setOnClickListener { v: View ->
            mPresenter.onActionButtonClick(UiKitUtils.getTitle(v))
        }
        viewBinding.sendSmsButton.setOnClickListener { v: View ->
            mPresenter.onNextMethodButtonClick(UiKitUtils.getTitle(v))
        }
        val editText = viewBinding.field.editText
        val keyboard = viewBinding.keyboard
        keyboard.setTargetView(editText)
        // The keyboard types digits into the field's inner EditText rather than relying on a
        // system keyboard.
        keyboard.setMode(UiKitKeyboard.Mode.NUM)
        disableButton()
        mPresenter.initialize()
    }

    /**
     * Making the button unfocusable as well as disabled keeps focus from landing on it.
     */
    override fun disableButton() {
        (mLayoutBinding as FragmentEmailOtpBinding).actionButton.setEnabled(false)
        (mLayoutBinding as FragmentEmailOtpBinding).actionButton.setFocusable(false)
    }

    public override fun onDetachView() {
        // Only the presenter's bound flag is cleared here; its work is released in onStopInner.
        mPresenter.mIsBinded = false
    }

    public override fun onStartInner() {
        hideLoading()
    }

    public override fun onStopInner() {
        mPresenter.dispose()
    }

    override fun setLoadingButton() {
        (mLayoutBinding as FragmentEmailOtpBinding).actionButton.setLoading(true)
    }

    /**
     * Replaces the button text with a done icon; setActionTitle later clears that icon and the
     * loading state.
     */
    override fun setSuccessOnButton() {
        with(mLayoutBinding as FragmentEmailOtpBinding) {
            actionButton.setTitle("")
            actionButton.setSubtitle("")
            actionButton.setIcon(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_done))
        }
    }

    /**
     * Terminal state: the field stops taking input, the action button and attempts line are
     * hidden, and fixed error texts are shown.
     */
    override fun showLimitExceedError() {
        with(mLayoutBinding as FragmentEmailOtpBinding) {
            field.setEnabled(false)
            field.setFocusable(false)
            ViewUtils.setViewVisible(actionButton, false)
            ViewUtils.setViewVisible(leftAttempts, false)
            ViewUtils.setViewVisible(error, true)
            errorTitle.text = resources.getString(R.string.auth_pass_otp_error_title)
            errorSubtitle.text = resources.getString(R.string.auth_pass_otp_error_subtitle)
        }
    }

    /**
     * Putting the field into error state arms the watcher's trim, so the next typed digit starts a
     * fresh code. A null or empty message falls back to a fixed string, and focus returns to the
     * keyboard for retyping.
     */
    override fun showError(errorType: DefaultErrorBundle, ri: RetryInterface?) {
        with(mLayoutBinding as FragmentEmailOtpBinding) {
            field.setError(true)
            ViewUtils.setViewVisible(error, true)
            var title = errorType.errorMessage
            if (title == null || title.isEmpty()) {
                title = resources.getString(R.string.login_action_login)
            }
            errorTitle.text = title
            errorSubtitle.text = ""
            keyboard.requestFocus()
        }
    }

    /**
     * Resizes the code field to the new length and clears any code already entered.
     */
    override fun setMinCodeLength(minCodeLength: Int) {
        mMinCodeLength = minCodeLength
        (mLayoutBinding as FragmentEmailOtpBinding).field.setCountElements(minCodeLength)
        (mLayoutBinding as FragmentEmailOtpBinding).field.setCode("")
    }

    override fun hideControls() {
        ViewUtils.setViewVisible((mLayoutBinding as FragmentEmailOtpBinding).error, false)
    }

    override fun setActionTitle(title: String?) {
        val btn = (mLayoutBinding as FragmentEmailOtpBinding).actionButton
        btn.setIcon(null)
        btn.setLoading(false)
        btn.setTitle(title)
    }

    /**
     * Shows the button with its title but disabled; showSmsButton later enables it.
     */
    override fun setSmsButtonTitle(title: String?) {
        (mLayoutBinding as FragmentEmailOtpBinding).sendSmsButton.setTitle(title)
        ViewUtils.setViewVisible((mLayoutBinding as FragmentEmailOtpBinding).sendSmsButton, true)
        (mLayoutBinding as FragmentEmailOtpBinding).sendSmsButton.setEnabled(false)
    }

    override fun enableButton() {
        (mLayoutBinding as FragmentEmailOtpBinding).actionButton.setEnabled(true)
        (mLayoutBinding as FragmentEmailOtpBinding).actionButton.setFocusable(true)
    }

    override fun setInitialFocus() {
        (mLayoutBinding as FragmentEmailOtpBinding).keyboard.requestFocus()
    }

    override fun setLeftAttempts(left: String) {
        // An empty string hides the attempts line instead of showing blank text.
        ViewUtils.setViewVisible((mLayoutBinding as FragmentEmailOtpBinding).leftAttempts, !TextUtils.isEmpty(left))
        (mLayoutBinding as FragmentEmailOtpBinding).leftAttempts.text = left
    }

    override fun showMainAction() {
        ViewUtils.setViewVisible((mLayoutBinding as FragmentEmailOtpBinding).actionButton, true)
    }

    override fun setCooldown(cooldown: String?) {
        (mLayoutBinding as FragmentEmailOtpBinding).actionButton.setSubtitle(cooldown)
    }

    override fun hideSmsButton() {
        (mLayoutBinding as FragmentEmailOtpBinding).sendSmsButton.setVisibility(View.GONE)
    }

    override fun showSmsButton() {
        (mLayoutBinding as FragmentEmailOtpBinding).sendSmsButton.setEnabled(true)
        ViewUtils.setViewVisible((mLayoutBinding as FragmentEmailOtpBinding).sendSmsButton, true)
    }

    /**
     * Always reports the back press as handled and leaves navigation to the presenter.
     */
    override fun handleBackPressed(): Boolean {
        mPresenter.onBackPressed()
        return true
    }

    companion object
}
