/*
 * Singleton holding only the injected Context, with no behaviour of its own.
 */
package ru.valvonex.client.appcore.entity;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SystemIntentStarter {

    public final Context mContext;

    @Inject
    public SystemIntentStarter(final Context context) {
        mContext = context;
    }
}
