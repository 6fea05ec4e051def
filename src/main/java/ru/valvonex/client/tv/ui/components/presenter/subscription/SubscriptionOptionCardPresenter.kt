/*
 * Fills an offer tile from a purchase option's state. It sets the term, badge, price lines and
 * detail text, and colours certain price substrings in the price info and detail text white. Then
 * it picks a tile style by priority. The spans are found by searching the shown text for the price
 * string, so that string must appear in the text it is searched in.
 */
package ru.valvonex.client.tv.ui.components.presenter.subscription

import ru.valvonex.client.R
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.ui.components.card.tile.OfferTileCardView
import ru.valvonex.models.screen.state.binding.PurchaseOptionState

class SubscriptionOptionCardPresenter(context: Context?) :
    BaseCardPresenter<OfferTileCardView, PurchaseOptionState>(context!!) {

    override fun onCreateView(): OfferTileCardView = OfferTileCardView(context)

    override fun onBindViewHolder(viewHolder: ViewGroup, item: Any?) {
        val subscriptionState = item as PurchaseOptionState

        val offerTileCardView = viewHolder as OfferTileCardView

        subscriptionState.apply {
            offerTileCardView.packageTile.term = term
            offerTileCardView.packageTile.badge = badge
            offerTileCardView.packageTile.badgeCaption = badgeCaption
            // Non-blank price info gets the user price coloured white. For example, "from 299 rub"
            // with user price "299 rub" finds index 5 and spans 5 to 12. Blank or null price info
            // is replaced by an empty string.
            if (priceInfo.isNullOrBlank().not()) {
                offerTileCardView.packageTile.priceInfo = SpannableString(priceInfo)
                    .apply {
                        val index = TextUtils.indexOf(this, userPriceWithCurrency!!)
                        setSpan(
                            ForegroundColorSpan(Color.WHITE),
                            index,
                            index + userPriceWithCurrency!!.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
            } else offerTileCardView.packageTile.priceInfo = ""
            offerTileCardView.packageTile.price = monthlyPrice
            offerTileCardView.packageTile.priceNote = priceNote
            // The detail text is never left without its span rules. A renewal discount colours the
            // renewal price, and otherwise the user price is coloured unless the duration is 1.
            offerTileCardView.packageTile.detail = SpannableString(detailText)
                .apply {
                    // When a renewal discount applies, only the renewal price is coloured, even
                    // for a one-month duration.
                    if (hasRenewalDiscount) {
                        val index = TextUtils.indexOf(this, renewalPriceWithCurrency!!)
                        setSpan(
                            ForegroundColorSpan(
                                Color.WHITE
                            ), index, index + renewalPriceWithCurrency!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        // A one-month option keeps the detail text plain
                        if (duration != 1) {
                            val index = TextUtils.indexOf(this, userPriceWithCurrency!!)
                            setSpan(
                                ForegroundColorSpan(
                                    Color.WHITE
                                ), index, index + userPriceWithCurrency!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            offerTileCardView.packageTile.caption = caption
            offerTileCardView.packageTile.isCurrent = isCurrent
            // The size style is the same for every option, whatever its state.
            offerTileCardView.packageTile.uiKitSize = R.style.subscription_option_card_set_ui_kit_size
            // Current takes priority over accent, so an option that is both current and accented
            // gets the current style.
            offerTileCardView.packageTile.uiKitStyle = when {
                isCurrent -> R.style.subscription_option_card_is_current
                isAccent -> R.style.subscription_option_card_is_accent
                else -> R.style.subscription_option_card
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewGroup) {
        val offerTileCardView = viewHolder as OfferTileCardView
    }
}
