package ru.valvonex.client.tv.presentation.utils;

/**
 * Mutable holder for one flag; any holder may reassign mValue.
 */
public class SubscriptionStatus {
    public boolean mValue;

    public SubscriptionStatus(boolean value) {
        this.mValue = value;
    }
}
