/*
 * Copies the identifying fields of an IContent (id, compilation, kind, season, paid types) into a
 * mapped snapshot.
 */
package ru.valvonex.models.content;

import ru.valvonex.models.BaseValue;
import ru.valvonex.processor.Value;

public final class GrootContent extends BaseValue {

    @Value
    public int id = -1;
    @Value
    public int compilationId = -1;
    @Value
    public int kind;
    @Value
    public int seasonId = -1;
    @Value
    public ContentPaidType[] contentPaidTypes;

    public GrootContent() {
    }

    public GrootContent(IContent content) {
        // A null content keeps the defaults: -1 for id, compilationId and seasonId, 0 for kind,
        // null for contentPaidTypes.
        if (content != null) {
            kind = content.getKind();
            id = content.getId();
            compilationId = content.getCompilationId();
            seasonId = content.getSeasonId();
            contentPaidTypes = content.getContentPaidTypes();
        }
    }
}
