package ru.valvonex.client.tv.presentation.utils;

/**
 * Mutable holder for one flag; any holder may reassign mValue.
 */
public class SubscriptionStatus {
    public boolean mValue;

    public SubscriptionStatus(boolean value) {
        this.mValue = value;
    }

    /**
     * Stores the new value and tells whether it differs from the one held before.
     */
    public boolean update(boolean value) {
        final boolean changed = mValue != value;
        mValue = value;
        return changed;
    }
}
