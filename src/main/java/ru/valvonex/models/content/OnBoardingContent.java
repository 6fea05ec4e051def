/*
 * Onboarding item whose identity is its id alone. equals and hashCode ignore kind and poster, so
 * two items with the same id are duplicates in sets and map keys.
 */
package ru.valvonex.models.content;

import ru.valvonex.models.BaseValue;
import ru.valvonex.processor.Value;

/**
 * Контент для онбординга.
 */
public final class OnBoardingContent extends BaseValue {

    @Value(jsonKey = "id") public int id;
    @Value(jsonKey = "kind") public int kind = -1;
    @Value(jsonKey = "poster_originals") public Image[] poster = null;

    public OnBoardingContent() {
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof OnBoardingContent && ((OnBoardingContent) o).id == this.id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
