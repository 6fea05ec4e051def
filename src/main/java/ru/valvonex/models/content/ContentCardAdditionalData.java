/*
 * Holds one additional-data entry of a content card, mapped from JSON through @Value fields: its
 * id, data type, optional title, preview and localizations, and flags for paid and for background
 * use.
 */
package ru.valvonex.models.content;

import androidx.annotation.Nullable;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.SimpleImageUrl;
import ru.valvonex.processor.Value;

public final class ContentCardAdditionalData extends BaseValue {
    @Value public int additional_data_id;
    @Value public AdditionalDataType data_type;
    @Value public @Nullable
    String title;
    @Value public @Nullable
    SimpleImageUrl preview;
    @Value public boolean is_paid;
    @Value public boolean use_for_background;
    @Value public @Nullable ContentCardLocalization[] localizations;
}
