/*
 * Shows a bank-card binding page that must be completed before a certificate can be activated,
 * hosting a WebView that an injected presenter drives. The presenter comes from a certificate
 * Dagger component, and onCreateView sets fixed title and subtitle texts. It then puts a
 * TemplateWebViewWrapper's WebView into the layout, gives the wrapper to the presenter and
 * initializes it with the "url" argument. Errors appear as an alert dialog and notifications as
 * long toasts. The presenter is bound on attach, flagged unbound on detach and disposed on stop.
 */
package ru.valvonex.client.tv.ui.fragment.certificate

import android.app.Activity
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding

import dagger.internal.Preconditions

import ru.valvonex.billing.card.TemplateWebViewWrapper
import ru.valvonex.client.R
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appcore.DaggerMainComponent.MainComponentImpl
import ru.valvonex.client.appcore.MainComponent
import ru.valvonex.client.appivi.databinding.FragmentCertificateAddCardBinding
import ru.valvonex.client.dialog.Dialogs
import ru.valvonex.client.tv.di.profile.certificate.CertificateModule
import ru.valvonex.client.tv.di.profile.certificate.`DaggerCertificateComponent$CertificateComponentImpl` as CertificateComponentImpl
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle
import ru.valvonex.client.tv.presentation.presenter.certificate.card.AddCertificateCardPresenter
import ru.valvonex.client.tv.presentation.view.base.RetryInterface
import ru.valvonex.client.tv.presentation.view.certificate.AddCertificateCardView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.di.RepositoriesModule
import ru.valvonex.utils.ThreadUtils

class AddCertificateCardFragment : BaseTvFragment<ViewDataBinding>(), AddCertificateCardView {

    /**
     * Assigned in initializeDaggerComponent; it is lateinit, so any earlier use throws.
     */
    lateinit var mPresenter: AddCertificateCardPresenter

    override fun initializeDaggerComponent() {
        val mainComponent: MainComponent = AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent
        val module = CertificateModule()
        val repositoriesModule = RepositoriesModule()
        // Throws if the main component is null, before the certificate component is created.
        Preconditions.checkBuilderRequirement(mainComponent, MainComponent::class.java)
        // Each call builds a fresh component and takes a new presenter from its provider.
        mPresenter = CertificateComponentImpl(repositoriesModule, module, mainComponent).provideAddCertificateCardPresenterProvider.get()
    }

    override fun getLayoutID(): Int = R.layout.fragment_certificate_add_card

    override fun onCreateView(binding: ViewDataBinding) {
        setTitle("Привязка банковской карты")
        setSubtitle("Для активации этого сертификата необходима привязка банковской карты")

        // The wrapper needs the activity, so requireActivity throws if the fragment is not
        // attached at this point.
        val webViewWrapper = TemplateWebViewWrapper(requireActivity())
        (mLayoutBinding as FragmentCertificateAddCardBinding).activateCertificateWebViewHolder.addView(webViewWrapper.webView)
        // The wrapper reaches the presenter before initialize, so the presenter already holds the
        // WebView when it receives the url.
        mPresenter.setWebViewWrapper(webViewWrapper)
        // requireArguments throws IllegalStateException when there are no arguments; getString
        // returns null if "url" is absent.
        mPresenter.initialize(requireArguments().getString("url"))
    }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onDetachView() {
        mPresenter.mIsBinded = false
    }

    /**
     * Presenter work is disposed on every stop.
     */
    override fun onStopInner() {
        mPresenter.dispose()
    }

    override fun showError(errorBundle: DefaultErrorBundle, retryCallback: RetryInterface?) {
        val title = getString(R.string.error_to_bind_card)
        val message = errorBundle.errorMessage
        val activity: Activity? = getActivity()
        // The dialog is shown only when an activity exists and is not finishing, since showing a
        // window on a finishing activity can fail with a BadTokenException.
        if (activity != null && !activity.isFinishing) {
            val builder: AlertDialog.Builder = Dialogs.newDialogBuilder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .setOnCancelListener(null)
            builder.create().show()
        }
    }

    /**
     * The card page's warnings and errors, as a toast posted to the UI thread as the card billing
     * screen shows them.
     */
    override fun showNotification(text: String?) =
            ThreadUtils.runOnUiThread(Runnable { Toast.makeText(context, text, Toast.LENGTH_LONG).show() })
}
