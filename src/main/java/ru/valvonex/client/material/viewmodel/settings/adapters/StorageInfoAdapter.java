/*
 * Shows one row per storage that DownloadsSettingsPresenter reports: the storage name, a two-layer
 * progress bar and three text descriptions of used, used-by-ivi and free space. The row count and
 * every value come from the presenter at bind time, keyed by a storage id of 1 or 2.
 */
package ru.valvonex.client.material.viewmodel.settings.adapters;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.SettingStorageInfoItemBinding;
import ru.valvonex.client.material.presenter.settings.DownloadsSettingsPresenter;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;

public final class StorageInfoAdapter extends BasePresentableAdapter<DownloadsSettingsPresenter> {

    public StorageInfoAdapter(DownloadsSettingsPresenter presenter) {
        super(presenter);
    }

    @Override
    public int getItemCount() {
        return mPresenter.getStorageCount();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_storage_info_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingStorageInfoItemBinding binding = (SettingStorageInfoItemBinding) ((BindingViewHolder)holder).LayoutBinding;

        // storage id: 1 for the first row, 2 for the others
        final int storage = position == 0 ? 1 : 2;
        Resources res = binding.getRoot().getResources();

        binding.storageName.setText(mPresenter.getStorageName(storage));
        // The primary progress is the used percentage, truncated by the int cast.
        binding.downloadProgressBarStorageInfo.setProgress((int) mPresenter.getUsedSpacePercent(storage));
        // Secondary progress stacks the ivi share on top of the general share. For example, 30.7
        // used and 12.5 ivi give progress 30 and secondary progress 43.
        binding.downloadProgressBarStorageInfo.setSecondaryProgress((int) (mPresenter.getUsedSpacePercent(storage) + mPresenter.getUsedIviSpacePercent(storage)));
        binding.downloadFillDesc.setText(mPresenter.getUsedSpaceDesc(storage, res));
        binding.downloadFillIviDesc.setText(mPresenter.getUsedIviSpaceDesc(storage, res));
        binding.downloadFreeDesc.setText(mPresenter.getFreeSpaceDesc(storage, res));
    }
}
