package ru.valvonex.models.screen;

/**
 * The constants its callers name.
 */
public enum SubscriptionOnboardingPage {
    META_GENRES,
    PROCESSING,
    RECOMMENDS,
    SUGGESTIONS
}
