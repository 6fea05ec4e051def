/*
 * Decides which of up to two action buttons a season shows. It uses the first episode's purchase
 * options, whether the season can be watched at all, and whether the user's subscription is
 * active. The constructor computes both states once, and the getters only read them. Each state
 * starts as NONE and stays NONE unless a branch sets it.
 */
package ru.valvonex.client.screensimpl.content;

import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.screen.ContentButtonState;
import ru.valvonex.utils.ArrayUtils;

public class SeasonButtons {
    public ContentButtonState mFirstButton;
    public ContentButtonState mSecondButton;

    public SeasonButtons(Season season, boolean notWatchable, boolean subscriptionActive) {
        mFirstButton = ContentButtonState.NONE;
        mSecondButton = ContentButtonState.NONE;

        // The first episode stands for the whole season, so season.episodes needs at least one
        // element or this index throws ArrayIndexOutOfBoundsException.
        final Video episode = season.episodes[0];
        // A season that cannot be watched, or whose first episode is already bought, gets no
        // buttons.
        if (notWatchable || episode.isPurchased()) {
            mFirstButton = ContentButtonState.NONE;
            mSecondButton = ContentButtonState.NONE;
        } else {
            if (episode.isPurchasedBySubscription()) {
                if ((episode.hasEst() || episode.hasTvod()) && !episode.isPurchased() && !episode.isPurchaseOptionsEmpty()) {
                    mFirstButton = ContentButtonState.BUY_SEASON;
                }
            } else {
                if (episode.hasAvod()) {
                    if (!subscriptionActive) {
                        // One episode with an SVOD option is enough to offer the subscription, so
                        // the loop stops at the first one. The purchase-options check always looks
                        // at the first episode.
                        for (int i = 0; i < season.episodes.length; i++) {
                            boolean hasNotSelectedSubscribtion = ArrayUtils.notEmpty(season.episodes) && season.episodes[i].hasSvod() && !episode.isPurchaseOptionsEmpty();
                            if (hasNotSelectedSubscribtion) {
                                mFirstButton = ContentButtonState.WATCH_WITH_SUBSCRIPTION;
                                break;
                            }
                        }
                    }
                } else if (episode.hasSvod()) {
                    // Example: an unbought first episode with SVOD, EST and non-empty options
                    // gives WATCH_WITH_SUBSCRIPTION first and BUY_SEASON second.
                    if (!episode.isPurchaseOptionsEmpty()) {
                        mFirstButton = ContentButtonState.WATCH_WITH_SUBSCRIPTION;
                        if (episode.hasEst()) {
                            mSecondButton = ContentButtonState.BUY_SEASON;
                        }
                    }
                } else if ((episode.hasTvod() || episode.hasEst()) && !episode.isPurchased() && !episode.isPurchaseOptionsEmpty()) {
                    mFirstButton = ContentButtonState.BUY_SEASON;
                }
            }
        }
    }

    public ContentButtonState firstButton() {
        return mFirstButton;
    }

    public ContentButtonState secondButton() {
        return mSecondButton;
    }
}
