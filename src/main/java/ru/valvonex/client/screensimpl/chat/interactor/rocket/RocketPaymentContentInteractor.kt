/*
 * Reports payment-screen analytics to Rocket: impressions and clicks for the payment form, buy
 * button, payment-method list and error popups. Each event is linked to a page element as its
 * predecessor. The instance keeps mutable state: setupPageImpression fills the title, content id
 * and object type that getPage reads, and setupError fills the error attached to later events.
 * errorSectionImpression records the popup that later error-aware events list as a predecessor.
 * The setup calls must therefore come before the events they describe; until then the page carries
 * an empty title and content id -1.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentMethodSectionFactory
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.content.IContent
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.screen.state.payment.PaymentMethodType
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory.errorPopup
import ru.valvonex.rocket.RocketUiFactory.goToPayment
import ru.valvonex.rocket.RocketUiFactory.otherButton
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class RocketPaymentContentInteractor @Inject constructor(
  private val rocket: Rocket,
  private val strings: StringResourceWrapper
) {

  /**
   * Computed once per instance. "new_screen" is 10 characters plus 20 random ones from ALPHABET,
   * so the 30-character cut keeps all of them, and every page element from this instance shares
   * this id.
   */
  private val uiId by lazy { ("new_screen" + (1..20).map { ALPHABET.random() }.joinToString("")).take(30) }
  private var lastErrorPopup: RocketUIElement? = null
  private var uiTitle: String = ""
  private var contentId: Int = -1
  private var objectType: ObjectType? = null
  private var ownershipType: OwnershipType? = null
  private var quality: Quality? = null
  /**
   * currentError stays EMPTY until setupError is called; after that, events that attach it carry
   * that error.
   */
  private var currentError: RocketEvent.Error = RocketEvent.Error.EMPTY
  private var currentDetails: RocketBaseEvent.Details = RocketBaseEvent.Details.EMPTY

  fun paymentFormSectionImpression(
    purchase: PurchaseOption?,
    key: PsKey,
    isExistingPsAccount: Boolean = false
  ) {
    // Sent with no child elements, and the page is the only predecessor because listOfNotNull
    // drops the null entry.
    rocket.sectionImpression(
        PaymentMethodRocketFactory.getPaymentForm(key, isExistingPsAccount),
        RocketUIElement.EMPTY_ARRAY,
        RocketBaseEvent.Details.EMPTY,
        getRocketPurchase(purchase, key),
        *listOfNotNull(getPage(), null).toTypedArray()
    )
  }

  fun errorSectionImpression(
    purchaseOption: PurchaseOption?, paymentOption: PaymentOption, message: String?
  ) {
    // Each call replaces the stored popup, so later predecessor lists point to the most recent
    // error.
    lastErrorPopup = errorPopup(contentId, message, objectType?.token)
    rocket.sectionImpression(
        lastErrorPopup!!,
        RocketUIElement.EMPTY_ARRAY,
        currentDetails,
        getRocketPurchase(purchaseOption, paymentOption.ps_key),
        currentError,
        *arrayOf(getPage())
    )
  }

  fun errorPaymentSelectionImpression(
    methodsPayload: PaymentMethodsInteractor.PaymentMethods,
    purchaseOption: PurchaseOption?
  ) = with(methodsPayload) {
    // The methodsForGroot list becomes the child items of the selection element. Unlike
    // paymentSelectionImpression, this variant also attaches the current error and lists the last
    // popup after the page.
    val paymentList = RocketPaymentMethodSectionFactory.getRocketPaymentItems(methodsForGroot)
    rocket.sectionImpression(
        RocketPaymentMethodSectionFactory.getPaymentSelectionElement(purchaseOption),
        paymentList,
        currentDetails,
        getRocketPurchase(purchaseOption, null),
        currentError,
        *arrayOf(getPage(), lastErrorPopup)
    )
  }

  /**
   * Reads the current title, content id and object type on each call, so the element reflects the
   * latest setupPageImpression.
   */
  fun getPage(): RocketUIElement =
    RocketUiFactory.paymentFormPage(uiId, uiTitle, contentId, objectType)

  /** The payment form page the content purchase's events are sent from. */
  val paymentFormPage: RocketUIElement get() = getPage()

  fun paymentBuyButtonClick(purchaseOption: PurchaseOption?, key: PsKey) {
    rocket.click(
        goToPayment(
        "main_payment",
        strings.getString(R.string.purchase_buy_button)
      ),
        RocketBaseEvent.Details.EMPTY,
        getRocketPurchase(purchaseOption, key),
        *arrayOf(getPage())
    )
  }

  fun paymentBuyButtonImpression(purchaseOption: PurchaseOption?, key: PsKey) {
    rocket.sectionImpression(
        goToPayment(
        "main_payment",
        strings.getString(R.string.purchase_buy_button)
      ),
        RocketUIElement.EMPTY_ARRAY,
        RocketBaseEvent.Details.EMPTY,
        getRocketPurchase(purchaseOption, key),
        *arrayOf(getPage())
    )
  }

  fun paymentMethodSectionClick(
    purchaseOption: PurchaseOption?,
    type: PaymentMethodType?,
    position: Int,
    showError: Boolean
  ) {
    rocket.click(
      element = RocketPaymentMethodSectionFactory.getPaymentMethodSection(type, position + 1),
      details = currentDetails,
      purchase = getRocketPurchase(purchaseOption, type?.asPsKey()),
      error = currentError,
      predecessors = *listOfNotNull(
        getPage(),
        if(showError) lastErrorPopup else null,
        RocketPaymentMethodSectionFactory.getPaymentSelectionElement(null))
        .toTypedArray()
    )
  }

  fun paymentSelectionImpression(
    methodsPayload: PaymentMethodsInteractor.PaymentMethods,
    purchaseOption: PurchaseOption?
  ) = with(methodsPayload) {
    val paymentList = RocketPaymentMethodSectionFactory.getRocketPaymentItems(methodsForGroot)
    rocket.sectionImpression(
        RocketPaymentMethodSectionFactory.getPaymentSelectionElement(purchaseOption),
        paymentList,
        RocketBaseEvent.Details.EMPTY,
        getRocketPurchase(purchaseOption, null),
        *arrayOf(getPage())
    )
  }

  fun setupError(errorCode: Long?, errorMessage: String?, option: PaymentOption) {
    currentError = RocketEvent.Error().apply {
      mMessage = errorMessage
      // A null code becomes 0, and a missing payment-system account gives account id -1.
      mCode = errorCode?.toInt() ?: 0
      mPsAccountId = option.payment_system_account?.id ?: -1
    }
  }

  fun setupPageImpression(purchaseOption: PurchaseOption?, content: IContent?) {
    uiTitle = BillingUtils.getContentToolbarTitle(strings, purchaseOption, content)
    // A null purchase option keeps the earlier values, though the title is recomputed on every
    // call.
    contentId = purchaseOption?.object_id ?: contentId
    objectType = purchaseOption?.object_type ?: objectType
    ownershipType = purchaseOption?.ownership_type ?: ownershipType
    quality = purchaseOption?.quality ?: quality
  }

  fun showMoreButtonSectionImpressionIfNeeded(methodsPayload: PaymentMethodsInteractor.PaymentMethods) {
    // Only more than three existing methods trigger the event: four methods do, three do not.
    if (methodsPayload.existingMethods.size > 3) {
      rocket.sectionImpression(
          otherButton("show_more"),
          RocketUIElement.EMPTY_ARRAY,
          RocketBaseEvent.Details.EMPTY,
          *arrayOf(getPage())
      )
    }
  }

  companion object {
    private const val ALPHABET = "abcdefghijklmnopqrstuvwxyz0123456789"

    @JvmStatic
    fun getRocketPurchase(
      purchaseOption: PurchaseOption?,
      mPsKey: PsKey?
    ): RocketEvent.Purchase = purchaseOption?.run {
      RocketEvent.Purchase().apply {
        mObjectType = object_type
        mObjectId = object_id
        mCurrency = currency
        mIsPreorder = preorder
        mQuality = quality
        mOwnershipType = ownership_type
        mPrice = BillingUtils.getPriceForGroot(purchaseOption)
        this.mPsKey = mPsKey
      }
    } ?: RocketEvent.Purchase.EMPTY
  }
}
