/*
 * Search result value holding found videos and persons, an age string and the query.
 */
package ru.valvonex.client.model;

import android.text.TextUtils;

import ru.valvonex.framework.model.value.BaseValue;
import ru.valvonex.framework.model.value.Person;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Value;

public class SearchRequest extends BaseValue {
	@Value
	public ShortContentInfo[] videos;
	@Value
	public Person[] persons;
	@Value
	public String age;
	@Value
	public String query;

	/**
	 * Compares only the query and treats null and empty alike: null against "" gives true, ""
	 * against "a" gives false. another must not be null.
	 */
	public boolean equalsQuery(final SearchRequest another) {
        if (TextUtils.isEmpty(query) && TextUtils.isEmpty(another.query)) {
            return true;
        } else if (TextUtils.isEmpty(query) || TextUtils.isEmpty(another.query)) {
            return false;
        } else {
            return query.equals(another.query);
        }
	}

}
