package ru.valvonex.models.user;

/**
 * Declares no methods, so implementing it only marks a type.
 */
public interface SubscriptionProvider {
}
