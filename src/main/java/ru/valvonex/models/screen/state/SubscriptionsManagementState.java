package ru.valvonex.models.screen.state;

/**
 * SubscriptionsManagementState as its object map (ru.valvonex.processor.SubscriptionsManagementStateObjectMap) reads and writes it.
 */
public class SubscriptionsManagementState extends ScreenState {
    public SubscriptionsManagementCategoryState[] categories;
    public boolean showLogin;
    /** Whether the user has an active subscription (its category is shown; the "no subscription" hint is not). */
    public boolean hasActiveSubscriptions;
    /** The links under the list: sign in (a user not signed in), activate a certificate (no active subscription), and their block (either link shown). */
    public boolean showSignInLink;
    public boolean showActivateCertificateLink;
    public boolean showLinksBlock;
}
