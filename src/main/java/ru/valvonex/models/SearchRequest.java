/*
 * Search state: the query and age, a page starting at -1, content and person from/to bounds
 * starting at 0, and video and person arrays.
 */
package ru.valvonex.models;

import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.Video;
import ru.valvonex.processor.Value;

public final class SearchRequest extends BaseValue {
    @Value public          int    page        = -1;
	@Value public          int    contentFrom = 0;
	@Value public          int    contentTo   = 0;
	@Value public          int    personFrom  = 0;
	@Value public          int    personTo    = 0;
	@Value public          String query;
	@Value public          String age;
	@Value public          Video[]  videos;
	@Value public          Person[] persons;
}
