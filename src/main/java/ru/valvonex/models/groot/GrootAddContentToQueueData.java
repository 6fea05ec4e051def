/*
 * Builds the "add_content_to_queue" event. The parent constructor turns the four trigger names
 * below into 0/1 props and sets the one that matches the caller's trigger to 1.
 */
package ru.valvonex.models.groot;

import android.util.Pair;

import ru.valvonex.models.content.ShortContentInfo;

public final class GrootAddContentToQueueData extends GrootQueueData {

    /**
     * No entry uses TRIGGER_SCREEN, so passing that code sends all four flags as 0.
     */
    private static final Pair[] TRIGGERS = new Pair[] {
            new Pair<>("add_from_button", TRIGGER_BUTTON),
            new Pair<>("add_from_player", TRIGGER_PLAYER),
            new Pair<>("add_from_ads", TRIGGER_ADS),
            new Pair<>("add_from_show", TRIGGER_SHOW)
    };

    public GrootAddContentToQueueData(int appVersion, int windowId, ShortContentInfo content, int trigger) {
        super("add_content_to_queue", appVersion, windowId, content, trigger);
    }

    @Override
    protected Pair<String, Integer>[] getTriggers() {
        return TRIGGERS;
    }
}
