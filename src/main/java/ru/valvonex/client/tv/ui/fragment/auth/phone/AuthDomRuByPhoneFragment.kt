/*
 * Runs the phone-code sign-in screen for a TV client: an on-screen keyboard types into a field,
 * and a text watcher sends the code to the presenter once its length equals mMinCodeLength. The
 * presenter drives the screen back through the AuthPhoneView callbacks below, which set titles,
 * the cooldown and attempts labels, errors and button state. Dagger injects the presenter; the
 * presenter is bound on attach, initialized in onCreateView, started in onStartInner and disposed
 * in onStopInner. Several view callbacks are empty because this screen has no SMS or mobile ID
 * mode.
 */
package ru.valvonex.client.tv.ui.fragment.auth.phone

import android.text.Editable

import androidx.databinding.ViewDataBinding

import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentAuthDomruBinding
import ru.valvonex.client.tv.di.auth.AuthModule
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle
import ru.valvonex.client.tv.presentation.presenter.auth.domru.AuthDomRuPresenter
import ru.valvonex.client.tv.presentation.presenter.auth.phone.AuthPhoneView
import ru.valvonex.client.tv.presentation.view.base.RetryInterface
import ru.valvonex.client.tv.ui.fragment.auth.base.BaseAuthFragment
import ru.valvonex.tools.SimpleTextWatcher
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.utils.ViewUtils

/**
 * Аутентификация по номеру телефона для подключения ДомРу.
 */
class AuthDomRuByPhoneFragment : BaseAuthFragment<FragmentAuthDomruBinding>(), AuthPhoneView, BackPressHandler {
    /**
     * Set by Dagger in initializeDaggerComponent, so injection has to run before any other
     * callback uses it.
     */
    lateinit var mPresenter: AuthDomRuPresenter
    /**
     * Stays 0 until the presenter calls setMinCodeLength.
     */
    var mMinCodeLength: Int = 0

    override fun getLayoutID(): Int = R.layout.fragment_auth_domru

    /**
     * Returns true for every back press, so navigation is left to the presenter.
     */
    override fun handleBackPressed(): Boolean {
        mPresenter.onBackPressed()
        return true
    }

