/*
 * Describes a catalogue genre with its id, category, title, priority, sub-genre ids, icons and
 * catalogue count. It also provides comparators by priority and by title, and an id check over
 * lists of genre ids. Two genres are equal exactly when their ids match.
 */
package ru.valvonex.models.content;

import java.util.Comparator;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;

public final class Genre extends BaseValue {

    /** The genre a link or a catalogue takes when it names none: id 0, none chosen. */
    public static Genre getDefaultGenre() {
        return new Genre();
    }

    /**
     * Orders by ascending priority, so priority 1 sorts before 5; equal priorities compare as 0.
     */
    public static final Comparator<Genre> PRIORITY_COMPARATOR = (lhs, rhs) ->
            (lhs.priority < rhs.priority) ? -1 : ((lhs.priority == rhs.priority) ? 0 : 1);

    /**
     * Compares titles ignoring case. If either title is null or empty, the pair counts as equal,
     * so such a genre has no fixed place in a sort.
     */
    public static final Comparator<Genre> TITLE_COMPARATOR = (lhs, rhs) ->
            (android.text.TextUtils.isEmpty(lhs.title) || android.text.TextUtils.isEmpty(rhs.title)) ?
                    0 : lhs.title.compareToIgnoreCase(rhs.title);

    @Value
    public int id;
    @Value
    public int category_id;
    @Value
    public String title;
    @Value
    public int priority;
    @Value
    public int[] genres_list;
    @Value
    public GenreIcons icons;
    @Value
    public int catalogue_count;
    /** The genre's human-readable address part, as the older answers gave it; null unless set. */
    public String hru;


    /**
     * Returns true as soon as any id is 162 or 169, and false for a null or empty argument.
     */
    public static boolean isEro(int... genres) {
        if (!ArrayUtils.isEmpty(genres)) {
            for(int id : genres) {
                if (id == 162 || id == 169) return true;
            }
        }
        return false;
    }

    /**
     * Looks only at id and, through instanceof, also accepts subclasses; hashCode returns the id
     * to match.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof Genre) && ((Genre) o).id == this.id;
    }

    @Override
    public int hashCode() {
        return this.id;
    }
}
