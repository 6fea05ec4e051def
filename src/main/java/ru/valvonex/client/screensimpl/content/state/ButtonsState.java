/*
 * Chooses the labels and action states for a content card's two buttons and their subtitles. The
 * constructor first picks the item whose payment flags decide things: for a compilation, that is
 * an episode where one can be found. It then branches on fake and preorderable status, on whether
 * the user has a subscription, and on the access models the item offers (hasAvod, hasSvod, hasEst,
 * hasTvod). The helpers checkContentPurchase and checkWatchTime set firstButtonState as a side
 * effect while producing the first title, so each title stays paired with its state. The show and
 * enabled predicates read the resulting fields to choose the button layout.
 */
package ru.valvonex.client.screensimpl.content.state;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.billing.utils.CurrencyUtils;
import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.client.screensimpl.content.ContentButtonState;
import ru.valvonex.client.screensimpl.content.ContentButtonStateHolder;
import ru.valvonex.client.screensimpl.content.interactor.ContentCardInteractor;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.processor.Value;
import ru.valvonex.screencontent.R;
import ru.valvonex.uikit.UiKitDiscountSpan;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public final class ButtonsState extends ScreenState implements ContentButtonStateHolder {
    @Value
    public CharSequence firstButtonTitle;
    @Value
    public CharSequence secondButtonTitle;
    @Value
    public int firstButtonState;
    @Value
    public String firstButtonSubTitle;
    @Value
    public String secondButtonSubTitle;
    @Value
    public int secondButtonState;
    @Value
    public boolean isFirstButtonInformerVisible;
    @Value
    public String firstButtonInformer;

    public ButtonsState(ContentCardInteractor.ContentCardModel content, boolean hasSubscription, ResourcesWrapper resourcesWrapper) {
        final IContent paidContent = getContentForPaidType(content);
        // A fake item that cannot be preordered gets one of two layouts. If purchased, it gets a
        // single watch or continue button, chosen by whether any watch time exists. If not
        // purchased, it gets only a second "not available" button with state NONE, which
        // isSecondButtonEnabled reports as disabled.
        if (paidContent.isFake() && !paidContent.isPreorderable()) {
            if (paidContent.isPurchased()) {
                if (paidContent.getWatchTime() > 0) {
                    firstButtonTitle = resourcesWrapper.getString(R.string.content_continue_watch);
                    secondButtonTitle = null;
                    firstButtonState = ContentButtonState.CONTINUE_WATCH;
                } else {
                    firstButtonTitle = resourcesWrapper.getString(R.string.watch);
                    secondButtonTitle = null;
                    firstButtonState = ContentButtonState.WATCH;
                }
            } else {
                firstButtonTitle = null;
                secondButtonTitle = resourcesWrapper.getString(R.string.not_available);
                secondButtonState = ContentButtonState.NONE;
            }
        } else if (paidContent.isPreorderable()) {
            firstButtonTitle = null;
            if (paidContent.isPurchased()) {
                secondButtonTitle = resourcesWrapper.getString(R.string.preorder_screen_cancel_preorder);
                secondButtonState = ContentButtonState.CANCEL_PREORDER;
            } else {
                checkContentPurchase(paidContent, resourcesWrapper);
            }
        } else {
            // With a subscription, ad-supported or subscription content only needs a watch or
            // continue button. Content that is only sold or rented goes through
            // checkContentPurchase. If none of the four flags is set, no title is assigned and
            // both titles stay null.
            if (hasSubscription) {
                if (paidContent.hasAvod() || paidContent.hasSvod()) {
                    firstButtonTitle = checkWatchTime(paidContent, resourcesWrapper);
                    secondButtonTitle = null;
                } else if (paidContent.hasEst() || paidContent.hasTvod()) {
                    checkContentPurchase(paidContent, resourcesWrapper);
                }
            } else if (paidContent.hasAvod()) {
                if (paidContent.getWatchTime() > 0) {
                    firstButtonTitle = resourcesWrapper.getString(R.string.continue_watch_with_subscription);
                    secondButtonTitle = resourcesWrapper.getString(R.string.continue_watch_with_adv);
                    firstButtonState = ContentButtonState.CONTINUE_WATCH_WITH_SUBSCRIPTION;
                    secondButtonState = ContentButtonState.CONTINUE_WATCH_WITH_ADV;
                } else {
                    firstButtonTitle = resourcesWrapper.getString(R.string.watch_with_subscription);
                    secondButtonTitle = resourcesWrapper.getString(R.string.watch_with_adv);
                    firstButtonState = ContentButtonState.WATCH_WITH_SUBSCRIPTION;
                    secondButtonState = ContentButtonState.WATCH_WITH_ADV;
                }
            } else if (paidContent.hasSvod()) {
                if (!paidContent.isPurchased()) {
                    firstButtonTitle = resourcesWrapper.getString(R.string.watch_with_subscription);
                    firstButtonState = ContentButtonState.WATCH_WITH_SUBSCRIPTION;
                    if (paidContent.hasEst() && !paidContent.isCompilation()) {
                        secondButtonTitle = formatContentPrice(paidContent, resourcesWrapper, false);
                        secondButtonState = getStateForFormatContentPrice(paidContent);
                    }
                } else {
                    checkContentPurchase(paidContent, resourcesWrapper);
                }
            } else if (paidContent.hasEst() || paidContent.hasTvod()) {
                checkContentPurchase(paidContent, resourcesWrapper);
            }
        }

        // Subtitles: a selected episode always labels the first button; without one, a sold
        // compilation or a video from a compilation gets a season label.
        final Video episode = content.episode;
        if (episode != null) {
            // A paid, non-free, unpurchased episode shows only its season number. Otherwise the
            // label gives episode and season, or just the episode number when the season is -1 or
            // marked virtual.
            if (!episode.hasFree() && episode.hasPaid() && !episode.isPurchased()) {
                firstButtonSubTitle = resourcesWrapper.getString(R.string.season, episode.season);
            } else {
                if (episode.season != -1 && !episode.isVirtualSeason) {
                    firstButtonSubTitle = resourcesWrapper.getString(R.string.episode_season, episode.episode, episode.season);
                } else {
                    firstButtonSubTitle = resourcesWrapper.getString(R.string.episode, episode.episode);
                }
            }
        } else if ((paidContent.isCompilation() || paidContent.isVideoFromCompilation()) && paidContent.hasEst()) {
            // Uses the item's own season; when that is -1 it falls back to the first entry of
            // getSeasons(), or to 1 if that list is empty. For example, season -1 with seasons
            // numbered 3 and 4 gives 3.
            final int episodeOfSeason = paidContent.getSeason() == -1 ? !ArrayUtils.isEmpty(paidContent.getSeasons()) ? paidContent.getSeasons()[0].number : 1 : paidContent.getSeason();
            // If the item also has subscription access, the season label goes on the second
            // button; otherwise it goes on the first.
            if (paidContent.hasSvod()) {
                secondButtonSubTitle = resourcesWrapper.getString(R.string.season, episodeOfSeason);
            } else {
                firstButtonSubTitle = resourcesWrapper.getString(R.string.season, episodeOfSeason);
            }
        }
    }

    @Override
    public int getFirstButtonState() {
        return firstButtonState;
    }

    @Override
    public int getSecondButtonState() {
        return secondButtonState;
    }

    /**
     * Non-compilations return themselves. For a compilation the selected episode wins. Failing
     * that, the search tries the first season's first purchased episode, then its first non-fake
     * episode, and finally falls back to the compilation itself. The predicates skip null entries
     * in the episodes array.
     */
    static IContent getContentForPaidType(ContentCardInteractor.ContentCardModel content) {
        final FilmSerialCardContent compilation = content.content;
        if (compilation.isCompilation()) {
            if (content.episode != null) {
                return content.episode;
            }
            if (!ArrayUtils.isEmpty(content.seasons)) {
                final Video[] episodes = content.seasons[0].episodes;
                final Video firstPurchasedEpisode = ArrayUtils.find(episodes, video -> video != null && video.purchased);
                if (firstPurchasedEpisode != null) {
                    return firstPurchasedEpisode;
                }
                final Video firstNotFakeEpisode = ArrayUtils.find(episodes, video -> video != null && !video.isFake());
                if (firstNotFakeEpisode != null) {
                    return firstNotFakeEpisode;
                }
            }
        }
        return compilation;
    }

    /**
     * Touches only the first button: purchased items get watch or continue, and unpurchased ones
     * get a price label with the BUY or PREORDER state.
     */
    private void checkContentPurchase(IContent paidContent, ResourcesWrapper resourcesWrapper) {
        if (paidContent.isPurchased()) {
            firstButtonTitle = checkWatchTime(paidContent, resourcesWrapper);
        } else {
            firstButtonTitle = formatContentPrice(paidContent, resourcesWrapper, false);
            firstButtonState = getStateForFormatContentPrice(paidContent);
        }
    }

    /**
     * Returns the title and sets firstButtonState to match it, so callers must put the returned
     * text on the first button to keep the title and state paired.
     */
    private CharSequence checkWatchTime(IContent paidContent, ResourcesWrapper resourcesWrapper) {
        CharSequence string;
        if (paidContent.getWatchTime() > 0) {
            string = resourcesWrapper.getString(R.string.content_continue_watch);
            firstButtonState = ContentButtonState.CONTINUE_WATCH;
        } else {
            string = resourcesWrapper.getString(R.string.watch);
            firstButtonState = ContentButtonState.WATCH;
        }
        return string;
    }

    /**
     * Builds a price label from the option with the minimum user price. The verb is checked in
     * order: preorder, then buy season when isSeason is set, then buy. The result is an empty
     * string when there are no product options or no such option. It is also empty when either
     * price fails to parse, after Assert.fail is called with the parse error's message.
     */
    public static CharSequence formatContentPrice(IContent content, ResourcesWrapper resourcesWrapper, boolean isSeason) {
        CharSequence pay = "";
        final ProductOptions productOptions = content.getProductOptions();
        if (productOptions != null) {
            final PaymentOption minimumUserPriceOption = productOptions.findMinimumUserPrice();
            if (minimumUserPriceOption != null) {
                String buyResId;
                if (content.isPreorderable()) {
                    buyResId = resourcesWrapper.getString(R.string.preorder);
                } else if (isSeason) {
                    buyResId = resourcesWrapper.getString(R.string.buy_season);
                } else {
                    buyResId = resourcesWrapper.getString(R.string.buy);
                }
                float userPrice;
                float price;
                try {
                    userPrice = Float.parseFloat(minimumUserPriceOption.user_price);
                    price = Float.parseFloat(minimumUserPriceOption.price);
                } catch (Exception e) {
                    Assert.fail(e.getMessage());
                    return "";
                }
                // A discount applies when user_price parses lower than price. For example, price
                // "399" and user_price "199" produce the verb, then "399", then the formatted user
                // price. The raw list price text is kept so it can be styled.
                if (userPrice < price) {
                    final String priceString = buyResId + " " + minimumUserPriceOption.price + " " + CurrencyUtils.getCurrencyPrice(resourcesWrapper, minimumUserPriceOption.user_price, minimumUserPriceOption.currency);
                    pay = new SpannableString(priceString);
                    // Finds the first occurrence of the list price text in the label so the
                    // discount span covers exactly its characters.
                    final int fromIndex = TextUtils.indexOf(pay, minimumUserPriceOption.price);
                    ((SpannableString) pay).setSpan(new UiKitDiscountSpan(
                                    resourcesWrapper.getColor(R.color.sofia_opacity_40),
                                    resourcesWrapper.getColor(R.color.sofia),
                                    resourcesWrapper.getDisplayMetrics()
                            ),
                            fromIndex, fromIndex + minimumUserPriceOption.price.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                } else {
                    // No discount: the verb is followed only by the formatted list price.
                    pay = buyResId + " " + CurrencyUtils.getCurrencyPrice(resourcesWrapper, minimumUserPriceOption.price, minimumUserPriceOption.currency);

                }
            }
        }

        return pay;
    }

    /**
     * Shows a plain second button when there is a second title and no second subtitle.
     * showSecondButtonWithSubtitle covers the case with a subtitle, so at most one of the two
     * returns true.
     */
    public boolean showSecondButton() {
        return secondButtonTitle != null && secondButtonSubTitle == null;
    }

    /**
     * NONE marks the "not available" case, in which the second button is shown but disabled.
     */
    public boolean isSecondButtonEnabled() {
        return showSecondButton() && secondButtonState != ContentButtonState.NONE;
    }

    public boolean showSecondButtonWithSubtitle() {
        return secondButtonTitle != null && secondButtonSubTitle != null;
    }

    public boolean isShowFirstButtonWithSubtitle() {
        return firstButtonTitle != null && firstButtonSubTitle != null;
    }

    /**
     * Keeps the state consistent with the verb formatContentPrice chose, since both test
     * isPreorderable.
     */
    public static int getStateForFormatContentPrice(IContent content) {
        return content.isPreorderable() ? ContentButtonState.PREORDER : ContentButtonState.BUY;
    }
}
