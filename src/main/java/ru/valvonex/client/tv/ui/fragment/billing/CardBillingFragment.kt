/*
 * Hosts the card payment screen. Its arguments carry the content or collection, the purchase
 * option and an optional payment option, which are read back to build a Dagger component that
 * injects CardBillingPresenter. The presenter drives the screen through the CardBillingView
 * callbacks. These switch the CardBillingViewModel layout between its browser container and
 * progress bar, and place a WebView into it. Lifecycle hooks pass start, stop, attach and detach
 * on to the presenter.
 */
package ru.valvonex.client.tv.ui.fragment.billing

import ru.valvonex.client.appcore.AppComponentHolder
import android.os.Bundle
import android.webkit.WebView
import android.widget.Toast
import javax.inject.Inject
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.BR
import ru.valvonex.client.appivi.databinding.FragmentPaymentCardBinding
import ru.valvonex.client.tv.di.billing.CardBillingModule
import ru.valvonex.client.tv.di.billing.DaggerCardBillingComponent
import ru.valvonex.client.tv.presentation.presenter.billing.CardBillingPresenter
import ru.valvonex.client.tv.presentation.presenter.billing.viewmodel.billing.BillingTemplateState
import ru.valvonex.client.tv.presentation.view.billing.CardBillingView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.client.utils.PersistCacheUtils
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.IContent
import ru.valvonex.db.PersistCache
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils.setViewVisible

class CardBillingFragment : BaseTvFragment<FragmentPaymentCardBinding>(), CardBillingView {

    @Inject
    lateinit var mCardBillingPresenter: CardBillingPresenter
    /**
     * Set in onCreateView from the binding; every view callback below reads it, so none of them
     * may run before then.
     */
    lateinit var mCardBillingViewModel: CardBillingViewModel

    override fun getLayoutID() = R.layout.fragment_payment_card

    /**
     * Rebuilds all inputs from the arguments. Every argument may be absent except purchase_option,
     * which the !! requires and which every newInstance writes. content_data is read back using
     * the class name stored under content_class.
     */
    override fun initializeDaggerComponent() {
        val bundle = arguments
        val iCollectionInfo = bundle?.let { PersistCache.readFromArgs(bundle, "collection_info", CollectionInfo::class.java) as CollectionInfo? }
        val iContentInfo = bundle?.let { PersistCacheUtils.getIContent("content_data", "content_class", bundle) }
        val iPurchaseOption = bundle?.let { PersistCache.readFromArgs(bundle, "purchase_option", PurchaseOption::class.java) as PurchaseOption? }
        val iPaymentOption = bundle?.let { PersistCache.readFromArgs(bundle, "payment_option", PaymentOption::class.java) as PaymentOption? }
        val paymentComponent = DaggerCardBillingComponent
                .builder()
                .mainComponent(AppComponentHolder.getInstance().mMainComponent)
                .cardBillingModule(CardBillingModule(context!!, iContentInfo, iCollectionInfo, iPurchaseOption!!, iPaymentOption))
                .build()

        paymentComponent.inject(this)
    }

    override fun onStartInner() {
        mCardBillingPresenter.onStart()
    }

    override fun onStopInner() {
        // Stopping calls dispose, the counterpart of the onStart call made when the fragment
        // starts.
        mCardBillingPresenter.dispose()
    }

    override fun onCreateView(binding: FragmentPaymentCardBinding) {
        setViewVisible(mBaseBinding!!.headerContainer, false)
        // Taken from the binding before initialize, so the view model is in place once the
        // presenter starts its work.
        mCardBillingViewModel = binding.vPurchaseTemplate
        mCardBillingPresenter.initialize()
    }

    override fun onAttachView() {
        mCardBillingPresenter.bind(this)
    }

    override fun onDetachView() {
        // Detaching only clears the presenter's mIsBinded flag; there is no call that undoes bind.
        mCardBillingPresenter.mIsBinded = false
    }

    override fun showPurchaseTemplate(templateState: BillingTemplateState) {
        // Pushes the template state into the layout's viewModel variable, shows the whole view,
        // then moves focus to the browser container.
        mCardBillingViewModel.mRootDataBinding.setVariable(BR.viewModel, templateState)
        setViewVisible(mCardBillingViewModel, true)
        mCardBillingViewModel.mBrowserContainer.requestFocusFromTouch()
    }

    override fun hidePurchaseTemplate() {
        setViewVisible(mCardBillingViewModel, true)
    }

    override fun showBillingProgress() {
        // The browser container and the progress bar are toggled as a pair: this method hides the
        // browser and shows progress, and hideBillingProgress does the reverse.
        setViewVisible(mCardBillingViewModel.mBrowserContainer, false)
        setViewVisible(mCardBillingViewModel.mProgressBar, true)
    }

    override fun hideBillingProgress() {
        setViewVisible(mCardBillingViewModel.mBrowserContainer, true)
        setViewVisible(mCardBillingViewModel.mProgressBar, false)
    }

    override fun addViewPurchaseTemplate(container: WebView) {
        // The presenter supplies the WebView, which becomes a child of the container that the
        // progress methods show and hide.
        mCardBillingViewModel.mBrowserContainer.addView(container)
    }

    /**
     * Posted through ThreadUtils.runOnUiThread, so the presenter may report messages from any
     * thread; the toast is long and uses the fragment's current context.
     */
    override fun showNotification(message: String) =
            ThreadUtils.runOnUiThread(Runnable { Toast.makeText(context, message, Toast.LENGTH_LONG).show() })

    companion object {

        // Content variant. The content is stored together with its runtime class name so
        // initializeDaggerComponent can read it back as that type; null content leaves out both
        // keys.
        @JvmStatic
        fun newInstance(iContentInfo: IContent?, iPurchaseOption: PurchaseOption, iPaymentOption: PaymentOption?): CardBillingFragment {
            val bundle = Bundle()
            if (iContentInfo != null) {
                bundle.putString("content_class", iContentInfo.javaClass.name)
                ru.valvonex.storage.PersistCache.writeToArgs(bundle, iContentInfo.javaClass, iContentInfo, "content_data")
            }
            PersistCache.writeToArgs(iPurchaseOption, bundle, PurchaseOption::class.java, "purchase_option")

            if (iPaymentOption != null) {
                PersistCache.writeToArgs(iPaymentOption, bundle, PaymentOption::class.java, "payment_option")
            }
            val fragment = CardBillingFragment()
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newInstance(iCollectionInfo: CollectionInfo, iPurchaseOption: PurchaseOption, iPaymentOption: PaymentOption?): CardBillingFragment {
            val bundle = Bundle()
            PersistCache.writeToArgs(iCollectionInfo, bundle, iCollectionInfo.javaClass, "collection_info")
            PersistCache.writeToArgs(iPurchaseOption, bundle, PurchaseOption::class.java, "purchase_option")

            if (iPaymentOption != null) {
                PersistCache.writeToArgs(iPaymentOption, bundle, PaymentOption::class.java, "payment_option")
            }
            val fragment = CardBillingFragment()
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newInstance(iPaymentOption: PaymentOption?, iPurchaseOption: PurchaseOption): CardBillingFragment {
            val bundle = Bundle()
            PersistCache.writeToArgs(iPurchaseOption, bundle, PurchaseOption::class.java, "purchase_option")

            if (iPaymentOption != null) {
                PersistCache.writeToArgs(iPaymentOption, bundle, PaymentOption::class.java, "payment_option")
            }
            val fragment = CardBillingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
