/*
 * Fills a subscription header row from the row's GupState. It sets status and comment texts from
 * the purchase's page elements and colours the comment by its text type. It decides which of six
 * buttons are visible and shows or hides the bank card, payment method title and payment system
 * icon. Click handlers are attached once per view holder and forward to the public listener
 * properties. Unbinding clears the three texts and detaches every button listener.
 */
package ru.valvonex.client.tv.ui.components.rows.subscription.gup

import androidx.databinding.ViewDataBinding
import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import java.util.Locale

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.RowSubscriptionHeaderBinding
import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.dskt.generated.organism.DsBankCard
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.subscription.ElementType
import ru.valvonex.models.billing.subscription.TextType
import ru.valvonex.models.screen.state.BankCardState
import ru.valvonex.models.screen.state.GupState
import ru.valvonex.uikit.UIKitPaymentSystemLogo
import ru.valvonex.uikit.UiKitBankCard
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

class SubscriptionHeaderRowPresenter : BaseRowPresenter<RowSubscriptionHeaderBinding, SubscriptionHeaderRow>() {

    override fun getLayoutId(): Int = R.layout.row_subscription_header

    /**
     * Each listener is read when a click happens, not when the holder is created, so it can be
     * assigned or replaced later; a null listener makes that button do nothing.
     */
    var onRenewButtonClickListener: View.OnClickListener? = null
    var onInfoButtonClickListener: View.OnClickListener? = null
    var onForceRenewButtonClickListener: View.OnClickListener? = null
    var onBindCardButtonClickListener: View.OnClickListener? = null
    var onChangeCardButtonClickListener: View.OnClickListener? = null
    var onCancelAutoRenewalButtonClickListener: View.OnClickListener? = null

    /**
     * Every button gets a lambda that forwards to its matching listener property, so one holder
     * serves whatever listeners are set at click time.
     */
    override fun onCreateViewHolder(binding: RowSubscriptionHeaderBinding) {
        binding as RowSubscriptionHeaderBinding
        binding.renewButton.setOnClickListener { onRenewButtonClickListener?.onClick(it) }
        binding.bindCardButton.setOnClickListener { onBindCardButtonClickListener?.onClick(it) }
        binding.changeCardButton.setOnClickListener { onChangeCardButtonClickListener?.onClick(it) }
        binding.infoButton.setOnClickListener { onInfoButtonClickListener?.onClick(it) }
        binding.forceRenew.setOnClickListener { onForceRenewButtonClickListener?.onClick(it) }
        binding.cancelAutoRenewalButton.setOnClickListener { onCancelAutoRenewalButtonClickListener?.onClick(it) }
    }

    /**
     * Only the texts are cleared; the button visibility and the card views keep their last state
     * until the next bind sets them again.
     */
    override fun onUnbindRowViewHolder(binding: RowSubscriptionHeaderBinding) {
        binding.run {
            status.text = null
            description.text = null
            paymentType.text = null

            renewButton.setOnClickListener(null)
            bindCardButton.setOnClickListener(null)
            changeCardButton.setOnClickListener(null)
            infoButton.setOnClickListener(null)
            forceRenew.setOnClickListener(null)
            cancelAutoRenewalButton.setOnClickListener(null)
        }
    }

