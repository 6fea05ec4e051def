/*
 * Binds one video, or an already stored offline file, to a download control view and relays
 * download and play actions from its presenter to an outside listener. Both setView overloads
 * share one lazily created presenter and differ only in how they bind it.
 */
package ru.valvonex.client.view.widget.downloadcontroller;

import android.content.Context;
import android.view.View;

import ru.valvonex.client.databinding.DownloadControlViewBinding;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.Video;

public final class VideoDownloadController extends BaseDownloadController<VideoDownloadControlPresenter>
        implements View.OnClickListener {

    /**
     * Слушатель действий пользователя. Реализуйте этот интерфейс, чтобы обрабатывать действия
     * пользователя во вью.
     */
    @SuppressWarnings("WeakerAccess")
    public interface VideoDownloadControlViewListener {

        void onDownloadClick(Context context, Video video);

        void onPlayContent(OfflineFile file);
    }

    /**
     * May be null; the relay methods then drop the action.
     */
    protected VideoDownloadControlViewListener mListener;

    public VideoDownloadController(VideoDownloadControlViewListener listener) {
        mListener = listener;
    }

    @SuppressWarnings("SameParameterValue")
    public final void setView(DownloadControlViewBinding viewBinding, Video video) {
        super.setView(viewBinding);

        // With ENABLED false nothing is bound; otherwise the existing presenter is reused and
        // rebound to the video.
        if (ENABLED) {
            if (mPresenter == null) {
                mPresenter = new VideoDownloadControlPresenterImpl(this);
            }

            mPresenter.setVideo(video);
        }
    }

    public final void setView(DownloadControlViewBinding viewBinding, OfflineFile file) {
        super.setView(viewBinding);

        if (ENABLED) {
            if (mPresenter == null) {
                mPresenter = new VideoDownloadControlPresenterImpl(this);
            }

            // Binding an offline file leaves the presenter without a Video, so download() in the
            // presenter fails its assertion.
            mPresenter.setOfflineFile(file);
        }
    }

    final void onDownloadButtonClick(Video video) {
        if (mListener != null) {
            // The Context comes from the root view of mViewBinding.
            mListener.onDownloadClick(mViewBinding.mRoot.getContext(), video);
        }
    }

    final void onPlayButtonClick(OfflineFile file) {
        if (mListener != null) {
            // The file comes from a catalog lookup in the presenter and is passed on unchanged.
            mListener.onPlayContent(file);
        }
    }

}
