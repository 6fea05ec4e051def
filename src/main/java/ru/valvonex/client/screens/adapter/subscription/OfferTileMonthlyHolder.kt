/*
 * Binds a PurchaseOptionState into a monthly offer tile. It copies the term, badge, prices and
 * captions, formats price info and detail text through PurchaseOptionStateFactory, and picks size
 * and style values from window width and the state's flags. The click listener is set once in
 * createClicksCallbacks and reads whichever state was bound last.
 */
package ru.valvonex.client.screens.adapter.subscription

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.interactor.PurchaseOptionStateFactory
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.binding.PurchaseOptionState
import ru.valvonex.screen.databinding.OfferTileMonthlyBinding
import ru.valvonex.utils.ScreenUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

open class OfferTileMonthlyHolder constructor(binding: OfferTileMonthlyBinding) :
    SubscribableScreenViewHolder<OfferTileMonthlyBinding, PurchaseOptionState>(binding) {
    // mState (the state last bound, set by the adapter and here) is read by the click listener,
    // which is created once; it is null until the first bind.

    override fun recycleViews(binding: OfferTileMonthlyBinding) {
    }

    override fun createClicksCallbacks(binding: OfferTileMonthlyBinding) {
        binding.packageTile.setOnClickListener { mState?.onPackageClickListener?.run() }
    }

    override fun bindState(binding: OfferTileMonthlyBinding, state: PurchaseOptionState) {
        mState = state
        with(binding.packageTile) {
            term = state.term
            badge = state.badge
            badgeCaption = state.badgeCaption

            // Price info is formatted only when non-blank. The same flag gates the detail-block
            // visibility change further down, which is skipped when there is no price info.
            val showPriceInfo = StringUtils.nonBlank(state.priceInfo)
            if (showPriceInfo) {
                priceInfo = PurchaseOptionStateFactory.formatPriceInfo(state.priceInfo, state.userPriceWithCurrency)
            }

            price = state.monthlyPrice
            priceNote = state.priceNote

            detail = PurchaseOptionStateFactory.formatDetailText(
                state.hasRenewalDiscount,
                state.detailText,
                state.renewalPriceWithCurrency,
                state.duration,
                state.userPriceWithCurrency
            )

            caption = state.caption
            isCurrent = state.isCurrent

            // When isWindowWidth600dp reports true, the tile gets the first size value and the
            // detail block is shown; otherwise it gets the second, with the block hidden.
            val isBigScreen = ScreenUtils.isWindowWidth600dp(binding.root.context.resources.configuration)
            val detailBlockView = mDetailBlockView
            if (isBigScreen) {
                uiKitSize = 2132019697
                if (showPriceInfo) ViewUtils.setViewVisible(detailBlockView, true)
            } else {
                uiKitSize = 2132019696
                if (showPriceInfo) ViewUtils.setViewVisible(detailBlockView, false)
            }

            // Current wins over accent: a state with both isCurrent and isAccent true gets the
            // first style value.
            uiKitStyle = if (state.isCurrent) 2132019700
            else if (state.isAccent) 2132019699
            else 2132019698
        }
    }
}
