/*
 * Base for queue events. At construction it turns the subclass's trigger table into one 0/1 prop
 * per name, with 1 where the entry's code equals the trigger passed in.
 */
package ru.valvonex.models.groot;

import android.util.Pair;

import ru.valvonex.models.content.ShortContentInfo;

public abstract class GrootQueueData extends BaseContentGrootData {

    public static final int TRIGGER_BUTTON = 0;
    public static final int TRIGGER_PLAYER = 1;
    public static final int TRIGGER_ADS = 2;
    public static final int TRIGGER_SHOW = 3;
    public static final int TRIGGER_SCREEN = 4;

    /**
     * Calling the overridable getTriggers here works because subclasses return static arrays,
     * which exist before any instance is built.
     */
    protected GrootQueueData(String type, int appVersion, int windowId, ShortContentInfo content, int trigger) {
        super(type, appVersion, windowId, content);
        // Each known trigger is sent as a flag: 1 for the one that fired, 0 for the rest
        final Pair<String, Integer>[] triggers = getTriggers();
        for (final Pair<String, Integer> p : triggers) {
            // For example, trigger 1 with the add table gives add_from_player=1 and the other
            // three flags 0.
            putPropsParam(p.first, p.second == trigger ? 1 : 0);
        }
    }

    protected abstract Pair<String, Integer>[] getTriggers();

}