    override fun onBindViewHolder(binding: RowSubscriptionHeaderBinding, row: SubscriptionHeaderRow) {
        val screenState: GupState = row.screenState

        val context: Context = binding.root.context
        val purchase: IviPurchase? = screenState.purchase
        // With no purchase the text becomes null; a purchase without a STATUS element gives an
        // empty string instead.
        binding.status.text = purchase?.run { getSubscriptionPageElement(ElementType.STATUS).let { if (it == null) "" else it.text } }
        binding.description.text = purchase?.run { getSubscriptionPageElement(ElementType.COMMENT).let { if (it == null) "" else it.text } }
        // Only a COMMENT element whose text_type is WARNING selects blue_gray_8; a missing
        // purchase or element falls back to false and blue_gray_2.
        val isDescriptionTextColorRed: Boolean = purchase?.run { getSubscriptionPageElement(ElementType.COMMENT).let { it?.text_type == TextType.WARNING } }
                ?: false
        binding.description.setTextColor(if (isDescriptionTextColorRed) ContextCompat.getColor(context, R.color.blue_gray_8) else ContextCompat.getColor(context, R.color.blue_gray_2))
        // The purchase must have an active subscription with renew_enabled off, a renewable method
        // (card, Sberpay or a renewable current method), and a renewal method other than ANDROID.
        // For example, an active card purchase with renewal off and method ANDROID gives false.
        val isNeedShowRenewButton =
                if (purchase != null && purchase.hasActiveSubscription() && purchase != null && !purchase.renew_enabled && (purchase.hasCard() || purchase.hasSberpay() || screenState.isCurrentPsMethodRenewable) && purchase.getRenewalPsMethod() !== PsMethod.ANDROID) true else false
        // The state flag can still show the button when the purchase checks above fail.
        val isNeedShowRenewButton2 = isNeedShowRenewButton || screenState.isNeedShowRenewAutoRenewal

        ViewUtils.setViewVisible(binding.renewButton, isNeedShowRenewButton2)
        // Info and force-renew are never visible together; info is also hidden when subscriptionId
        // is 113.
        ViewUtils.setViewVisible(binding.infoButton, screenState.subscriptionId != 113 && !screenState.hasForceRenewButton)
        ViewUtils.setViewVisible(binding.forceRenew, screenState.hasForceRenewButton)

        val needShowBindCard = screenState.needShowBindCard() && screenState.isNeedShowPsMethodBlock
        ViewUtils.setViewVisible(binding.bindCardButton, needShowBindCard)


        // Because && binds tighter than ||, this is true for the state's change-card rule, or for
        // an overdue, unexpired card purchase with a change-card option. Both branches also
        // require isNeedShowPsMethodBlock.
        val needShowChangeCard = screenState.needShowChangeCard() && screenState.isNeedShowPsMethodBlock ||
                (purchase?.hasCard() == true &&
                        !purchase.expired &&
                        purchase.is_overdue &&
                        screenState.hasChangeCardPurchaseOption && screenState.isNeedShowPsMethodBlock)

        ViewUtils.setViewVisible(binding.changeCardButton, needShowChangeCard)

        val noCard: View = binding.noCard
        // The placeholder shows under the same condition as the bind-card button, but it takes no
        // clicks or focus.
        noCard.isClickable = false
        noCard.isFocusable = false
        ViewUtils.setViewVisible(noCard, screenState.needShowBindCard() && screenState.isNeedShowPsMethodBlock)

        val bankCardState: BankCardState? = screenState.bankCardState
        val creditCard: UiKitBankCard = binding.creditCard
        // Without a bankCardState the card view is hidden. With one, its visibility follows
        // isNeedShowPsMethodBlock, but it is filled either way.
        bankCardState?.let {
            ViewUtils.setViewVisible(creditCard, screenState.isNeedShowPsMethodBlock)
            creditCard.setBankCriterion(it.bank)
            creditCard.setVariantCriterion(DsBankCard.Variant.Attis.Narrow)
            creditCard.setCardNumber(it.cardNumber)
            creditCard.setExpiryDate(it.expiryDate)
            creditCard.setCardSystem(it.psType?.token)
        } ?: run {
            ViewUtils.setViewVisible(creditCard, false)
        }

        val psMethodTitle: String? = screenState.psMethodTitle
        val paymentType: TextView = binding.paymentType
        paymentType.text = psMethodTitle
        // This reads as (non-blank title and block flag) or isNeedShowJustPsMethodBlock, so the
        // second flag alone shows the view even with a blank title.
        ViewUtils.setViewVisible(
                paymentType,
                StringUtils.nonBlank(screenState.psMethodTitle) && screenState
                        .isNeedShowPsMethodBlock || screenState.isNeedShowJustPsMethodBlock
        )
        // True only when ps_icons.size1 is present and non-blank; lowercasing never makes the
        // value null.
        val isNeedLoadIcon = purchase
                ?.payment_info
                ?.ps_icons
                ?.size1
                ?.takeIf { StringUtils.nonBlank(it) }
                ?.lowercase(Locale.getDefault()) != null

        binding.renewIcon.apply {
            if (isNeedLoadIcon) {
                ViewUtils.setViewVisible(this, screenState.isNeedShowJustPsMethodBlock)
                // The key is size1 lowercased in the default locale. A key missing from ITEMS
                // makes !! throw. The image is set even while the icon stays hidden.
                setImageResource(UIKitPaymentSystemLogo.ITEMS[purchase
                        ?.payment_info
                        ?.ps_icons
                        ?.size1
                        ?.takeIf { StringUtils.nonBlank(it) }
                        ?.lowercase(Locale.getDefault())
                ]!!)
            } else {
                ViewUtils.setViewVisible(this, false)
            }
        }

        val isNeedShowCancelAutoRenewal = screenState.isNeedShowCancelAutoRenewal()
        // The title is set whether or not the button is shown.
        binding.cancelAutoRenewalButton.apply {
            ViewUtils.setViewVisible(this, isNeedShowCancelAutoRenewal)
            setTitle(screenState.cancelRenewalButtonTitle)
        }
    }
}
