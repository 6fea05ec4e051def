/*
 * Builds the text that content-card buttons show: episode and season titles, a formatted price and
 * a subscription subtitle. Each function keeps no state and reads strings through
 * ResourcesWrapper. buildEpisodeWithSeasonTitle combines the two title builders, while
 * tryBuildSubscriptionSubtitle writes into a passed ButtonsState instead of returning a value.
 */
package ru.valvonex.client.screensimpl.fadedcontent.factory

import ru.valvonex.client.R

import android.text.TextUtils

import java.util.Locale

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardInteractor
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.DownloadableContent
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.models.screen.state.ButtonsState
import ru.valvonex.utils.StringUtils

object ButtonsStateFactory {

    /**
     * A null content still formats the episode string, passing an empty string in place of the
     * number.
     */
    fun buildEpisodeTitle(content: IContent?, resources: ResourcesWrapper): String {
        return resources.getString(R.string.episode_number, content?.episode ?: "")
    }

    fun buildSeasonTitle(
        data: ContentCardInteractor.InfoWithSeasonsData,
        video: DownloadableContent,
        resources: ResourcesWrapper
    ): String {
        // A non-empty season title on the video wins and is lowercased with the device's default
        // locale; a null or empty title falls through to a numbered title.
        val seasonTitle = video.seasonTitle?.lowercase(Locale.getDefault())
        if (!TextUtils.isEmpty(seasonTitle)) {
            return seasonTitle!!
        }
        return if (data.continueWatchVideo != null) {
            resources.getString(
                R.string.season_number,
                video.season
            )
        } else {
            val film = data.content
            // Example: film.season is -1 and the seasons are a fake one followed by number 2, so
            // the title is formatted with 2; with no real season it uses 1.
            var seasonNumber = film.season
            // an unknown season falls back to the first real season, or 1
            if (seasonNumber == -1) {
                val firstNotFake = film.seasons?.firstOrNull { s: SeasonExtraInfo ->
                    !s.fake
                }
                seasonNumber = firstNotFake?.number ?: 1
            }
            resources.getString(
                R.string.season_number,
                seasonNumber
            )
        }
    }

    fun buildEpisodeWithSeasonTitle(
        data: ContentCardInteractor.InfoWithSeasonsData,
        video: DownloadableContent,
        resources: ResourcesWrapper
    ): String {
        // Without a continue-watch video the episode part is empty, so the result begins with a
        // space before the season title.
        val episodeNumberPart =
            data.continueWatchVideo?.let { buildEpisodeTitle(it, resources) } ?: ""
        return "$episodeNumberPart ${buildSeasonTitle(data, video, resources)}"
    }

    fun generatePrice(
        paymentOption: PaymentOption?,
        resources: ResourcesWrapper,
        stringId: Int
    ): String {
        return if (paymentOption != null) {
            // With a discount, the argument is the raw price, a space, then the user price with
            // currency; otherwise it is the price with currency. A null option or a null string
            // from getString yields an empty string.
            if (paymentOption.isDiscountPresent) {
                resources.getString(
                    stringId,
                    "${paymentOption.price} " + CurrencyUtils.getPriceWithCurrency(
                        paymentOption.user_price,
                        paymentOption.currency_symbol
                    ),
                ) ?: ""
            } else {
                resources.getString(
                    stringId,
                    CurrencyUtils.getPriceWithCurrency(
                        paymentOption.price,
                        paymentOption.currency_symbol
                    )
                ) ?: ""
            }
        } else {
            ""
        }
    }

    fun tryBuildSubscriptionSubtitle(
        buttonsState: ButtonsState,
        resources: ResourcesWrapper,
        option: PurchaseOption?
    ) {
        // When the option is null or its title is empty, the state's existing subtitle is left
        // unchanged.
        if (option != null && !StringUtils.isEmpty(option.object_title)) {
            buttonsState.firstButtonSubTitle = resources.getString(
                R.string.fcm_button_subscription_subtitle,
                option.object_title
            )
        }
    }
}
