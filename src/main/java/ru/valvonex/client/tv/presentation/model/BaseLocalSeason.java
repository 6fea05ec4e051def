/*
 * Mutable holder for one season. The number and video list are fixed at construction. The
 * subscription flag, the video carrying product options and the action list stay public for
 * callers to set later.
 */
package ru.valvonex.client.tv.presentation.model;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.BaseAction;
import ru.valvonex.models.content.Video;

public class BaseLocalSeason {

    public boolean mHasSubscription = false;
    public final int mNumber;
    public final List<Video> mVideos;

    public Video mVideoWithProductOptions;
    public List<BaseAction> mActions;

    public BaseLocalSeason(int number, List<Video> videoCollection) {
        mNumber = number;
        mVideos = videoCollection;
    }
}
