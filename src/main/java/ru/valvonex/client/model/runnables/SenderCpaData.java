/*
 * Wraps the CPA data in a CpaDataSendAction and passes it to PersistTasksManager; the sending
 * happens in that action, not here.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.framework.model.cpa.CpaData;
import ru.valvonex.tools.persisttask.PersistTasksManager;

public final class SenderCpaData implements Runnable {
    private final CpaData mData;

    public SenderCpaData(final CpaData data) {
        mData = data;
    }

    @Override
    public final void run() {
        PersistTasksManager.getInstance().execute(new CpaDataSendAction(mData));
    }

}
