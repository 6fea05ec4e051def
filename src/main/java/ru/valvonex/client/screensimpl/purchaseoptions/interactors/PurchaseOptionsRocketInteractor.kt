/*
 * Builds Rocket analytics elements for the purchase options screen and sends price button clicks
 * and the price section impression. init must run first, because page and both handlers read the
 * lateinit mInitData, and reading it before assignment throws. Price buttons are numbered from
 * one, EST buttons first and TVOD buttons after them, so a click index and an impression index
 * agree for the same button.
 */
package ru.valvonex.client.screensimpl.purchaseoptions.interactors

import java.util.concurrent.CopyOnWriteArraySet

import javax.inject.Inject

import ru.valvonex.client.screensimpl.purchaseoptions.state.PurchaseOptionState
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.initdata.PurchaseOptionsScreenInitData
import ru.valvonex.models.screen.initdata.PurchaseOptionsScreenInitData.ItemType
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

class PurchaseOptionsRocketInteractor @Inject constructor(
    val mRocket: Rocket,
) {
    lateinit var mInitData: PurchaseOptionsScreenInitData

    fun init(initData: PurchaseOptionsScreenInitData) {
        mInitData = initData
    }

    // Нажатие на кнопку с ценой
    fun clickContentPriceButton(
        option: PurchaseOption,
        state: PurchaseOptionState,
        checkTransactionTypeEst: Boolean,
        estPurchaseOptions: ArrayList<PurchaseOption>,
        tvodPurchaseOptions: ArrayList<PurchaseOption>
    ) {
        val buttonId = generateContentPriceButtonUiId(option.quality.name, checkTransactionTypeEst)
        val title = state.quality + " " + state.price
        // Gives the same one-based position that handleSectionImpressionEvent assigns to this
        // button.
        val itemIndex = getItemIndex(option, checkTransactionTypeEst, estPurchaseOptions, tvodPurchaseOptions)
        val clickTarget = RocketUiFactory.contentPriceButton(itemIndex, buttonId, title)

        mRocket.click(
            clickTarget,
            page(),
            priceSelection(
                UI_ID,
                mInitData.itemId,
                mInitData.itemType == ItemType.CONTENT,
                mInitData.itemType == ItemType.SEASON,
            )
        )
    }

    // Событие просмотра блока с ценновыми кнопками
    fun handleSectionImpressionEvent(
        estPurchaseOptions: CopyOnWriteArraySet<PurchaseOptionState>,
        tvodPurchaseOptions: ArrayList<PurchaseOptionState>
    ) {
        val element = priceSelection(
            UI_ID,
            mInitData.itemId,
            mInitData.itemType == ItemType.CONTENT,
            mInitData.itemType == ItemType.SEASON
        )
        val size = estPurchaseOptions.size
        // One slot per EST state plus one per TVOD state, and the two loops fill every slot.
        val impressionTargets = arrayOfNulls<RocketUIElement>(size + tvodPurchaseOptions.size)
        var i = 0
        // Keeps counting through both loops, so with 2 EST and 3 TVOD states the buttons are
        // numbered 1 to 5.
        var contentPriceButtonIndex = 1
        for (purchaseOptionState in estPurchaseOptions) {
            val buttonId = generateContentPriceButtonUiId(purchaseOptionState.quality, true)
            val title = purchaseOptionState.quality + " " + purchaseOptionState.price
            impressionTargets[i++] = RocketUiFactory.contentPriceButton(contentPriceButtonIndex++, buttonId, title)
        }

        // i restarts for TVOD, but each write is offset by size, so TVOD elements land after all
        // the EST ones.
        i = 0
        for (purchaseOptionState in tvodPurchaseOptions) {
            val buttonId = generateContentPriceButtonUiId(purchaseOptionState.quality, false)
            val title = purchaseOptionState.quality + " " + purchaseOptionState.price
            impressionTargets[size + i++] = RocketUiFactory.contentPriceButton(contentPriceButtonIndex++, buttonId, title)
        }

        mRocket.sectionImpression(element, impressionTargets, RocketBaseEvent.Details.EMPTY, page())
    }

    private fun getItemIndex(
        option: PurchaseOption,
        checkTransactionTypeEst: Boolean,
        estPurchaseOptions: ArrayList<PurchaseOption>,
        tvodPurchaseOptions: ArrayList<PurchaseOption>
    ): Int {
        // Example: with 2 EST options, a TVOD option at index 1 of its list gives 1 + 2 = 3, then
        // 4 after the corrector. A quality that is absent makes indexOfFirst return -1, so EST
        // ends at 0 and TVOD ends at the EST count.
        val itemIndex = if (checkTransactionTypeEst) {
            estPurchaseOptions.indexOfFirst { purchaseOption ->
                option.quality == purchaseOption.quality
            }
        } else {
            tvodPurchaseOptions.indexOfFirst { purchaseOption ->
                option.quality == purchaseOption.quality
            } + estPurchaseOptions.size
        }
        // Shifts the zero-based list index to the one-based numbering used for impressions.
        return itemIndex + ROCKET_INDEX_CORRECTOR
    }

    /**
     * The page element passed to every click and impression, built from the item id, title and
     * type.
     */
    fun page(): RocketUIElement {
        return RocketUiFactory.priceSelectionPage(
            mInitData.itemId,
            UI_ID,
            mInitData.itemType == ItemType.CONTENT,
            mInitData.itemTitle,
            mInitData.itemType == ItemType.SEASON
        )
    }

    /**
     * The price selection section. Like priceSelectionPage, the id goes out as the content id or
     * the season id, as the item is a content or a season.
     */
    private fun priceSelection(uiId: String, id: Int, isContent: Boolean, isSeason: Boolean): RocketUIElement {
        val element = RocketUiFactory.create(UIType.price_selection)
        element.mUiId = uiId
        // Both flags come from a single itemType comparison in the callers, so at most one id is
        // set. For any other type only the ui id is filled.
        if (isContent) {
            element.mContentId = id
        }
        if (isSeason) {
            element.mSeasonId = id
        }
        return element
    }

    companion object {
        const val UI_ID = "content_type_quality"
        const val UI_ID_EST = "est_"
        const val UI_ID_TVOD = "tvod_"
        /**
         * Added to zero-based list indexes to produce one-based button positions.
         */
        const val ROCKET_INDEX_CORRECTOR = 1

        @JvmStatic
        fun generateContentPriceButtonUiId(quality: String, isEst: Boolean): String {
            // Example: quality "HD" on an EST button gives "est_hd", and on a TVOD button gives
            // "tvod_hd".
            return (if (isEst) UI_ID_EST else UI_ID_TVOD) + quality.lowercase()
        }
    }
}
