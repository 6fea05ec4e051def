/*
 * List adapter backed by an EpisodesProvider: count and items come from the provider, with each
 * list position mapped to a provider index through getIndex, which subclasses may override. A
 * click looks up the same episode and passes it to the listener with autoplay false.
 * loadNextEpisodes asks the subclass for the listener to hand to the provider, so a subclass can
 * wrap the caller's listener.
 */
package ru.valvonex.framework.model;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.flow.EpisodesProvider;
import ru.valvonex.player.flow.FlowEpisodesProvider;
import ru.valvonex.utils.Assert;

public abstract class BaseEpisodesAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    protected final IContent mContent;
    protected Video mVideo;
    protected final EpisodesProvider mEpisodesHolder;
    /**
     * Clicks are ignored until a listener is assigned.
     */
    protected OnEpisodeClickListener mOnEpisodeClickListener = null;

    protected BaseEpisodesAdapter(IContent content, Video video, EpisodesProvider holder) {
        // Only content is checked; the video and provider may be null here.
        Assert.assertNotNull("content == null : 4028818A5313DC1B01531774620E0003", content);
        mContent = content;
        mVideo = video;
        mEpisodesHolder = holder;
    }

    @Override
    public int getCount() {
        return mEpisodesHolder.getCount();
    }

    @Override
    public long getItemId(int position) {
        final Video episode = getItem(position);
        // Positions with no episode report id 0.
        return episode != null ? episode.id : 0;
    }

    @Override
    public Video getItem(int position) {
        return mEpisodesHolder.getEpisodeVideo(getIndex(position));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Uses the same index mapping as getItem, so clicks and displayed items stay in step when
        // a subclass overrides getIndex.
        final Video video = mEpisodesHolder.getEpisodeVideo(getIndex(position));
        if (video != null && mOnEpisodeClickListener != null) {
            mOnEpisodeClickListener.onEpisodeClick(view.getContext(), video, false);
        }
    }

    /**
     * Identity by default; a subclass returning getCount() - 1 - position would show position 0 as
     * the last provider episode.
     */
    public int getIndex(int position) {
        return position;
    }

    /**
     * Returns the listener actually given to the provider; it may wrap, replace or pass through
     * the caller's listener.
     */
    public abstract FlowEpisodesProvider.OnEpisodesLoadListener getEpisodesLoadListener(FlowEpisodesProvider.OnEpisodesLoadListener listener);

    public final void loadNextEpisodes(FlowEpisodesProvider.OnEpisodesLoadListener listener) {
        mEpisodesHolder.loadNextEpisodes(getEpisodesLoadListener(listener));
    }

    public interface OnEpisodeClickListener {
        public void onEpisodeClick(Context context, Video video, boolean autoplay);
    }
}
