/*
 * Builds the player screen state for a channel from its casts, availability status and the user's
 * country. The first cast's first telecast fills the current programme fields, and its second
 * telecast fills the next programme fields. Landing title and description come from the country or
 * the purchase option. The builder also writes to the presenter: wasNotPaid, and the telecasts and
 * channelId of playerScreenState.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.client.R

import ru.valvonex.client.screens.interactor.GetTvChannelAvailabilityStatusInteractor
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.TvChannelsUtils
import ru.valvonex.models.WhoAmI
import ru.valvonex.models.screen.initdata.TvChannelInitData
import ru.valvonex.models.screen.state.TvChannelPlayerScreenState
import ru.valvonex.models.tv.TvCast
import ru.valvonex.models.tv.TvChannelCast
import ru.valvonex.utils.ArrayUtils

internal class TvChannelPlayerStateBuilder(
    private val presenter: TvChannelScreenPresenter,
) {
    suspend operator fun invoke(
        casts: Array<TvChannelCast>,
        status: GetTvChannelAvailabilityStatusInteractor.TvChannelAvailabilityStatus,
        whoAmI: WhoAmI,
    ): TvChannelPlayerScreenState {
        // Only an exact "US" country code counts; any other code, including lower case, takes the
        // purchase option path.
        val isUsa = whoAmI.country_code == "US"

        val currentCast: TvCast?
        val nextCast: TvCast?

        val notPaid = !status.isPaid
        val options = status.purchaseOption

        // hasToShowLanding is set again below from presenter.wasNotPaid, with the same value.
        val playerState = TvChannelPlayerScreenState().apply {
            isUsaLanding = isUsa
            hasToShowLanding = notPaid
        }

        // Programme fields are filled only when the first cast has a non-null first telecast;
        // otherwise they keep the defaults of a new TvChannelPlayerScreenState.
        if (ArrayUtils.notEmpty(casts) &&
            ArrayUtils.notEmpty(casts[0].telecasts) &&
            (casts[0].telecasts[0] != null)
        ) {
            val channelCasts = casts[0].telecasts
            currentCast = channelCasts?.getOrNull(0)
            // getOrNull gives null for a single-telecast list, which leads to the empty
            // next-programme branch.
            nextCast = casts[0].telecasts?.getOrNull(1)

            playerState.channelCastName = currentCast?.title
            playerState.channelCastTime =
                TvChannelsUtils.formatStartTime(
                    presenter.timeProvider,
                    currentCast?.start,
                )

            playerState.channelCastGenre = currentCast?.category
            playerState.currentCastDetailDescription = currentCast?.description

            if (nextCast != null) {
                playerState.nextCastTime =
                    presenter.strings.getString(
                        R.string.tv_channels_broadcast_next,
                        TvChannelsUtils.formatStartTime(
                            presenter.timeProvider,
                            nextCast.start,
                        ),
                    )

                playerState.nextCastName = nextCast.title
                playerState.nextCastGenre = nextCast.category
            } else {
                // Empty strings, not nulls, clear the next-programme fields when there is no
                // second telecast.
                playerState.nextCastTime = ""
                playerState.nextCastName = ""
                playerState.nextCastGenre = ""
            }

            playerState.progress =
                TvChannelsUtils.calculateProgress(
                    presenter.timeProvider,
                    currentCast,
                )

            // Null when no image URL is found; otherwise the compression suffix is appended to the
            // URL.
            playerState.thumbUrl = TvChannelsUtils.getImageUrl(currentCast?.thumbs)?.let {
                it + PosterUtils.getImageCompressionLevel(true)
            }

            // Keeps the whole telecast list on the presenter, not just the two shown.
            presenter.playerScreenState.tvCasts = casts[0].telecasts
        }

        // Always a two-element array of title then description, read by index below.
        val titles =
            when {
                // For US users the purchase option is ignored and only the title differs from the
                // defaults.
                isUsa -> {
                    val countryLandingTitle = presenter.strings.getString(R.string.tv_channels_landing_only_for_countries_usa)
                    arrayOf(
                        countryLandingTitle,
                        presenter.strings.getString(R.string.tv_channels_landing_default_description)
                    )
                }

                else -> {
                    var landingTitle = presenter.strings.getString(R.string.tv_channels_landing_default_title)
                    var landingDescription = presenter.strings.getString(R.string.tv_channels_landing_default_description)

                    // Ids 106 and 107 change only the title, 110 and 111 change title and
                    // description, and any other id or a null option keeps both defaults.
                    if (options != null) {
                        when (options.object_id) {
                            106 -> {
                                landingTitle = presenter.strings.getString(R.string.tv_channels_landing_title_tv_channel)
                            }

                            107 -> {
                                landingTitle =
                                    presenter.strings.getString(R.string.tv_channels_landing_title_tv_package)
                            }

                            110 -> {
                                landingTitle =
                                    presenter.strings.getString(R.string.tv_channels_landing_title_tv_base_package)
                                landingDescription =
                                    presenter.strings.getString(R.string.tv_channels_landing_description_tv_base_package)
                            }

                            111 -> {
                                landingTitle =
                                    presenter.strings.getString(R.string.tv_channels_landing_title_tv_full_package)
                                landingDescription =
                                    presenter.strings.getString(R.string.tv_channels_landing_description_tv_full_package)
                            }
                        }
                    }

                    arrayOf(landingTitle, landingDescription)
                }
            }

        playerState.tvChannelsLandingTitle = titles[0]
        playerState.tvChannelsLandingDescription = titles[1]

        // For example, status.isPaid false makes wasNotPaid true, so the landing is shown.
        presenter.wasNotPaid = notPaid
        playerState.hasToShowLanding = presenter.wasNotPaid
        // The cast fails if initData is null or of another type.
        presenter.playerScreenState.channelId =
            (presenter.initData as TvChannelInitData).channelId

        return playerState
    }
}
