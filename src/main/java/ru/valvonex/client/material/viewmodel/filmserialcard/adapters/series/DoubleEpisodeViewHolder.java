/*
 * Shows two episodes in one row, each with its own download controls, and reports a tap on either
 * episode to the episode listener with the parent position and that episode's number. The two
 * episode numbers are set from outside this class and hold 0 until then, so a tap before that
 * reports episode 0.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard.adapters.series;

import android.view.View;

import ru.valvonex.client.databinding.MaterialFilmSerialCardDoubleEpisodeLayoutBinding;
import ru.valvonex.client.view.widget.downloadcontroller.VideoDownloadController;

public final class DoubleEpisodeViewHolder extends BaseEpisodeViewHolder {

    protected final MaterialFilmSerialCardDoubleEpisodeLayoutBinding mLayoutBinding;
    protected int mFirstEpisodeNumber;
    protected int mSecondEpisodeNumber;

    protected DoubleEpisodeViewHolder(MaterialFilmSerialCardDoubleEpisodeLayoutBinding layoutBinding,
                                      OnEpisodeClickListener onEpisodeClickListener,
                                      VideoDownloadController.VideoDownloadControlViewListener downloadControlViewListener) {
        super(layoutBinding.mRoot, onEpisodeClickListener);
        mLayoutBinding = layoutBinding;
        // Each download control gets its own controller, stored as its view tag, while both
        // controllers share one listener.
        mLayoutBinding.downloadControls.mRoot.setTag(new VideoDownloadController(downloadControlViewListener));
        mLayoutBinding.downloadControlsSecond.mRoot.setTag(new VideoDownloadController(downloadControlViewListener));
        mLayoutBinding.firstEpisode.setOnClickListener(this);
        mLayoutBinding.secondEpisode.setOnClickListener(this);
    }

    @Override
    protected final void setDividerVisible(boolean isVisible) {
        mLayoutBinding.divider.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onClick(View v) {
        if (mOnEpisodeClickListener != null) {
            if (mLayoutBinding.firstEpisode == v) {
                mOnEpisodeClickListener.onEpisodeClick(getParentAdapterPosition(),
                        mFirstEpisodeNumber);
            } else if (mLayoutBinding.secondEpisode == v) {
                mOnEpisodeClickListener.onEpisodeClick(getParentAdapterPosition(),
                        mSecondEpisodeNumber);
            }
        }
    }
}
