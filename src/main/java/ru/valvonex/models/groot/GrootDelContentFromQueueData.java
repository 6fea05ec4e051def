/*
 * Builds the "del_content_from_queue" event. The parent constructor turns these four trigger names
 * into 0/1 props and sets the one that matches the caller's trigger to 1.
 */
package ru.valvonex.models.groot;

import android.util.Pair;

import ru.valvonex.models.content.ShortContentInfo;

public final class GrootDelContentFromQueueData extends GrootQueueData {

    /**
     * No entry uses TRIGGER_SHOW, so passing that code sends all four flags as 0.
     */
    private static final Pair[] TRIGGERS = new Pair[] {
            new Pair<>("del_from_button", TRIGGER_BUTTON),
            new Pair<>("del_from_player", TRIGGER_PLAYER),
            new Pair<>("del_from_ads", TRIGGER_ADS),
            new Pair<>("del_from_screen", TRIGGER_SCREEN)
    };

    public GrootDelContentFromQueueData(int appVersion, int windowId, ShortContentInfo content, int trigger) {
        super("del_content_from_queue", appVersion, windowId, content, trigger);
    }

    @Override
    protected Pair<String, Integer>[] getTriggers() {
        return TRIGGERS;
    }
}
