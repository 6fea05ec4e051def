package ru.valvonex.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Special methods to provide works with types
 */
public class CollectionUtils {

    /**
     * Merges the array into the list. An element that the comparator matches to a list item
     * replaces it when replace is true and is skipped otherwise. Unmatched elements are appended.
     */
    public static <T> void appendUniqOrChange(boolean replace, List<T> multiList, T[] additionalSingleList, Comparator<T> groupComparator) {
        if (multiList == null) return;
        if (ArrayUtils.isEmpty(additionalSingleList)) return;
        T currTitle;
        boolean currProceed;
        for (T newTitle : additionalSingleList) {
            currProceed = false;
            // sz is read again for each new element, so items appended earlier in this call are
            // matched too. A value repeated in the array is added only once.
            for (int i = 0, sz = multiList.size(); i < sz; i++) {
                currTitle = multiList.get(i);
                // Only the first matching list item is affected; later equal items stay as they
                // are.
                if (0 == groupComparator.compare(currTitle, newTitle)) {
                    currProceed = true;
                    if (replace) {
                        multiList.set(i, newTitle);
                    }
                    break;
                }
            }
            if (!currProceed) {
                multiList.add(newTitle);
            }
        }
    }

    /**
     * filter map by entry (Map.Entry<key, value>) and return new Map
     *
     * @param sourceMap source
     * @param checker   by entry
     * @return not null result map
     */
    public static <K, T> HashMap<K, T> filterMapByEntry(Map<K, T> sourceMap, Checker<Map.Entry<K, T>> checker) {
        HashMap<K, T> result = new HashMap<>();
        if (sourceMap != null) {
            for (Map.Entry<K, T> entry : sourceMap.entrySet()) {
                // Null entries are skipped and never passed to the checker.
                if (entry != null && checker.accept(entry)) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return result;
    }

    /** The sum of the converter's values over the items; null items are skipped. */
    public static <T> float sumFloat(Iterable<T> items, FloatConverter<T> converter) {
        float sum = 0f;
        if (items != null) {
            for (T item : items) {
                if (item != null) {
                    sum += converter.convert(item);
                }
            }
        }
        return sum;
    }

    /** Whether any of the items passes the checker. */
    public static <T> boolean any(Iterable<T> items, Checker<T> checker) {
        if (items != null) {
            for (T item : items) {
                if (checker.accept(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The index of the first item of the list that passes the checker, or -1. */
    public static <T> int indexOf(List<T> items, Checker<T> checker) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (checker.accept(items.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static <T> boolean contains(Collection<T> items, Checker<T> checker) {
        return any(items, checker);
    }

    /** Whether the collection holds an item that the comparator finds equal (0) to the value. */
    public static <T> boolean contains(Collection<T> items, T value, Comparator<? super T> comparator) {
        return any(items, item -> comparator.compare(item, value) == 0);
    }

    public static <T> boolean any(T[] items, Checker<T> checker) {
        if (items != null) {
            for (T item : items) {
                if (checker.accept(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether both lists hold equal items in the same order; two nulls are equal. */
    public static boolean isTwoListsEquals(List<?> first, List<?> second) {
        if (first == second) {
            return true;
        }
        if (first == null || second == null || first.size() != second.size()) {
            return false;
        }
        for (int i = 0; i < first.size(); i++) {
            final Object a = first.get(i);
            final Object b = second.get(i);
            if (a == null ? b != null : !a.equals(b)) {
                return false;
            }
        }
        return true;
    }

    public static <T> boolean notEmpty(Collection<T> list) {
        return !isEmpty(list);
    }

    public static <T> boolean isEmpty(Collection<T> list) {
        return list == null || list.isEmpty();
    }

    public static <T> boolean inRange(int index, List<T> list) {
        return list != null && index >= 0 && index < list.size();
    }

    public static <T> T get(int index, List<T> list) {
        return inRange(index, list) ? list.get(index) : null;
    }

    public static <T> T getLast(List<T> list) {
        if (list == null) return null;
        if (isEmpty(list)) return null;
        return get(list.size() - 1, list);
    }

    public static <T> ArrayList<T> sublistNotNull(int fromIndex, int toIndex, List<T> list) {
        final ArrayList<T> result = new ArrayList<>();
        // Returns an empty list unless 0 <= fromIndex < toIndex <= size. For example, (1, 3) over
        // [a, null, c] gives [c].
        if (inRange(fromIndex, list)
            && (toIndex <= list.size())
            && (fromIndex < toIndex)) {
            for (int i = fromIndex; i < toIndex; i++) {
                final T item = list.get(i);
                if (item != null) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * Returns the key of the first entry whose non-null value is accepted by the filter.
     * If there is no such entry, or the map is null, -1 is returned.
     *
     * @param map    source map
     * @param filter checks entry values
     * @param <T>    element type
     * @return key of the first accepted entry or -1
     */
    @Nullable
    public static <T> Object keyOfAcceptedOrDefault(@Nullable HashMap<T, T> map, @NonNull Checker<T> filter) {
        if (map != null) {
            T value;
            // HashMap order is unspecified, so when several values are accepted, which key comes
            // back is not predictable.
            for (Map.Entry<T, T> tEntry : map.entrySet()) {
                value = tEntry.getValue();
                if (value != null && filter.accept(value)) {
                    return tEntry.getKey();
                }
            }
        }
        // The fallback is the boxed Integer -1 rather than a T key, which is why the return type
        // is Object.
        return -1;
    }
}
