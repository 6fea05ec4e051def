/*
 * Carries no state or methods; build() creates one when none is given.
 */
package ru.valvonex.client.tv.di.redesign.subscription;

public final class ManagingSubscriptionModule {}
