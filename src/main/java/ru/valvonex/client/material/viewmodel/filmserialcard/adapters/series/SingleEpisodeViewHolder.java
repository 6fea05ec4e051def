/*
 * Binds one episode in a single-column season list. The adapter sets mEpisodeNumber while binding,
 * and a click reports the holder's parent position as the season together with that number. A
 * VideoDownloadController is attached as the tag of the download-controls root, and the adapter
 * reads it when binding download state.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard.adapters.series;

import android.view.View;

import ru.valvonex.client.databinding.MaterialFilmSerialCardSingleEpisodeLayoutBinding;
import ru.valvonex.client.view.widget.downloadcontroller.VideoDownloadController;

public final class SingleEpisodeViewHolder extends BaseEpisodeViewHolder {
     /**
      * Episode index within the season, already shifted past any purchase-options row by the
      * adapter.
      */
     protected int mEpisodeNumber;

    protected final MaterialFilmSerialCardSingleEpisodeLayoutBinding mLayoutBinding;

    protected SingleEpisodeViewHolder(final MaterialFilmSerialCardSingleEpisodeLayoutBinding layoutBinding, final BaseEpisodeViewHolder.OnEpisodeClickListener onEpisodeClickListener,
                                      final VideoDownloadController.VideoDownloadControlViewListener downloadControlViewListener) {
        super(layoutBinding.mRoot, onEpisodeClickListener);
        mLayoutBinding = layoutBinding;
        mLayoutBinding.downloadControls.mRoot.setTag(new VideoDownloadController(downloadControlViewListener));
    }

    @Override
    protected void setDividerVisible(boolean isDividerVisible) {
        mLayoutBinding.divider.setVisibility(isDividerVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (mOnEpisodeClickListener != null) {
            mOnEpisodeClickListener.onEpisodeClick(getParentAdapterPosition(), mEpisodeNumber);
        }
    }
}