    /**
     * Builds the auth component from the app's main component and an AuthModule wrapping
     * mAuthContext, then injects this fragment.
     */
    override fun initializeDaggerComponent() {
        DaggerAuthComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().mMainComponent)
                .authModule(AuthModule(mAuthContext))
                .build()
                .inject(this)
    }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onCreateView(binding: FragmentAuthDomruBinding) {
        val tvBinding = binding as FragmentAuthDomruBinding

        // The !! throws if mAuthContext has not been set by the time the view is created.
        setTitle(getString(if (mAuthContext!!.isRegistration) R.string.auth_final_registration_action else R.string.auth_enter_action))

        tvBinding.field.addTextChangedListener(object : SimpleTextWatcher() {
            private var mClear: Boolean = false

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // The flag is set only when the field shows an error and this change inserts
                // characters, so deleting text in the error state keeps it.
                mClear = tvBinding.field.mError && after > 0
            }

            override fun afterTextChanged(s: Editable) {
                // после ошибки оставляем только последний введённый символ
                if (mClear) {
                    // Reset before replace, because replace fires the watcher again and the nested
                    // call must not trim a second time.
                    mClear = false
                    // Example: the field holds "1234" with an error and the user types "5", giving
                    // "12345"; replace(0, 4, "") leaves "5".
                    if (s.length > 0) s.replace(0, s.length - 1, "")
                }
                // Equality means the code is sent once, when the length reaches the threshold.
                // Typing further does not send it again.
                if (s.length == mMinCodeLength) {
                    mPresenter.register(s.toString())
                } else if (s.length == 1) {
                    mPresenter.onStartInput()
                }
            }
        })

        // The presenter receives the button's current title, not the field text.
        tvBinding.actionButton.setOnClickListener { v -> mPresenter.onActionButtonClick(UiKitUtils.getTitle(v)) }

        //экранная клавиатура вводит текст в поле
        val input = tvBinding.field.input
        tvBinding.keyboard.setTargetView(input)
        // The button starts disabled and becomes usable only when the presenter calls
        // enableButton.
        disableButton()
        // Runs after the watcher and keyboard are wired, so any view callbacks it makes find the
        // controls ready.
        mPresenter.initialize()
    }

    override fun onDetachView() {
        // Only clears the presenter's flag; the presenter itself stays in use.
        mPresenter.mIsBinded = false
    }

    override fun onStartInner() {
        hideLoading()
        mPresenter.onStart()
    }

    override fun onStopInner() {
        mPresenter.dispose()
    }

    override fun setFieldTitle(title: String?) {
        mLayoutBinding.fieldTitle.text = title
    }

    override fun setFieldPlaceholder(placeholder: String) {
        mLayoutBinding.field.setPlaceholder(placeholder)
    }

    override fun setFieldText(text: String) {
        //ничего не делаем
    }

    override fun setActionTitle(title: String) {
        mLayoutBinding.actionButton.setTitle(title)
    }

    override fun switchToCode() {
        //ничего не делаем
    }

    override fun switchToMobileId() {
        //ничего не делаем
    }

    override fun setSmsButtonTitle(title: String) {
        //ничего не делаем
    }

    override fun setCooldown(title: String?) {
        // A null or empty title hides the label.
        ViewUtils.setViewVisible(mLayoutBinding.coolDown, !title.isNullOrEmpty())
        mLayoutBinding.coolDown.text = title
    }

    override fun setLeftAttempts(leftAttempts: String) {
        ViewUtils.setViewVisible(mLayoutBinding.leftAttempts, !leftAttempts.isNullOrEmpty())
        mLayoutBinding.leftAttempts.text = leftAttempts
    }

    override fun showError(errorBundle: DefaultErrorBundle, retryInterface: RetryInterface?) {
        val field = mLayoutBinding.field
        val errorMessage = errorBundle!!.errorMessage
        // This error flag is what beforeTextChanged reads, so the next typed character replaces
        // the wrong code.
        field.setError(true)
        field.setTooltip(errorMessage)
        mLayoutBinding.keyboard.requestFocus()
    }

    override fun setInitialFocus() {
        mLayoutBinding.keyboard.requestFocus()
    }

    override fun enableButton() {
        mLayoutBinding.actionButton.isEnabled = true
        // Focusability follows the enabled state, so D-pad focus cannot land on a disabled button.
        mLayoutBinding.actionButton.isFocusable = true
    }

    override fun disableButton() {
        mLayoutBinding.actionButton.isEnabled = false
        mLayoutBinding.actionButton.isFocusable = false
    }

    override fun setMinCodeLength(minCodeLength: Int) {
        this.mMinCodeLength = minCodeLength
    }

    override fun hideControls() {
        ViewUtils.setViewVisible(mLayoutBinding.actionButton, false)
        ViewUtils.setViewVisible(mLayoutBinding.coolDown, false)
        ViewUtils.setViewVisible(mLayoutBinding.leftAttempts, false)
        ViewUtils.setViewVisible(mLayoutBinding.error, false)
    }

    override fun showLimitExceedError() {
        // Unlike hideControls, this also locks the field and shows the error view.
        mLayoutBinding.field.isEnabled = false
        mLayoutBinding.field.isFocusable = false
        ViewUtils.setViewVisible(mLayoutBinding.actionButton, false)
        ViewUtils.setViewVisible(mLayoutBinding.coolDown, false)
        ViewUtils.setViewVisible(mLayoutBinding.leftAttempts, false)
        ViewUtils.setViewVisible(mLayoutBinding.error, true)
    }

    override fun showMainAction() {
        // Only changes visibility; the enabled state is set separately through enableButton.
        ViewUtils.setViewVisible(mLayoutBinding.actionButton, true)
    }

    override fun hideSmsButton() {
        //ничего не делаем
    }

    override fun showSmsButton() {
        //ничего не делаем
    }

    companion object
}
