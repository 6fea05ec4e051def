/*
 * A download control presenter that is also given the Season it acts on.
 */
package ru.valvonex.client.view.widget.downloadcontroller;

import ru.valvonex.models.content.Season;

public interface SeasonDownloadControlPresenter extends DownloadControlPresenter {
    void setSeason(Season season);
}
