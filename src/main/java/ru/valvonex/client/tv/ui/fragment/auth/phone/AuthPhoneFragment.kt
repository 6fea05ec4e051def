/*
 * Runs the TV authorization screen where the user types a confirmation code, and passes that input
 * to AuthPhonePresenter, which drives the screen back through the AuthPhoneView callbacks.
 * initializeDaggerComponent fills mPresenter. onCreateView then wires a text watcher on the code
 * field, click listeners on two sets of action and SMS buttons, and the on-screen numeric
 * keyboard, and finally calls initialize. The layout holds two parallel panels, main and mobileId,
 * and many view methods update the matching views in both. Lifecycle hooks bind, unbind and
 * dispose the presenter, and a code that reaches mMinCodeLength characters is sent to register.
 */
package ru.valvonex.client.tv.ui.fragment.auth.phone

import android.text.Editable
import android.text.TextUtils
import android.view.View

import androidx.databinding.ViewDataBinding

import javax.inject.Inject

import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentAuthPhoneBinding
import ru.valvonex.client.tv.di.auth.AuthModule
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle
import ru.valvonex.client.tv.presentation.presenter.auth.phone.AuthPhonePresenter
import ru.valvonex.client.tv.presentation.presenter.auth.phone.AuthPhoneView
import ru.valvonex.client.tv.presentation.view.base.RetryInterface
import ru.valvonex.client.tv.ui.fragment.auth.base.BaseAuthFragment
import ru.valvonex.models.phone.DeliveryMethod
import ru.valvonex.tools.PhoneFormatter
import ru.valvonex.tools.SimpleTextWatcher
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.uikit.UiKitKeyboard
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.utils.ViewUtils

class AuthPhoneFragment : BaseAuthFragment<FragmentAuthPhoneBinding>(), AuthPhoneView, BackPressHandler {

    /**
     * This is the code length at which the watcher submits. It stays 0 until the presenter calls
     * setMinCodeLength, so during that time an edit that leaves the field empty would match and
     * call register with an empty string.
     */
    private var mMinCodeLength: Int = 0

    @Inject
    lateinit var mPresenter: AuthPhonePresenter

    override fun getLayoutID(): Int = R.layout.fragment_auth_phone

    /**
     * Returning true consumes the back press and leaves navigation to the presenter.
     */
    override fun handleBackPressed(): Boolean {
        mPresenter.onBackPressed()
        return true
    }

