/*
 * Shows the result screen after a certificate is activated, with its texts and buttons driven by
 * an injected presenter. The presenter and a string wrapper come from a certificate Dagger
 * component built in initializeDaggerComponent. onCreateView wires both buttons to presenter
 * callbacks and passes it the certificate read from the fragment arguments. The presenter is bound
 * in onAttachView, flagged unbound in onDetachView and disposed in onStopInner. The view-interface
 * setters (buttons, comments, content card, subtitle) each show or hide their view depending on
 * whether the data they receive is empty or matches a type.
 */
package ru.valvonex.client.tv.ui.fragment.certificate

import android.text.TextUtils
import android.widget.ArrayAdapter

import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.Presenter

import dagger.internal.Preconditions

import java.util.Objects

import ru.valvonex.client.R
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appcore.DaggerMainComponent.MainComponentImpl
import ru.valvonex.client.appcore.MainComponent
import ru.valvonex.client.appivi.databinding.FragmentCertificateSuccessBinding
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.di.profile.certificate.CertificateModule
import ru.valvonex.client.tv.di.profile.certificate.`DaggerCertificateComponent$CertificateComponentImpl` as CertificateComponentImpl
import ru.valvonex.client.tv.presentation.presenter.certificate.success.ActivateSuccessCertificatePresenter
import ru.valvonex.client.tv.presentation.view.certificate.ActivateSuccessCertificateView
import ru.valvonex.client.tv.ui.components.presenter.certificate.CertificateCollectionCardPresenter
import ru.valvonex.client.tv.ui.components.presenter.certificate.CertificateContentCardPresenter
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.di.RepositoriesModule
import ru.valvonex.models.billing.IviCertificate
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.Content
import ru.valvonex.db.PersistCache
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ViewUtils

class ActivateCertificateSuccessFragment : BaseTvFragment<ViewDataBinding>(), ActivateSuccessCertificateView {

    /**
     * Assigned in initializeDaggerComponent; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: ActivateSuccessCertificatePresenter

    /**
     * Only setContent reads this, to build the content card presenter.
     */
    lateinit var mStrings: StringResourceWrapper

    override fun initializeDaggerComponent() {
        val mainComponent: MainComponent = AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent
        val module = CertificateModule()
        val repositoriesModule = RepositoriesModule()
        // Throws if the main component is null, before the certificate component is built from it.
        Preconditions.checkBuilderRequirement(mainComponent, MainComponent::class.java)
        // A new component is built on each call, and both the presenter and the strings wrapper
        // are taken from this one instance.
        val component = CertificateComponentImpl(repositoriesModule, module, mainComponent)
        mPresenter = component.provideActivateSuccessCertificatePresenterProvider.get()
        // Throws a NullPointerException with this message if the main component returns no string
        // wrapper.
        mStrings = Objects.requireNonNull(
            component.mainComponent.stringResourceWrapper(),
            "Cannot return null from a non-@Nullable component method"
        )
    }

    override fun getLayoutID(): Int = R.layout.fragment_certificate_success

    override fun onCreateView(binding: ViewDataBinding) {
        // The cast relies on getLayoutID inflating fragment_certificate_success; any other binding
        // type throws ClassCastException.
        val layoutBinding = binding as FragmentCertificateSuccessBinding
        layoutBinding.mainButton.setOnClickListener {
            mPresenter.onMainButtonClick()
        }
        layoutBinding.cancelButton.setOnClickListener {
            mPresenter.onCancelButtonClick()
        }
        // The caller must put the certificate into the arguments under "extra_cert"; initialize
        // gets whatever readFromArgs returns for that key.
        mPresenter.initialize(PersistCache.readFromArgs(
            arguments,
            "extra_cert",
            IviCertificate::class.java))
    }

    override fun onAttachView() {
        // Pairs with onDetachView, which only clears mIsBinded on the presenter.
        mPresenter.bind(this)
    }

    override fun onDetachView() {
        mPresenter.mIsBinded = false
    }

