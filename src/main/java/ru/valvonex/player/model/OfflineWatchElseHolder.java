/*
 * Builds the offline "watch else" list: downloaded catalog files other than the current content,
 * with each compilation shown as one entry. loadWatchElse must run before getWatchElse, which
 * copies the list into an array; until then the array is empty.
 */
package ru.valvonex.player.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ru.valvonex.client.utils.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.flow.WatchElseProvider;

public final class OfflineWatchElseHolder implements WatchElseProvider {
    /**
     * Standalone videos (compilation id 0 or below) sort first, by id. Compilation videos follow,
     * grouped by ascending compilation id and ordered by episode within a group.
     */
    private final static Comparator<Video> COMPARATOR = (video1, video2) -> {
        int result = 0;
        if (video1.getCompilationId() <= 0 || video2.getCompilationId() > 0) {
            if (video1.getCompilationId() > 0 || video2.getCompilationId() <= 0) {
                if (video1.getCompilationId() <= 0 && video2.getCompilationId() <= 0) {
                    result = video1.id - video2.id;
                } else if (video1.getCompilationId() > 0 && video2.getCompilationId() > 0) {
                    if (video1.getCompilationId() > video2.getCompilationId()) {
                        result = 1;
                    } else if (video1.getCompilationId() < video2.getCompilationId()) {
                        result = -1;
                    } else if (video1.getCompilationId() == video2.getCompilationId()) {
                        result = video1.episode - video2.episode;
                    }
                }
            } else {
                result = -1;
            }
        } else {
            result = 1;
        }

        return result;
    };

    private final IContent mContent;
    private final List<Video> mFiles = new ArrayList<>();

    public OfflineWatchElseHolder(IContent content) {
        mContent = content;
    }

    @Override
    public final void loadWatchElse() {
        mFiles.clear();

        List<OfflineFile> files = OfflineCatalogManager.INSTANCE.getAllOfflineFiles();

        for (int i = 0; i < files.size(); i++) {
            OfflineFile f = files.get(i);
            if (f.id != mContent.getId() && f.isDownloaded) {
                mFiles.add(new Video(f));
            }
        }

        Collections.sort(mFiles, COMPARATOR);

        // After sorting, the first entry of each compilation is its lowest episode and later
        // entries of that compilation are dropped. Every entry of a compilation whose id equals
        // the current content's id is dropped too.
        Collection<Video> forRemove = new ArrayList<>();
        int currentCompilation = -1;

        for (int i = 0; i < mFiles.size(); i++) {
            Video f = mFiles.get(i);

            if (f.getCompilationId() > 0) {
                if (f.getCompilationId() == mContent.getId()) {
                    forRemove.add(f);
                }

                if (f.getCompilationId() == currentCompilation) {
                    forRemove.add(f);
                } else {
                    currentCompilation = f.getCompilationId();
                }
            }
        }

        mFiles.removeAll(forRemove);
    }

    @Override
    public final Video[] getWatchElse() {
        Video[] result = new Video[mFiles.size()];

        for (int i = 0; i < mFiles.size(); i++) {
            result[i] = mFiles.get(i);
        }

        return result;
    }
}
