/*
 * Declares the contract behind the selectable list screen and its adapter. The Presenter answers
 * per-position queries for row text, images, availability, selection and download controls, and it
 * takes selection, click, removal and load events. The adapter reads only through this interface,
 * so positions passed in are adapter positions. PresenterFactory extends Serializable, so every
 * implementation, together with whatever it holds, must be serializable.
 */
package ru.valvonex.client.material.offlinecatalog;

import android.app.Activity;
import android.content.res.Resources;

import java.io.Serializable;

import ru.valvonex.client.databinding.DownloadControlViewBinding;
import ru.valvonex.client.material.listeners.OnUpdateListListener;
import ru.valvonex.client.material.listeners.SelectionChangedListener;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.client.view.widget.downloadcontroller.BaseDownloadController;
import ru.valvonex.client.view.widget.downloadcontroller.VideoDownloadController;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public interface OfflineCatalogContract {
    interface ViewModel extends MainActivityViewModel{}

    interface Presenter extends FragmentWithActionBarPresenter {
        void loadItemImage(int position, ApplyImageToViewCallback listener);

        /**
         * The row adapter passes false for forInfo.
         */
        CharSequence getTitle(int position, boolean forInfo);

        CharSequence getInfoText(Resources res, int position);

        CharSequence getSubtitle(int position);

        CharSequence getStatusText(Resources res, int position);

        /**
         * Called only for rows where isCompilation is false, with a new controller that is already
         * stored in the row's tag.
         */
        void applyVideoDownloadControlView(DownloadControlViewBinding downloadControls, int position, VideoDownloadController downloadController);

        void onRemoveSelectedItemsClick();

        void setActivity(Activity activity);

        void setSelectionChangedListener(SelectionChangedListener selectionChangedListener);

        boolean isInSelectionMode();

        void setSelectionMode(boolean selectionMode);

        boolean isCompilation(int position);

        /**
         * Receives adapter positions, including NO_POSITION if a checkbox changes while its holder
         * is not laid out.
         */
        void setItemSelected(int adapterPosition, boolean isChecked);

        /**
         * позиция в списке адаптера, не id видеофайла
         */
        void onItemClick(int position);

        void setOnUpdateListListener(OnUpdateListListener onUpdateListListener);

        CharSequence getItemRestrictText(int position);

        /**
         * Receives each controller that the adapter takes off a row, both on rebind and on
         * recycle.
         */
        void releaseDownloadControl(BaseDownloadController baseDownloadController);

        /**
         * The adapter uses this as its item count, so every position passed to the other methods
         * lies below it.
         */
        int getItemsCount();

        boolean isAvailable(int position);

        boolean isItemSelected(int position);

        void load(Activity activity);
    }

    interface PresenterFactory extends Serializable {
        Presenter getPresenter();
    }
}
