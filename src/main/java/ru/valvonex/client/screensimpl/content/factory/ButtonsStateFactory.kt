/*
 * Builds the ButtonsState for a content card's two action buttons. create first picks the video
 * the watch button refers to and lets ContentButtons choose the state of each button. It then
 * fills titles, subtitles, discount prices and icons for each state through the helper methods
 * below, which read string resources and payment options. The informer states come from two other
 * factories, and a DRM flag applied last can override everything set before it. createLoading
 * returns a state that only shows the button stub, and the price and title helpers are public so
 * other code can call them.
 */
package ru.valvonex.client.screensimpl.content.factory

import android.text.TextUtils
import java.util.Locale
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appivicore.R
import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.client.screensimpl.content.ContentButtons
import ru.valvonex.client.screensimpl.content.interactor.ContentCardInteractor.InfoWithSeasonsData
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.DownloadableContent
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.ContentButtonState.*
import ru.valvonex.models.screen.state.ButtonsState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.StringUtils

object ButtonsStateFactory {

    @JvmStatic
    fun create(
        infoWithSeasonsData: InfoWithSeasonsData,
        subscriptionOption: PurchaseOption?,
        isWatchButtonDisabledForDrm: Boolean,
        resourcesWrapper: ResourcesWrapper,
        informerText: String?,
        informerColorName: String?,
        isRemoveWatchWithAd: Boolean,
        hasDefaultSubscription: Boolean,
        isSubscribedOnNewSeries: Boolean,
        hasContentBundleOption: Boolean
    ): ButtonsState {
        val buttonsState = ButtonsState()
        // A built state hides the loading stub; createLoading is the only place in this object
        // that shows it.
        buttonsState.isButtonsStubVisible = false

        val content = infoWithSeasonsData.content

        // Chooses the video the buttons act on. Non-compilations use the continue-watch video or
        // the content itself. For a compilation, a real continue-watch video, or a fake one that
        // is purchased, is used as it is. Otherwise the first available season with a suitable
        // episode supplies it.
        val watchContent: DownloadableContent =
            if (content.isCompilation) {
                val continueVideo = infoWithSeasonsData.continueWatchVideo
                // Reads as null OR (fake AND not purchased), because && binds tighter than ||, so
                // a fake video the user bought is still kept.
                if (continueVideo == null || continueVideo.fake && !continueVideo.isPurchased) {
                    val allSeasons = infoWithSeasonsData.seasons
                    if (!ArrayUtils.isEmpty(allSeasons)) {
                        // First purchased episode of an available season, otherwise its first non-fake one
                        val videoFromAvailableSeason = allSeasons.orEmpty()
                            .asSequence()
                            .filter { season -> season.seasonExtraInfo?.isAvailable == true }
                            .mapNotNull { season ->
                                season.episodes?.firstOrNull { video -> video != null && video.purchased }
                                    ?: season.episodes?.firstOrNull { video -> video != null && !video.isFake }
                            }
                            .firstOrNull()

                        // If no available season yields an episode, the fake continue-watch video
                        // is used when present, else the compilation itself.
                        videoFromAvailableSeason ?: infoWithSeasonsData.continueWatchVideo ?: content

                    } else {
                        infoWithSeasonsData.continueWatchVideo ?: content
                    }
                } else {
                    continueVideo
                }
            } else {
                infoWithSeasonsData.continueWatchVideo ?: content
            }

        // ContentButtons receives the season data, the new-series subscription flag, the chosen
        // watch video and the ad-removal flag, and exposes the two button states read below.
        val buttons = ContentButtons(
            infoWithSeasonsData,
            isSubscribedOnNewSeries,
            watchContent,
            isRemoveWatchWithAd,
        )

        buttonsState.firstButtonState = buttons.firstContentButtonState
        buttonsState.secondButtonState = buttons.secondContentButtonState

        // Null when the content has no product options; then only the content bundle title can
        // fill a buy button.
        val paymentOption = content.productOptions?.findMinimumUserPrice()

        // Each first-button state maps to a title. Subscription states add a subtitle naming the
        // subscription, the season and episode states add the position being resumed, and buy
        // states show a price.
        when (buttons.firstContentButtonState) {
            WATCH -> {
                buttonsState.firstButtonTitle = resourcesWrapper.getString(R.string.watch)
            }

            WATCH_WITH_SUBSCRIPTION -> {
                buttonsState.firstButtonTitle = resourcesWrapper.getString(R.string.watch)

                tryBuildSubscriptionSubtitle(
                    buttonsState,
                    resourcesWrapper,
                    subscriptionOption
                )
            }

            CONTINUE_WATCH -> {
                buttonsState.firstButtonTitle =
                    resourcesWrapper.getString(ru.valvonex.screencontent.R.string.content_continue_watch)
            }

            CONTINUE_WATCH_WITH_SUBSCRIPTION -> {
                buttonsState.firstButtonTitle = resourcesWrapper.getString(R.string.cc_continue)
                tryBuildSubscriptionSubtitle(
                    buttonsState,
                    resourcesWrapper, subscriptionOption
                )
            }

            CONTINUE_WATCH_SEASON -> {
                buttonsState.firstButtonTitle =
                    resourcesWrapper.getString(ru.valvonex.screencontent.R.string.content_continue_watch)
                buttonsState.firstButtonSubTitle =
                    buildSeasonTitle(infoWithSeasonsData, watchContent, resourcesWrapper)
            }

            CONTINUE_WATCH_EPISODE -> {
                buttonsState.firstButtonTitle =
                    resourcesWrapper.getString(ru.valvonex.screencontent.R.string.content_continue_watch)
                buttonsState.firstButtonSubTitle = buildEpisodeTitle(watchContent, resourcesWrapper)
            }

            CONTINUE_WATCH_SEASON_EPISODE -> {
                buttonsState.firstButtonTitle =
                    resourcesWrapper.getString(ru.valvonex.screencontent.R.string.content_continue_watch)
                buttonsState.firstButtonSubTitle = buildEpisodeWithSeasonTitle(
                    infoWithSeasonsData,
                    watchContent, resourcesWrapper
                )
            }

            // The season and episode variants with subscription get the same text as the plain
            // subscription case; no season or episode label is added.
            CONTINUE_WATCH_WITH_SUBSCRIPTION_SEASON -> {
                buttonsState.firstButtonTitle = resourcesWrapper.getString(R.string.cc_continue)
                tryBuildSubscriptionSubtitle(
                    buttonsState,
                    resourcesWrapper, subscriptionOption
                )
            }

            CONTINUE_WATCH_WITH_SUBSCRIPTION_EPISODE -> {
                buttonsState.firstButtonTitle = resourcesWrapper.getString(R.string.cc_continue)
                tryBuildSubscriptionSubtitle(
                    buttonsState,
                    resourcesWrapper, subscriptionOption
                )
            }

            // A season purchase shows the price and, below it, the season label of the watch
            // video.
            BUY_SEASON -> {
                buildContentPriceForFirstButton(
                    buttonsState, paymentOption, content,
                    resourcesWrapper,
                    hasContentBundleOption
                )
                buttonsState.firstButtonSubTitle =
                    buildSeasonTitle(infoWithSeasonsData, watchContent, resourcesWrapper)
            }

            BUY, PREORDER -> {
                buildContentPriceForFirstButton(
                    buttonsState, paymentOption, content,
                    resourcesWrapper,
                    hasContentBundleOption
                )
            }

            else -> {
                // Any other state leaves the first button without a title.
                buttonsState.firstButtonTitle = null
            }
        }

        // The second button never receives the content bundle title, because its price helper
        // takes no bundle flag.
        when (buttons.secondContentButtonState) {
            BUY_SEASON -> {
                buildContentPriceForSecondButton(
                    buttonsState, paymentOption,
                    content, resourcesWrapper
                )
                buttonsState.secondButtonSubTitle =
                    buildSeasonTitle(infoWithSeasonsData, watchContent, resourcesWrapper)
            }

            BUY, PREORDER -> {
                buildContentPriceForSecondButton(
                    buttonsState, paymentOption,
                    content, resourcesWrapper
                )
            }

            // NONE still gets a visible title saying the content is not available.
            NONE -> {
                buttonsState.secondButtonTitle =
                    resourcesWrapper.getString(ru.valvonex.screencontent.R.string.not_available)
            }

            WATCH_WITH_ADV -> {
                buttonsState.secondButtonTitle =
                    resourcesWrapper.getString(ru.valvonex.screencontent.R.string.watch_with_adv)
            }

            CONTINUE_WATCH_WITH_ADV -> {
                buttonsState.secondButtonTitle =
                    resourcesWrapper.getString(ru.valvonex.screencontent.R.string.continue_watch_with_adv)
                // Only compilations get a subtitle here. A season of -1 or a virtual season shows
                // just the episode label; otherwise the episode label is followed by the season
                // label.
                if (content.isCompilation) {
                    buttonsState.secondButtonSubTitle =
                        if (watchContent.season != -1 && !watchContent.isVirtualSeason) {
                            buildEpisodeWithSeasonTitle(
                                infoWithSeasonsData,
                                watchContent,
                                resourcesWrapper
                            )
                        } else {
                            buildEpisodeTitle(watchContent, resourcesWrapper)
                        }
                }
            }

            CANCEL_PREORDER -> {
                buttonsState.secondButtonTitle =
                    resourcesWrapper.getString(ru.valvonex.screencontent.R.string.preorder_screen_cancel_preorder)
            }

            // FAKE_PULL and FAKE_NOT_PULL each pair their own title with their own icon.
            FAKE_PULL -> {
                buttonsState.secondButtonTitle =
                    resourcesWrapper.getString(ru.valvonex.screencontent.R.string.report_admission)
                buttonsState.secondButtonIcon = ru.valvonex.uikit.R.drawable.ui_kit_pull_16_white
            }

            FAKE_NOT_PULL -> {
                buttonsState.secondButtonTitle =
                    resourcesWrapper.getString(ru.valvonex.screencontent.R.string.not_report_admission)
                buttonsState.secondButtonIcon = ru.valvonex.uikit.R.drawable.ui_kit_pullsolid_16_white
            }

            else -> {
                buttonsState.secondButtonTitle = null
            }
        }

        // When ads are removed from watching, the informer is built with no text and no color.
        buttonsState.firstButtonInformerState = FirstButtonInformerStateFactory.create(
            if (isRemoveWatchWithAd) null else informerText,
            if (isRemoveWatchWithAd) null else informerColorName, resourcesWrapper
        )

        buttonsState.secondButtonInformerState = SecondButtonInformerStateFactory.create(
            infoWithSeasonsData, resourcesWrapper, hasDefaultSubscription
        )

        // Must stay after both switches and after the informer creation. It clears the first
        // button, replaces the second with a DRM notice and hides the first informer created just
        // above. Moved earlier, it would be overwritten by the code it overrides.
        if (isWatchButtonDisabledForDrm) {
            buttonsState.firstButtonTitle = null
            buttonsState.firstButtonState = null
            buttonsState.secondButtonTitle = resourcesWrapper.getString(ru.valvonex.appivicore.R.string.not_available_for_drm)
            buttonsState.secondButtonSubTitle = null
            buttonsState.secondButtonState = NONE
            buttonsState.firstButtonInformerState.isVisible = false
        }

        return buttonsState
    }

