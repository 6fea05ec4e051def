/*
 * One Consumer class with two in-place side effects, chosen by classId. Id 0 sorts a Country array
 * by its natural order, and any other id marks every Video in a List as purchased. With enabled
 * false, both do nothing, so the element passes unchanged through doOnNext.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import ru.valvonex.models.content.Country;
import ru.valvonex.models.content.Video;

public final class CountryAndVideoConsumer implements Consumer {
    // 0 sorts countries, otherwise marks videos as purchased
    public final int classId;
    public final boolean enabled;
    /**
     * The arguments come as (enabled, classId), for example (sort, 0) in getCountriesInfo.
     */
    public CountryAndVideoConsumer(boolean z, int i) {
        this.classId = i;
        this.enabled = z;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                Country[] countryArr = (Country[]) obj;
                if (this.enabled) {
                    Arrays.sort(countryArr);
                    return;
                }
                return;
            default:
                List list = (List) obj;
                if (this.enabled) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ((Video) iterator.next()).purchased = true;
                    }
                    return;
                }
                return;
        }
    }
}
