/*
 * Builds the top-10 block. The header title comes from a fixed string resource. In setItems, each
 * Content becomes a CollectionItemState with ids, poster and title image URLs, and text and
 * subscription badges. The block title is then replaced with a second string resource. The header
 * is not clickable, so the inherited setWithData hides both arrows, and it computes its key after
 * setItems, from this second title.
 */
package ru.valvonex.pages.interactor.state

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.PaymentShieldUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.forPoster
import ru.valvonex.models.content.Content
import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.pages.R
import ru.valvonex.uikit.utils.SoleaItem

class ModernTop10StatePagesInteractor(
    block: Block,
    private val resources: ResourcesWrapper,
    private val mSubscriptionController: SubscriptionController
) : BaseBlockHeaderStatePagesInteractor<Content>(
    block,
    RecyclerViewTypeImpl.PAGES_MODERN_TOP_10_BLOCK,
    RecyclerViewTypeImpl.MODERN_PAGES_TWO_COLUMN_LOADING_BLOCK,
    RecyclerViewTypeImpl.STUB_PAGES_TOP10_ITEM,
    resources = resources
) {

    /**
     * createLoadingBlockState uses this for every phase, but setItems later replaces it in the
     * data state.
     */
    override fun getTitle(): String {
        return resources.getString(R.string.top10_pager_title_header)
    }

    override fun setItems(content: Array<Content>, blockState: BlockState) {
        val items = (content as Array<Content>).map { item ->
            CollectionItemState().apply {
                this.contentId = item.id
                // The id is the hash of id and kind joined as text; for example, id 42 and kind 1
                // give "421".hashCode().
                this.id = "${item.id}${item.kind}".hashCode()
                this.viewType = RecyclerViewTypeImpl.PAGES_MODERN_TOP_10_ITEM.viewType
                this.title = item.title
                // постер берётся из промо-картинки нужного формата
                this.imageUrl = item.promo_images
                    ?.firstOrNull { it.content_format == "Top10Image-912x1860" }
                    ?.url
                    ?.let { it + PosterUtils.getImageCompressionLevel(true) }
                // This uses the first title image, or null when the list is empty, with the same
                // compression suffix as the poster.
                this.titleImageUrl = item.title_image.firstOrNull()?.url
                    ?.let { it + PosterUtils.getImageCompressionLevel(true) }
                this.textBadge = TextBadgeUtils.getTextBadge(item.shields?.forPoster())
                this.badgeState = PaymentShieldUtils.createSubscriptionBadgeState(item, mSubscriptionController)
            }
        }.toTypedArray()
        SoleaItem(SoleaTypedItem.top10_174x36)
        // setWithData reads the title after this call, so uniqItemsKey starts with this string and
        // not with getTitle.
        blockState.title = resources.getString(R.string.top10_pager_title_title)
        // The items are assigned as mapped, one per content entry, with no watch-all item added.
        blockState.items = items
    }

}