    /**
     * An otherwise default state whose only change is the visible button stub.
     */
    @JvmStatic
    fun createLoading(): ButtonsState =
        ButtonsState()
            .apply { isButtonsStubVisible = true }

    /**
     * Picks the label by priority: preorder first, then season purchase, then plain purchase, and
     * appends the price through generatePrice. Both callers in this file pass false for
     * isForSeason, so neither of them gets the season purchase label.
     */
    @JvmStatic
    fun formatContentPrice(
        paymentOptionWithMinimumPrice: PaymentOption,
        isPreorderable: Boolean,
        resourcesWrapper: StringResourceWrapper,
        isForSeason: Boolean
    ): String = if (isPreorderable) {
        generatePrice(
            paymentOptionWithMinimumPrice,
            resourcesWrapper,
            resourcesWrapper.getString(ru.valvonex.screencontent.R.string.preorder),
        )
    } else {
        generatePrice(
            paymentOptionWithMinimumPrice,
            resourcesWrapper,
            if (isForSeason) {
                resourcesWrapper.getString(ru.valvonex.screencontent.R.string.buy_season)
            } else {
                resourcesWrapper.getString(ru.valvonex.screencontent.R.string.buy)
            }
        )
    }

    /**
     * The content bundle offer wins when the content has a mobile package and the caller has a
     * bundle option; otherwise a price title is built. With neither, the first button title keeps
     * its previous value. On a discount, the option's price field is also stored in
     * priceForFirstButton.
     */
    fun buildContentPriceForFirstButton(
        buttonsState: ButtonsState,
        paymentOptionWithMinimumPrice: PaymentOption?,
        content: IContent,
        resourcesWrapper: StringResourceWrapper,
        hasContentBundleOption: Boolean,
    ) {
        if (content.isMobilePackageAvailable && hasContentBundleOption) {
            buttonsState.firstButtonTitle =
                resourcesWrapper.getString(ru.valvonex.screencontent.R.string.cc_content_bundle_button_title)
            buttonsState.firstButtonSubTitle =
                resourcesWrapper.getString(ru.valvonex.screencontent.R.string.cc_content_bundle_button_subtitle)
        } else if (paymentOptionWithMinimumPrice != null) {
            buttonsState.firstButtonTitle = formatContentPrice(
                paymentOptionWithMinimumPrice,
                content.isPreorderable,
                resourcesWrapper,
                false
            )
            if (paymentOptionWithMinimumPrice.isDiscountPresent) {
                buttonsState.priceForFirstButton = paymentOptionWithMinimumPrice.price
            }
        }
    }

