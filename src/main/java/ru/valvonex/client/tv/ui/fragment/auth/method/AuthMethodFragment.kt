/*
 * Shows the sign-in method chooser, with email, phone and code buttons and a QR image, driven by
 * AuthCodePresenter through the AuthCodeView callbacks. Button clicks go straight to the
 * presenter, and the presenter sends the email title and the login code back through
 * setEmailButton, showCode and showCodeLoading. On each start the fragment logs a page impression
 * and requests a login code. Each stop disposes the presenter, so a code is requested again
 * whenever the screen starts again.
 */
package ru.valvonex.client.tv.ui.fragment.auth.method

import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import javax.inject.Inject
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentAuthMethodBinding
import ru.valvonex.client.tv.di.auth.AuthModule
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent
import ru.valvonex.client.tv.presentation.presenter.auth.code.AuthCodePresenter
import ru.valvonex.client.tv.presentation.presenter.auth.code.AuthCodeView
import ru.valvonex.client.tv.ui.fragment.auth.base.BaseAuthFragment
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.utils.ViewUtils

class AuthMethodFragment : BaseAuthFragment<FragmentAuthMethodBinding>(),
    AuthCodeView {

    @Inject
    lateinit var mPresenter: AuthCodePresenter

    override fun getLayoutID(): Int {
        return R.layout.fragment_auth_method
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

    public override fun onAttachView() {
        mPresenter.bind(this)
    }

    public override fun onDetachView() {
        mPresenter.mIsBinded = false
    }

    public override fun onStartInner() {
        // The header text is sent as the impression title. With no header, the safe call yields
        // null, and toString() turns it into the text "null".
        mPresenter.rocketPageImpression(
            "choose_login",
            mHeaderTitle
                ?.getText()
                .toString()
        )
        mPresenter.requestLoginCode()
    }

    override fun onStopInner() {
        mPresenter.dispose()
    }

    override fun onCreateView(binding: FragmentAuthMethodBinding) {
        val layoutBinding = binding as FragmentAuthMethodBinding
        layoutBinding.emailBtn.setOnClickListener { v: View -> mPresenter.onEmailButtonClicked() }
        layoutBinding.phoneButton.setOnClickListener { v: View -> mPresenter.onPhoneButtonClicked() }
        layoutBinding.codeBtn.setOnClickListener { v: View -> mPresenter.onCodeButtonClicked() }

        // Focus goes to the email button before the presenter is initialized.
        layoutBinding.emailBtn.requestFocus()
        mPresenter.initialize()
    }

    override fun onDestroyView() {
        // Frees the bitmap behind the QR image's drawable before the base class tears down the
        // view.
        JustLoadCallback.clearBitmap(mLayoutBinding.qrCode.getDrawable())
        super.onDestroyView()
    }

    override fun setEmailButton(text: String?) {
        mLayoutBinding.emailBtn.setIcon(R.drawable.ic_mail)
        mLayoutBinding.emailBtn.setTitle(text)
    }

    override fun setPhoneButton() {
        if (!TextUtils.isEmpty(null)) {
            mLayoutBinding.phoneButton.setIcon(-1)
            mLayoutBinding.phoneButton.setTitle(null)
            ViewUtils.setViewVisible(mLayoutBinding.phoneButton, true)
        } else {
            ViewUtils.setViewVisible(mLayoutBinding.phoneButton, false)
        }
    }

    override fun showCode(code: String?) {
        mLayoutBinding.codeBtn.setCode(code)
    }

    /**
     * The code button shows its loading state when given a null code.
     */
    override fun showCodeLoading() {
        mLayoutBinding.codeBtn.setCode(null)
    }

    /**
     * An expired code gets no expired state on screen, and a new code is requested right away.
     */
    override fun showCodeExpired() {
        mPresenter.requestNewLoginCode()
    }

    companion object
}
