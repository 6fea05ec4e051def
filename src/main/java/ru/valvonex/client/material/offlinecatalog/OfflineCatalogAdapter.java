/*
 * Fills the shared row binding logic with one concrete layout by returning each view the base
 * adapter needs straight from the fields of OfflineFileListItemBinding. The layout resource
 * returned by getLayoutId must match that binding class, or the base holder would carry the wrong
 * binding type.
 */
package ru.valvonex.client.material.offlinecatalog;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.valvonex.client.databinding.DownloadControlViewBinding;
import ru.valvonex.client.databinding.OfflineFileListItemBinding;

public class OfflineCatalogAdapter extends OfflineCatalogAbstractAdapter<OfflineCatalogContract.Presenter, OfflineFileListItemBinding> {
    public OfflineCatalogAdapter(OfflineCatalogContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    protected final int getLayoutId() {
        // Resource id of the row layout that the base adapter inflates for each holder.
        return 2131558662;
    }

    @Override
    public final AppCompatCheckBox getCheckBox(OfflineFileListItemBinding binding) {
        return binding.checkBox;
    }

    @Override
    public final View getCheckableArea(OfflineFileListItemBinding binding) {
        return binding.checkableArea;
    }

    @Override
    public final ImageView getPictureView(OfflineFileListItemBinding binding) {
        return binding.pictureView;
    }

    @Override
    public final TextView getTitleView(OfflineFileListItemBinding binding) {
        return binding.title;
    }

    @Override
    public final TextView getInfoView(OfflineFileListItemBinding binding) {
        return binding.info;
    }

    @Override
    public final TextView getSubtitleView(OfflineFileListItemBinding binding) {
        // Returns the binding field directly; the base adapter still accepts a null here and then
        // skips the subtitle.
        return binding.subtitle;
    }

    @Override
    public final TextView getStatusView(OfflineFileListItemBinding binding) {
        return binding.status;
    }

    @Override
    public final TextView getRestrictView(OfflineFileListItemBinding binding) {
        return binding.restrict;
    }

    @Override
    public final LinearLayout getButton(OfflineFileListItemBinding binding) {
        return binding.button;
    }

    @Override
    public final DownloadControlViewBinding getDownLoadControls(OfflineFileListItemBinding binding) {
        return binding.downloadControls;
    }
}
