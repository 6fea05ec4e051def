package ru.valvonex.client.appcore.entity;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SystemIntentStarter {

    @Inject
    public SystemIntentStarter(final Context context) {
    }
}
