package ru.valvonex.models.screen;

/**
 * The constants its callers name. number is the page's position in the onboarding's pager (meta
 * genres, suggestions, recommends); processing is the recommends page while it loads.
 */
public enum SubscriptionOnboardingPage {
    META_GENRES(0),
    PROCESSING(2),
    RECOMMENDS(2),
    SUGGESTIONS(1);

    public final int number;

    SubscriptionOnboardingPage(int number) {
        this.number = number;
    }
}
