/*
 * Groups a series' offline files into seasons and maps every season/item pair back to a flat file
 * index, so the base presenter's index-based selection, click, title and download-control logic
 * can be reused. The constructor sorts the files by season, then episode, and fills both the file
 * list and mSeasons. onFilesUpdated rebuilds mSeasons the same way after updateFiles drops files
 * that no longer exist, and handleMessage swaps in updated file objects in place. Whenever the
 * list changes, the registered update listener is told to refresh.
 */
package ru.valvonex.client.material.offlinecatalog.seriescatalog;

import android.content.res.Resources;
import android.os.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.DownloadControlViewBinding;
import ru.valvonex.client.material.offlinecatalog.OfflineCatalogPresenterImpl;
import ru.valvonex.client.view.widget.downloadcontroller.VideoDownloadController;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

public final class OfflineSeriesCatalogPresenterImpl extends OfflineCatalogPresenterImpl implements OfflineSeriesCatalogPresenter {

    /**
     * One list per displayed season, each holding indexes into mFiles in ascending episode order;
     * every inner list has at least one entry because it is created with its first index.
     */
    private final List<List<Integer>> mSeasons = new ArrayList<>();

    public OfflineSeriesCatalogPresenterImpl(OfflineFile[] files) {
        // Orders by season, then by episode, both ascending, so files without a season (-1) come
        // first; the caller's array is sorted in place.
        Arrays.sort(files, (o1, o2) -> {
            int result = 0;
            if (o1.season > o2.season) {
                result = 1;
            } else if (o1.season < o2.season) {
                result = -1;
            } else if (o1.episode > o2.episode) {
                result = 1;
            } else if (o1.episode < o2.episode) {
                result = -1;
            }
            return result;
        });

        // Consecutive files with the same computed season share a group. For example, unseasoned
        // episodes 3, 21 and 45 give groups (3-1)/20 = 0, (21-1)/20 = 1 and (45-1)/20 = 2, so
        // three separate seasons.
        int preSeason = -1;
        for (OfflineFile file : files) {
            int season;
            // files without a season are grouped by 20 episodes
            if (file.season == -1) {
                season = (file.episode - 1) / 20;
            } else {
                season = file.season;
            }

            if (season == preSeason) {
                // The stored index is the position the file is about to take in mFiles, since it
                // is appended just below.
                mSeasons.get(mSeasons.size() - 1).add(mFiles.size());
            } else {
                final List<Integer> episopeIndexes = new ArrayList<>();
                episopeIndexes.add(mFiles.size());
                mSeasons.add(episopeIndexes);
                preSeason = season;
            }
            mFiles.add(file);
        }
    }

    @Override
    protected final void onFilesUpdated() {
        int preSeason = -1;
        // Uses the same grouping as the constructor and relies on mFiles still being in the
        // constructor's sorted order; the indexes are simply positions 0 to size-1.
        mSeasons.clear();
        for (int i = 0; i < mFiles.size(); i++) {
            final OfflineFile file = mFiles.get(i);
            int season;
            if (file.season == -1) {
                season = (file.episode - 1) / 20;
            } else {
                season = file.season;
            }

            if (season == preSeason) {
                mSeasons.get(mSeasons.size() - 1).add(i);
            } else {
                final List<Integer> episopeIndexes = new ArrayList<>();
                episopeIndexes.add(i);
                mSeasons.add(episopeIndexes);
                preSeason = season;
            }
        }
    }

    @Override
    public final void setSeasonSelected(int season, boolean isSelected) {
        // Applies the flag to every file of the season; an out-of-range season is ignored.
        if (season >= 0 && season < mSeasons.size()) {
            for (Integer index : mSeasons.get(season)) {
                super.setItemSelected(index, isSelected);
            }
        }
    }

    @Override
    public final boolean isSeasonSelected(int season) {
        if (season >= 0 && season < mSeasons.size()) {
            for (Integer index : mSeasons.get(season)) {
                // A season counts as selected only when all its files are; an out-of-range season
                // reports false.
                if (!super.isItemSelected(index)) {
                    return false;
                }
            }
            return true;
        }

        return false;
    }

    @Override
    public final void onItemClick(int season, int item) {
        if (season >= 0 && season < mSeasons.size()) {
            final List<Integer> episodeIndexes = mSeasons.get(season);
            if (item >= 0 && item < episodeIndexes.size()) {
                super.onItemClick(episodeIndexes.get(item));
            }
        }
    }

    @Override
    public final void setItemSelected(int season, int item, boolean isSelected) {
        if (season >= 0 && season < mSeasons.size()) {
            final List<Integer> episodeIndexes = mSeasons.get(season);
            if (item >= 0 && item < episodeIndexes.size()) {
                super.setItemSelected(episodeIndexes.get(item), isSelected);
            }
        }
    }

    @Override
    public final String getCompilationTitle() {
        // The first file's compilation title stands for the whole list; null when there are no
        // files.
        return mFiles == null || mFiles.isEmpty() ? null : mFiles.get(0).compilationTitle;
    }

