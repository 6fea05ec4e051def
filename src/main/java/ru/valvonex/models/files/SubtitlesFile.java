/*
 * A subtitles track file with a language, a description and a local path beside the ContentFile
 * fields. Its format resolves to null unless the name maps to a Subtitles format, and files sort
 * by description with null descriptions last.
 */
package ru.valvonex.models.files;

import ru.valvonex.models.format.ContentFormat;
import ru.valvonex.models.format.Subtitles;
import ru.valvonex.processor.Value;

public class SubtitlesFile extends ContentFile implements Comparable {

    @Value(jsonKey = "lang")
    public String lang;

    @Value
    public boolean isUnavailable;

    @Value(jsonKey = "lang_short_name")
    public String lang_short_name;

    @Value
    public String localPath;

    @Value(jsonKey = "description")
    public String description;

    @Override
    public final ContentFormat getContentFormat() {
        ContentFormat format = ContentFormat.fromName(content_format);
        // A format name that resolves to anything other than Subtitles gives null, so callers must
        // handle null.
        return format instanceof Subtitles ? (Subtitles) format : null;
    }

    @Override
    public final int compareTo(Object obj) {
        // The cast is unchecked; two null descriptions compare as 0, and a non-null description
        // sorts first.
        final SubtitlesFile that = (SubtitlesFile) obj;
        if (description == null) {
            return that.description == null ? 0 : 1;
        }
        if (that.description == null) {
            return -1;
        }
        return description.compareTo(that.description);
    }
}
