/*
 * Shows the same sign-in method chooser as the QR variant, but only the email and code buttons are
 * wired to AuthCodePresenter. The presenter is bound on attach and is disposed on each stop. On
 * each start it logs a page impression and requests a login code, and code updates come back
 * through showCode and showCodeLoading. Focus goes to the email button in onCreateView and again,
 * posted, on every start.
 */
package ru.valvonex.client.tv.ui.fragment.auth.method

import android.view.View
import androidx.databinding.ViewDataBinding
import javax.inject.Inject
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentAuthMethodNoQrBinding
import ru.valvonex.client.tv.di.auth.AuthModule
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent
import ru.valvonex.client.tv.presentation.presenter.auth.code.AuthCodePresenter
import ru.valvonex.client.tv.presentation.presenter.auth.code.AuthCodeView
import ru.valvonex.client.tv.ui.fragment.auth.base.BaseAuthFragment

class AuthMethodNoQrFragment : BaseAuthFragment<FragmentAuthMethodNoQrBinding>(),
    AuthCodeView {

    @Inject
    lateinit var mPresenter: AuthCodePresenter

    override fun getLayoutID(): Int {
        return R.layout.fragment_auth_method_no_qr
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
        // With no header, the safe call yields null and toString() sends the text "null" as the
        // impression title.
        mPresenter.rocketPageImpression(
            "choose_login",
            mHeaderTitle
                ?.getText()
                .toString()
        )
        mPresenter.requestLoginCode()
        setInitialFocus()
    }

    override fun onStopInner() {
        mPresenter.dispose()
    }

    override fun onCreateView(binding: FragmentAuthMethodNoQrBinding) {
        val layoutBinding = binding as FragmentAuthMethodNoQrBinding
        layoutBinding.emailBtn.setOnClickListener { v: View -> mPresenter.onEmailButtonClicked() }
        layoutBinding.codeBtn.setOnClickListener { v: View -> mPresenter.onCodeButtonClicked() }

        layoutBinding.emailBtn.requestFocus()
        mPresenter.initialize()
    }

    override fun setEmailButton(text: String?) {
        mLayoutBinding.emailBtn.setIcon(R.drawable.ic_mail)
        mLayoutBinding.emailBtn.setTitle(text)
    }

    /**
     * Left empty, because this screen wires up only the email and code buttons.
     */
    override fun setPhoneButton() {
    }

    override fun showCode(code: String?) {
        mLayoutBinding.codeBtn.setCode(code)
    }

    override fun showCodeLoading() {
        mLayoutBinding.codeBtn.setCode(null)
    }

    /**
     * An expired code is replaced at once by requesting a new one.
     */
    override fun showCodeExpired() {
        mPresenter.requestNewLoginCode()
    }

    public override fun setInitialFocus() {
        // Posting runs the focus request on a later pass of the main thread's queue, after pending
        // work such as layout, so a request made during start is not lost.
        mLayoutBinding.emailBtn.post { mLayoutBinding.emailBtn.requestFocus() }
    }

    companion object
}
