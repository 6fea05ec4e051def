/*
 * States of a content card's main button, each paired with a token equal to its constant name in
 * lower case, which getToken returns. Most names join an action (watch, continue, buy, rent,
 * subscribe, preorder) with how access comes and, where it matters, which episode or season it
 * targets.
 */
package ru.valvonex.models.screen;

import ru.valvonex.mapping.value.TokenizedEnum;

/**
 * The constants its callers name.
 */
public enum ContentButtonState implements TokenizedEnum<ContentButtonState> {
    ADD_BY_SUBSCRIPTION_AND_WATCH("add_by_subscription_and_watch"),
    ADD_BY_SUBSCRIPTION_AND_WATCH_NEW_SEASON("add_by_subscription_and_watch_new_season"),
    BUY("buy"),
    BUY_SEASON("buy_season"),
    BUY_SUBSCRIPTION_SEASON("buy_subscription_season"),
    CANCEL_PREORDER("cancel_preorder"),
    /**
     * The CONTINUE_WATCH family varies by access (plain, with ads, with subscription) and target
     * (episode, season, or both); not every combination exists, for example with ads has no
     * episode form.
     */
    CONTINUE_WATCH("continue_watch"),
    CONTINUE_WATCH_EPISODE("continue_watch_episode"),
    CONTINUE_WATCH_SEASON("continue_watch_season"),
    CONTINUE_WATCH_SEASON_EPISODE("continue_watch_season_episode"),
    CONTINUE_WATCH_WITH_ADV("continue_watch_with_adv"),
    CONTINUE_WATCH_WITH_SUBSCRIPTION("continue_watch_with_subscription"),
    CONTINUE_WATCH_WITH_SUBSCRIPTION_EPISODE("continue_watch_with_subscription_episode"),
    CONTINUE_WATCH_WITH_SUBSCRIPTION_SEASON("continue_watch_with_subscription_season"),
    FAKE_NOT_PULL("fake_not_pull"),
    FAKE_PULL("fake_pull"),
    NONE("none"),
    PREORDER("preorder"),
    RENT("rent"),
    START_MATCH("start_match"),
    SUBSCRIBE("subscribe"),
    SUBSCRIBED("subscribed"),
    TRAILER("trailer"),
    UNSUBSCRIBE("unsubscribe"),
    UNSUBSCRIBED("unsubscribed"),
    WATCH("watch"),
    WATCH_BY_SUBSCRIPTION("watch_by_subscription"),
    WATCH_FREE("watch_free"),
    WATCH_MORE("watch_more"),
    WATCH_NEW_EPISODE("watch_new_episode"),
    WATCH_NEW_SEASON("watch_new_season"),
    WATCH_NEW_SERIA("watch_new_seria"),
    WATCH_WITH_ADV("watch_with_adv"),
    WATCH_WITH_SUBSCRIPTION("watch_with_subscription");

    /**
     * Set once by the constructor; no two constants here share a token.
     */
    private final String mToken;

    ContentButtonState(String token) {
        mToken = token;
    }

    @Override
    public String getToken() {
        return mToken;
    }
}
