/*
 * Loads one page of people into a paging container and then sends message 1070 with that
 * container. Two lists are requested for the same range and stored as directors and actors. The
 * container's isLoading, loadingPage and lastLoadedPage fields act as shared state that guards
 * against duplicate or stale loads. canLoadingElse records whether the page returned anything.
 */
package ru.valvonex.client.model.runnables;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.model.PagerContainerPersone;
import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.value.Persone;
import ru.valvonex.framework.utils.L;

public class LoaderPersones implements Runnable {
    public int page;
    public PagerContainerPersone container;

    public LoaderPersones(int page, PagerContainerPersone container) {
        this.page = page;
        this.container = container;
    }

    @Override
    public void run() {
        // Records whether this run took the loading lock, so that finally clears isLoading only
        // for a load it actually started.
        boolean started = false;
        try {
            // Requests are dropped while a load runs or when the page is not beyond lastLoadedPage
            // and loadingPage; an early return still sends 1070.
            if (container.isLoading) {
                return;
            }
            if (container.lastLoadedPage >= page) {
                return;
            }
            if (container.loadingPage >= page) {
                return;
            }

            container.isLoading = true;
            started = true;
            container.loadingPage = page;

            // Page size is fixed at 10 with an inclusive end: page 2 gives min 20 and max 29.
            int min = page * 10;
            int max = min + 10 - 1;
            Persone[] directors = Requester.getPersons(container.idCat, 3, min, max, container.idGenre);
            if (directors != null) {
                for (int i = 0; i < directors.length; i++) {
                    // Each person's videos becomes a one-element array holding its eng_title.
                    directors[i].videos = new String[]{directors[i].eng_title};
                }
            }
            Persone[] actors = Requester.getPersons(container.idCat, 6, min, max, container.idGenre);
            if (actors != null) {
                for (int i = 0; i < actors.length; i++) {
                    actors[i].videos = new String[]{actors[i].eng_title};
                }
            }

            // Either list being non-empty counts as progress. Only then are both added and
            // lastLoadedPage advanced, so an empty page can be requested again.
            if ((directors != null && directors.length > 0) || (actors != null && actors.length > 0)) {
                container.canLoadingElse = true;

                container.addDirectors(directors);
                container.addActors(actors);

                container.lastLoadedPage = page;
            } else {
                container.canLoadingElse = false;
            }

        } catch (Exception e) {
            Presenter.getInst().sendViewMessage(1092);
            L.e(e);
        } finally {
            if (started) {
                container.isLoading = false;
            }
            // Sent on every path, including early returns and failures, so the view always hears
            // back for the page it asked for.
            Presenter.getInst().sendViewMessage(1070, page, 0, container);
        }
    }
}
