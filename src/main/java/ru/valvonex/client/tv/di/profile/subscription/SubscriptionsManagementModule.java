package ru.valvonex.client.tv.di.profile.subscription;

/**
 * The subscriptions management screen's module. Has no members; an instance is only passed to the
 * presenter factory.
 */
public final class SubscriptionsManagementModule {
}
