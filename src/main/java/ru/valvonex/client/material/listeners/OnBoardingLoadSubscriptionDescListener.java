/*
 * Single no-argument callback fired once a subscription description is loaded.
 */
package ru.valvonex.client.material.listeners;

public interface OnBoardingLoadSubscriptionDescListener {
    void onLoadSubscriptionDesc();
}
