/*
 * A TV screen that shows why a certificate activation failed. It injects its presenter through a
 * certificate component, wires both buttons to the presenter's callbacks, and hands the presenter
 * an ApiException read from the arguments under "extra_error". The presenter then fills the screen
 * through setMainButton, setCancelButton and setComment. Each of these hides its view when the
 * text is null or empty. On start the screen reports a page impression and moves focus. On stop it
 * disposes the presenter.
 */
package ru.valvonex.client.tv.ui.fragment.certificate

import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import javax.inject.Inject
import ru.valvonex.client.R
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.databinding.FragmentCertificateErrorBinding
import ru.valvonex.client.tv.di.profile.certificate.CertificateModule
import ru.valvonex.client.tv.di.profile.certificate.DaggerCertificateComponent
import ru.valvonex.client.tv.presentation.presenter.certificate.error.ActivateCertificateErrorPresenter
import ru.valvonex.client.tv.presentation.view.certificate.ActivateCertificateErrorView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.db.PersistCache
import ru.valvonex.utils.ViewUtils

class ActivateCertificateErrorFragment : BaseTvFragment<ViewDataBinding>(), ActivateCertificateErrorView {
    @Inject
    lateinit var mPresenter: ActivateCertificateErrorPresenter

    /**
     * The module is built without a campaign id, whereas the activation screen passes one from its
     * arguments.
     */
    override fun initializeDaggerComponent() {
        DaggerCertificateComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .certificateModule(CertificateModule())
                .build()
                .inject(this)
    }

    override fun onCreateView(base: ViewDataBinding) {
        val binding = base as FragmentCertificateErrorBinding
        binding.mainButton.setOnClickListener { mPresenter.onMainButtonClick() }
        binding.cancelButton.setOnClickListener { mPresenter.onCancelButtonClick() }

        // The presenter is initialized only after both click listeners are attached, so any button
        // it reveals already reacts to clicks.
        mPresenter.initialize(PersistCache.readFromArgs(arguments, "extra_error", ApiException::class.java))
    }

    override fun onDetachView() {
        // Detaching only clears the presenter's bound flag; onAttachView binds the same presenter
        // again with bind(this).
        mPresenter.mIsBinded = false
    }

    override fun onStartInner() {
        // The impression is labelled with whatever title text is currently shown.
        mPresenter.rocketPageImpression((mLayoutBinding as FragmentCertificateErrorBinding).title.text.toString())
        // Focus goes to the first visible target. For example, if the presenter passed empty text
        // to setMainButton but "Cancel" to setCancelButton, the main button is hidden and the
        // cancel button takes focus. If both are empty, the root view takes focus.
        when {
            ViewUtils.isVisible((mLayoutBinding as FragmentCertificateErrorBinding).mainButton) -> (mLayoutBinding as FragmentCertificateErrorBinding).mainButton.requestFocus()
            ViewUtils.isVisible((mLayoutBinding as FragmentCertificateErrorBinding).cancelButton) -> (mLayoutBinding as FragmentCertificateErrorBinding).cancelButton.requestFocus()
            else -> (mLayoutBinding as FragmentCertificateErrorBinding).root.requestFocus()
        }
    }

    override fun setCancelButton(text: String?) {
        (mLayoutBinding as FragmentCertificateErrorBinding).cancelButton.setTitle(text)
        // Showing and hiding follow the text: the presenter hides a button by passing null or "",
        // and shows it by passing any non-empty title.
        ViewUtils.setViewVisible((mLayoutBinding as FragmentCertificateErrorBinding).cancelButton, !TextUtils.isEmpty(text))
    }

    override fun setComment(text: String?) {
        (mLayoutBinding as FragmentCertificateErrorBinding).comment.text = text
        ViewUtils.setViewVisible((mLayoutBinding as FragmentCertificateErrorBinding).comment, !TextUtils.isEmpty(text))
    }

    override fun setMainButton(text: String?) {
        (mLayoutBinding as FragmentCertificateErrorBinding).mainButton.setTitle(text)
        ViewUtils.setViewVisible((mLayoutBinding as FragmentCertificateErrorBinding).mainButton, !TextUtils.isEmpty(text))
    }

    override fun getLayoutID(): Int = R.layout.fragment_certificate_error

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onStopInner() {
        // Disposing here pairs with onStartInner, so the presenter's work runs only while the
        // screen is started.
        mPresenter.dispose()
    }

    override fun saveInBackStack(): Boolean = false

    companion object
}