    /**
     * Works like the first-button variant without the bundle branch; with a null option the title
     * is left untouched.
     */
    fun buildContentPriceForSecondButton(
        buttonsState: ButtonsState,
        paymentOptionWithMinimumPrice: PaymentOption?,
        content: IContent,
        resourcesWrapper: StringResourceWrapper,
    ) {
        if (paymentOptionWithMinimumPrice != null) {
            buttonsState.secondButtonTitle = formatContentPrice(
                paymentOptionWithMinimumPrice,
                content.isPreorderable,
                resourcesWrapper,
                false
            )
            if (paymentOptionWithMinimumPrice.isDiscountPresent) {
                buttonsState.priceForSecondButton = paymentOptionWithMinimumPrice.price
            }
        }
    }

    /**
     * Fills the episode format with the content's episode number, passing null when content is
     * null.
     */
    fun buildEpisodeTitle(
        content: IContent?,
        resourcesWrapper: StringResourceWrapper,
    ): String =
        resourcesWrapper.getString(ru.valvonex.screen.R.string.episode, content?.episode)

    /**
     * The episode number comes from the continue-watch video, not from content, while the season
     * label comes from content. With no continue-watch video the result is a space followed by the
     * season label.
     */
    fun buildEpisodeWithSeasonTitle(
        infoWithSeasonsData: InfoWithSeasonsData,
        content: IContent,
        resourcesWrapper: StringResourceWrapper,
    ): String {
        val title = StringBuilder()
        val continueVideo = infoWithSeasonsData.continueWatchVideo
        title.append(if (continueVideo != null) buildEpisodeTitle(continueVideo, resourcesWrapper) else "").append(' ')
        title.append(buildSeasonTitle(infoWithSeasonsData, content, resourcesWrapper))
        return title.toString()
    }

