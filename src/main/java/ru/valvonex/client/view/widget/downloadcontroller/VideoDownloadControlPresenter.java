/*
 * Presenter contract for one video's download control, bound either from a Video or from an
 * OfflineFile.
 */
package ru.valvonex.client.view.widget.downloadcontroller;

import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.Video;

public interface VideoDownloadControlPresenter extends DownloadControlPresenter{

    void setVideo(Video video);

    void setOfflineFile(OfflineFile file);
}
