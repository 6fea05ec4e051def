/*
 * Shows a login code that AuthCodePresenter fetches, with the presenter's Dagger graph built
 * around the restored AuthContext. Each start logs a page impression and asks for a code, and each
 * stop disposes the presenter. The presenter then calls back into this view to switch between the
 * spinner and the code text. When a code expires, a dialog appears, and closing it asks for a
 * fresh code.
 */
package ru.valvonex.client.tv.ui.fragment.auth.code

import javax.inject.Inject
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentAuthCodeBinding
import ru.valvonex.client.tv.di.auth.AuthModule
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent
import ru.valvonex.client.tv.presentation.presenter.auth.code.AuthCodePresenter
import ru.valvonex.client.tv.presentation.presenter.auth.code.AuthCodeView
import ru.valvonex.client.tv.ui.components.dialog.base.FullscreenDialog
import ru.valvonex.client.tv.ui.fragment.auth.base.BaseAuthFragment
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.utils.ViewUtils

class AuthCodeFragment : BaseAuthFragment<FragmentAuthCodeBinding>(), AuthCodeView, BackPressHandler {

    @Inject
    lateinit var mPresenter: AuthCodePresenter

    override fun getLayoutID(): Int { return R.layout.fragment_auth_code }

    override fun initializeDaggerComponent() {
        // The module gets mAuthContext, which is still null unless the base onCreate has already
        // read it from the arguments.
        DaggerAuthComponent.builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .authModule(AuthModule(mAuthContext))
            .build()
            .inject(this)
    }

    override fun onCreateView(binding: FragmentAuthCodeBinding) {
        mPresenter.initialize()
    }

    public override fun onStartInner() {
        // When the header is missing, the null text becomes the literal string "null" in the
        // impression.
        mPresenter.rocketPageImpression("code_login", mHeaderTitle?.text.toString())
        mPresenter.requestLoginCode()
    }

    public override fun onStopInner() {
        mPresenter.dispose()
    }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onDetachView() {
        // Detaching only clears the binding flag; the presenter's work is released separately in
        // onStopInner through dispose.
        mPresenter.mIsBinded = false
    }

    /**
     * Both calls go through safe calls, so a null binding makes this do nothing instead of
     * failing.
     */
    override fun showCodeLoading() {
        mLayoutBinding?.codeTxt?.let { ViewUtils.setViewVisible(it, false) }
        mLayoutBinding?.progress?.let { ViewUtils.setViewVisible(it, true) }
    }

    override fun showCode(code: String?) {
        mLayoutBinding?.codeTxt?.text = code
        mLayoutBinding?.progress?.let { ViewUtils.setViewVisible(it, false) }
        mLayoutBinding?.codeTxt?.let { ViewUtils.setViewVisible(it, true) }
    }

    /**
     * The left button's handler is empty, so a button press only closes the dialog.
     */
    override fun showCodeExpired() {
        mPresenter.rocketPopupImpression(getString(R.string.code_expired_title))
        FullscreenDialog.Builder<FullscreenDialog>(requireContext())
            .setTitle(R.string.code_expired_title)
            .setMessage(R.string.code_expired_prompt)
            .setLeftButton(R.string.code_expired_button) {
            }
            .setCancelListener { mPresenter.rocketPopupCancel() }
            .setDismissListener {mPresenter.requestNewLoginCode()}
            .build()
            .show()
    }

    override fun setPhoneButton() {
    }

    override fun setEmailButton(email: String?) {
    }

    override fun handleBackPressed(): Boolean {
        mPresenter.close()
        return false
    }

    companion object
}
