/*
 * Reads a screen's init data back from fragment arguments: the stored class selects how
 * PersistCache decodes the value saved under the data key.
 */
package ru.valvonex.client.arch.fragment;

import android.os.Bundle;

import ru.valvonex.models.screen.initdata.ScreenInitData;
import ru.valvonex.storage.PersistCache;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.Tracer;

public class ScreenFragmentUtils {

    /**
     * Читает инит дату из аргументов фрагмента.
     * @return null, если класс инит даты не сохранен в аргументах
     */
    @SuppressWarnings("unchecked")
    public static <TInitData extends ScreenInitData> TInitData readInitDataFromArgs(Bundle args) {
        Assert.assertNotNull(args);
        // Both casts are unchecked, so a type argument that does not match the stored class fails
        // only where the caller uses the result.
        final Class<TInitData> initDataClass = (Class<TInitData>) args.getSerializable("key_init_data_class");
        if (initDataClass == null){
            Tracer.logCallStack("empty initDataClass, probably fragment was never created");
            return null;
        }
        return (TInitData) PersistCache.readFromArgs("key_init_data", initDataClass, args);
    }
}
