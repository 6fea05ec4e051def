/*
 * Pairs a GrootContent snapshot of an IContent with a rotator id, two positions and an object id
 * stored under a caller-named property. The long constructor reuses the short one, then sets the
 * extra values.
 */
package ru.valvonex.models.content;

import ru.valvonex.models.BaseValue;
import ru.valvonex.processor.Value;

public final class GrootContentContext extends BaseValue {
    @Value
    public GrootContent content;
    @Value
    public int rotatorId;
    @Value
    public int position;
    @Value
    public int sectionPosition;
    @Value
    public String objectIdPropName;
    @Value
    public int objectId;

    public GrootContentContext() { }

    /**
     * Sets position, sectionPosition and objectId to zero; the six-argument constructor later
     * overwrites all three.
     */
    public GrootContentContext(IContent content, int rotatorId, String objectIdPropName) {
        // A snapshot is built even for null content, so content is non-null after either of these
        // constructors; only the no-arg one leaves it null.
        this.content = new GrootContent(content);
        this.rotatorId = rotatorId;
        position = 0;
        sectionPosition = 0;
        this.objectIdPropName = objectIdPropName;
        objectId = 0;
    }

    public GrootContentContext(IContent content, int rotatorId, int position, int sectionPosition,
                               String objectIdPropName, int objectId) {
        this(content, rotatorId, objectIdPropName);
        this.position = position;
        this.sectionPosition = sectionPosition;
        this.objectId = objectId;
    }

}
