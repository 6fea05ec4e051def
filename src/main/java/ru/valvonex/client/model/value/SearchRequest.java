/*
 * Holds a search query with its paging bounds, fetched videos and persons, and a merged result
 * list that grows as new batches arrive. addResult checks each batch against what result already
 * holds, using hasPerson and hasContentInfo to skip entries whose id is already present. result
 * must therefore be assigned a list before the first call. equalsQuery compares only the query
 * text, not the ranges or the results.
 */
package ru.valvonex.client.model.value;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ru.valvonex.framework.model.value.BaseValue;
import ru.valvonex.framework.model.value.Person;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Value;

public class SearchRequest extends BaseValue {
    @Value
    public String query;

    @Value
    public int contentFrom;
    @Value
    public int contentTo;

    @Value
    public int personFrom;
    @Value
    public int personTo;

    @Value
    public ShortContentInfo[] videos;
    @Value
    public Person[] persons;

    @Value
    public int page = -1;

    @Value
    public String age;

    public List<Object> result;

    /**
     * Null and empty queries count as equal to each other; otherwise the comparison is exact and
     * case-sensitive, so "Film" and "film" differ.
     */
    public boolean equalsQuery(SearchRequest other) {
        return TextUtils.isEmpty(query) && TextUtils.isEmpty(other.query)
                ||
                !TextUtils.isEmpty(query) && !TextUtils.isEmpty(other.query) &&
                        query.equals(other.query);
    }

    public void addResult(Iterable<Object> newObjects) {
        // Batch items are staged and added only after the loop, so duplicates are checked against
        // result alone, and two items with the same id in one batch are both kept. Null items and
        // any type other than Person or ShortContentInfo are dropped.
        Collection<Object> toAdd = new ArrayList<>();

        for (Object object : newObjects) {
            if (object instanceof Person) {
                Person person = (Person)object;
                if (!hasPerson(person)) toAdd.add(person);
            } else if (object instanceof ShortContentInfo) {
                ShortContentInfo contentInfo = (ShortContentInfo)object;
                if (!hasContentInfo(contentInfo)) toAdd.add(contentInfo);
            }
        }

        result.addAll(toAdd);
    }

    private boolean hasContentInfo(ShortContentInfo contentInfo) {
        if (contentInfo != null) {
            for (Object object : result) {
                if (object instanceof ShortContentInfo && ((ShortContentInfo)object).id == contentInfo.id) return true;
            }
        }
        return false;
    }

    private boolean hasPerson(Person person) {
        if (person != null) {
            for (Object object : result) {
                if (object instanceof Person && ((Person)object).id == person.id) return true;
            }
        }
        return false;
    }
}
