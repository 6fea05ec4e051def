/*
 * Item whose id, kind and title map to same-named JSON keys; toString returns the title, null if
 * unset.
 */
package ru.valvonex.models;

import ru.valvonex.processor.Value;

public final class AutoCompleteItem extends BaseValue {
	@Value(jsonKey = "id")   public int    id    = -1;
	@Value(jsonKey = "kind") public int    kind  = 1;
	@Value(jsonKey = "title")public String title = null;
	
	@Override
	public final String toString() {
		return title;
	}
}
