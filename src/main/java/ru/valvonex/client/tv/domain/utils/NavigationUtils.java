/*
 * Splits a number of items into consecutive index ranges of a fixed size, each stored as a
 * NavigationPack, so a long list can be navigated pack by pack.
 */
package ru.valvonex.client.tv.domain.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;

public final class NavigationUtils {

    /**
     * A pack size above 100 is only logged and returns an empty collection. A size larger than the
     * total returns a single pack from 0 to totalItemsCount. Otherwise the items are split into
     * consecutive packs.
     */
    public static Collection<NavigationPack> cratePackCollection(int totalItemsCount, int minPackItemsCount) {
        Collection<NavigationPack> navigationCollection = new ArrayList<>();
        if (100 < minPackItemsCount) Log.e("NavigationUtils", "minPackItemsCount can't be bigger then 100");
        else if (minPackItemsCount > totalItemsCount) {
            NavigationPack pack = new NavigationPack(0, totalItemsCount);
            navigationCollection.add(pack);
        } else {
            // Rounding up counts a partial last pack; for example 25 / 10 = 2.5 becomes 3 packs.
            int packCont = (int) Math.ceil((double) totalItemsCount / minPackItemsCount);
            int remainder = totalItemsCount % minPackItemsCount;
            int to = 0;
            for (int i = 0; i < packCont; i++) {
                int from = i * minPackItemsCount;
                // min cuts the last pack off at the total, and the -1 makes each end inclusive: 25
                // items in packs of 10 give (0,9), (10,19) and (20,24).
                to = Math.min(from + minPackItemsCount, totalItemsCount) - 1;
                NavigationPack pack = new NavigationPack(from, to);
                navigationCollection.add(pack);
            }
        }
        return navigationCollection;
    }
}
