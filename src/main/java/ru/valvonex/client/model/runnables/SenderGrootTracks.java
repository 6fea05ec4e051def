/*
 * Turns each track data object into a JSON string and hands it, with its event name, to the
 * persistent task manager as a send action. Failures while building or queuing are printed and
 * logged as non-fatal instead of being propagated.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.framework.utils.CrashlyticsExceptionHandler;
import ru.valvonex.models.groot.BaseGrootTrackData;
import ru.valvonex.tools.persisttask.PersistTasksManager;

public final class SenderGrootTracks extends BaseUniversalSender {
    public SenderGrootTracks(final BaseGrootTrackData... dataObjects) {
        super(dataObjects);
    }

    @Override
    protected final void sendInner(final Object object) throws Exception {
        final BaseGrootTrackData data = (BaseGrootTrackData) object;
        // Any Throwable from serialising the payload or queuing the action is caught here; the
        // cast above sits outside this block.
        try {
            final String payload = data.toJson().toString();
            PersistTasksManager.getInstance().execute(new GrootTrackSendAction(payload, data.mEventName));
        } catch (final Throwable e) {
            e.printStackTrace();
            CrashlyticsExceptionHandler.logNonFatal(e, "could not send groot track " + data + " "
                    + ((data == null) ? "null" : data.toString()));
        }
    }
}
