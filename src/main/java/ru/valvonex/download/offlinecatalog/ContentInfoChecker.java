/*
 * Declares an asynchronous lookup that takes an offline file and reports the film or serial card
 * content found for it through a listener callback.
 */
package ru.valvonex.download.offlinecatalog;

import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.FilmSerialCardContent;

public interface ContentInfoChecker {
    interface Listener {
        /** The content info found for the file. */
        void updated(FilmSerialCardContent content);
    }

    void checkContentInfo(OfflineFile file, Listener resultCallback);
}
