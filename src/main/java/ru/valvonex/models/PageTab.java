/*
 * Maps one page tab's JSON keys onto public fields through @Value annotations, and defines
 * equality and hashing on the title alone.
 */
package ru.valvonex.models;

import java.util.Map;
import java.util.Objects;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public final class PageTab extends BaseValue {
    @Value(jsonKey = "title")
    public String title;

    @Value(jsonKey = "is_active")
    public boolean is_active;

    @Value(jsonKey = "request_params")
    public Map<String, String> request_params;

    @Value(jsonKey = "groot_identifier")
    public String groot_identifier;

    @Value(jsonKey = "groot_params")
    public GrootParams groot_params;

    @Value(jsonKey = "page_id")
    public int page_id;

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof PageTab)) return false;
        final PageTab tab = (PageTab) o;
        // Tabs with the same title are equal even when page_id or request_params differ, and two
        // null titles are equal too.
        return Objects.equals(title, tab.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title);
    }
}
