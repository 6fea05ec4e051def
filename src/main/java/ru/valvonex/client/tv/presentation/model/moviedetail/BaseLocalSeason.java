package ru.valvonex.client.tv.presentation.model.moviedetail;

import java.util.List;

import ru.valvonex.client.tv.presentation.model.moviedetail.action.BaseAction;
import ru.valvonex.models.content.Video;

/**
 * Season number plus its episode list. The list is stored as passed, not copied, and
 * mHasSubscription starts false until set.
 */
public class BaseLocalSeason {
    public final int mNumber;
    public final List<Video> mVideos;
    public boolean mHasSubscription = false;
    /** Whether the season's first episode is bought; the season page passes it to its episodes. */
    public boolean mIsFirsEpisodeBought = false;
    public Video mVideoWithProductOptions;
    /** The season's actions, set once its video for play is known. */
    public List<BaseAction> mActions;

    public BaseLocalSeason(final int number, final List<Video> videos) {
        mNumber = number;
        mVideos = videos;
    }
}
