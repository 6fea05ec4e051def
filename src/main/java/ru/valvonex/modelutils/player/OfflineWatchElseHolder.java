/*
 * Builds the "watch else" list for the offline player from downloaded, unexpired files.
 * loadWatchElse must run first: until then getWatchElse returns null. The catalog is sorted newest
 * download first, and at most one entry is collected per series (keyed by compilation id) or per
 * movie (keyed by content id). The other episodes of the current series and the current item are
 * left out. The position where the current episode appeared in that order is then used to shift
 * the resulting array.
 */
package ru.valvonex.modelutils.player;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.valvonex.download.offlinecatalog.IOfflineCatalogManager;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.flow.WatchElseProvider;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public final class OfflineWatchElseHolder implements WatchElseProvider {

    private final IOfflineCatalogManager mOfflineCatalogManager;
    private final IContent mCurrentContent;
    /**
     * Null until loadWatchElse runs, and replaced as a whole on each later call.
     */
    private Video[] mSeeAlso = null;

    /**
     * Sorts by downloadStartTime descending, and ties by timestampCreation descending. For
     * example, start times 5 and 9 put the file with 9 first.
     */
    private static final Comparator<OfflineFile> COMPARATOR = (lhs, rhs) -> {
        if (lhs.downloadStartTime < rhs.downloadStartTime) return 1;
        if (lhs.downloadStartTime == rhs.downloadStartTime) {
            if (rhs.timestampCreation < lhs.timestampCreation) return -1;
            return (rhs.timestampCreation == lhs.timestampCreation) ? 0 : 1;
        }
        return -1;
    };

    public OfflineWatchElseHolder(IContent currentContent, IOfflineCatalogManager offlineCatalogManager) {
        mOfflineCatalogManager = offlineCatalogManager;
        mCurrentContent = currentContent;
    }

    private boolean isSameContentId(final OfflineFile otherContent) {
        return mCurrentContent.getId() == otherContent.id;
    }

    private boolean isSameCompilation(final OfflineFile otherContent) {
        return mCurrentContent.getCompilationId() == otherContent.compilation;
    }

    @Override
    public final Video[] getWatchElse() {
        return mSeeAlso;
    }

    public final Video getNext() {
        return ArrayUtils.isEmpty(mSeeAlso) ? null : mSeeAlso[0];
    }

    @Override
    public final void loadWatchElse() {
        final List<OfflineFile> offlineFiles = mOfflineCatalogManager.getAllOfflineFiles();
        // Sorts the list returned by the catalog manager in place.
        Collections.sort(offlineFiles, COMPARATOR);
        // A LinkedHashMap keeps first-insertion order, so entries stay in newest-download order.
        // Replacing a series' episode keeps that series at its original slot.
        final Map<Integer, Video> seeAlsoMap = new LinkedHashMap<>();

        int currentSeasonEpisodePosition = -1;
        for (int i = 0; i < offlineFiles.size(); i++) {
            final OfflineFile offlineFile = offlineFiles.get(i);
            if ((offlineFile.isDownloaded) && (!offlineFile.isExpired)) {
                final boolean isSameContentId = isSameContentId(offlineFile);
                final boolean isCurrentEpisode = isSameContentId && isSameCompilation(offlineFile)
                        && (offlineFile.season == mCurrentContent.getSeason()) && (offlineFile.episode == mCurrentContent.getEpisode());
                boolean appendToList = !isCurrentEpisode;
                if (isCurrentEpisode) {
                    // Records how many entries came before the current episode in the download
                    // order.
                    currentSeasonEpisodePosition = seeAlsoMap.size();
                } else {
                    if (!isSameContentId(offlineFile)) {
                        if (offlineFile.compilation > 0) {
                            if (isSameCompilation(offlineFile)) {
                                appendToList = false;
                            } else {
                                final Video seeAlso = seeAlsoMap.get(offlineFile.compilation);
                                // Заменяем, только если новая серия раньше по (season, episode).
                                if (seeAlso != null) {
                                    // An already collected series is replaced only by an earlier
                                    // episode. For example, if S2E3 is stored, then S1E5 wins
                                    // because season 2 > 1, while S2E4 is skipped.
                                    appendToList = seeAlso.season > offlineFile.season
                                            || seeAlso.season == offlineFile.season && seeAlso.episode > offlineFile.episode;
                                }
                            }
                        }
                    } else {
                        // Files sharing the current content's id are excluded.
                        appendToList = false;
                    }
                }
                if (appendToList) {
                    // По любой компиляции - сериалу кладём только одну серию.
                    // Для кино же будет проставлен уникальный id этого контента.
                    int id;
                    if (offlineFile.compilation > 0) {
                        id = offlineFile.compilation;
                    } else {
                        id = offlineFile.id;
                    }
                    final Video seeAlso = new Video(offlineFile);
                    final Video otherSeeAlso = seeAlsoMap.get(id);
                    if (otherSeeAlso != null) {
                        Assert.assertTrue(otherSeeAlso.getCompilationId() > 0);
                        final boolean append = otherSeeAlso.season > offlineFile.season
                                || otherSeeAlso.season == offlineFile.season && otherSeeAlso.episode > offlineFile.episode;
                        Assert.assertTrue(append);
                    }
                    seeAlsoMap.put(id, seeAlso);
                }
            }
        }
        final Video[] seeAlsoArray = ArrayUtils.toValuesArray(seeAlsoMap, new Video[seeAlsoMap.size()]);
        // A value of 0 (current episode was newest) or -1 (not found among the files) leaves the
        // array unshifted.
        if (currentSeasonEpisodePosition > 0) {
            ArrayUtils.shiftLeftInPlace(seeAlsoArray, currentSeasonEpisodePosition);
        }
        mSeeAlso = seeAlsoArray;
    }

}
