package ru.valvonex.client.utils;

import android.content.Context;

import javax.inject.Inject;

import ru.valvonex.tools.StringResourceWrapper;

/**
 * Keeps the injected Context in mContext and the StringResourceWrapper in mStrings.
 */
public class ContentCapabilitiesChecker {

    public final Context mContext;
    public final StringResourceWrapper mStrings;

    @Inject
    public ContentCapabilitiesChecker(Context context, StringResourceWrapper resourceWrapper) {
        mContext = context;
        mStrings = resourceWrapper;
    }
}
