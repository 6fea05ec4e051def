package ru.valvonex.client.billing;

import android.text.style.StrikethroughSpan;

public class BillingDialogs {
    /**
     * A single span instance, created once when the class loads and shared by all users of the
     * class.
     */
    private static final StrikethroughSpan STRIKETHROUGH_SPAN = new StrikethroughSpan();
}
