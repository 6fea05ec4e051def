/*
 * Shows the episodes of one season as a nested list inside a season row of the offline series
 * catalog. The shared abstract adapter gets the episode layout's views through the getters here.
 * Each data request goes to the presenter with two indices: the season position, read from
 * mParentHolder when the call is made, and the episode position. The click and check listeners
 * send user actions back to the presenter the same way. Because the season index is read live, the
 * outer adapter must repoint mParentHolder whenever it rebinds that holder to another season.
 */
package ru.valvonex.client.material.offlinecatalog.seriescatalog;

import android.content.res.Resources;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.DownloadControlViewBinding;
import ru.valvonex.client.databinding.OfflineFileEpisodeListItemBinding;
import ru.valvonex.client.databinding.OfflineSeriesCatalogSeasonItemBinding;
import ru.valvonex.client.material.offlinecatalog.OfflineCatalogAbstractAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.client.view.widget.downloadcontroller.VideoDownloadController;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public final class OfflineEpisodesAdapter
        extends OfflineCatalogAbstractAdapter {
    /**
     * Season row that hosts this list; its current adapter position is the season index passed to
     * the presenter. It is package-private and non-final because OfflineSeasonsAdapter reassigns
     * it on each bind.
     */
    BindingViewHolder<OfflineSeriesCatalogSeasonItemBinding> mParentHolder;

    public OfflineEpisodesAdapter(final OfflineSeriesCatalogPresenter presenter,
                                  final BindingViewHolder<OfflineSeriesCatalogSeasonItemBinding> parentHolder) {
        super(presenter);
        mParentHolder = parentHolder;
    }

    @Override
    protected LinearLayout getButton(final ViewDataBinding dataBinding) {
        // Each getter casts to OfflineFileEpisodeListItemBinding, which holds only because
        // getLayoutId names the matching layout.
        return ((OfflineFileEpisodeListItemBinding) dataBinding).button;
    }

    @Override
    protected AppCompatCheckBox getCheckBox(final ViewDataBinding dataBinding) {
        return ((OfflineFileEpisodeListItemBinding) dataBinding).checkBox;
    }

    @Override
    protected View getCheckableArea(final ViewDataBinding dataBinding) {
        return ((OfflineFileEpisodeListItemBinding) dataBinding).checkableArea;
    }

    @Override
    protected DownloadControlViewBinding getDownLoadControls(final ViewDataBinding dataBinding) {
        return ((OfflineFileEpisodeListItemBinding) dataBinding).downloadControls;
    }

    @Override
    protected TextView getInfoView(final ViewDataBinding dataBinding) {
        return ((OfflineFileEpisodeListItemBinding) dataBinding).info;
    }

    @Override
    protected ImageView getPictureView(final ViewDataBinding dataBinding) {
        return ((OfflineFileEpisodeListItemBinding) dataBinding).pictureView;
    }

    /**
     * The episode layout has no restrict, status or subtitle view, so these three getters hand
     * null to the base adapter.
     */
    @Override
    protected TextView getRestrictView(final ViewDataBinding dataBinding) {
        return null;
    }

    @Override
    protected TextView getStatusView(final ViewDataBinding dataBinding) {
        return null;
    }

    @Override
    protected TextView getSubtitleView(final ViewDataBinding dataBinding) {
        return null;
    }

    @Override
    protected TextView getTitleView(final ViewDataBinding dataBinding) {
        return ((OfflineFileEpisodeListItemBinding) dataBinding).title;
    }

    @Override
    protected View.OnClickListener getCheckBoxClickListener(final BindingViewHolder parentHolder) {
        // Only the holder's presenter is used, so this click carries no season, episode or checked
        // state to the presenter.
        return new CheckBoxOnClickListener(parentHolder);
    }

    @Override
    protected View.OnClickListener getCheckableAreaClickListener(final BindingViewHolder holder) {
        // The checkbox is taken from the item binding so that a tap on the surrounding area can
        // toggle it directly.
        final AppCompatCheckBox checkBox = ((OfflineFileEpisodeListItemBinding) holder.LayoutBinding).checkBox;
        return new CheckableAreaOnClickListener(holder, checkBox);
    }

    @Override
    protected CompoundButton.OnCheckedChangeListener getItemOnCheckedChangeListener(final BindingViewHolder holder) {
        // Both item listeners keep the season holder and the episode holder, and they read both
        // positions when the event fires, not when the listener is built.
        return new EpisodeOnCheckedChangeListener(mParentHolder, holder);
    }

    @Override
    protected View.OnClickListener getItemOnClickListener(final BindingViewHolder holder) {
        return new EpisodeOnClickListener(mParentHolder, holder);
    }

    @Override
    public int getItemCount() {
        // This is the episode count of the season at the parent's current position. If the parent
        // has no position (-1), that -1 is passed to the presenter unchanged, as it is in the
        // methods below.
        return ((OfflineSeriesCatalogPresenter) mPresenter).getEpisodesCount(mParentHolder.getAdapterPosition());
    }

    @Override
    protected CharSequence getTitleText(final int position) {
        return ((OfflineSeriesCatalogPresenter) mPresenter).getTitle(mParentHolder.getAdapterPosition(), position);
    }

    @Override
    protected CharSequence getInfoText(final Resources resources, final int position) {
        return ((OfflineSeriesCatalogPresenter) mPresenter).getInfoText(resources, mParentHolder.getAdapterPosition(), position);
    }

    @Override
    protected void loadItemImage(final int position, final ApplyImageToViewCallback callback) {
        ((OfflineSeriesCatalogPresenter) mPresenter).loadItemImage(mParentHolder.getAdapterPosition(), position, callback);
    }

    @Override
    protected void applyVideoDownloadControlView(final DownloadControlViewBinding binding, final int position, final VideoDownloadController downloadController) {
        ((OfflineSeriesCatalogPresenter) mPresenter).applyDownloadControlView(binding, mParentHolder.getAdapterPosition(), position, downloadController);
    }

    @Override
    protected boolean isAvailable(final int position) {
        return ((OfflineSeriesCatalogPresenter) mPresenter).isAvailable(mParentHolder.getAdapterPosition(), position);
    }

    @Override
    protected boolean isItemSelected(final int position) {
        return ((OfflineSeriesCatalogPresenter) mPresenter).isItemSelected(mParentHolder.getAdapterPosition(), position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.offline_file_episode_list_item;
    }

    /**
     * Sends a click as the pair (season, episode), with both positions taken at click time.
     */
    private static final class EpisodeOnClickListener implements View.OnClickListener {
        private final BindingViewHolder<OfflineSeriesCatalogSeasonItemBinding> mParentHolder;
        private final BindingViewHolder<ViewDataBinding> mHolder;

        private EpisodeOnClickListener(final BindingViewHolder<OfflineSeriesCatalogSeasonItemBinding> parentHolder, final BindingViewHolder<ViewDataBinding> holder) {
            mParentHolder = parentHolder;
            mHolder = holder;
        }

        @Override
        public void onClick(final View view) {
            ((OfflineSeriesCatalogPresenter) mHolder.mPresenter).onItemClick(mParentHolder.getAdapterPosition(), mHolder.getAdapterPosition());
        }
    }

    /**
     * Records the episode's new checked state for the pair (season, episode).
     */
    private static final class EpisodeOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        private final BindingViewHolder<OfflineSeriesCatalogSeasonItemBinding> mParentHolder;
        private final BindingViewHolder<ViewDataBinding> mHolder;

        private EpisodeOnCheckedChangeListener(final BindingViewHolder<OfflineSeriesCatalogSeasonItemBinding> parentHolder, final BindingViewHolder<ViewDataBinding> holder) {
            mParentHolder = parentHolder;
            mHolder = holder;
        }

        @Override
        public void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
            ((OfflineSeriesCatalogPresenter) mHolder.mPresenter).setItemSelected(mParentHolder.getAdapterPosition(), mHolder.getAdapterPosition(), checked);
        }
    }

    /**
     * Lets a tap anywhere in the checkable area act like a tap on the checkbox.
     */
    private static final class CheckableAreaOnClickListener implements View.OnClickListener {
        private final BindingViewHolder<OfflineFileEpisodeListItemBinding> mHolder;
        private final AppCompatCheckBox mCheckBox;

        private CheckableAreaOnClickListener(final BindingViewHolder<OfflineFileEpisodeListItemBinding> holder, final AppCompatCheckBox checkBox) {
            mHolder = holder;
            mCheckBox = checkBox;
        }

        @Override
        public void onClick(final View view) {
            final OfflineSeriesCatalogPresenter presenter = (OfflineSeriesCatalogPresenter) mHolder.mPresenter;
            // setChecked fires the box's OnCheckedChangeListener, if one is set, so the selection
            // change is reported before onCheckBoxClicked runs.
            mCheckBox.setChecked(!mCheckBox.isChecked());
            presenter.onCheckBoxClicked();
        }
    }

    /**
     * Reports a direct checkbox tap to the presenter. The new checked state is not passed here.
     */
    private static final class CheckBoxOnClickListener implements View.OnClickListener {
        private final BindingViewHolder<ViewDataBinding> mHolder;

        private CheckBoxOnClickListener(final BindingViewHolder<ViewDataBinding> parentHolder) {
            mHolder = parentHolder;
        }

        @Override
        public void onClick(final View view) {
            ((OfflineSeriesCatalogPresenter) mHolder.mPresenter).onCheckBoxClicked();
        }
    }
}
