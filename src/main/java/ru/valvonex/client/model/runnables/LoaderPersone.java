/*
 * Loads one person by id and sends it to the view as message 1095, with the id as arg1 and the
 * Persone as payload. A failure is only logged and sends nothing.
 */
package ru.valvonex.client.model.runnables;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.value.Persone;
import ru.valvonex.framework.utils.L;

public class LoaderPersone implements Runnable {
    private final int personeId;

    public LoaderPersone(int personeId) {
        this.personeId = personeId;
    }

    @Override
    public void run() {
        try {
            Persone persone = Requester.getPersone(personeId);
            // arg1 carries personeId, so a receiver can match the reply to its request even when
            // several loads run at once.
            Presenter.getInst().sendViewMessage(1095, personeId, 0, persone);
        } catch (Exception e) {
            L.e(e);
        }
    }

}
