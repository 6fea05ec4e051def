/*
 * Loads one page of people for a shared PagerContainerPerson. Requester is called twice over the
 * same range, with type 3 and then type 6, and the results are kept as directors and actors. It
 * uses the same synchronized guard as the collection loader: pages already loaded or in progress
 * are skipped, and otherwise the page is marked as loading. Each returned person gets a
 * one-element videos array holding its eng_title. The view is notified from finally.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.model.PagerContainerPerson;
import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.value.Person;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.L;

public class LoaderCreators implements Runnable {

    private final int mAppVersion;
    private final PagerContainerPerson mContainer;
    private final int mPage;

    public LoaderCreators(final int appVersion, final PagerContainerPerson container, final int page) {
        this.mAppVersion = appVersion;
        this.mContainer = container;
        this.mPage = page;
    }

    @Override
    public void run() {
        synchronized (mContainer) {
            if (mContainer.isLoading || (mContainer.lastLoadedPage >= mPage) || mContainer.loadingPage >= mPage) {
                return;
            }
            mContainer.isLoading = true;
            mContainer.loadingPage = mPage;
        }
        try {
            // The page size is fixed at 10 with inclusive bounds, so page 2 requests items 20 to
            // 29.
            final int startPage = mPage * 10;
            final int endPage = startPage + 10 - 1;
            final Person[] directors = Requester.getPersons(mAppVersion, mContainer.categoryId, mContainer.genreId, 3, startPage, endPage);
            if (!ArrayUtils.isEmpty(directors)) {
                for (final Person director : directors) {
                    director.videos = new String[]{director.eng_title};
                }
            }

            final Person[] actors = Requester.getPersons(mAppVersion, mContainer.categoryId, mContainer.genreId, 6, startPage, endPage);
            if (!ArrayUtils.isEmpty(actors)) {
                for (final Person actor : actors) {
                    actor.videos = new String[]{actor.eng_title};
                }
            }

            // The page counts as loaded if either list is non-empty. Both add calls run even when
            // one of the arrays is empty or null.
            if (!ArrayUtils.isEmpty(directors) || !ArrayUtils.isEmpty(actors)) {
                mContainer.canLoadingElse = true;
                mContainer.lastLoadedPage = mPage;
                mContainer.addDirectors(directors);
                mContainer.addActors(actors);
            } else {
                mContainer.canLoadingElse = false;
            }
        } catch (Exception e) {
            Presenter.getInst().sendViewMessage(1092);
            L.e(e);
            // Rolling loadingPage back lets a later request for this page pass the guard. Example:
            // if page 3 fails, loadingPage becomes 2, and lastLoadedPage is still below 3, so page
            // 3 can be retried.
            mContainer.loadingPage = mPage - 1;
            return;
        } finally {
            mContainer.isLoading = false;
            Presenter.getInst().sendViewMessage(1070, mPage, 0, mContainer);
        }
    }
}
