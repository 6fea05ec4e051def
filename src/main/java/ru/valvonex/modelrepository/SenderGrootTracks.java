/*
 * Turns each given track record into a JSON string and queues it as a GrootTrackSendAction, with
 * its event name, on the PersistTasksManager instance. When ArrayUtils.isEmpty reports the records
 * empty, nothing is queued.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.logging.L;
import ru.valvonex.models.groot.BaseGrootTrackData;
import ru.valvonex.tools.persisttask.PersistTasksManager;
import ru.valvonex.utils.ArrayUtils;

public final class SenderGrootTracks implements Runnable {
    private final BaseGrootTrackData[] mDatas;

    public SenderGrootTracks(BaseGrootTrackData... datas){
        mDatas = datas;
    }

    @Override
    public final void run() {
        if (ArrayUtils.isEmpty(mDatas)) return;

        for (BaseGrootTrackData data : mDatas) {
            try {
                // Any Throwable from one record, including a null element, is printed, and the
                // loop goes on with the next record.
                try {
                    final String data2 = data.toJson().toString();
                    final GrootTrackSendAction action = new GrootTrackSendAction(data2, data.mEventName);
                    PersistTasksManager.getInstance().execute(action);
                } catch (Throwable ignore){
                    ignore.printStackTrace();
                }
            } catch (Exception e) {
                L.e(e);
            }
        }
    }
}
