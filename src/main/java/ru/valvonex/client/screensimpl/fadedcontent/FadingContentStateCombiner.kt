/*
 * Combines three upstream values into content card state, acting as an RxJava Function3 whose
 * branch is picked by classId. With classId 0 the inputs are season data, a watch-later flag and a
 * new-series flag, and ActionsStateFactory builds the result. Any other classId takes season data,
 * a flag and InformerData, and builds a ButtonsState. The untyped arguments are cast, so a classId
 * fed by the wrong stream throws ClassCastException. Both branches also write back to the
 * presenter: its season data, flags in its init data and, for buttons, mButtonsState.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Function3

import ru.valvonex.client.R
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.screensimpl.fadedcontent.factory.ActionsStateFactory
import ru.valvonex.client.screensimpl.fadedcontent.factory.ButtonsStateFactory
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardInteractor.InfoWithSeasonsData
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardInteractor.InformerData
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.DownloadableContent
import ru.valvonex.models.screen.ContentButtonState
import ru.valvonex.models.screen.initdata.ContentScreenInitData
import ru.valvonex.models.screen.state.ButtonsState
import ru.valvonex.models.screen.state.InformerState
import ru.valvonex.uikit.generated.UiKitColor
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.StringUtils

internal class FadingContentStateCombiner(
    private val presenter: FadingContentScreenPresenter,
    private val classId: Int
) :
    Function3<Any?, Any, Any, Any?> {
    override fun apply(
        infoWithSeasonsData: Any?,
        isInWatchLater: Any,
        informerState: Any
    ): Any? {
        when (classId) {
            0 -> {
                val infoWithSeasonsData1 = infoWithSeasonsData as InfoWithSeasonsData
                val isInWatchLater1 = isInWatchLater as Boolean
                val isSubscribedOnNewSeries = informerState as Boolean
                // Stored before building, so the presenter holds the latest season data even
                // though only the actions state is returned.
                presenter.mInfoWithSeasonsData = infoWithSeasonsData1
                // For each flag, a change made on this screen wins. When mIsWatchLaterChanged or
                // mIsSubscribedOnNewSeriesChanged is set, the init data value is kept. Otherwise
                // the fetched value is written into the init data and used, so later emissions
                // start from it.
                return ActionsStateFactory.create(
                    infoWithSeasonsData1.content,
                    infoWithSeasonsData1.seasons,
                    if (presenter.mIsWatchLaterChanged) (presenter.mInitData as ContentScreenInitData).isInFavourite else {
                        (presenter.mInitData as ContentScreenInitData).isInFavourite = isInWatchLater1
                        isInWatchLater1
                    },
                    if (presenter.mIsSubscribedOnNewSeriesChanged) (presenter.mInitData as ContentScreenInitData).isSubscribedOnNewSeries else {
                        (presenter.mInitData as ContentScreenInitData).isSubscribedOnNewSeries =
                            isSubscribedOnNewSeries
                        isSubscribedOnNewSeries
                    },
                    presenter.content.isFutureFake,
                    presenter.mResourcesWrapper
                )
            }
            else -> {
                val infoWithSeasonsData2 = infoWithSeasonsData as InfoWithSeasonsData
                val isInWatchLater2 = isInWatchLater as Boolean
                val informerData = informerState as InformerData
                presenter.mInfoWithSeasonsData = infoWithSeasonsData2
                // Uses the first subscription purchase option from ArrayUtils.first. It feeds only
                // the subscription subtitles below.
                val subscriptionOption1 =
                    ArrayUtils.first(infoWithSeasonsData2.content.productOptions.subscriptionPurchaseOptions) as PurchaseOption?
                val drmError: Boolean = if (!presenter.mIsDrmSupported) if (!HandleDownloadInteractor.isSerial(
                        infoWithSeasonsData2.content
                    )
                ) infoWithSeasonsData2.content.drmOnly else {
                    // drmError is false whenever DRM is supported. Without DRM support, non-serial
                    // content fails only when drmOnly is set, and serial content reaches this
                    // branch.
                    val seasons = infoWithSeasonsData2.seasons
                    // Until mIsAllEpisodesLoaded is set, a serial counts as failing before any
                    // season is inspected. Once loaded, it fails unless ContentUtils reports that
                    // all episodes have an MP4 format.
                    val anyMp4 = if (presenter.mIsAllEpisodesLoaded)
                        !ContentUtils.isAllEpisodesHaveMp4Format(*seasons)
                    else true
                    anyMp4
                }
                else false
                val isSubscribedOnNewSeries1 = if (presenter.mIsSubscribedOnNewSeriesChanged) (presenter.mInitData as ContentScreenInitData).isSubscribedOnNewSeries else {
                    (presenter.mInitData as ContentScreenInitData).isSubscribedOnNewSeries = isInWatchLater2
                    isInWatchLater2
                }
                val resourcesWrapper = presenter.mResourcesWrapper
                // InformerData text and color name feed the first button's informer, built further
                // down.
                val disableInfoString1 = informerData.text
                val disableInfoColor = informerData.colorName
                // Decides between the two future-AVOD informer strings further down.
                val isIviSubscriptionShown =
                    presenter.mSubscriptionController.hasAnyIviSubscription(
                        presenter.mSubscriptionController.activePurchases
                    )
                val buttonsState = ButtonsState()
                // The stub is switched off on every emission, including the DRM error case.
                buttonsState.isButtonsStubVisible = false
                // For compilations the buttons refer to a usable continue-watch episode,
                // else to the first purchased (or else first non-fake) episode of the first available season
                val buttonContent: DownloadableContent = run {
                    val continueWatchVideo = infoWithSeasonsData2.continueWatchVideo
                    if (infoWithSeasonsData2.content.isCompilation) {
                        // A continue-watch episode qualifies if it is not fake, or if it is fake
                        // but purchased.
                        if (continueWatchVideo != null && (!continueWatchVideo.fake || continueWatchVideo.isPurchased)) {
                            return@run continueWatchVideo
                        }
                        val seasons = infoWithSeasonsData2.seasons
                        // Seasons are scanned in order. Only seasons whose extra info marks them
                        // available count, and a null extra info counts as unavailable.
                        if (!ArrayUtils.isEmpty(seasons) && seasons != null) {
                            for (season in seasons) {
                                if (season.seasonExtraInfo?.isAvailable == true) {
                                    // Prefers a purchased, non-fake episode, then any non-fake
                                    // one. A season with neither, or with null episodes, is
                                    // skipped via continue.
                                    val episode = season.episodes?.firstOrNull { it != null && it.purchased && !it.fake }
                                        ?: season.episodes?.firstOrNull { it != null && !it.fake }
                                        ?: continue
                                    return@run episode
                                }
                            }
                        }
                    }
                    // Non-compilations always land here, as does a compilation with no qualifying
                    // episode: the continue-watch video if present, else the content itself.
                    continueWatchVideo ?: infoWithSeasonsData2.content
                }
                // ContentButtons derives the two button states from the season data, the
                // subscription flag and the chosen episode. The rest of this branch only labels
                // those states.
                val contentButtons = ContentButtons(infoWithSeasonsData2, isSubscribedOnNewSeries1, buttonContent)
                buttonsState.firstButtonState = contentButtons.firstContentButtonState
                buttonsState.secondButtonState = contentButtons.secondContentButtonState
                // This minimum user price is shared by both buttons. When it is null, the price
                // branches below leave their titles as they are.
                val firstMinimumPrice = infoWithSeasonsData2.content.productOptions?.findMinimumUserPrice()
                // Only the first button's state decides its title and subtitle here. Any state not
                // listed clears the title.
                when (buttonsState.firstButtonState) {
                    ContentButtonState.WATCH -> buttonsState.apply {
                        firstButtonTitle = resourcesWrapper.getString(R.string.prequel_watch)
                        // tryBuildSubscriptionSubtitle receives buttonsState itself and writes to
                        // it directly, so nothing is assigned from its result.
                        ButtonsStateFactory.tryBuildSubscriptionSubtitle(
                            this,
                            resourcesWrapper,
                            subscriptionOption1
                        )
                    }
                    ContentButtonState.WATCH_FREE ->
                        buttonsState.firstButtonTitle =
                            resourcesWrapper.getString(R.string.prequel_watch)
                    // WATCH_MORE and the three WATCH_NEW_* states share the watch_more title. The
                    // WATCH_NEW_* ones add a season, episode or episode-with-season subtitle for
                    // the chosen episode.
                    ContentButtonState.WATCH_MORE ->
                        buttonsState.firstButtonTitle =
                            resourcesWrapper.getString(R.string.watch_more)
                    ContentButtonState.WATCH_NEW_SEASON -> {
                        buttonsState.apply {
                            firstButtonTitle =
                                resourcesWrapper.getString(R.string.watch_more)
                            firstButtonSubTitle = ButtonsStateFactory.buildSeasonTitle(
                                infoWithSeasonsData2,
                                buttonContent,
                                resourcesWrapper
                            )
                        }
                    }
                    ContentButtonState.WATCH_NEW_EPISODE -> {
                        buttonsState.apply {
                            firstButtonTitle =
                                resourcesWrapper.getString(R.string.watch_more)
                            firstButtonSubTitle = ButtonsStateFactory.buildEpisodeTitle(
                                buttonContent,
                                resourcesWrapper
                            )
                        }
                    }
                    ContentButtonState.WATCH_NEW_SERIA -> {
                        buttonsState.apply {
                            firstButtonTitle =
                                resourcesWrapper.getString(R.string.watch_more)
                            firstButtonSubTitle =
                                ButtonsStateFactory.buildEpisodeWithSeasonTitle(
                                    infoWithSeasonsData2,
                                    buttonContent,
                                    resourcesWrapper
                                )
                        }
                    }
                    // These three subscription states share the watch title and the same
                    // subscription subtitle call as WATCH.
                    ContentButtonState.WATCH_BY_SUBSCRIPTION -> {
                        buttonsState.apply {
                            firstButtonTitle = resourcesWrapper.getString(R.string.watch)
                            ButtonsStateFactory.tryBuildSubscriptionSubtitle(
                                this,
                                resourcesWrapper,
                                subscriptionOption1
                            )
                        }
                    }
                    ContentButtonState.ADD_BY_SUBSCRIPTION_AND_WATCH_NEW_SEASON -> {
                        buttonsState.apply {
                            firstButtonTitle = resourcesWrapper.getString(R.string.watch)
                            ButtonsStateFactory.tryBuildSubscriptionSubtitle(
                                this,
                                resourcesWrapper,
                                subscriptionOption1
                            )
                        }
                    }
                    ContentButtonState.ADD_BY_SUBSCRIPTION_AND_WATCH -> {
                        buttonsState.apply {
                            firstButtonTitle = resourcesWrapper.getString(R.string.watch)
                            ButtonsStateFactory.tryBuildSubscriptionSubtitle(
                                this,
                                resourcesWrapper,
                                subscriptionOption1
                            )
                        }
                    }
                    // For BUY, RENT and BUY_SUBSCRIPTION_SEASON alike, the title format depends
                    // only on preorderable. it.price is stored separately only when
                    // isDiscountPresent.
                    ContentButtonState.BUY -> {
                        firstMinimumPrice?.let {
                            buttonsState.firstButtonTitle = ButtonsStateFactory.generatePrice(
                                it,
                                resourcesWrapper,
                                if (infoWithSeasonsData2.content
                                        .preorderable
                                ) R.string.preorder_button_format else R.string.buy_button_format
                            )
                            if (it.isDiscountPresent) buttonsState.priceForFirstButton = it.price
                        }
                    }
                    ContentButtonState.RENT -> {
                        firstMinimumPrice?.let {
                            buttonsState.firstButtonTitle = ButtonsStateFactory.generatePrice(
                                it,
                                resourcesWrapper,
                                if (infoWithSeasonsData2.content
                                        .preorderable
                                ) R.string.preorder_button_format else R.string.buy_button_format
                            )
                            if (it.isDiscountPresent) buttonsState.priceForFirstButton = it.price
                        }
                    }
                    ContentButtonState.BUY_SUBSCRIPTION_SEASON -> {
                        firstMinimumPrice?.let {
                            buttonsState.firstButtonTitle = ButtonsStateFactory.generatePrice(
                                it,
                                resourcesWrapper,
                                if (infoWithSeasonsData2.content
                                        .preorderable
                                ) R.string.preorder_button_format else R.string.buy_button_format
                            )
                            if (it.isDiscountPresent) buttonsState.priceForFirstButton = it.price
                        }
                        // The season subtitle is set whether or not a minimum price was found.
                        buttonsState.firstButtonSubTitle =
                            ButtonsStateFactory.buildSeasonTitle(
                                infoWithSeasonsData2,
                                buttonContent,
                                resourcesWrapper
                            )
                    }
                    else -> buttonsState.firstButtonTitle =
                        null
                }
                // The second button repeats the price handling with the second-button fields and
                // the same minimum price. When both buttons are priced, their price titles are
                // therefore identical.
                when (buttonsState.secondButtonState) {
                    ContentButtonState.BUY -> {
                        firstMinimumPrice?.let {
                            buttonsState.secondButtonTitle = ButtonsStateFactory.generatePrice(
                                it,
                                resourcesWrapper,
                                if (infoWithSeasonsData2.content
                                        .preorderable
                                ) R.string.preorder_button_format else R.string.buy_button_format
                            )
                            if (it.isDiscountPresent) buttonsState.priceForSecondButton = it.price
                        }
                    }
                    ContentButtonState.RENT -> {
                        firstMinimumPrice?.let {
                            buttonsState.secondButtonTitle = ButtonsStateFactory.generatePrice(
                                it,
                                resourcesWrapper,
                                if (infoWithSeasonsData2.content
                                        .preorderable
                                ) R.string.preorder_button_format else R.string.buy_button_format
                            )
                            if (it.isDiscountPresent) buttonsState.priceForSecondButton = it.price
                        }
                    }
                    ContentButtonState.BUY_SUBSCRIPTION_SEASON -> {
                        firstMinimumPrice?.let {
                            buttonsState.secondButtonTitle = ButtonsStateFactory.generatePrice(
                                it,
                                resourcesWrapper,
                                if (infoWithSeasonsData2.content
                                        .preorderable
                                ) R.string.preorder_button_format else R.string.buy_button_format
                            )
                            if (it.isDiscountPresent) buttonsState.priceForSecondButton = it.price
                        }
                        buttonsState.secondButtonSubTitle =
                            ButtonsStateFactory.buildSeasonTitle(
                                infoWithSeasonsData2,
                                buttonContent,
                                resourcesWrapper
                            )
                    }
                    ContentButtonState.SUBSCRIBE -> buttonsState.secondButtonTitle =
                        resourcesWrapper.getString(R.string.subscribe_button_title)
                    ContentButtonState.TRAILER -> buttonsState.secondButtonTitle =
                        resourcesWrapper.getString(R.string.watch_trailer_button_title)
                    ContentButtonState.UNSUBSCRIBE -> buttonsState.secondButtonTitle =
                        resourcesWrapper.getString(R.string.unsubscribe_button_title)
                    ContentButtonState.SUBSCRIBED -> {
                        buttonsState.apply {
                            buttonsState.secondButtonTitle =
                                resourcesWrapper.getString(R.string.tv_channel_subscribe_button)
                            // SUBSCRIBED and UNSUBSCRIBED also set a fixed resource id as the
                            // second button icon.
                            secondButtonIcon = 2131232302
                        }
                    }
                    ContentButtonState.UNSUBSCRIBED -> {
                        buttonsState.apply {
                            buttonsState.secondButtonTitle =
                                resourcesWrapper.getString(R.string.unsubscribed_button_title)
                            secondButtonIcon = 2131232309
                        }
                    }
                    ContentButtonState.START_MATCH -> {
                        buttonsState.apply {
                            secondButtonTitle =
                                resourcesWrapper.getString(R.string.start_match_button)
                            // Only compilations get a subtitle. Season -1 or a virtual season
                            // gives an episode-only title, and any other season shows the episode
                            // together with its season.
                            if (infoWithSeasonsData2.content.isCompilation) {
                                secondButtonSubTitle =
                                    if (buttonContent.season == -1 || buttonContent
                                            .isVirtualSeason
                                    )
                                        ButtonsStateFactory.buildEpisodeTitle(
                                            buttonContent,
                                            resourcesWrapper
                                        ) else ButtonsStateFactory.buildEpisodeWithSeasonTitle(
                                        infoWithSeasonsData2, buttonContent, resourcesWrapper
                                    )
                            }
                        }
                    }
                    else -> buttonsState.secondButtonTitle = null
                }
                val firstButtonDisableInformerState = InformerState()
                // The first informer is visible only when the InformerData text is non-empty. Its
                // color is looked up by name in UiKitColor.ITEMS, and the default is black.
                if (!disableInfoString1.isNullOrEmpty()) {
                    firstButtonDisableInformerState.isVisible = true
                    firstButtonDisableInformerState.text = disableInfoString1
                    var colorResId = R.color.black
                    if (!disableInfoColor.isNullOrEmpty()) {
                        // An unknown name yields null, and casting null or a non-Int value throws.
                        // The catch then keeps black.
                        try {
                            colorResId = UiKitColor.ITEMS[disableInfoColor] as Int
                        } catch (e: Exception) {
                        }
                    }
                    firstButtonDisableInformerState.textColor = resourcesWrapper.getColor(colorResId)
                } else {
                    // With no text, the informer is hidden but still receives the black color.
                    firstButtonDisableInformerState.isVisible = false
                    firstButtonDisableInformerState.textColor =
                        resourcesWrapper.getColor(R.color.black)
                }
                buttonsState.firstButtonInformerState = firstButtonDisableInformerState
                // For the second informer, future AVOD is checked first, then SVOD, then EST.
                // Content with several future options therefore gets the AVOD string, and with
                // none the text stays empty.
                var secondButtonDisableInformerString: String = ""
                val secondButtonDisableInformerState = InformerState()
                // The capitalized content type name fills the format argument of each string
                // below. A null from capitalizeFirst becomes empty.
                val contentType =
                    StringUtils.capitalizeFirst(resourcesWrapper.getString(ContentUtils.getContentTypeResource(infoWithSeasonsData2.content)))
                        ?: ""
                if (infoWithSeasonsData2.content.hasFutureAvod()) {
                    // With a matching active subscription, the AVOD case uses the on-subscription
                    // string; otherwise it uses the by-subscription one.
                    secondButtonDisableInformerString = if (isIviSubscriptionShown) resourcesWrapper.getString(
                        R.string.will_be_available_on_subscription,
                        contentType
                    ) else resourcesWrapper.getString(
                        R.string.will_be_available_by_subscription,
                        contentType
                    )
                } else if (infoWithSeasonsData2.content.hasFutureSvod()) {
                    secondButtonDisableInformerString = resourcesWrapper.getString(
                        R.string.will_be_available_on_subscription,
                        contentType
                    )
                } else if (infoWithSeasonsData2.content.hasFutureEst()) {
                    secondButtonDisableInformerString = resourcesWrapper.getString(
                        R.string.will_be_available_by_purchase,
                        contentType
                    )
                }
                secondButtonDisableInformerState.text = secondButtonDisableInformerString
                // Visibility depends only on isFutureFake, not on whether a text was picked.
                secondButtonDisableInformerState.isVisible = infoWithSeasonsData2.content.isFutureFake
                buttonsState.secondButtonInformerState = secondButtonDisableInformerState
                // A DRM error overrides the buttons computed above. The first button loses its
                // title, state and visible informer, and the second becomes a retry with NONE
                // state. The second informer is left as built.
                if (drmError) {
                    buttonsState.firstButtonTitle = null
                    buttonsState.secondButtonTitle = resourcesWrapper.getString(R.string.try_again)
                    buttonsState.firstButtonState = null
                    buttonsState.secondButtonState = ContentButtonState.NONE
                    buttonsState.secondButtonSubTitle = null
                    buttonsState.firstButtonInformerState.isVisible = false
                }
                // While episodes are still loading, a serial's drmError came from the not-loaded
                // rule rather than from the formats, so the state is also marked loading.
                if (drmError && HandleDownloadInteractor.isSerial(infoWithSeasonsData2.content)) {
                    if (!presenter.mIsAllEpisodesLoaded) {
                        buttonsState.isLoading = true
                    }
                }
                // Stored on the presenter before returning, so mButtonsState matches the last
                // state this branch produced.
                presenter.mButtonsState = buttonsState
                return buttonsState
            }
        }
    }
}
