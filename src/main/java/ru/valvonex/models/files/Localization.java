/*
 * One language track of a title: its media files, language name, short name, title, credits start
 * time and forced-subtitles id, mapped from JSON. Instances sort by lang, with a null lang ordered
 * after any non-null one.
 */
package ru.valvonex.models.files;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public final class Localization extends BaseValue implements Comparable {
    @Value(jsonKey = "files")
    public MediaFile[] files;

    @Value(jsonKey = "lang")
    public String lang;

    @Value
    public boolean isUnavailable;

    @Value(jsonKey = "lang_short_name")
    public String lang_short_name;

    @Value(jsonKey = "localization_title")
    public String localization_title;

    @Value(jsonKey = "credits_begin_time")
    public int credits_begin_time;
    @Value(jsonKey = "forced_subs_id")
    public int forced_subs_id;

    @Override
    public final int compareTo(Object obj) {
        // The cast is unchecked, so comparing with a non-Localization throws ClassCastException;
        // for example "en" sorts before null, and two null langs compare as 0.
        final Localization that = (Localization) obj;
        if (lang == null) {
            return that.lang == null ? 0 : 1;
        }
        if (that.lang == null) {
            return -1;
        }
        return lang.compareTo(that.lang);
    }
}
