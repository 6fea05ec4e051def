/*
 * Carries a single immutable subscription id, fixed when the object is built.
 */
package ru.valvonex.client.screens;

public class AboutSubscriptionParams {
    final public int subscriptionId;

    public AboutSubscriptionParams(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}
