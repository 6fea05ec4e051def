/*
 * Describes one extra video item of content, such as a trailer, with its files, preview and
 * localizations. Items compare and hash by additional_data_id alone, and a file can be looked up
 * by its format.
 */
package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.promo.PromoImage;
import ru.valvonex.processor.Value;

public class AdditionalDataInfo extends BaseValue {
    @Value(jsonKey = "additional_data_id")
    public int additional_data_id;
    @Value(jsonKey = "priority")
    public int priority;
    @Value(jsonKey = "title")
    public String title;
    @Value(jsonKey = "duration")
    public String duration;
    @Value(jsonKey = "files")
    public Storyboard[] files;
    @Value(jsonKey = "is_paid")
    public boolean is_paid;
    @Value(jsonKey = "use_for_background")
    public boolean use_for_background;
    @Value(jsonKey = "preview")
    public PromoImage preview;
    @Value(jsonKey = "date_insert")
    public String date_insert;
    @Value(jsonKey = "data_type")
    public String data_type;
    @Value(jsonKey = "localizations")
    public DescriptorLocalization[] localizations;

    /** The first file whose content_format is the quality's name (case ignored), or null. */
    public final Storyboard findTrailerWithQuality(final String quality) {
        // A null files array, null entries and entries without content_format are skipped; a null
        // quality matches nothing, since equalsIgnoreCase(null) is false.
        if (files != null) {
            for (final Storyboard file : files) {
                if (file != null && file.content_format != null && file.content_format.equalsIgnoreCase(quality)) {
                    return file;
                }
            }
        }
        return null;
    }

    /**
     * Only additional_data_id is compared, so two items with id 7 but different titles or files
     * are equal.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final AdditionalDataInfo that = (AdditionalDataInfo) o;

        return this.additional_data_id == that.additional_data_id;
    }

    /**
     * Returning the id keeps hashCode consistent with equals.
     */
    @Override
    public final int hashCode() {
        return additional_data_id;
    }
}
