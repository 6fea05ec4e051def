/*
 * One promotion category read from JSON, holding the id, title and weight keys as an int, a String
 * and an int.
 */
package ru.valvonex.models.promotions;

import ru.valvonex.models.BaseValue;
import ru.valvonex.processor.Value;

public final class PromotionCategory extends BaseValue {
    @Value(jsonKey = "id")
    public int id;

    @Value(jsonKey = "title")
    public String title;

    @Value(jsonKey = "weight")
    public int weight;
}
