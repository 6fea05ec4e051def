/*
 * Carries screen init data through a fragment's argument Bundle by storing its class under one key
 * and letting PersistCache store the data under another. Reading needs that class to restore the
 * data, and reading removes the data key, so each write is meant to be read once. clearInitData
 * drops the cached value behind a written reference.
 */
package ru.valvonex.client.screens;

import android.os.Bundle;

import ru.valvonex.models.screen.initdata.ScreenInitData;
import ru.valvonex.storage.PersistCache;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.Tracer;

public class ScreenFragmentUtils {
    public static final String KEY_INIT_DATA = "key_init_data";
    public static final String KEY_INIT_DATA_CLASS = "key_init_data_class";

    public static void writeInitDataToArgs(final ScreenInitData initData, final Bundle args) {
        Assert.assertNotNull(initData);
        Assert.assertNotNull(args);

        final Class initDataClass = initData.getClass();
        // The concrete class is saved because PersistCache needs it to read the data back.
        args.putSerializable(KEY_INIT_DATA_CLASS, initDataClass);
        PersistCache.writeToArgs(args, initDataClass, initData, KEY_INIT_DATA);
    }

    public static <InitData extends ScreenInitData> InitData readInitDataFromArgs(final Bundle args) {
        Assert.assertNotNull(args);

        final Class initDataClass = (Class) args.getSerializable(KEY_INIT_DATA_CLASS);
        if (initDataClass == null) {
            Tracer.logCallStack("empty initDataClass, probably fragment was never created");
            return null;
        }
        // The cast is unchecked, so a mismatch with the caller's expected type surfaces as a
        // ClassCastException at the caller's assignment.
        final InitData initData = (InitData) PersistCache.readFromArgs(KEY_INIT_DATA, initDataClass, args);
        // Removing the key after reading means a second read no longer finds the data under this
        // key.
        args.remove(KEY_INIT_DATA);
        return initData;
    }

    public static void clearInitData(final Bundle args) {
        Assert.assertNotNull(args);

        // The cached value goes too, not only its reference in the arguments.
        final String ref = args.getString(KEY_INIT_DATA);
        if (ref != null) {
            PersistCache.getInstance().mArgsLruMemCache.remove(ref);
        }
    }
}
