/*
 * Groups episodes under one id and hru, with their seasons, episode count and extra properties;
 * values are equal and hash alike whenever their ids match.
 */
package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public final class Compilation extends BaseValue {
    @Value(jsonKey = "id")
    public int id;
    @Value(jsonKey = "hru")
    public String hru;
    @Value(jsonKey = "title")
    public String title;
    @Value(jsonKey = "seasons")
    public SeasonExtraInfo[] seasons;
    @Value(jsonKey = "episode_count")
    public int episode_count;
    @Value(jsonKey = "extra_properties")
    public ExtraProperties extra_properties;

    /**
     * Seasons and title are ignored, so two compilations with id 12 are equal even if their
     * seasons differ.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Compilation that = (Compilation) o;
        return id == that.id;
    }

    @Override
    public final int hashCode() {
        return id;
    }
}
