/*
 * Loads the contents of one selection and sends them to the view as message 1064, keyed by the
 * selection id.
 */
package ru.valvonex.client.model.runnables;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.model.Database;
import ru.valvonex.framework.model.BaseRequester;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.L;

public class LoaderSelectionVideo implements Runnable {
    int id;
    /**
     * Passed as the third argument, after a start of 0, when requesting the selection's contents.
     */
    private static final int PAGE_SIZE = 100;

    public LoaderSelectionVideo(int id) {
        this.id = id;
    }

    @Override
    public void run() {
        try {
            ShortContentInfo[] infos = BaseRequester.getSelectionContent(id, 0, PAGE_SIZE, Database.getInstance());

            Presenter.getInst().sendViewMessage(1064, id, 0, infos);

        } catch (Exception e) {
            // A failure still produces 1064 for this id with a null payload, so the waiting view
            // gets a reply, followed by 1092.
            Presenter.getInst().sendViewMessage(1064, id, 0, null);
            Presenter.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
