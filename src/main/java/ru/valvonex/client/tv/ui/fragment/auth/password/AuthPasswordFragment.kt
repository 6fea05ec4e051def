/*
 * Password entry screen where an on-screen keyboard types into a field and each change goes to
 * AuthPasswordPresenter. The presenter drives the screen back through the AuthPasswordView
 * callbacks: button state, length rules, errors and the restore-password dialog. The presenter is
 * bound on attach, started on every start and disposed on every stop. An error is cleared two
 * seconds after the last keystroke by a runnable that each change cancels and posts again, and
 * that is removed when the view is destroyed.
 */
package ru.valvonex.client.tv.ui.fragment.auth.password

import androidx.databinding.ViewDataBinding

import javax.inject.Inject

import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentAuthPasswordBinding
import ru.valvonex.client.tv.di.auth.AuthModule
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle
import ru.valvonex.client.tv.presentation.presenter.auth.password.AuthPasswordPresenter
import ru.valvonex.client.tv.presentation.presenter.auth.password.AuthPasswordView
import ru.valvonex.client.tv.presentation.view.base.RetryInterface
import ru.valvonex.client.tv.ui.components.dialog.RestorePasswordDialog
import ru.valvonex.client.tv.ui.fragment.auth.base.BaseAuthFragment
import ru.valvonex.tools.SimpleTextWatcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback

class AuthPasswordFragment : BaseAuthFragment<FragmentAuthPasswordBinding>(), AuthPasswordView {
    @Inject
    lateinit var mPresenter: AuthPasswordPresenter

    /**
     * Clears both the caption and the error flag, so it also removes any minimum-length message
     * that setMinPasswordRule put in the caption.
     */
    val mErrorRunnable = Runnable {
        mLayoutBinding.field.setCaption(null)
        mLayoutBinding.field.setError(false)
    }

    /**
     * This keeps the last minimum given to setMinPasswordRule, even when that minimum is zero or
     * below and the field is left unchanged.
     */
    var mMinLength = 0

    override fun getLayoutID(): Int {
        return R.layout.fragment_auth_password
    }

    /**
     * Builds the auth component from the shared main component and an AuthModule over
     * mAuthContext, then injects mPresenter, which every callback below relies on.
     */
    override fun initializeDaggerComponent() {
        DaggerAuthComponent
            .builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .authModule(AuthModule(mAuthContext))
            .build()
            .inject(this)
    }

    override fun onCreateView(binding: FragmentAuthPasswordBinding) {
        val viewBinding = binding as FragmentAuthPasswordBinding?

        setTitle(getString(R.string.auth_enter_password))

        viewBinding!!.field.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Changes made while the fragment is not resumed reach neither the presenter nor
                // the timer.
                if (isResumed) {
                    val view = view
                    if (view != null) {
                        // Restart the delay after every change of the input
                        view.removeCallbacks(mErrorRunnable)
                        // For example, keystrokes at 0 ms and 1500 ms clear the error at 3500 ms,
                        // not at 2000 ms.
                        view.postDelayed(mErrorRunnable, 2000)
                    }
                    mPresenter.onPasswordChange(s.toString())
                }
            }
        })

        viewBinding.restorePasswordButton.setOnClickListener {
            mPresenter.resetPassword()
        }

        val editText = viewBinding.field.input

        // The keyboard types into the field's input, and its action key passes the key's current
        // title, or null if it has none, to the presenter.
        with(viewBinding.keyboard) {
            setTargetView(editText)
            setActionKeyListener {
                mPresenter.onActionButtonClick(mActionKeyTitle?.toString())
            }
        }

        // The action key stays disabled until the presenter calls enableButton, and it is disabled
        // before initialize so the presenter's setup can change it.
        disableButton()

        mPresenter.initialize()
    }

    /**
     * The avatar bitmap is released and the pending runnable is cancelled before super, while view
     * can still be reached.
     */
    override fun onDestroyView() {
        JustLoadCallback.clearBitmap(mLayoutBinding.avatar.getProfileImageView().drawable)
        val view = view
        if (view != null) {
            view.removeCallbacks(mErrorRunnable)
        }
        super.onDestroyView()
    }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    /**
     * Detaching only clears the presenter's flag and does not unbind it.
     */
    override fun onDetachView() {
        mPresenter.mIsBinded = false
    }

    /**
     * Every start hides loading, empties the field and restarts the presenter, which is paired
     * with dispose in onStopInner.
     */
    override fun onStartInner() {
        hideLoading()
        clearPasswordField()

        mPresenter.onStart()
    }

    override fun onStopInner() {
        mPresenter.dispose()
    }

    override fun enableButton() {
        mLayoutBinding.keyboard.setActionKeyEnabled(true)
    }

    override fun disableButton() {
        mLayoutBinding.keyboard.setActionKeyEnabled(false)
    }

    override fun setButtonText(text: String?) {
        with(mLayoutBinding.keyboard) {
            setActionKeyTitle(text)
        }
    }

    override fun setPlaceHolder(placeholder: String?) {
        mLayoutBinding.field.setPlaceholder(placeholder)
    }

    /**
     * A minimum above zero becomes the field's progress maximum and shows the message as a
     * caption, while zero or less leaves the field unchanged.
     */
    override fun setMinPasswordRule(minPasswordLength: Int, message: String?) {
        mMinLength = minPasswordLength
        if (minPasswordLength > 0) {
            with(mLayoutBinding.field) {
                progressMax = minPasswordLength
                setCaption(message)
            }
        }
    }

    /**
     * Zero or a negative value keeps whatever maximum the field already has.
     */
    override fun setMaxPasswordRule(maxPasswordLength: Int) {
        if (maxPasswordLength > 0) {
            mLayoutBinding.field.setMaxLength(maxPasswordLength)
        }
    }

    override fun setInitialFocus() {
        with(mLayoutBinding.keyboard) {
            requestFocus()
        }
    }

    override fun setSubtitle(subtitle: String?) {
        super.setSubtitle(subtitle)
        with(mLayoutBinding){
            avatar.setText(subtitle)
            login.text=subtitle
        }
    }

    override fun clearError() {
        with(mLayoutBinding.field) {
            setCaption(null)
        }
    }

    /**
     * retryInterface is not used here, and the error flag stays set until the delayed runnable
     * clears it after typing.
     */
    override fun showError(error: DefaultErrorBundle, retryInterface: RetryInterface?) {
        with(mLayoutBinding) {
            field.setError(true)
            field.setCaption(error.errorMessage)
            keyboard.requestFocus()
        }
    }

    override fun showSuccessMessage(subtitle: String, title: String, message: String) {
        val builder = RestorePasswordDialog.Builder(requireContext())
        builder.title = title
        builder.mSubtitle = subtitle
        builder.message = message
        builder.setLeftButton(R.string.ok_button_text, null)
            .build()
            .show()
    }

    /**
     * Setting the text to null goes through the text watcher, so while the fragment is resumed it
     * also notifies the presenter and restarts the timer.
     */
    override fun clearPasswordField() {
        with(mLayoutBinding) {
            field.text = null
            keyboard.requestFocus()
        }
    }

    companion object
}
