/*
 * Builds the SeasonItemState for one season of a content card: a title plus buy and subscription
 * caption texts taken from the default product options. The title is the raw season title when
 * coming from watch info, and comes from createSeasonTitle otherwise. The price texts are filled
 * only when the options contain no purchases.
 */
package ru.valvonex.client.screensimpl.contentcard.factory

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.screensimpl.contentcard.extensions.svodOptions
import ru.valvonex.client.extensions.content.isVirtualSeason
import ru.valvonex.client.screensimpl.contentcard.R
import ru.valvonex.hasAvod
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.EpisodeSortOrder
import ru.valvonex.models.screen.state.contentcard.SeasonItemState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils

object SeasonItemsStateFactory {

    fun createSeasonItemState(
        model: ContentCardModel,
        season: ContentCardSeason,
        resourceWrapper: StringResourceWrapper,
        defaultProductOptions: ProductOptions,
        subscriptionsController: SubscriptionController,
        notAvodSeasonEpisodes: List<ContentCardEpisode>? = null,
        fromWatchInfo: Boolean = false
    ) = SeasonItemState().apply {

        val seasonTitle = if (fromWatchInfo) {
            season.title
        } else {
            createSeasonTitle(model, season, resourceWrapper)
        }
        // True only when the season has AVOD and the supplied episode list contains an episode
        // with SVOD but without AVOD. A null list gives false.
        val isCheapestSvodPurchaseOptions = if (season.content_paid_types.hasAvod()
            && notAvodSeasonEpisodes?.any {
                ContentPaidType.hasSvod(it.content_paid_types) &&
                        !it.content_paid_types.hasAvod()
            } == true
        ) {
            true
        } else false
        title = seasonTitle
        // The texts stay unset when purchases exist, or when the season has AVOD and no SVOD-only
        // episode was found.
        if (!ArrayUtils.notEmpty(defaultProductOptions.purchases) &&
            (!season.content_paid_types.hasAvod() || isCheapestSvodPurchaseOptions)
        ) {
            // Uses the cheapest option's user price and currency symbol, and stays null when
            // findMinimumUserPrice returns null.
            buyOptionText = defaultProductOptions.findMinimumUserPrice()?.let {
                resourceWrapper.getString(R.string.template_buy, it.user_price, it.currency_symbol)
            }
            subscriptionOptionText = defaultProductOptions.svodOptions?.let { option ->
                if (subscriptionsController.iviSubscriptionIds.contains(option.object_id)) {
                    resourceWrapper.getString(R.string.season_item_watch)
                } else {
                    resourceWrapper.getString(R.string.season_item_watch) + " " + option.object_title
                }
            }
        }
    }

    fun createSeasonTitle(
        model: ContentCardModel,
        season: ContentCardSeason,
        resources: StringResourceWrapper
    ): String? = if (!season.title.isNullOrBlank()) {
        season.title
    } else {
        if (!season.isVirtualSeason()) {
            resources.getString(R.string.download_season, season.number)
        } else
            if (model.episode_sort_order == EpisodeSortOrder.REVERSED)
                resources.getString(R.string.season_title, season.max_episode, season.min_episode)
            else
                resources.getString(R.string.season_title, season.min_episode, season.max_episode)
    }

}
