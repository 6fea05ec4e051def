/*
 * Runnable that wraps its CPA data in a CpaDataSendAction and hands it to PersistTasksManager,
 * which runs the actual sending.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.models.CpaData;
import ru.valvonex.tools.persisttask.PersistTasksManager;

/**
 * Sends CPA data via a persist task.
 */
public class SenderCpaData implements Runnable {
    public final CpaData mData;

    public SenderCpaData(CpaData data) {
        mData = data;
    }


    @Override
    public final void run() {
        PersistTasksManager.execute(new CpaDataSendAction(mData));
    }
}
