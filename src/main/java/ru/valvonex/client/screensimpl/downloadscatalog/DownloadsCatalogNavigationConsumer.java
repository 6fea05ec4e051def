/*
 * Forwards a stream item to the navigation interactor, and classId picks which doBusinessLogic
 * overload gets it. A classId of 0 passes the item as a file list, 1 passes it as a
 * GoFindDownloadsClickEvent, and any other value passes it as a ToolBarBackClickEvent. The
 * presenter builds one instance per chain and uses it as a doOnNext step.
 */
package ru.valvonex.client.screensimpl.downloadscatalog;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screensimpl.downloadscatalog.event.GoFindDownloadsClickEvent;
import ru.valvonex.client.screensimpl.downloadscatalog.interactor.DownloadsCatalogNavigationInteractor;

public final class DownloadsCatalogNavigationConsumer implements Consumer {

    private final int classId;
    private final DownloadsCatalogNavigationInteractor navigationInteractor;

    public DownloadsCatalogNavigationConsumer(final DownloadsCatalogNavigationInteractor navigationInteractor, final int classId) {
        this.classId = classId;
        this.navigationInteractor = navigationInteractor;
    }

    @Override
    public final void accept(final Object obj) {
        DownloadsCatalogNavigationInteractor navigationInteractor_ = navigationInteractor;
        // Each case casts the item, so an instance given a chain whose item type does not match
        // its classId fails with ClassCastException.
        switch (classId) {
            case 0:
                navigationInteractor_.doBusinessLogic((List) obj);
                return;
            case 1:
                GoFindDownloadsClickEvent event = (GoFindDownloadsClickEvent)obj;
                navigationInteractor_.doBusinessLogic(event);
                return;
            default:
                ToolBarBackClickEvent toolBarBackClickEvent = (ToolBarBackClickEvent)obj;
                navigationInteractor_.doBusinessLogic(toolBarBackClickEvent);
                return;
        }
    }
}
