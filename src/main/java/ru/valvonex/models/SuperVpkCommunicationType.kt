/*
 * Names the twenty communication kinds an offer can take, each tied to the token string that
 * stands for it in JSON.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.TokenizedEnum

enum class SuperVpkCommunicationType constructor(override val token: String) : TokenizedEnum<SuperVpkCommunicationType> {
    /**
     * Every token here is the constant's name in lower case, yet a new constant still needs its
     * token passed explicitly.
     */
    INFORMER("informer"),
    FULLSCREEN("fullscreen"),
    FULLSCREEN_CONTENT("fullscreen_content"),
    UPDATE_AVAILABLE("update_available"),
    WHO_IS_WATCHING("who_is_watching"),
    WHO_IS_WATCHING_MOTIVATION("who_is_watching_motivation"),
    BOTTOM_SHEET("bottom_sheet"),
    FULLSCREEN_INFORMER("fullscreen_informer"),
    STORIES("stories"),
    SUBS_LIMIT("subs_limit"),
    SUBS_LIMIT_NEW("subs_limit_new"),
    LANDING("landing"),
    SUBSCRIPTION_OPTIONS("subscription_options"),
    LANDING_AB_SECRET_CERT_ERROR("landing_ab_secret_cert_error"),
    UNSUBSCRIBE_QUIZ("unsubscribe_quiz"),
    TWO_CONTROLS("two_controls"),
    INFORMER_WITH_BUTTON("informer_with_button"),
    POSTERS("posters"),
    RESULTING_SCREEN("resulting_screen"),
    RESULTING_SCREEN_COLLECTION("resulting_screen_collection");


    /**
     * Returns null, so no constant is offered as a fallback default.
     */
    override val default: SuperVpkCommunicationType? get() {
        return null
    }
}
