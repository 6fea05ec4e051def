/*
 * Describes the add_content_to_queue event, giving the superclass the table of trigger labels for
 * adding content to a queue.
 */
package ru.valvonex.client.model.groot;

import android.util.Pair;

import ru.valvonex.framework.model.value.ShortContentInfo;

public class GRootAddContentToQueueData extends GRootQueueData {
    /**
     * Each pair links a trigger label to its numeric id; the ids here run from 0 to 3.
     */
    private final static Pair<String, Integer>[] TRIGGERS = new Pair[]{
            new Pair<>("add_from_button", 0),
            new Pair<>("add_from_player", 1),
            new Pair<>("add_from_ads", 2),
            new Pair<>("add_from_show", 3),
    };

    public GRootAddContentToQueueData(ShortContentInfo video, int triggerId) {
        super("add_content_to_queue", video, triggerId);
    }

    @Override
    protected Pair<String, Integer>[] getTriggers() {
        return TRIGGERS;
    }
}
