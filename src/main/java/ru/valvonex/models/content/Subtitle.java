/*
 * Describes one subtitle track read from JSON, plus a localPath field that has no JSON key. Its
 * type and id are resolved by falling back from subtitle_type to localization_type.
 */
package ru.valvonex.models.content;

import ru.valvonex.processor.Value;

public class Subtitle extends Restrictable {
    @Value(jsonKey = "url")
    public String url;
    @Value
    public String localPath;
    @Value(jsonKey = "id")
    public int id;
    @Value(jsonKey = "comment")
    public String comment;
    @Value(jsonKey = "localization_type")
    public LocalizationType localizationType;
    @Value(jsonKey = "subtitle_type")
    public LocalizationType subtitleType;
    @Value(jsonKey = "force")
    public boolean force;
    @Value(jsonKey = "enabled_by_default")
    public boolean enabledByDefault;

    public final LocalizationType getSubtitleType() {
        return (subtitleType != null) ? subtitleType : localizationType;
    }

    public final int getId() {
        final LocalizationType lt = getSubtitleType();

        // Returns the resolved type's id, not the id field, and -1 when both type fields are null.
        return (lt != null) ? lt.id : -1;
    }
}
