/*
 * Person search result that adds one more mapped string, subtitleTwo.
 */
package ru.valvonex.models.content;

import ru.valvonex.processor.Value;

public class SearchResultPersonItem extends Person {

    @Value
    public String subtitleTwo;
}
