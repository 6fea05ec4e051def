/*
 * Loads the countries list into the shared holder through the API and persistent cache, but only
 * when the holder is empty. Unlike the categories task, it has no reload flag and posts nothing on
 * success. Only a failure posts 1092 and logs the error.
 */
package ru.valvonex.modelrepository;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.Country;
import ru.valvonex.modelutils.CountriesHolder;
import ru.valvonex.storage.PersistCache;
import ru.valvonex.tools.EventBus;

public class CountriesLoaderTask implements Runnable {
    public final int mAppVersion;

    public CountriesLoaderTask(final int appVersion) {
        mAppVersion = appVersion;
    }

    @Override
    public final void run() {
        try {
            List<Country> listCountries = new ArrayList<>();
            // Values are copied under the holder's lock and the copy is only checked for
            // emptiness, so a holder that is already filled is not loaded again.
            synchronized(CountriesHolder.COUNTRIES) {
                for (int i = 0; i < CountriesHolder.COUNTRIES.size(); i++) {
                    listCountries.add(CountriesHolder.COUNTRIES.valueAt(i));
                }
            }
            if (listCountries.isEmpty()) {
                CountriesHolder.fillCountriesMap(Requester.getCountries(mAppVersion, PersistCache.Companion.getInstance()));
            }
        } catch (Exception e) {
            EventBus.sInstance.sendViewMessage(1092);
            L.e(e);
        }
    }
}
