/*
 * Age restriction value whose id and title are tagged by @Value with the JSON keys id and title.
 */
package ru.valvonex.models.profile;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

@SuppressWarnings("unused")
public final class AgeRestriction extends BaseValue {
    @Value(jsonKey = "id")           public int id;
    @Value(jsonKey = "title")        public String title;
}
