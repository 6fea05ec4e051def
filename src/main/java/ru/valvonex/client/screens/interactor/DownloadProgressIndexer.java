/*
 * Builds the lookup maps of a DownloadProgressInteractor, one item at a time, as the visitor
 * passed to ArrayUtils.eachNonNull; classId picks whether items are requested content (0) or
 * offline files (any other value). Content is stored by offline key, or for a PurchasedSeason by a
 * (-1, season) pair; files are filtered by compilation, then recorded in the history, the folded
 * groups and the key-to-content map.
 */
package ru.valvonex.client.screens.interactor;

import androidx.core.util.Pair;

import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.PurchasedSeason;
import ru.valvonex.utils.EachVisitor;

public final class DownloadProgressIndexer
        implements EachVisitor {
    /**
     * 0 treats each item as IContent; any other value casts it to OfflineFile, so a mismatched
     * list throws ClassCastException.
     */
    public final int classId;
    public final DownloadProgressInteractor interactor;

    public DownloadProgressIndexer(
            DownloadProgressInteractor downloadProgressInteractor, int classId) {
        this.classId = classId;
        this.interactor = downloadProgressInteractor;
    }

    @Override
    public final void visit(int index, Object item) {
        DownloadProgressInteractor downloadProgressInteractor = this.interactor;
        switch (this.classId) {
            case 0:
                IContent content = (IContent) item;
                if (content instanceof PurchasedSeason) {
                    // Seasons get compilation -1 in the pair; the file branch below looks seasons
                    // up by (file.compilation, file.season), so only a file whose compilation is
                    // -1 finds one.
                    downloadProgressInteractor.mCompilationAndSeasonToContent.put(new Pair<>(-1, ((PurchasedSeason) content).season), content);
                    return;
                } else {
                    downloadProgressInteractor.mKeyToContents.put(OfflineFile.getKey(content), content);
                    return;
                }
            default:
                OfflineFile offlineFile = (OfflineFile) item;
                // A compilation id of zero or less disables the filter; otherwise files from other
                // compilations are skipped entirely.
                if (downloadProgressInteractor.mCompialtionId <= 0 || offlineFile.compilation == downloadProgressInteractor.mCompialtionId) {
                    String key = offlineFile.getKey();
                    downloadProgressInteractor.mKeyToFilesHistory.put(key, offlineFile);
                    if (downloadProgressInteractor.mFoldCompilations) {
                        downloadProgressInteractor.appendFileToFoldedMap(offlineFile);
                    }
                    // The season fallback runs only for a content-scoped request and only when no
                    // content was indexed directly under this key, so a direct match always wins.
                    if (!downloadProgressInteractor.mIsAllCatalog && downloadProgressInteractor.mKeyToContents.get(key) == null) {
                        IContent seasonContent = downloadProgressInteractor.mCompilationAndSeasonToContent.get(new Pair<>(offlineFile.compilation, offlineFile.season));
                        if (seasonContent != null) {
                            downloadProgressInteractor.mKeyToContents.put(key, seasonContent);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