    override fun onStartInner() {
        val binding = mLayoutBinding as FragmentCertificateSuccessBinding
        // Reads the title text at start, so the impression carries whatever title is shown at that
        // moment.
        mPresenter.rocketPageImpression(
            "success",
            binding.title.text.toString()
        )

        // Focus the first visible button, falling back to the root view
        when {
            ViewUtils.isVisible(binding.mainButton) -> binding.mainButton.requestFocus()
            ViewUtils.isVisible(binding.cancelButton) -> binding.cancelButton.requestFocus()
            else -> binding.root.requestFocus()
        }
    }

    override fun onStopInner() {
        // Presenter work is released on every stop, not only when the fragment is destroyed.
        mPresenter.dispose()
    }

    /**
     * Returning false asks the base fragment not to keep this screen in the back stack.
     */
    override fun saveInBackStack() = false

    override fun setCancelButton(title: String) {
        val binding = mLayoutBinding as FragmentCertificateSuccessBinding
        binding.cancelButton.setTitle(title)
        // TextUtils.isEmpty is true for "", so an empty title hides the button instead of showing
        // a blank one.
        ViewUtils.setViewVisible(binding.cancelButton, !TextUtils.isEmpty(title))
    }

    override fun setComments(comments: Array<String>, isExpiring: Boolean) {
        val binding = mLayoutBinding as FragmentCertificateSuccessBinding
        // An empty array hides the list; otherwise each string becomes one row, using the expiring
        // row layout when isExpiring is true.
        if (comments.isNotEmpty()) {
            binding.comments.adapter = ArrayAdapter(context, if (isExpiring) R.layout.certificate_success_comment_expiring else R.layout.certificate_success_comment, comments)
            // The list is made non-focusable so D-pad focus stays on the buttons, not on the
            // comment rows.
            binding.comments.setFocusable(false)
            binding.comments.setFocusableInTouchMode(false)
            ViewUtils.showView(binding.comments)
        } else {
            ViewUtils.hideView(binding.comments)
        }
    }

    override fun setContent(certificate: IviCertificate) {
        val binding = mLayoutBinding as FragmentCertificateSuccessBinding
        // The subscription background and feature block are shown only when object_type is
        // SUBSCRIPTION and hidden for every other type.
        val isSubscription = certificate.object_type == ObjectType.SUBSCRIPTION
        ViewUtils.setViewVisible(binding.subscriptionBg, isSubscription)
        ViewUtils.setViewVisible(binding.subscriptionFeatures, isSubscription)

        // The card type is chosen from the runtime class of content, with CollectionInfo checked
        // before Content; any other value, including null, gives no presenter.
        val presenter: BaseCardPresenter<*, *>? = if (certificate.content is CollectionInfo) {
            CertificateCollectionCardPresenter(requireContext())
        } else if (certificate.content is Content) {
            CertificateContentCardPresenter(requireContext(), mStrings)
        } else null

        if (presenter != null) {
            // The Leanback presenter creates its holder with the content container as parent and
            // is bound to the whole certificate, not just its content.
            val vh: Presenter.ViewHolder = presenter.onCreateViewHolder(binding.content)
            presenter.onBindViewHolder(vh, certificate)
            // A click on the card is forwarded to the presenter, not handled here.
            vh.view.setOnClickListener { mPresenter.onContentClick() }
            binding.content.addView(vh.view)
            ViewUtils.setViewVisible(binding.content, true)
        } else {
            // With no matching card type, the content container is hidden.
            ViewUtils.setViewVisible(binding.content, false)
        }
    }

    override fun setMainButton(title: String) {
        val binding = mLayoutBinding as FragmentCertificateSuccessBinding
        binding.mainButton.setTitle(title)
        ViewUtils.setViewVisible(binding.mainButton, !TextUtils.isEmpty(title))
    }

    override fun setSubtitle(subtitle: String?) {
        val binding = mLayoutBinding as FragmentCertificateSuccessBinding
        binding.subtitle.text = subtitle
        // A null or empty subtitle hides the subtitle view.
        ViewUtils.setViewVisible(binding.subtitle, !TextUtils.isEmpty(subtitle))
    }

    companion object
}
