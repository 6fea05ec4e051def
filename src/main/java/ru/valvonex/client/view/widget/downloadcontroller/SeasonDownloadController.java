/*
 * Binds a season to a download control view and relays user actions from its presenter to an
 * outside listener; the presenter calls back into onDownloadButtonClick and onPlayButtonClick.
 */
package ru.valvonex.client.view.widget.downloadcontroller;

import android.content.Context;

import ru.valvonex.client.databinding.DownloadControlViewBinding;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.Season;

public final class SeasonDownloadController extends BaseDownloadController<SeasonDownloadControlPresenter> {

    /**
     * Слушатель действий пользователя. Реализуйте этот интерфейс, чтобы обрабатывать действия
     * пользователя во вью.
     */
    @SuppressWarnings("WeakerAccess")
    public interface SeasonDownloadControlViewListener {

        void onDownloadClick(Context context, Season season);

        void onPlayContent(OfflineFile file);
    }

    /**
     * May be null; both relay methods then drop the action.
     */
    protected SeasonDownloadControlViewListener mListener;

    public SeasonDownloadController(SeasonDownloadControlViewListener listener) {
        mListener = listener;
    }

    @SuppressWarnings("SameParameterValue")
    public final void setView(DownloadControlViewBinding viewBinding, Season season) {
        super.setView(viewBinding);

        // When ENABLED is false, no presenter is made or bound. The presenter is created once and
        // reused, and each call rebinds it through setSeason.
        if (ENABLED) {
            if (mPresenter == null) {
                mPresenter = new SeasonDownloadControlPresenterImpl(this);
            }

            mPresenter.setSeason(season);
        }
    }

    final void onDownloadButtonClick(Season season) {
        if (mListener != null) {
            // The Context comes from the root of mViewBinding, so this relies on a view having
            // been set.
            mListener.onDownloadClick(mViewBinding.mRoot.getContext(), season);
        }
    }

    final void onPlayButtonClick(OfflineFile file) {
        if (mListener != null) {
            mListener.onPlayContent(file);
        }
    }
}
