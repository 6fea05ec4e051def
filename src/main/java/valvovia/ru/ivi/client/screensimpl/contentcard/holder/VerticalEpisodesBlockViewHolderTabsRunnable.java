/*
 * Moves a season tabs strip to the season index held in an EpisodesBlockState. The same Runnable
 * serves the vertical and the horizontal episodes holders. The int passed in only decides which
 * holder class is initialized before the tab position is set.
 */
package valvovia.ru.ivi.client.screensimpl.contentcard.holder;

import ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionUiKitTabs;
import ru.valvonex.client.screensimpl.contentcard.holder.HorizontalEpisodesBlockViewHolder;
import ru.valvonex.client.screensimpl.contentcard.holder.VerticalEpisodesBlockViewHolder;
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState;

public final class VerticalEpisodesBlockViewHolderTabsRunnable implements Runnable {
    public final int classId;
    public final NestedScrollableInSameDirectionUiKitTabs tabs;
    public final EpisodesBlockState state;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0: {
                // Reading the static field makes sure the holder class is initialized.
                int unused = VerticalEpisodesBlockViewHolder.$r8$clinit;
                // currentSeasonIndex is read when run() executes, not when the Runnable is built,
                // so it reflects the state object at that moment.
                this.tabs.setCurrentTabPosition(this.state.currentSeasonIndex);
                return;
            }
            // Any classId other than 0 takes the horizontal holder path.
            default: {
                int unused = HorizontalEpisodesBlockViewHolder.$r8$clinit;
                this.tabs.setCurrentTabPosition(this.state.currentSeasonIndex);
                return;
            }
        }
    }

    public VerticalEpisodesBlockViewHolderTabsRunnable(NestedScrollableInSameDirectionUiKitTabs nestedScrollableInSameDirectionUiKitTabs, EpisodesBlockState episodesBlockState, int classId) {
        this.classId = classId;
        this.tabs = nestedScrollableInSameDirectionUiKitTabs;
        this.state = episodesBlockState;
    }
}
