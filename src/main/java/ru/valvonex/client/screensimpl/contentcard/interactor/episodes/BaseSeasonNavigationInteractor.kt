/*
 * Decides where a season or episode tap on the content card leads. navigate reads the button's
 * action and opens either the season quality chooser or a subscription landing.
 * onFirstPaidButtonClick and the unpaid branch of onEpisodeClick both hand off to it.
 * onEpisodeClick otherwise plays the episode, offline or online. onDownloadEpisodeClick picks
 * between the downloads list, the serial download start screen and the pay-to-download flow. The
 * offline catalog in handleDownloadInteractor is the state shared by playback and download
 * decisions.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.extensions.content.isUpcoming
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.screensimpl.contentcard.R
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor
import ru.valvonex.constants.NavigationContext
import ru.valvonex.download.process.DownloadStorageHandler
import ru.valvonex.hasAvod
import ru.valvonex.hasTvodOrEst
import ru.valvonex.models.Action
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.Season
import ru.valvonex.models.kotlinmodels.homer.ButtonAction
import ru.valvonex.models.screen.initdata.ChooseContentQualityInitData
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert

/**
 * Базовый класс с методами навигации от сезонов
 *
 */
open class BaseSeasonNavigationInteractor(
    val navigator: Navigator,
    val handleDownloadInteractor: HandleDownloadInteractor,
    val dialogsController: DialogsController,
    val storageHandler: DownloadStorageHandler,
    val castBlockInteractor: CastBlockInteractor,
    private val resourcesWrapper: ResourcesWrapper
) {
    fun navigate(
        buttonAction: ButtonAction?,
        contentCardSeason: ContentCardSeason,
        contentCardEpisode: ContentCardEpisode,
        productOptions: ProductOptions
    ) {
        // A null buttonAction or a null action string both become an empty string before parsing.
        val action = Action.fromString(buttonAction?.action ?: "")

        val movieOpenAction = buttonAction?.movie_open

        // isTVOD is true only for MOVIE_OPEN whose movie_open.purchase_options is true; a missing
        // button, movie_open or option gives false.
        val isTVOD = when (action) {
            Action.MOVIE_OPEN -> {
                movieOpenAction?.purchase_options ?: false
            }

            else -> false
        }

        when (action) {
            Action.MOVIE_OPEN -> {
                if (isTVOD) {
                    val isContentDRM = contentCardSeason.drm_only || contentCardEpisode.drm_only
                    val hasTVODOrEST = contentCardSeason.content_paid_types.hasTvodOrEst()

                    Assert.assertTrue(hasTVODOrEST)
                    Assert.assertNotNull(contentCardSeason.season_id)
                    // The chooser is keyed by season, not episode; a null season_id falls back to
                    // -1 after the assertion above.
                    val initData = ChooseContentQualityInitData(
                        contentCardSeason.season_id ?: -1,
                        ChooseContentQualityInitData.ContentType.SEASON,
                    )

                    navigator.showChooseContentQualityScreen(initData)
                }
            }

            Action.USER_SUBSCRIPTION -> {
                // The button's own subscription id wins; the product options supply it only when
                // the button has none.
                val subscriptionId = buttonAction?.user_subscription?.subscription_id ?: productOptions.subscriptionId
                val hasSubscription = ContentPaidType.hasSvod(contentCardEpisode.content_paid_types)
                Assert.assertTrue(hasSubscription)

                val initData = LandingInitData.create(NavigationContext.LANDING_FROM_CC).apply {
                    this.contentId = contentCardEpisode.id
                    this.contentType = ObjectType.COMPILATION
                    this.subscriptionId = subscriptionId
                }
                navigator.showLanding(initData)
            }

            else -> {}
        }
    }

    /**
     * A season's first paid button runs its button action, as a paid episode's click does.
     */
    fun onFirstPaidButtonClick(
        productOptions: ProductOptions,
        contentCardEpisode: ContentCardEpisode,
        contentCardSeason: ContentCardSeason,
        buttonAction: ButtonAction?
    ) = navigate(buttonAction, contentCardSeason, contentCardEpisode, productOptions)

    fun onDownloadEpisodeClick(
        contentCard: ContentCardModel,
        contentCardEpisode: ContentCardEpisode,
        contentCardSeason: ContentCardSeason,
        productOptions: ProductOptions
    ) {
        val content = contentCard.toContent()
        content.productOptions = productOptions

        val video = contentCardEpisode.toVideo(contentCard.id)
        video.productOptions = productOptions

        // Offline entries are looked up by the key built from the episode's video, so this video
        // must carry the same id used when the download was stored.
        val of = handleDownloadInteractor.mOfflineCatalog[OfflineFile.getKey(video)]
        // An existing entry that is not in error sends the user to the downloads list; an errored
        // entry falls through, so the download can be started again.
        if (of != null && !of.isError) {
            navigator.showDownloads()
        } else {
            var hasDownloadablePurchase = false

            // Purchases count only when the season allows downloads; the loop stops at the first
            // downloadable purchase, e.g. [non-downloadable, downloadable] sets the flag on the
            // second.
            if (contentCardSeason.allow_download) {
                val purchases = productOptions.purchases
                if (purchases != null) {
                    for (purchase in purchases) {
                        if (purchase.downloadable) {
                            hasDownloadablePurchase = true
                            break
                        }
                    }
                }
            }

            if (hasDownloadablePurchase) {
                navigator.showDownloadStartSerialScreen(content, contentCardSeason.number)
            } else {
                // Without a downloadable purchase, the single episode is wrapped in a one-episode
                // Season so the pay flow gets the same shape it gets for whole seasons.
                val season = Season()
                season.seasonExtraInfo = contentCardSeason.toSeasonExtraInfo()
                season.episodes = arrayOf(video)
                handleDownloadInteractor.handleDownloadPay(content, arrayOf(season))
            }
        }
    }

    fun onEpisodeClick(
        contentId: Int,
        contentCardEpisode: ContentCardEpisode,
        contentCardSeason: ContentCardSeason,
        productOptions: ProductOptions,
        watchTime: ContentCardWatchTime?,
        buttonActionOut: ButtonAction?,
        subtitle: String
    ) {
        // Upcoming episodes ignore taps entirely.
        if (contentCardEpisode.isUpcoming()) return

        // This is false only for a fake episode with no purchases; such a tap does nothing (see
        // the return below).
        val skipIfNoPurchasesAndIsFake = !contentCardEpisode.fake || ArrayUtils.notEmpty(productOptions.purchases)
        // True when the episode has AVOD or any purchase exists; this chooses playback over the
        // purchase flow. Example: not fake, no AVOD, no purchases → passes the first check, then
        // goes to navigate.
        val skipIfNoPurchasesAndNotAvod =
            contentCardEpisode.content_paid_types.hasAvod() || ArrayUtils.notEmpty(productOptions.purchases)

        if (!skipIfNoPurchasesAndIsFake) {
            return
        }

        if (skipIfNoPurchasesAndNotAvod) {
            val video = contentCardEpisode.toVideo(contentId)
            video.productOptions = productOptions
            // Untitled episodes get a title built from the episode number.
            if (video.title.isNullOrEmpty()) {
                video.title = resourcesWrapper.getString(R.string.base_season_navigation_title, contentCardEpisode.episode)
            }

            if (subtitle.isNotBlank()) {
                // A null compilation leaves the subtitle unapplied.
                video.compilation?.title = subtitle
            }

            val hasCastConnection = castBlockInteractor.mCastUiSdkHelper.hasConnection()
            // Offline playback is used only with no cast connection and a downloaded, playable
            // file; a cast connection always streams, even for downloaded episodes.
            if (!hasCastConnection && handleDownloadInteractor.isDownloadedAndCanPlay(video)) {
                val offlineFile = handleDownloadInteractor.mOfflineCatalog[OfflineFile.getKey(video)]
                navigator.playOfflineFile(dialogsController, offlineFile, storageHandler, false)
            } else {
                // Resume only from an unfinished watch: finished true or null, or no watchTime,
                // starts at 0. Example: finished=true, watch_time=300 → 0.
                val isNotFinished = watchTime != null && watchTime.finished == false
                val time = watchTime?.let { if (isNotFinished) it.watch_time else 0 } ?: 0
                navigator.playVideo(time, video)
            }
        } else {
            // Reaching here means no AVOD and no purchases, so the purchase list must be empty.
            Assert.assertFalse(ArrayUtils.notEmpty(productOptions.purchases))
            navigate(buttonActionOut, contentCardSeason, contentCardEpisode, productOptions)
        }
    }
}
