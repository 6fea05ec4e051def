/*
 * Builds CollectionItemState objects for the poster cells of collection lists from LightContent or
 * Content. Each creator fills a state inside apply and picks the cell layout through a
 * RecyclerViewTypeImpl view type. Image helpers at the bottom choose a poster, require an http
 * prefix and append a fixed size and the compression level. Badges come from poster shields and,
 * for paid content, from the SubscriptionController.
 */
package ru.valvonex.client.arch.statefactory

import ru.valvonex.forPoster
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PaymentShieldUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.ImageType
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.PosterFooter
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

object CollectionItemStateFactory {

    @JvmStatic
    fun create(
        content: LightContent,
        subscriptionController: SubscriptionController,
        stringResourceWrapper: StringResourceWrapper,
    ): CollectionItemState = CollectionItemState().apply {
        contentId = content.id
        // The id is the hash of the content id and kind joined as text. For example, id 12 and
        // kind 1 hash the string "121", so the same id under another kind gets another id.
        id = "${content.id}${content.kind}".hashCode()
        viewType = RecyclerViewTypeImpl.COLLECTION_ITEM.viewType
        title = content.title
        imageUrl = content.getImageUrl()
        // A missing age restriction is stored as -1.
        ageRating = content.restrict ?: -1
        textBadge = TextBadgeUtils.getTextBadge(content.shields.forPoster())
        posterFooter = BindingSlimPosterBlockUtils.getContentPaidFooter(
            content,
            subscriptionController,
            stringResourceWrapper,
        )
    }

    @JvmStatic
    fun create(
        content: Content,
    ): CollectionItemState = CollectionItemState().apply {
        contentId = content.id
        // Full Content takes its id from ContentUtils rather than the id and kind hash, and gets
        // no age rating or footer.
        id = ContentUtils.uniqIdForContent(content)
        viewType = RecyclerViewTypeImpl.COLLECTION_ITEM.viewType
        title = content.contentTitle
        imageUrl = PosterUtils.getContentPosterUrl(content)
        textBadge = TextBadgeUtils.getTextBadge(content.shields.forPoster())
    }

    @JvmStatic
    fun createContentCardPoster(
        content: LightContent,
    ): CollectionItemState = CollectionItemState().apply {
        contentId = content.id
        id = "${content.id}${content.kind}".hashCode()
        viewType = RecyclerViewTypeImpl.CONTENT_CARD_WATCH_ALSO_ITEM.viewType
        title = content.title
        imageUrl = content.getImageUrl()
        textBadge = TextBadgeUtils.getTextBadge(content.shields.forPoster())
        ageRating = content.restrict ?: -1
    }

    /** [isInFavourite]: the content stands in the user's favourites (the favourites and watch later lists). */
    @JvmStatic
    @JvmOverloads
    fun createHorizontalPoster(
        content: LightContent,
        subscriptionController: SubscriptionController,
        isInFavourite: Boolean = false,
    ): CollectionItemState = CollectionItemState().apply {
        contentId = content.id
        id = "${content.id}${content.kind}".hashCode()
        viewType = RecyclerViewTypeImpl.PAGES_HORIZONTAL_COLLECTION_ITEM.viewType
        title = content.title
        // Uses the first HORIZONTAL poster rather than the first poster, so imageUrl is null when
        // the content has none.
        imageUrl = getHorizontalImageUrl(content.posters)
        textBadge = TextBadgeUtils.getTextBadge(content.shields.forPoster())
        // The subscription badge needs a full Content, so the light content is converted first.
        badgeState = PaymentShieldUtils.createSubscriptionBadgeState(
            content.toContent(),
            subscriptionController,
        )
        this.isInFavourite = isInFavourite
    }

    @JvmStatic
    fun updateAlpha(
        state: CollectionItemState,
        isHiddenEpisode: Boolean,
    ): CollectionItemState = (state.copy() as CollectionItemState).apply {
        // Alpha is set on the object returned by copy(), not on state. Hidden episodes get 0.32
        // and all others get 1.
        alpha = if (isHiddenEpisode) 0.32f else 1f
    }

    @JvmStatic
    fun createModernCollectionStub(
    ): CollectionItemState = CollectionItemState().apply {
        viewType = RecyclerViewTypeImpl.STUB_PAGES_MODERN_COLLECTION_ITEM.viewType
        // The stub has no content, so it gets a fixed id instead of a hash.
        isFunctional = true
        id = 836115424
    }

    @JvmStatic
    fun createModernVerticalPoster(
        content: LightContent,
        subscriptionController: SubscriptionController,
        hideBadge: Boolean = false,
    ): CollectionItemState = CollectionItemState().apply {
        contentId = content.id
        id = "${content.id}${content.kind}".hashCode()
        viewType = RecyclerViewTypeImpl.PAGES_MODERN_COLLECTION_ITEM.viewType
        title = content.title
        imageUrl = content.getImageUrl()
        imageId = content.getImageId()
        textBadge = TextBadgeUtils.getTextBadge(content.shields.forPoster())
        // hideBadge drops the subscription badge entirely, leaving badgeState null.
        badgeState = if (hideBadge) {
            null
        } else {
            PaymentShieldUtils.createSubscriptionBadgeState(
                content.toContent(),
                subscriptionController,
            )
        }
        // kind == 2 означает подборку
        isCompilation = content.kind == 2
    }

    @JvmStatic
    fun createWithOneGenreSubtitle(
        content: CardlistContent,
        stringResourceWrapper: StringResourceWrapper,
    ): CollectionItemState = create(content).apply {
        posterFooter = PosterFooter(
            ContentUtils.getMetaInfoString(stringResourceWrapper, content, 1),
            2132020101,
            "default",
        )
    }

    /**
     * Takes only the first poster, so null posters, an empty array or a null url give null. An
     * http url u becomes u/315x485/ followed by the compression level; any other url is reported
     * through Assert.fail and yields null.
     */
    @JvmStatic
    fun LightContent.getImageUrl() = posters
        ?.getOrNull(0)
        ?.url
        ?.let { url ->
            if (url.startsWith("http")) {
                "$url/315x485/${PosterUtils.getImageCompressionLevel(true)}"
            } else {
                Assert.fail("url must start with http, url=$url, image=${posters?.get(0)}, content=$this")
                null
            }
        }

    @JvmStatic
    fun getHorizontalImageUrl(posters: Array<Image>?) = posters
        ?.firstOrNull { it.type == ImageType.HORIZONTAL }
        ?.url
        ?.let { url ->
            if (url.startsWith("http")) {
                "$url/388x218/${PosterUtils.getImageCompressionLevel(true)}"
            } else {
                Assert.fail("url must start with http, url=$url, image=${posters?.firstOrNull { it.type == ImageType.HORIZONTAL }}, posters=$posters")
                null
            }
        }

    @JvmStatic
    fun LightContent.getImageId() = posters
        ?.getOrNull(0)
        ?.id

    /**
     * Picks the first promo image whose content_format is exactly Top10Image-912x1860; null
     * promo_images or no match give null.
     */
    @JvmStatic
    fun getTop10ImageId(
        content: Content,
    ) = content.promo_images
        ?.firstOrNull { it.content_format == "Top10Image-912x1860" }
        ?.id
}
