/*
 * Builds one PurchaseItemState, the display model of a single purchased item, from an IContent.
 * Title, poster, subtitle and details are always filled from the content helpers. The footer text
 * and style are decided only for non-collections: first from the purchased season count, then,
 * possibly overwriting that, from the product options. The caller supplies the server clock for
 * the rental-expiry check and the hidden flag.
 */
package ru.valvonex.client.screensimpl.purchases.factory

import ru.valvonex.appcore.entity.ServerTimeProvider
import ru.valvonex.appivicore.R
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.state.PurchaseItemState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.DateUtils

class PurchaseItemStateFactory {

    companion object {
        @JvmStatic
        fun create(content: IContent,
                   stringResourceWrapper: StringResourceWrapper,
                   time: ServerTimeProvider,
                   isHidden: Boolean
        ) = PurchaseItemState().apply {
            uniqueId = ContentUtils.uniqIdForContent(content)
            title = content.contentTitle
            imageUrl = PosterUtils.getContentPosterUrl(content)
            subtitle = ContentUtils.getMetaInfoWithOneGenreString(stringResourceWrapper, content)
            details = ContentUtils.getDurationAndRestrictText(stringResourceWrapper, content)

            // Collections get no footer at all, so footerText and footerStyle keep
            // PurchaseItemState's defaults for them.
            if (!content.isCollection) {
                // A count of -1 skips the season footer, while every other count, zero included,
                // produces one. For example, 1 gives purchased_one_season, and 3 gives
                // purchased_season filled with the seasons plural for quantity 3.
                if (content.hasSerialCategory() && content.purchasedSeasonsCount != -1) {
                    footerText = if (content.purchasedSeasonsCount == 1) {
                        stringResourceWrapper.getString(R.string.purchased_one_season)
                    } else {
                        stringResourceWrapper.getString(
                                R.string.purchased_season,
                                stringResourceWrapper.getQuantityString(
                                        R.plurals.seasons,
                                        content.purchasedSeasonsCount,
                                        content.purchasedSeasonsCount
                                )
                        )
                    }
                }

                // This block runs after the season footer and can replace it. EST is checked
                // before TVOD, so content with both gets the EST branch. An EST purchase that is
                // not preorderable leaves the footer as it was.
                content.productOptions?.let { productOptions ->
                    when {
                        productOptions.hasEstPurchase() -> {
                            if (content.isPreorderable) {
                                footerText = stringResourceWrapper.getString(R.string.shield_text_preorder)
                                footerStyle = ru.valvonex.uikit.R.style.broadPosterBlockStatusPaid
                            }
                        }
                        productOptions.hasTvodPurchase() -> {
                            footerStyle = ru.valvonex.uikit.R.style.broadPosterBlockStatusError
                            val tvodPurchase = productOptions.tvodPurchase
                            footerText = when {
                                // A first-watch time takes priority: the footer uses the
                                // watch-till string with the finish date, however much time
                                // remains.
                                tvodPurchase != null && tvodPurchase.hasFirstWatchTime() -> stringResourceWrapper.getString(
                                        ru.valvonex.screenpurchases.R.string.purchases_watch_till,
                                        DateUtils.formatFinishTimeDate(tvodPurchase.finish_time, false)
                                )
                                // The offset is 86,400,000, which is 24 hours counted in
                                // milliseconds. A finish time earlier than server time plus that
                                // offset is formatted with false, and a later one with true. Both
                                // cases use the rent-till string.
                                tvodPurchase!!.finish_time < time.serverTime + 1000 * 60 * 60 * 24 -> stringResourceWrapper.getString(
                                        ru.valvonex.screenpurchases.R.string.purchases_rent_till,
                                        DateUtils.formatFinishTimeDate(tvodPurchase.finish_time, false)
                                )
                                else -> stringResourceWrapper.getString(
                                        ru.valvonex.screenpurchases.R.string.purchases_rent_till,
                                        DateUtils.formatFinishTimeDate(tvodPurchase.finish_time, true)
                                )
                            }
                        }
                    }
                }
            }

            // Set on every item, collections included, after the footer logic.
            this.isHidden = isHidden
        }
    }
}
