/*
 * Describes the del_content_from_queue event, giving the superclass the table of trigger labels
 * for removing content from a queue.
 */
package ru.valvonex.client.model.groot;

import android.util.Pair;

import ru.valvonex.framework.model.value.ShortContentInfo;

public class GRootDelContentFromQueueData extends GRootQueueData {
    /**
     * Each pair links a trigger label to its numeric id; the ids used are 0, 1, 2 and 4.
     */
    private final static Pair<String, Integer>[] TRIGGERS = new Pair[]{
            new Pair<>("del_from_button", 0),
            new Pair<>("del_from_player", 1),
            new Pair<>("del_from_ads", 2),
            new Pair<>("del_from_screen", 4),
    };

    public GRootDelContentFromQueueData(ShortContentInfo video, int triggerId) {
        super("del_content_from_queue", video, triggerId);
    }

    @Override
    protected Pair<String, Integer>[] getTriggers() {
        return TRIGGERS;
    }
}
