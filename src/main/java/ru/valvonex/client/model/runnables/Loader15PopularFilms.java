/*
 * Loads the first fifteen catalog entries sorted by popularity and hands them to the view layer as
 * message 1110. The request has no category, genre, year or country filter values set and uses the
 * ALL paid type. A failure is only logged, so the view gets no message in that case.
 */
package ru.valvonex.client.model.runnables;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.L;

public class Loader15PopularFilms implements Runnable {
    @Override
    public void run() {
        // Indices 0 through 14 make fifteen items, using the same inclusive min/max form the other
        // loaders build as min + size - 1.
        final int minIndex = 0;
        final int maxIndex = 14;
        try {
            ShortContentInfo[] votedFilms = getContentInfos(minIndex, maxIndex);
            Presenter.getInst().sendViewMessage(1110, votedFilms);
        } catch (Exception e) {
            L.e(e);
        }
    }

    private ShortContentInfo[] getContentInfos(int minIndex, int maxIndex) throws Exception {
        ShortContentInfo[] popularFilms;
        // Every filter argument below is 0 and the paid type is ALL, so only the "pop" sort string
        // and the index range shape the result.
        String sort = "pop";
        int idCat = 0;
        int idGenre = 0;
        int yearFrom = 0;
        int yearTo = 0;
        int idCountry = 0;
        ShortContentInfo.PaidType type = ShortContentInfo.PaidType.ALL;
        popularFilms = Requester.getCatalog(minIndex, maxIndex, sort, idCat, idGenre, yearFrom, yearTo, idCountry, type);
        return popularFilms;
    }
}
