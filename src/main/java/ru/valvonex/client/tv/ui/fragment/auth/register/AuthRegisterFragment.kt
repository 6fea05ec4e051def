/*
 * Shows the password-entry step of registration and acts as a passive view for
 * AuthRegisterPresenter. Once the view is created, it wires the password field and keyboard to the
 * presenter, and the presenter pushes content back through the view callbacks. mPresenter is
 * lateinit and is set only by the inject call in initializeDaggerComponent, so that call must run
 * before any listener or lifecycle hook uses it. The fragment binds the presenter on attach, calls
 * onStart on start, disposes it on stop and clears its bound flag on detach.
 */
package ru.valvonex.client.tv.ui.fragment.auth.register

import android.graphics.Bitmap
import androidx.databinding.ViewDataBinding
import javax.inject.Inject
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentAuthRegisterBinding
import ru.valvonex.client.tv.di.auth.AuthModule
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent
import ru.valvonex.client.tv.presentation.presenter.auth.register.AuthRegisterPresenter
import ru.valvonex.client.tv.presentation.presenter.auth.register.AuthRegisterView
import ru.valvonex.client.tv.ui.fragment.auth.base.BaseAuthFragment
import ru.valvonex.tools.SimpleTextWatcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.uikit.UiKitUtils

class AuthRegisterFragment : BaseAuthFragment<FragmentAuthRegisterBinding>(), AuthRegisterView {

    @Inject
    lateinit var mPresenter: AuthRegisterPresenter
    /**
     * Keeps the last value passed to setMinPasswordRule, including zero or negative values.
     */
    var mMinLength: Int = 0

    override fun getLayoutID(): Int {
        return R.layout.fragment_auth_register
    }

    override fun onCreateView(layoutBinding: FragmentAuthRegisterBinding) {
        (layoutBinding as FragmentAuthRegisterBinding).run {
            setTitle(getString(R.string.auth_signup))
            field.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Edits that arrive while the fragment is not resumed are dropped: the
                    // presenter is not told and the error timer is not restarted.
                    if (isResumed) {
                        // Restart the delayed error handling on every change
                        view?.run {
                            removeCallbacks(mErrorRunnable)
                            // The error hides only after 2000 ms with no typing; for keystrokes at
                            // 0 and 1500 ms, it hides at 3500 ms.
                            postDelayed(mErrorRunnable, 2000)
                        }
                        mPresenter.onPasswordChanged(s.toString())
                    }
                }
            })
            val buttonText = getString(R.string.sign_up)
            field.setPlaceholder(buttonText)
            // The presenter receives the key's current title, which setButtonText controls.
            keyboard.setActionKeyListener { view ->
                mPresenter.onActionButtonClick(UiKitUtils.getTitle(view))
            }
            // The action key starts disabled and stays that way until the presenter calls
            // enableButton.
            disableButton()
            // Runs last so presenter callbacks land on views that are already configured.
            mPresenter.initialize()
        }
    }

    override fun setAvatar(image: Bitmap?) {
        mLayoutBinding.avatar.getProfileImageView().setImageBitmap(image)
    }

    override fun setText(text: String?) {
        mLayoutBinding.field.setCaption(text)
    }

    override fun setPlaceHolder(text: String?) {
        mLayoutBinding.field.setPlaceholder(text)
    }

    override fun setSubtitle(text: String?) {
        super.setSubtitle(text)
        mLayoutBinding.run {
            avatar.setText(text)
            login.setText(text)
        }
    }

    override fun setButtonText(text: String?) {
        mLayoutBinding.keyboard.setActionKeyTitle(text)
    }

    override fun setInitialFocus() {
        mLayoutBinding.keyboard.requestFocus()
    }

    override fun enableButton() {
        mLayoutBinding.keyboard.setActionKeyEnabled(true)
    }

    override fun disableButton() {
        mLayoutBinding.keyboard.setActionKeyEnabled(false)
    }

    override fun setMinPasswordRule(min: Int, subtitle: String?) {
        mMinLength = min
        // For zero or negative values, the field keeps its previous progress maximum.
        if (min > 0) {
            mLayoutBinding.field.progressMax = min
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
        hideLoading()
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
        // Runs before super so the binding is still reachable.
        JustLoadCallback.clearBitmap(mLayoutBinding.avatar.getProfileImageView().drawable)
        // Drops any pending hide so it cannot touch the binding after the view is gone.
        view?.removeCallbacks(mErrorRunnable)
        super.onDestroyView()
    }

    /**
     * The watcher and onDestroyView must share this one instance, because removeCallbacks matches
     * the exact Runnable that was posted.
     */
    val mErrorRunnable = Runnable { mLayoutBinding.field.hideError() }

    companion object
}
