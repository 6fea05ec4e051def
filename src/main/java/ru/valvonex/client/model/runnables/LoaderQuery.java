/*
 * Loads one page of Requester.getQuery results for the current session into a shared
 * PagerContainer. The container's isLoading, loadingPage and lastLoadedPage fields keep a page
 * from being fetched twice. Fetched items are appended to its items list, and canLoadingElse
 * records whether more pages may follow. Every run ends by sending messages 1072 and 1084 to the
 * view, even when it returned early.
 */
package ru.valvonex.client.model.runnables;

import android.text.TextUtils;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.model.PagerContainer;
import ru.valvonex.client.model.Requester;
import ru.valvonex.client.model.value.ShortContentInfo;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.L;

public class LoaderQuery implements Runnable {
	
	public int page = 0;
    private boolean showUnavailableContent = false;
    public PagerContainer container = null;

	public LoaderQuery(int page, PagerContainer container) {
		this.page = page;
        this.container = container;
	}

    public LoaderQuery(int page, PagerContainer container, boolean showunavailableContent) {
        this(page, container);
        this.showUnavailableContent = showunavailableContent;
    }
	
	@Override
	public void run() {
		boolean started = false;
		try {
            if (container.isLoading) return;
            //страница уже загружена или загружается
            if (container.lastLoadedPage >= page || container.loadingPage >= page) return;

            container.isLoading = true;
            // started records that this run took the isLoading flag, so finally clears only a flag
            // this run set itself.
            started = true;
            container.loadingPage = page;
            User user = UserController.getInstance().getCurrentUser();
			if (user != null && !TextUtils.isEmpty(user.session)) {
                // The end index is inclusive: with PAGE_SIZE 20, page 2 asks for items 40 to 59.
                int start = page * container.PAGE_SIZE;
				int end = start + container.PAGE_SIZE - 1;
				ShortContentInfo[] infos = Requester.getQuery(user.session, start, end);
				if (infos != null && infos.length > 0) {
                    container.canLoadingElse = true;
                    for (ShortContentInfo info : infos) {
                        if (showUnavailableContent) container.items.add(info);
                        else {
                            if (!info.unavailable_on_current_subsite) container.items.add(info);
                        }
                    }

                    // After the first page, the count passed on is the number of items kept after
                    // filtering.
                    if (page == 0) UserController.getInstance().setCountOcher(container.items.size());

					// lastLoadedPage advances only when the page returned items; an empty page or
					// a missing session sets canLoadingElse to false instead.
					container.lastLoadedPage = page;
				}
                else container.canLoadingElse = false;
			} else container.canLoadingElse = false;
		} catch (Exception e) {
			Presenter.getInst().sendViewMessage(1092);
			L.e(e);
		} finally {
            if (started) container.isLoading = false;
			Presenter.getInst().sendViewMessage(1072, page, 0, container);
			Presenter.getInst().sendViewMessage(1084);
		}
	}

}
