/*
 * Holds paged lists of actors and directors together with category, genre and loading state. Each
 * new page of people is merged into the stored array by add(), which drops repeats and keeps the
 * order in which items first appeared.
 */
package ru.valvonex.client.model;

import java.lang.reflect.Array;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import ru.valvonex.framework.model.value.BaseValue;
import ru.valvonex.framework.model.value.Person;
import ru.valvonex.framework.model.value.Value;
import ru.valvonex.framework.utils.ArrayUtils;

public class PagerContainerPerson extends BaseValue {

    public static final int PAGE_SIZE = 10;

    @Value
    public int categoryId;
    @Value
    public int genreId;

    @Value
    public volatile boolean isLoading = false;
    @Value
    public volatile boolean canLoadingElse = true;

    @Value
    public volatile int loadingPage = -1;
    @Value
    public volatile int lastLoadedPage = -1;

    @Value
    public Person[] actors = null;
    @Value
    public Person[] directors = null;

    public void addActors(Person[] actorsToAdd) {
        actors = add(actors, actorsToAdd);
    }

    public void addDirectors(Person[] directorsToAdd) {
        directors = add(directors, directorsToAdd);
    }

    /**
     * Returns the existing array, which may be null, when nothing is added. Returns arrayToAdd
     * unchanged when the existing array is empty or null. Otherwise it merges the two through an
     * insertion-ordered set, so equal items appear once: [a,b] plus [b,c] gives [a,b,c].
     */
    public static <T> T[] add(T[] array, T[] arrayToAdd) {
        if (ArrayUtils.isEmpty(arrayToAdd)) {
            arrayToAdd = array;
        } else if (!ArrayUtils.isEmpty(array)) {
            final Set<T> collection = new LinkedHashSet<T>(array.length + arrayToAdd.length);
            Collections.addAll(collection, array);
            Collections.addAll(collection, arrayToAdd);
            // The result array takes its element type from arrayToAdd's runtime class, so the
            // returned array has that class.
            arrayToAdd = collection.toArray((T[]) Array.newInstance(arrayToAdd.getClass().getComponentType(), collection.size()));
        }
        return arrayToAdd;
    }
}
