/*
 * Drives a web-view card-binding page. initialize loads the given URL into the wrapper that
 * setWebViewWrapper must supply first, and two listener objects turn page and bridge callbacks
 * into loading, error and notification calls on the view. A success from the bridge closes the
 * screen after a delay, while a payment check fetches the payment system accounts and closes it at
 * once when a card account exists. Both close paths share one Runnable, so each removes any
 * pending post of it before posting again, and dispose removes it too.
 */
package ru.valvonex.client.tv.presentation.presenter.certificate.card

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.billing.card.TemplateBridge
import ru.valvonex.billing.card.TemplateBridgeListener
import ru.valvonex.billing.card.TemplateWebViewListener
import ru.valvonex.billing.card.TemplateWebViewWrapper
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.billing.PsKey
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ThreadUtils

class AddCertificateCardPresenterImpl(
    private val mNavigator: Navigator,
    private val mResultProvider: ScreenResultProvider, private val mStrings: StringResourceWrapper,
    private val mBillingRepository: BillingRepository,
    private val mVersionInfoProvider: VersionInfoProvider.Runner
) : AddCertificateCardPresenter() {

    /**
     * Set only through setWebViewWrapper; initialize reads it when given a non-null URL, and
     * reading it before it is set throws UninitializedPropertyAccessException.
     */
    private lateinit var mTemplateWebViewWrapper: TemplateWebViewWrapper

    private val mTemplateWebViewListener: TemplateWebViewListener = object : TemplateWebViewListener {

        override fun onLoadStarted() {
            view.showLoading()
        }

        override fun onLoadFinished() {
            view.hideLoading()
        }

        override fun onLoadError(errorCode: Int?, error: String?) {
            // error may be null, which gives an Exception without a message.
            showError(Exception(error))
            view.hideLoading()
        }
    }

    private val mTemplateBridgeListener: TemplateBridgeListener = object : TemplateBridgeListener {

        override fun onGrootPaymentInitiateClick() {
        }

        override fun onReady() {

        }

        override fun onCheckPayment() {
            // Waits for fromVersion before requesting the accounts; the result goes to
            // CheckCardsObserver, which closes the screen only if an account with the CARDS key is
            // among them.
            fireUseCase(mVersionInfoProvider.fromVersion().flatMap { mBillingRepository.performGetPaymentSystemAccounts() }, CheckCardsObserver())
        }

        override fun onRepeatPurchase() {
            showError(Exception(mStrings.getString(R.string.billing_card_purchase_error)))
            view.hideLoading()
        }

        override fun onFail() {
            showError(Exception(mStrings.getString(R.string.billing_card_purchase_error)))
            view.hideLoading()
        }

        override fun on3ds() {

        }

        override fun onSuccess() {
            // Close the screen shortly after the card has been accepted
            ThreadUtils.removeUiCallback(mCloseFragmentRunnable)
            // Removing first means a repeated onSuccess restarts the 2000 ms wait instead of
            // queuing a second back navigation.
            ThreadUtils.postOnUiThreadDelayed(2000L, mCloseFragmentRunnable)
        }

        override fun onCardWarning(errorText: String?, errorCode: String?) {
            view.showNotification(errorText)
        }

        override fun onCardError(errorText: String?, errorCode: String?) {
            view.showNotification(errorText)
        }
    }

    override fun dispose() {
        // Drops a pending close so no back navigation runs after the presenter is disposed.
        ThreadUtils.removeUiCallback(mCloseFragmentRunnable)
        disposeSubscriptions()
    }

    override fun initialize(param: String?) {
        (param as String?)?.let {
            val listener = TemplateBridge(mTemplateBridgeListener, mStrings.getString(R.string.billing_template_confirm), "", "")
            mTemplateWebViewWrapper.loadUrl(it, mTemplateWebViewListener, listener)
        }
    }

    /**
     * Runs on the UI thread when posted and posts the navigator's back dispatcher there once more.
     */
    private val mCloseFragmentRunnable = Runnable { ThreadUtils.postOnUiThread(mNavigator.backDispatcher()) }

    override fun setWebViewWrapper(templateWebViewWrapper: TemplateWebViewWrapper) {
        mTemplateWebViewWrapper = templateWebViewWrapper
    }

    private inner class CheckCardsObserver : DefaultObserver<Array<PaymentSystemAccount>>() {

        override fun onNext(t: Array<PaymentSystemAccount>) {
            t.firstOrNull { it.ps_key == PsKey.CARDS }?.let {
                // Cancels a delayed close left by onSuccess so the screen is closed once, right
                // away.
                ThreadUtils.removeUiCallback(mCloseFragmentRunnable)
                ThreadUtils.postOnUiThread(mCloseFragmentRunnable)
            }
        }
    }
}
