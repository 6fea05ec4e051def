/*
 * Decides which two buttons a content card shows for the video to watch, leaving a slot null when
 * it has no button. The constructor does all the work. An if-else chain checks the video's flags
 * in a fixed order (fakes, preorders, subscription purchases, purchased, empty purchase options,
 * AVOD, SVOD, EST or TVOD) and fills the two states. A second pass then rewrites them when the
 * card content is not a video. The private checkContentPurchase helper supplies the watch,
 * preorder or buy state for purchase-based cases, and callers read the two public fields after
 * construction.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardInteractor
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.ContentButtonState

class ContentButtons(infoWithSeasonsData: ContentCardInteractor.InfoWithSeasonsData, isSubscribedOnNewSeries: Boolean, videoForWatch: IContent) {

    /**
     * Stays null when no case assigns it. The second pass may also reset it to null.
     */
    var firstContentButtonState: ContentButtonState? = null
    /**
     * NONE differs from null here: NONE skips the second pass at the end of init, while null still
     * lets it run.
     */
    var secondContentButtonState: ContentButtonState? = null

    init {
        //1. фейки
        if (videoForWatch.isFake && !videoForWatch.isPreorderable) {
            if (videoForWatch.isPurchased) {
                // Any positive watchTime, such as 30, gives CONTINUE_WATCH. A watchTime of 0 gives
                // WATCH.
                firstContentButtonState = if (videoForWatch.watchTime > 0) {
                    ContentButtonState.CONTINUE_WATCH
                } else {
                    ContentButtonState.WATCH
                }
            } else {
                // An unpurchased fake gets a button only if it is a future fake. The choice
                // between FAKE_NOT_PULL and FAKE_PULL depends on the new-series subscription.
                // Other fakes get NONE, which also skips the second pass.
                secondContentButtonState = if (videoForWatch.isFutureFake) {
                    when {
                        isSubscribedOnNewSeries -> ContentButtonState.FAKE_NOT_PULL
                        else -> ContentButtonState.FAKE_PULL
                    }
                } else {
                    ContentButtonState.NONE
                }
            }
        }
        //2. сценарий для предзаказа
        else if (videoForWatch.isPreorderable) {
            // A purchased preorder offers only cancellation, in the second slot.
            if (videoForWatch.isPurchased) {
                secondContentButtonState = ContentButtonState.CANCEL_PREORDER
            } else if (!videoForWatch.isPurchaseOptionsEmpty) {
                firstContentButtonState = checkContentPurchase(videoForWatch)
            } else {
                //ошибка в данных, пустые настройки покупки.
                secondContentButtonState = ContentButtonState.NONE
            }
        }
        //3. сценарий для покупок
        else if (videoForWatch.isPurchasedBySubscription) {
            // Bought by subscription: AVOD or SVOD allows watching directly, while EST or TVOD
            // goes through checkContentPurchase. With none of these, both slots stay null.
            if (videoForWatch.hasAvod() || videoForWatch.hasSvod()) {
                firstContentButtonState = if (videoForWatch.watchTime > 0)
                    ContentButtonState.CONTINUE_WATCH
                else ContentButtonState.WATCH
            } else if (videoForWatch.hasEst() || videoForWatch.hasTvod()) {
                firstContentButtonState = checkContentPurchase(videoForWatch)
            }
        }
        //4. уже куплено
        else if (videoForWatch.isPurchased) {
            firstContentButtonState = checkContentPurchase(videoForWatch)
        } else if (videoForWatch.isPurchaseOptionsEmpty) {
            //ошибка в данных, пустые настройки покупки
            if (ContentPaidType.hasOnly(ContentPaidType.AVOD, videoForWatch.contentPaidTypes)) {
                // Empty purchase options with AVOD as the only paid type still allow watching with
                // ads in the second slot. Any other mix gets NONE.
                secondContentButtonState = if (videoForWatch.watchTime > 0) {
                    ContentButtonState.CONTINUE_WATCH_WITH_ADV
                } else {
                    ContentButtonState.WATCH_WITH_ADV
                }
            } else {
                secondContentButtonState = ContentButtonState.NONE
            }
        }
        //5. сценарий Avod
        else if (videoForWatch.hasAvod()) {
            // AVOD offers a subscription button and an ads button together. watchTime picks the
            // continue or start variants for both.
            if (videoForWatch.watchTime > 0) {
                firstContentButtonState = ContentButtonState.CONTINUE_WATCH_WITH_SUBSCRIPTION
                secondContentButtonState = ContentButtonState.CONTINUE_WATCH_WITH_ADV
            } else {
                firstContentButtonState = ContentButtonState.WATCH_WITH_SUBSCRIPTION
                secondContentButtonState = ContentButtonState.WATCH_WITH_ADV
            }
        }
        //6. сценарий Svod
        else if (videoForWatch.hasSvod()) {
            // SVOD always puts subscription first. A buy button is added second only for EST
            // content that is not a compilation: BUY_SEASON when it has seasons, BUY otherwise.
            // Without it, the second slot ends up null.
            firstContentButtonState = ContentButtonState.WATCH_WITH_SUBSCRIPTION
            var contentButtonState: ContentButtonState? = null
            if (videoForWatch.hasEst() && !videoForWatch.isCompilation) {
                contentButtonState = when {
                    videoForWatch.isPreorderable -> ContentButtonState.PREORDER
                    videoForWatch.hasSeasons() -> ContentButtonState.BUY_SEASON
                    else -> ContentButtonState.BUY
                }
            }
            secondContentButtonState = contentButtonState
        }
        //7. сценарий Tvod/Est
        else if (videoForWatch.hasEst() || videoForWatch.hasTvod()) {
            // If this case does not match either, both slots stay null.
            firstContentButtonState = checkContentPurchase(videoForWatch)
        }
        // Second pass, only for card content that is not a video. It is skipped when the second
        // slot is NONE, but a null second slot still enters it.
        if (secondContentButtonState != ContentButtonState.NONE && !infoWithSeasonsData.content.isVideo) {
            // With a video to continue, the following cases are checked in order and rewrite the
            // slots.
            if (infoWithSeasonsData.continueWatchVideo != null) {
                var watchFirstState: WatchFirstState
                val hasOnlyOfAvod = ContentPaidType.hasOnly(ContentPaidType.AVOD, videoForWatch.contentPaidTypes)
                // AVOD-only content with no purchase options drops the first button and puts the
                // ads variant second, chosen by watchTime.
                if (videoForWatch.isPurchaseOptionsEmpty && hasOnlyOfAvod) {
                    firstContentButtonState = null
                    watchFirstState = when (videoForWatch.watchTime > 0) {
                        true -> ContentButtonState.CONTINUE_WATCH_WITH_ADV
                        false -> ContentButtonState.WATCH_WITH_ADV
                    }
                    secondContentButtonState = watchFirstState
                } else if (videoForWatch.isPurchased) {
                    firstContentButtonState = when {
                        // A real season (season not -1 and not virtual) gives the season-episode
                        // variant. Otherwise the plain episode variant is used.
                        videoForWatch.season != -1 && !videoForWatch.isVirtualSeason -> ContentButtonState.CONTINUE_WATCH_SEASON_EPISODE
                        else -> ContentButtonState.CONTINUE_WATCH_EPISODE
                    }
                } else if (videoForWatch.isPurchasedBySubscription) {
                    firstContentButtonState = when {
                        // Content with no free parts, some paid parts and no purchase must have
                        // its season bought.
                        !videoForWatch.hasFree() && videoForWatch.hasPaid() && !videoForWatch.isPurchased -> {
                            ContentButtonState.BUY_SEASON
                        }

                        videoForWatch.season != -1 && !videoForWatch.isVirtualSeason -> {
                            ContentButtonState.CONTINUE_WATCH_SEASON_EPISODE
                        }

                        else -> ContentButtonState.CONTINUE_WATCH_EPISODE
                    }
                } else {
                    firstContentButtonState =
                        when {
                            // Unpurchased paid-only content gets the subscription season state
                            // under SVOD, otherwise BUY_SEASON.
                            !videoForWatch.hasFree() && videoForWatch.hasPaid() && !videoForWatch.isPurchased -> {
                                when {
                                    videoForWatch.hasSvod() -> ContentButtonState.CONTINUE_WATCH_WITH_SUBSCRIPTION_SEASON
                                    else -> ContentButtonState.BUY_SEASON
                                }
                            }

                            videoForWatch.season != -1 && !videoForWatch.isVirtualSeason -> {
                                ContentButtonState.CONTINUE_WATCH_WITH_SUBSCRIPTION_SEASON
                            }

                            else -> ContentButtonState.CONTINUE_WATCH_WITH_SUBSCRIPTION_EPISODE
                        }
                    // If a second button exists and the first became a subscription continue
                    // state, the second becomes the ads variant. Example: AVOD, watchTime 120,
                    // hasFree true, season 2 not virtual. Case five gives
                    // CONTINUE_WATCH_WITH_SUBSCRIPTION and CONTINUE_WATCH_WITH_ADV. This pass then
                    // changes the first to CONTINUE_WATCH_WITH_SUBSCRIPTION_SEASON, and the second
                    // stays CONTINUE_WATCH_WITH_ADV.
                    if (secondContentButtonState != null){
                        if(firstContentButtonState ==  ContentButtonState.CONTINUE_WATCH_WITH_SUBSCRIPTION_SEASON
                            || firstContentButtonState ==  ContentButtonState.CONTINUE_WATCH_WITH_SUBSCRIPTION_EPISODE){
                            secondContentButtonState = ContentButtonState.CONTINUE_WATCH_WITH_ADV
                        }
                    }
                }
            } else if ((videoForWatch.isCompilation || videoForWatch.isVideoFromCompilation) && videoForWatch.hasEst()) {
                // With no video to continue, this applies only to compilation-related EST content.
                // With SVOD, the second slot becomes watch or BUY_SEASON. Without SVOD, the first
                // slot is computed from the card content instead of videoForWatch.
                if (videoForWatch.hasSvod()) {
                    secondContentButtonState =
                        if (videoForWatch.isPurchased) {
                            if (videoForWatch.watchTime > 0) {
                                ContentButtonState.CONTINUE_WATCH
                            } else ContentButtonState.WATCH
                        } else {
                            ContentButtonState.BUY_SEASON
                        }
                } else {
                    firstContentButtonState =
                        checkContentPurchase(infoWithSeasonsData.content)
                }
            }
        }
    }

}

/**
 * Checks in priority order: purchased gives CONTINUE_WATCH when watchTime is above 0, else WATCH.
 * Next comes PREORDER, then BUY_SEASON for content with seasons, and BUY otherwise.
 */
private fun checkContentPurchase(content: IContent): ContentButtonState =
    if (content.isPurchased) {
        if (content.watchTime > 0) {
            ContentButtonState.CONTINUE_WATCH
        } else {
            ContentButtonState.WATCH
        }
    } else if (content.isPreorderable) {
        ContentButtonState.PREORDER
    } else if (content.hasSeasons()) {
        ContentButtonState.BUY_SEASON
    } else {
        ContentButtonState.BUY
    }

/**
 * Alias for ContentButtonState, used only to type the local variable in the second pass.
 */
private typealias WatchFirstState = ContentButtonState