    /**
     * The component is built from the app-wide main component plus an AuthModule carrying
     * mAuthContext. This injection must run before any use of mPresenter, since reading a lateinit
     * property before assignment throws.
     */
    override fun initializeDaggerComponent() {
        DaggerAuthComponent.builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .authModule(AuthModule(mAuthContext)).build().inject(this)
    }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onCreateView(binding: FragmentAuthPhoneBinding) {
        binding as FragmentAuthPhoneBinding
        // The !! throws if mAuthContext is null. Otherwise isRegistration picks between the login
        // title and the re-activation title.
        setTitle(getString(if (mAuthContext!!.isRegistration) R.string.login_title else R.string.re_activation_title))
        binding.field.addTextChangedListener(object : SimpleTextWatcher() {
            // Set in beforeTextChanged when the field is in its error state and characters are
            // being inserted, so the next edit restarts the code.
            private var mClear: Boolean = false

            override fun afterTextChanged(s: Editable) {
                ViewUtils.setViewVisible(binding.error, false)
                ViewUtils.setViewVisible(binding.errorMobileId, false)
                // The flag is cleared before replacing, so the nested watcher call the replace
                // triggers does not clear again. For example, typing 5 after 1234 while in error
                // gives 12345, and replace(0, 4, "") keeps only "5".
                if (mClear) {
                    mClear = false
                    if (s.isNotEmpty()) {
                        s.replace(0, s.length - 1, "")
                    }
                }
                // With a minimum of 4, the fourth digit calls register with the whole code and the
                // first digit calls onStartInput. If the minimum were 1, register wins because it
                // is checked first.
                if (s.length == mMinCodeLength) {
                    mPresenter.register(s.toString())
                } else if (s.length == 1) {
                    mPresenter.onStartInput()
                }
            }

            // after > 0 means characters are being added. Deletions therefore never trigger the
            // clear.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                mClear = binding.field.mIsError && after > 0
            }
        })
        // Both action buttons send their current title to the presenter, so it can tell which
        // action was shown.
        binding.actionButton.setOnClickListener { v: View ->
            mPresenter.onActionButtonClick(UiKitUtils.getTitle(v))
        }
        binding.actionButtonMobileId.setOnClickListener { v: View ->
            mPresenter.onActionButtonClick(UiKitUtils.getTitle(v))
        }
        binding.sendSmsButton.setOnClickListener { v: View ->
            mPresenter.onSendSmsButtonClicked(UiKitUtils.getTitle(v))
        }
        binding.sendSmsButtonMobileId.setOnClickListener { v: View ->
            mPresenter.onSendSmsButtonClicked(UiKitUtils.getTitle(v))
        }
        // The on-screen keyboard types directly into the field's EditText, limited to numeric
        // keys.
        val keyboard = binding.keyboard
        keyboard.setTargetView(binding.field.getEditText())
        keyboard.setMode(UiKitKeyboard.Mode.NUM)
        // The buttons start disabled until the presenter calls enableButton, and initialize runs
        // last so its callbacks find every listener and view already set up.
        disableButton()
        mPresenter.initialize()
    }

    override fun onDetachView() {
        // Clears the presenter's bound flag and stops its timers. The presenter is disposed
        // separately in onStopInner.
        mPresenter.unbind()
    }

    override fun onStartInner() {
        hideLoading()
        // Fails fast if the presenter has not been injected
        mPresenter.javaClass
    }

    override fun onStopInner() {
        mPresenter.dispose()
    }

    override fun disableButton() {
        // Focusability is turned off along with enabled, so focus navigation skips inactive
        // buttons. enableButton restores both properties.
        with(mLayoutBinding as FragmentAuthPhoneBinding) {
            actionButton.isEnabled = false
            actionButton.isFocusable = false
            actionButtonMobileId.isEnabled = false
            actionButtonMobileId.isFocusable = false
        }
    }

    override fun enableButton() {
        with(mLayoutBinding as FragmentAuthPhoneBinding) {
            actionButton.isEnabled = true
            actionButton.isFocusable = true
            actionButtonMobileId.isEnabled = true
            actionButtonMobileId.isFocusable = true
        }
    }

    /**
     * Only the error views and the mobileId SMS button are hidden here. The main-panel SMS button
     * is left as it is.
     */
    override fun hideControls() {
        with(mLayoutBinding as FragmentAuthPhoneBinding) {
            ViewUtils.setViewVisible(error, false)
            ViewUtils.setViewVisible(sendSmsButtonMobileId, false)
            ViewUtils.setViewVisible(errorMobileId, false)
        }
    }

    override fun hideSmsButton() {
        with(mLayoutBinding as FragmentAuthPhoneBinding) {
            sendSmsButton.setVisibility(View.GONE)
            ViewUtils.setViewVisible(sendSmsButtonMobileId, false)
        }
    }

    override fun setActionTitle(title: String) {
        with(mLayoutBinding as FragmentAuthPhoneBinding) {
            actionButton.setTitle(title)
            actionButtonMobileId.setTitle(title)
        }
    }

    override fun setCooldown(cooldown: String?) {
        with(mLayoutBinding as FragmentAuthPhoneBinding) {
            actionButton.setSubtitle(cooldown)
            actionButtonMobileId.setSubtitle(cooldown)
        }
    }

    /**
     * Empty: the placeholder the presenter supplies is ignored.
     */
    override fun setFieldPlaceholder(placeholder: String) {
    }

    /**
     * The same text goes into two views, fieldText and text.
     */
    override fun setFieldText(text: String) {
        with(mLayoutBinding as FragmentAuthPhoneBinding) {
            fieldText.setText(text)
            this.text.setText(text)
        }
    }

    override fun setFieldTitle(title: String?) {
        with(mLayoutBinding as FragmentAuthPhoneBinding) {
            fieldTitle.setText(title)
            this.title.setText(title)
        }
    }

    override fun setInitialFocus() {
        (mLayoutBinding as FragmentAuthPhoneBinding).keyboard.requestFocus()
    }

    /**
     * An empty string hides the attempts labels on both panels, while any other text shows them
     * with that text.
     */
    override fun setLeftAttempts(attempts: String) {
        with(mLayoutBinding as FragmentAuthPhoneBinding) {
            ViewUtils.setViewVisible(leftAttempts, !TextUtils.isEmpty(attempts))
            ViewUtils.setViewVisible(leftAttemptsMobileId, !TextUtils.isEmpty(attempts))
            leftAttempts.setText(attempts)
            leftAttemptsMobileId.setText(attempts)
        }
    }

    /**
     * The field is resized to minCodeLength cells and given an empty code, so the watcher's
     * threshold and the visible cell count stay equal.
     */
    override fun setMinCodeLength(minCodeLength: Int) {
        mMinCodeLength = minCodeLength
        with(mLayoutBinding as FragmentAuthPhoneBinding) {
            field.setCountElements(minCodeLength)
            field.setCode("")
        }
    }

    override fun setSmsButtonTitle(title: String) {
        with(mLayoutBinding as FragmentAuthPhoneBinding) {
            sendSmsButton.setTitle(title)
            ViewUtils.setViewVisible(sendSmsButton, true)
            // The main SMS button becomes visible but stays disabled until showSmsButton enables
            // it.
            sendSmsButton.isEnabled = false
            sendSmsButtonMobileId.setTitle(title)
        }
    }

    /**
     * Setting the field's error flag arms the watcher's clearing logic. A null or empty message
     * falls back to invalid_number, subtitles are blanked, and focus returns to the keyboard so
     * the user can retype.
     */
    override fun showError(error: DefaultErrorBundle, retry: RetryInterface?) {
        with(mLayoutBinding as FragmentAuthPhoneBinding) {
            field.setError(true)
            ViewUtils.setViewVisible(this.error, true)
            ViewUtils.setViewVisible(errorMobileId, true)
            val title: String? = if (error.errorMessage == null || error.errorMessage.isEmpty()) {
                resources.getString(R.string.invalid_number)
            } else error.errorMessage
            errorTitle.setText(title)
            errorTitleMobileId.setText(title)
            errorSubtitle.setText("")
            errorSubtitleMobileId.setText("")
            keyboard.requestFocus()
        }
    }

    override fun showOtpCodeErrorWrongCode() {
        // Shown as any other field error; the user retypes the code, so there is nothing to retry.
        showError(DefaultErrorBundle(resources.getString(R.string.enter_sms_code_err_msg)), RetryInterface {})
    }

    /**
     * This is a terminal state: the field is disabled and unfocusable, the actions and attempts
     * are hidden, and fixed limit texts fill both error areas. Nothing in this class enables the
     * field again.
     */
    override fun showLimitExceedError() {
        with(mLayoutBinding as FragmentAuthPhoneBinding) {
            field.setEnabled(false)
            field.setFocusable(false)
            ViewUtils.setViewVisible(actionButton, false)
            ViewUtils.setViewVisible(leftAttempts, false)
            ViewUtils.setViewVisible(actionButtonMobileId, false)
            ViewUtils.setViewVisible(sendSmsButtonMobileId, false)
            ViewUtils.setViewVisible(leftAttemptsMobileId, false)
            ViewUtils.setViewVisible(error, true)
            errorTitle.setText(resources.getString(R.string.authorization_error))
            errorSubtitle.setText(resources.getString(R.string.authorization_tv_limit_exceeded_error_message))
            ViewUtils.setViewVisible(errorMobileId, true)
            errorTitleMobileId.setText(resources.getString(R.string.authorization_error))
            errorSubtitleMobileId.setText(resources.getString(R.string.authorization_tv_limit_exceeded_error_message))
        }
    }

    override fun showMainAction() {
        with(mLayoutBinding as FragmentAuthPhoneBinding) {
            ViewUtils.setViewVisible(actionButton, true)
            ViewUtils.setViewVisible(actionButtonMobileId, true)
        }
    }

    override fun showSmsButton() {
        with(mLayoutBinding as FragmentAuthPhoneBinding) {
            sendSmsButton.isEnabled = true
            ViewUtils.setViewVisible(sendSmsButton, true)
            ViewUtils.setViewVisible(sendSmsButtonMobileId, true)
        }
    }

    /**
     * INVISIBLE hides the panels while keeping their layout space. When the delivery method's name
     * equals DeliveryMethod.MOBILE_ID, the field text is cleared and the title switches to the
     * one-time code prompt.
     */
    override fun switchToCode() {
        with(mLayoutBinding as FragmentAuthPhoneBinding) {
            main.setVisibility(View.VISIBLE)
            mobileId.setVisibility(View.INVISIBLE)
            error.setVisibility(View.INVISIBLE)
            errorMobileId.setVisibility(View.INVISIBLE)
            if (mAuthContext?.registerPhone?.name == DeliveryMethod.MOBILE_ID) {
                fieldText.setText("")
                fieldTitle.setText(resources.getString(R.string.enter_otp))
            }
        }
    }

    /**
     * The login is formatted only when it is non-empty. A null or empty login gives an empty phone
     * label.
     */
    override fun switchToMobileId() {
        with(mLayoutBinding as FragmentAuthPhoneBinding) {
            phoneNumber.setText(
                mAuthContext?.login.takeIf { !it.isNullOrEmpty() }?.let {
                    PhoneFormatter.getFormattedNumber(
                        mAuthContext?.login
                    )
                } ?: ""
            )
            main.setVisibility(View.INVISIBLE)
            mobileId.setVisibility(View.VISIBLE)
            error.setVisibility(View.INVISIBLE)
            errorMobileId.setVisibility(View.INVISIBLE)
        }
    }

    companion object
}