    @Override
    public final String getSeasonTitle(Resources res, int season) {
        if (season >= 0 && season < mSeasons.size()) {
            final List<Integer> indexes = mSeasons.get(season);
            if (indexes == null || indexes.isEmpty()) {
                return null;
            }
            // The header is derived from the season's first file. Without a season number it shows
            // an episode range: episode 45 gives group 2, first 41 and last 60, and a last_episode
            // of 50 narrows this to 41-50.
            final OfflineFile file = mFiles.get(indexes.get(0));
            int seasonNumber = file.season;
            if (seasonNumber == -1) {
                seasonNumber = (file.episode - 1) / 20;
                final int first = seasonNumber * 20 + 1;
                int last = seasonNumber * 20 + 20;
                if (file.last_episode > 0 && file.last_episode < last) {
                    last = file.last_episode;
                }
                return res.getString(R.string.episode_interval_title, first, last);
            } else {
                return res.getString(R.string.season, seasonNumber);
            }
        } else {
            return null;
        }
    }

    @Override
    public final void onCheckBoxClicked() {
        // A checkbox change redraws the whole list rather than a single row.
        if (mOnUpdateListListener != null) {
            mOnUpdateListListener.onNeedUpdateList();
        }
    }

    @Override
    public final int getSeasonsCount() {
        return mSeasons.size();
    }

    @Override
    public final int getEpisodesCount(int season) {
        // An out-of-range season counts as having no episodes.
        return season >= 0 && season < mSeasons.size() ? mSeasons.get(season).size() : 0;
    }

    @Override
    public final CharSequence getTitle(int season, int item) {
        if (season >= 0 && season < mSeasons.size()) {
            final List<Integer> episodeIndexes = mSeasons.get(season);
            if (item >= 0 && item < episodeIndexes.size()) {
                return super.getTitle(episodeIndexes.get(item), true);
            }
        }
        return null;
    }

    @Override
    public final CharSequence getInfoText(Resources res, int season, int item) {
        if (season >= 0 && season < mSeasons.size()) {
            final List<Integer> episodeIndexes = mSeasons.get(season);
            if (item >= 0 && item < episodeIndexes.size()) {
                final OfflineFile offlineFile = mFiles.get(episodeIndexes.get(item));
                return ContentUtils.createOfflineEpisodeInfoText(res, offlineFile);
            }
        }
        return null;
    }

    @Override
    public final void loadItemImage(int season, int item, ApplyImageToViewCallback apply) {
        if (season >= 0 && season < mSeasons.size()) {
            final List<Integer> episodeIndexes = mSeasons.get(season);
            if (item >= 0 && item < episodeIndexes.size()) {
                final OfflineFile offlineFile = mFiles.get(episodeIndexes.get(item));
                // Loads the file's original thumbnail, with a default suffix taken from the
                // application resources, into the given callback.
                if (offlineFile != null) {
                    ImageFetcher.getInstance().loadImage(ContentUtils.getPoster(offlineFile.thumbOriginal,
                            ContentUtils.getDefaultThumbSuffix(EventBus.getInst().mContext.getResources())), apply);
                }
            }
        }
    }

    @Override
    public final void applyDownloadControlView(DownloadControlViewBinding bind, int season, int item, VideoDownloadController downloadController) {
        if (season >= 0 && season < mSeasons.size()) {
            final List<Integer> episodeIndexes = mSeasons.get(season);
            if (item >= 0 && item < episodeIndexes.size()) {
                super.applyVideoDownloadControlView(bind, episodeIndexes.get(item), downloadController);
            }
        }
    }

    @Override
    public final boolean isAvailable(int season, int item) {
        if (season >= 0 && season < mSeasons.size()) {
            final List<Integer> episodeIndexes = mSeasons.get(season);
            if (item >= 0 && item < episodeIndexes.size()) {
                return super.isAvailable(episodeIndexes.get(item));
            }
        }
        return false;
    }

    @Override
    public final boolean isItemSelected(int season, int item) {
        if (season >= 0 && season < mSeasons.size()) {
            final List<Integer> episodeIndexes = mSeasons.get(season);
            if (item >= 0 && item < episodeIndexes.size()) {
                return super.isItemSelected(episodeIndexes.get(item));
            }
        }
        return false;
    }

    @Override
    public final boolean isSeasonsEmpty() {
        // True only when both the groups and the files are empty, which makes the fragment close
        // itself.
        return mSeasons.isEmpty() && mFiles.isEmpty();
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 3008:
                // Replaces the file with the same id by the updated object in msg.obj at the same
                // position, so every index in mSeasons stays valid and the grouping is not
                // rebuilt.
                final OfflineFile offlineFile = (OfflineFile) msg.obj;
                for (int i = 0; i < mFiles.size(); i++) {
                    if (mFiles.get(i).id == offlineFile.id) {
                        mFiles.set(i, offlineFile);
                        break;
                    }
                }
                if (mOnUpdateListListener != null) {
                    mOnUpdateListListener.onNeedUpdateList();
                }
                // This message code is not passed on to the superclass.
                return false;

            default:
                return super.handleMessage(msg);
        }
    }

    @Override
    public final void updateFiles() {
        boolean needUpdate = false;

        final Collection<OfflineFile> removed = new ArrayList<>();
        for (OfflineFile offlineFile : mFiles) {
            // A file is dropped when the catalog manager no longer knows its key.
            if (!mOfflineCatalogManager.isExist(offlineFile.getKey())) {
                removed.add(offlineFile);
            }
        }

        if (removed.size() != 0) {
            // needUpdate follows removeAll's result, so the groups are rebuilt and the listener
            // notified only when something was actually removed.
            needUpdate |= mFiles.removeAll(removed);
        }

        if (needUpdate) {
            onFilesUpdated();

            if (mOnUpdateListListener != null) {
                mOnUpdateListListener.onNeedUpdateList();
            }
        }
    }
}
