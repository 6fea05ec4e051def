/*
 * A pager adapter over episode pages. It routes loaded season data to the page whose id matches
 * the season number, and pushes an updated notify action into every page's button row.
 */
package ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons;

import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalSeason;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.BaseAction;
import ru.valvonex.uikit.tabs.UiKitPagerAdapter;
import ru.valvonex.utils.ViewUtils;

public final class SeasonPageAdapter extends UiKitPagerAdapter<BaseEpisodePage> {
    public SeasonPageAdapter() {
        mTabPages = new ArrayList<>();
    }

    public final void setVideos(final LocalSeason localSeason) {
        BaseEpisodePage seasonPage = null;
        for (BaseEpisodePage page : (List<BaseEpisodePage>) mTabPages) {
            // The first page whose id equals the season number wins; when none matches, the data
            // is ignored.
            if (page.mId == localSeason.mNumber) {
                seasonPage = page;
                break;
            }
        }
        if (seasonPage != null) {
            // Storing the local season on a SeasonPage lets getVideo, getSeasonActions and
            // getTitle read it; other page types receive only episodes and actions.
            if (seasonPage instanceof SeasonPage) ((SeasonPage)seasonPage).mSeason.mLocalSeason = localSeason;
            seasonPage.setVideos(BaseEpisodePage.mapVideosToLocalEpisodes(localSeason.mVideos,
                    localSeason.mIsFirsEpisodeBought, localSeason.mHasSubscription));
            // The redesign screen keeps its own action type in the season's action list.
            seasonPage.setActions((List<BaseAction>) (List) localSeason.mActions);
        }
    }

    public final void updateNotifyAction(BaseAction action) {
        for (BaseEpisodePage seasonPage : (List<BaseEpisodePage>) mTabPages) {
            final FrameLayout buttonsContainer = (FrameLayout) seasonPage.mView.findViewById(R.id.buttonsContainer);
            // The button container is shown on every page, even when no action matches.
            ViewUtils.setViewVisible(buttonsContainer, true);
            if (seasonPage.mActions != null) {
                for (int i = 0; i < seasonPage.mActions.size(); i++) {
                    // Each action with the same mType is replaced in the adapter at its index,
                    // while the mActions list keeps its old entries.
                    if (seasonPage.mActions.get(i).mType == action.mType) {
                        seasonPage.mActionsAdapter.replace(i, action);
                    }
                }
            } else {
                // When no list was stored, the page gets a new list and adapter entry containing
                // only this action.
                seasonPage.mActions = new ArrayList<>();
                seasonPage.mActions.add(action);
                seasonPage.mActionsAdapter.add(action);
                ViewUtils.setViewVisible(buttonsContainer, true);
            }
        }
    }
}
