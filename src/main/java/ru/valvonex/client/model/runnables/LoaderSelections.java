/*
 * Loads one page of selections into a paging container and then sends message 1066 with that
 * container. The container's isLoading, loadingPage and lastLoadedPage fields are shared state
 * that block repeat or outdated requests for a page. canLoadingElse records whether the last page
 * returned any items.
 */
package ru.valvonex.client.model.runnables;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.model.Database;
import ru.valvonex.client.model.PagerContainerSelection;
import ru.valvonex.framework.model.BaseRequester;
import ru.valvonex.framework.model.value.Selection;
import ru.valvonex.framework.utils.L;

public class LoaderSelections implements Runnable {
    public int page;
    public PagerContainerSelection container;

    public LoaderSelections(int page, PagerContainerSelection container) {
        this.page = page;
        this.container = container;
    }

    @Override
    public void run() {
        // Tells finally whether this run set isLoading, so an early return does not clear the flag
        // for a load that is still running.
        boolean started = false;
        try {
            // Requests are dropped while loading or when the page is not beyond lastLoadedPage and
            // loadingPage; an early return still sends 1066.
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
            // The range is inclusive and uses the container's page size: with a size of 20, page 1
            // gives min 20 and max 39.
            int min = page * container.getPageSize();
            int max = min + container.getPageSize() - 1;
            Selection[] selections = BaseRequester.getSelections(min, max, Database.getInstance());
            // A null or empty result marks the end of the data. lastLoadedPage then stays as it
            // was.
            if (selections != null && selections.length > 0) {
                container.canLoadingElse = true;

                for (Selection selection : selections) {
                    container.items.add(selection);
                }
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
            // Sent on every path, including early returns and failures, with the page in arg1.
            Presenter.getInst().sendViewMessage(1066, page, 0, container);
        }
    }
}
