/*
 * Builds the state for a downloaded serial's catalog: one tab per group of offline files, each tab
 * holding episode items. The title is taken from the first non-empty group. files is keyed by
 * group, and positions maps each tab index to a key, so tab order follows positions rather than
 * the order of the map. When no group has files, the state is marked empty with a blank title and
 * no tabs. Tab titles name a season or, for files without a real season, a range of 20 episodes.
 */
package ru.valvonex.client.screensimpl.downloadscatalogserial.state;

import android.util.SparseArray;

import java.util.List;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.state.DownloadStartSerialState;
import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.client.screens.state.TabScreenState;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.processor.Value;
import ru.valvonex.screendownloadscatalogserial.R;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.CollectionUtils;

public class DownloadsCatalogSerialState extends ScreenState {

    /**
     * A shared zero-length array, used by every empty state.
     */
    private static final Tab[] EMPTY_TABS = new Tab[0];

    @Value public String title;
    @Value public Tab[] tabs;
    @Value public boolean empty;

    public DownloadsCatalogSerialState() {
    }

    public DownloadsCatalogSerialState(StringResourceWrapper resourceWrapper,
                                       SparseArray<List<OfflineFile>> files,
                                       int[] positions,
                                       UserController userController,
                                       boolean isSdCardAvailable) {
        super();
        // Key of the first group whose list is not empty, or -1 when there is none.
        int firstNotEmptyKey = ArrayUtils.keyOfAcceptedNotNull(files, CollectionUtils::notEmpty);
        empty = firstNotEmptyKey == -1;
        if (empty) {
            title = "";
            tabs = EMPTY_TABS;
        } else {
            OfflineFile firstNotEmptyFile = files.get(firstNotEmptyKey).get(0);
            title = firstNotEmptyFile.compilationTitle;
            // The tab count is files.size(), so positions must hold at least that many keys, each
            // of them present in files.
            tabs = ArrayUtils.of(Tab.class,
                    files.size(),
                    index -> new Tab(resourceWrapper, files.get(positions[index]), userController, isSdCardAvailable));
        }
    }

    /**
     * One tab's episode items, titled from the tab's first file.
     */
    public static class Tab extends TabScreenState {

        @Value public DownloadStartSerialState.Episode[] items;
        @Value public boolean empty;

        public Tab() {
        }

        public Tab(StringResourceWrapper resourceWrapper,
                   List<OfflineFile> files,
                   UserController userController,
                   boolean isSdCardAvailable) {
            super();
            // An empty list still yields a tab, with no items and no title.
            empty = files.isEmpty();
            items = ArrayUtils.of(DownloadStartSerialState.Episode.class,
                    files.size(),
                    index -> DownloadStartSerialState.Episode.forDownloadsCatalogSerial(files.get(index),
                            resourceWrapper, isSdCardAvailable));

            if (!empty) {
                OfflineFile offlineFile = files.get(0);
                // Files with a real season get a season header; a virtual or missing season falls
                // back to an episode-range header.
                if (offlineFile.hasSeason() && !offlineFile.isVirtualSeason) {
                    title = resourceWrapper.getString(R.string.season_header, offlineFile.season);
                } else {
                    // episodes are grouped in pages of 20
                    int episodePosition = (offlineFile.episode / 20) * 20;
                    // Integer division rounds down to a multiple of 20: episode 47 gives 40 and a
                    // header of 41 to 60, and episode 0 gives 1 to 20.
                    title = resourceWrapper.getString(R.string.episodes_header, episodePosition + 1, episodePosition + 20);
                }
            }
        }
    }
}