    /**
     * Returns the content's own season title in lower case if it has one. Otherwise the number
     * comes from content when a continue-watch video exists, else from the card's content, else
     * from its first non-fake season, else 1. For example, seasons [fake #1, #2] give season 2.
     */
    fun buildSeasonTitle(
        infoWithSeasonsData: InfoWithSeasonsData,
        content: IContent,
        resourcesWrapper: StringResourceWrapper,
    ): String? {
        val contentWatchSeasonTitle = content.seasonTitle?.lowercase(Locale.getDefault())
        if (!TextUtils.isEmpty(contentWatchSeasonTitle)) {
            return contentWatchSeasonTitle
        }

        val seasonNumber: Int = if (infoWithSeasonsData.continueWatchVideo != null) {
            content.season
        } else {
            val originalContent = infoWithSeasonsData.content
            if (originalContent.season != -1) {
                originalContent.season
            } else {
                // Number of the first non-fake season, the first season by default
                originalContent.seasons?.firstOrNull { info -> !info.fake }?.number
                    ?: 1
            }
        }
        return resourcesWrapper.getString(ru.valvonex.screencontent.R.string.content_season, seasonNumber)
    }

    fun generatePrice(
        currentPaymentOption: PaymentOption?,
        resourcesWrapper: StringResourceWrapper,
        title: String
    ): String {
        // With a discount the text is the title, the raw price, then the formatted user price. For
        // example, title Buy, price 299 and user_price 199 give "Buy 299 " followed by the
        // formatted 199. Without a discount it is the title and the formatted price, and a null
        // option yields an empty string.
        var buyText: String? = null
        if (currentPaymentOption != null) {
            buyText = if (currentPaymentOption.isDiscountPresent) {
                (title + ' '
                        + currentPaymentOption.price + ' '
                        + CurrencyUtils.getCurrencyPrice(
                    resourcesWrapper,
                    currentPaymentOption.user_price,
                    currentPaymentOption.currency
                ))
            } else {
                (title + ' ' + CurrencyUtils.getCurrencyPrice(
                    resourcesWrapper, currentPaymentOption.price,
                    currentPaymentOption.currency
                ))
            }
        }
        return buyText ?: ""
    }

    fun tryBuildSubscriptionSubtitle(
        buttonsState: ButtonsState,
        resourcesWrapper: ResourcesWrapper,
        subscriptionOption: PurchaseOption?,
    ) {
        // Leaves the subtitle unchanged when there is no option or its title is empty, so an
        // earlier subtitle survives.
        if (subscriptionOption != null && !StringUtils.isEmpty(subscriptionOption.object_title)) {
            buttonsState.firstButtonSubTitle =
                resourcesWrapper.getString(R.string.сс_with_subscription, subscriptionOption.object_title)
        }
    }

}
