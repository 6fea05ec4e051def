/*
 * Holds a content card's match value, 0 when not set, with an optional explanation and optional
 * GrootParams, all mapped from JSON through @Value fields.
 */
package ru.valvonex.models.content;

import androidx.annotation.Nullable;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.GrootParams;
import ru.valvonex.processor.Value;

public final class ContentCardMatch extends BaseValue {
    @Value public int match = 0;
    @Value public @Nullable
    ContentCardMatchExplanation explanation;
    @Value public @Nullable
    GrootParams groot_params;
}
