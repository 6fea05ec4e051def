/*
 * Chooses the two action button states of a content card, filling both slots once in the
 * constructor. A first pass checks the video to watch in a fixed order (fake, preorder,
 * subscription, purchased, no purchase options, AVOD, SVOD, then EST or TVOD), and only the first
 * matching branch runs. A second pass applies to a card whose content is not a plain video when
 * the second slot is not NONE. It replaces the first state with a continue-episode or buy-season
 * state when there is a video to continue, and it also handles EST compilations. The helper
 * methods reduce purchase status and watch time to a single state.
 */
package ru.valvonex.client.screensimpl.content

import ru.valvonex.client.screensimpl.content.interactor.ContentCardInteractor
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.ContentButtonState

class ContentButtons(infoWithSeasonsData: ContentCardInteractor.InfoWithSeasonsData,
                     isSubscribedOnNewSeries: Boolean, videoForWatch: IContent,
                     isRemoveWatchWithAd: Boolean) {
    var firstContentButtonState: ContentButtonState? = null
    var secondContentButtonState: ContentButtonState? = null

    init {
        // Fake items that cannot be preordered: owned ones start or resume depending on watch
        // time. Other future fakes get FAKE_NOT_PULL when the user is already subscribed to new
        // series and FAKE_PULL otherwise. The rest get NONE.
        if (videoForWatch.isFake && !videoForWatch.isPreorderable) {
            if (videoForWatch.isPurchased) {
                if (videoForWatch.watchTime > 0) {
                    firstContentButtonState = ContentButtonState.CONTINUE_WATCH
                } else {
                    firstContentButtonState = ContentButtonState.WATCH
                }
            } else {
                if (videoForWatch.isFutureFake) {
                    secondContentButtonState = if (isSubscribedOnNewSeries) ContentButtonState.FAKE_NOT_PULL else ContentButtonState.FAKE_PULL
                } else {
                    secondContentButtonState = ContentButtonState.NONE
                }
            }
        } else if (videoForWatch.isPreorderable) {
            // A purchased preorder can only be cancelled, and an unpurchased one shows a price
            // only if purchase options exist.
            if (videoForWatch.isPurchased) {
                secondContentButtonState = ContentButtonState.CANCEL_PREORDER
            } else if (!videoForWatch.isPurchaseOptionsEmpty) {
                firstContentButtonState = checkContentPurchase(videoForWatch)
            } else {
                secondContentButtonState = ContentButtonState.NONE
            }
        } else if (videoForWatch.isPurchasedBySubscription) {
            if (videoForWatch.hasAvod() || videoForWatch.hasSvod()) {
                firstContentButtonState = checkWatchTime(videoForWatch)
            } else if (videoForWatch.hasEst() || videoForWatch.hasTvod()) {
                firstContentButtonState = checkContentPurchase(videoForWatch)
            }
        } else if (videoForWatch.isPurchased) {
            firstContentButtonState = checkContentPurchase(videoForWatch)
        } else if (videoForWatch.isPurchaseOptionsEmpty) {
            if (ContentPaidType.hasOnly(ContentPaidType.AVOD, videoForWatch.contentPaidTypes)) {
                buildOnlyAvodContentButtons(videoForWatch, isRemoveWatchWithAd)
            } else {
                secondContentButtonState = ContentButtonState.NONE
            }
        } else if (videoForWatch.hasAvod()) {
            if (videoForWatch.watchTime > 0) {
                firstContentButtonState = if (isRemoveWatchWithAd
                ) ContentButtonState.CONTINUE_WATCH else ContentButtonState.CONTINUE_WATCH_WITH_SUBSCRIPTION
                secondContentButtonState = if (isRemoveWatchWithAd
                ) null else ContentButtonState.CONTINUE_WATCH_WITH_ADV
            } else {
                firstContentButtonState = if (isRemoveWatchWithAd
                ) ContentButtonState.WATCH else ContentButtonState.WATCH_WITH_SUBSCRIPTION
                secondContentButtonState = if (isRemoveWatchWithAd
                ) null else ContentButtonState.WATCH_WITH_ADV
            }
        } else if (videoForWatch.hasSvod()) {
            firstContentButtonState = ContentButtonState.WATCH_WITH_SUBSCRIPTION
            // A purchase price is offered next to the subscription only for EST items that are not
            // compilations.
            secondContentButtonState = if (videoForWatch.hasEst() && !videoForWatch.isCompilation) getStateForFormatContentPrice(videoForWatch) else null
        } else if (videoForWatch.hasEst() || videoForWatch.hasTvod()) {
            firstContentButtonState = checkContentPurchase(videoForWatch)
        }

        // NONE in the second slot means no buttons apply, so the container-specific pass is
        // skipped.
        if (secondContentButtonState != ContentButtonState.NONE && !infoWithSeasonsData.content.isVideo) {
            if (infoWithSeasonsData.continueWatchVideo != null) {
                val contentHasOnlyAvodPaidType = ContentPaidType.hasOnly(ContentPaidType.AVOD, videoForWatch.contentPaidTypes)
                if (videoForWatch.isPurchaseOptionsEmpty && contentHasOnlyAvodPaidType) {
                    firstContentButtonState = null
                    buildOnlyAvodContentButtons(videoForWatch, isRemoveWatchWithAd)
                } else if (videoForWatch.isPurchased) {
                    // A season of -1 or a virtual season falls back to the episode-only continue
                    // state.
                    firstContentButtonState = if (videoForWatch.season != -1
                                    && !videoForWatch.isVirtualSeason) ContentButtonState.CONTINUE_WATCH_SEASON_EPISODE else ContentButtonState.CONTINUE_WATCH_EPISODE
                } else if (videoForWatch.isPurchasedBySubscription) {
                    firstContentButtonState = if (isForPurchase(videoForWatch)
                    ) ContentButtonState.BUY_SEASON else if (videoForWatch.season != -1
                                    && !videoForWatch.isVirtualSeason) ContentButtonState.CONTINUE_WATCH_SEASON_EPISODE else ContentButtonState.CONTINUE_WATCH_EPISODE
                } else {
                    // Items that must be bought show the subscription season state if SVOD exists
                    // and buy season otherwise. Everything else gets a continue state chosen by
                    // season and by whether ads are removed.
                    firstContentButtonState = if (isForPurchase(videoForWatch)) {
                        if (videoForWatch.hasSvod()) ContentButtonState.CONTINUE_WATCH_WITH_SUBSCRIPTION_SEASON
                                else ContentButtonState.BUY_SEASON
                    } else {
                        if (videoForWatch.season != -1
                                && !videoForWatch.isVirtualSeason) {
                            if (isRemoveWatchWithAd) ContentButtonState.CONTINUE_WATCH_SEASON_EPISODE
                                    else ContentButtonState.CONTINUE_WATCH_WITH_SUBSCRIPTION_SEASON
                        } else if (isRemoveWatchWithAd) {
                            ContentButtonState.CONTINUE_WATCH_EPISODE
                                } else ContentButtonState.CONTINUE_WATCH_WITH_SUBSCRIPTION_EPISODE
                    }
                    // If a subscription continue state was chosen while the second slot already
                    // held a button, that slot becomes continue with ads.
                    if (secondContentButtonState != null && (firstContentButtonState == ContentButtonState.CONTINUE_WATCH_WITH_SUBSCRIPTION_SEASON
                                    || firstContentButtonState == ContentButtonState.CONTINUE_WATCH_WITH_SUBSCRIPTION_EPISODE)) {
                        secondContentButtonState = ContentButtonState.CONTINUE_WATCH_WITH_ADV
                    }
                }
            } else if ((videoForWatch.isCompilation || videoForWatch.isVideoFromCompilation) && videoForWatch.hasEst()) {
                if (videoForWatch.hasSvod()) {
                    secondContentButtonState = if (videoForWatch.isPurchased) checkWatchTime(videoForWatch) else ContentButtonState.BUY_SEASON
                } else {
                    firstContentButtonState = checkContentPurchase(infoWithSeasonsData.content)
                }
            }
        }
    }

    /**
     * When ads are removed, the plain watch state goes into the first slot, and otherwise the
     * ad-supported one goes into the second. The other slot keeps its value.
     */
    fun buildOnlyAvodContentButtons(contentForWatch: IContent, isRemoveWatchWithAd: Boolean) {
        if (isRemoveWatchWithAd) {
            firstContentButtonState = if (contentForWatch.watchTime > 0) ContentButtonState.CONTINUE_WATCH else ContentButtonState.WATCH
        } else {
            secondContentButtonState = if (contentForWatch.watchTime > 0) ContentButtonState.CONTINUE_WATCH_WITH_ADV else ContentButtonState.WATCH_WITH_ADV
        }
    }

    /**
     * Owned content starts or resumes depending on watch time, and anything else shows its price
     * state.
     */
    fun checkContentPurchase(content: IContent): ContentButtonState {
        return if (content.isPurchased) checkWatchTime(content) else getStateForFormatContentPrice(content)
    }

    fun checkWatchTime(content: IContent): ContentButtonState {
        return if (content.watchTime > 0) ContentButtonState.CONTINUE_WATCH else ContentButtonState.WATCH
    }

    /**
     * True only for paid content that has no free option and is not yet bought.
     */
    fun isForPurchase(content: IContent): Boolean {
        return !content.hasFree() && content.hasPaid() && !content.isPurchased
    }

    companion object {
        @JvmStatic
        fun getStateForFormatContentPrice(content: IContent): ContentButtonState {
            if (content.isPreorderable) {
                return ContentButtonState.PREORDER
            }
            return if (content.hasSeasons()) {
                ContentButtonState.BUY_SEASON
            } else {
                ContentButtonState.BUY
            }
        }
    }
}
