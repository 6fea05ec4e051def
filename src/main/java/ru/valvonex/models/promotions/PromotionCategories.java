/*
 * Wraps the array stored under the JSON key categories, where each element is a PromotionCategory.
 */
package ru.valvonex.models.promotions;

import ru.valvonex.models.BaseValue;
import ru.valvonex.processor.Value;

public final class PromotionCategories extends BaseValue {
    @Value(jsonKey = "categories")
    public PromotionCategory[] promotionCategories;
}
