/*
 * Fetches selections for a main-page info object and stores them in its selections field. No view
 * message is sent on success. On failure it sends 1092 and leaves selections as they were.
 */
package ru.valvonex.client.model.runnables;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.model.Database;
import ru.valvonex.client.model.MainPageInfoListener;
import ru.valvonex.framework.model.BaseRequester;
import ru.valvonex.framework.utils.L;

public class LoaderGenreInfoSelections implements Runnable {
    private final MainPageInfoListener.MainPageInfo genreInfo;

    public LoaderGenreInfoSelections(MainPageInfoListener.MainPageInfo mainPageInfo) {
        this.genreInfo = mainPageInfo;
    }

    @Override
    public void run() {
        try {
            // Asks for indices 0 through 14, the first fifteen selections, and passes the Database
            // instance along with the request.
            genreInfo.selections = BaseRequester.getSelections(0, 14, Database.getInstance());

        } catch (Exception e) {
            Presenter.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
