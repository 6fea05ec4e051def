package ru.valvonex.client.utils;

import android.content.Context;

import javax.inject.Inject;

import ru.valvonex.tools.StringResourceWrapper;

/**
 * Keeps the injected StringResourceWrapper in mStrings. Nothing else is stored.
 */
public class ContentCapabilitiesChecker {

    public final StringResourceWrapper mStrings;

    @Inject
    public ContentCapabilitiesChecker(Context context, StringResourceWrapper resourceWrapper) {
        mStrings = resourceWrapper;
    }
}
