/*
 * Binds each row of a selectable list from a presenter that answers every question by row
 * position: image, title, info, subtitle, status, restriction text, a per-row video download
 * control, and a selection checkbox. Subclasses supply only the views, through abstract getters
 * over their data-binding type. Click and check listeners are attached once when a holder is
 * created and look up the row position when the event fires, so rebinding never replaces them.
 * Each bound download controller is kept in the tag of the download-control root view, and it is
 * handed back to the presenter when the row is rebound or recycled.
 */
package ru.valvonex.client.material.offlinecatalog;

import android.content.res.Resources;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.valvonex.client.databinding.DownloadControlViewBinding;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.client.view.widget.downloadcontroller.BaseDownloadController;
import ru.valvonex.client.view.widget.downloadcontroller.VideoDownloadController;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.utils.ViewUtils;

/**
 * P is the presenter that feeds every row, and VB is the generated binding of the row layout that
 * the abstract getters below take apart.
 */
public abstract class OfflineCatalogAbstractAdapter<P extends OfflineCatalogContract.Presenter, VB extends ViewDataBinding>
        extends BasePresentableAdapter<P> {

    public OfflineCatalogAbstractAdapter(P presenter) {
        super(presenter);
    }

    /**
     * Rebinding a reused holder must undo every change made for its previous row: visibility,
     * alpha, text colour and the download controller are all reset before the unavailable-item
     * branch changes them again.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        final BindingViewHolder<VB> holder = (BindingViewHolder<VB>) h;
        // The listeners made in onCreateViewHolder read the presenter from the holder, so it is
        // stored here for them to reach.
        holder.mPresenter = mPresenter;
        final Resources res = h.itemView.getContext().getResources();
        final VB binding = holder.LayoutBinding;
        final boolean isInSelectionMode = mPresenter.isInSelectionMode();
        final AppCompatCheckBox checkBox = getCheckBox(binding);
        final View checkableArea = getCheckableArea(binding);
        // The checkbox and its tap area show only while the presenter is in selection mode, with
        // View.GONE passed as the hidden state so they take no space.
        ViewUtils.setViewVisible(checkableArea, isInSelectionMode, View.GONE);
        ViewUtils.setViewVisible(checkBox, isInSelectionMode, View.GONE);
        checkBox.setChecked(isItemSelected(position));
        final CharSequence title = getTitleText(position);
        final ImageView pictureView = getPictureView(binding);
        final TextView titleView = getTitleView(binding);
        final TextView infoView = getInfoView(binding);
        final TextView subtitleView = getSubtitleView(binding);
        final TextView statusView = getStatusView(binding);
        final TextView restrictView = getRestrictView(binding);
        final DownloadControlViewBinding downLoadControls = getDownLoadControls(binding);

        loadItemImage(position, new ApplyImageToViewCallback(pictureView));
        titleView.setText(title);
        infoView.setText(getInfoText(res, position));
        // The colour is set on every bind because the unavailable branch below copies the status
        // colours onto this view.
        infoView.setTextColor(res.getColor(2131099680));

        // Subclass layouts may return null for the subtitle and status views, so each is filled
        // only when present.
        if (subtitleView != null) {
            subtitleView.setText(mPresenter.getSubtitle(position));
            subtitleView.setAlpha(1.0f);
        }

        if (statusView != null) {
            statusView.setText(mPresenter.getStatusText(res, position));
            statusView.setVisibility(View.VISIBLE);
        }

        // Full opacity is restored here because an earlier unavailable row may have left this
        // reused view at 128.
        pictureView.setImageAlpha(255);
        // A controller left in the tag by this holder's previous row goes back to the presenter
        // before the tag is cleared.
        Object tag = downLoadControls.mRoot.getTag();
        if (tag instanceof BaseDownloadController) {
            mPresenter.releaseDownloadControl((BaseDownloadController) tag);
        }

        downLoadControls.mRoot.setTag(null);
        downLoadControls.mRoot.setVisibility(View.GONE);

        // Compilation rows get no controller, so their download controls stay hidden with an empty
        // tag.
        if (!mPresenter.isCompilation(position)) {
            // The presenter must also implement VideoDownloadControlViewListener, or this cast
            // throws ClassCastException.
            VideoDownloadController downloadController = new VideoDownloadController(((VideoDownloadController.VideoDownloadControlViewListener) mPresenter));
            downLoadControls.mRoot.setTag(downloadController);
            applyVideoDownloadControlView(downLoadControls, position, downloadController);
        }
        // The transition name is the fixed prefix followed by the title, so two rows with the same
        // title share one name.
        ViewCompat.setTransitionName(pictureView, "SHARED_ELEMENT_NAME" + title);
        // For an unavailable row, the info line takes over the status text and its colours, the
        // status view turns INVISIBLE so it keeps its space, the subtitle drops to half opacity,
        // and the image alpha becomes 128 of 255.
        if (!isAvailable(position)) {
            if (statusView != null) {
                infoView.setText(statusView.getText());
                infoView.setTextColor(statusView.getTextColors());
                statusView.setVisibility(View.INVISIBLE);
            }
            if (subtitleView != null) {
                subtitleView.setAlpha(0.5f);
            }
            pictureView.setImageAlpha(128);
        }
        applyRestrict(restrictView, mPresenter.getItemRestrictText(position));
    }

    /**
     * Recycling hands the row's download controller back to the presenter and clears the picture
     * view's bitmap, so a detached row holds neither.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder h) {
        final BindingViewHolder<VB> holder = (BindingViewHolder<VB>) h;
        super.onViewRecycled(h);
        Object tag = getDownLoadControls(holder.LayoutBinding).mRoot.getTag();
        if (tag instanceof BaseDownloadController) {
            mPresenter.releaseDownloadControl((BaseDownloadController) tag);
        }
        ApplyImageToViewCallback.clearBitmapAndRecycle(getPictureView(holder.LayoutBinding));
    }

    /**
     * Listeners are attached once per holder, not per bind, and they read getAdapterPosition when
     * the event fires, so they stay correct after the holder is rebound to another row.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final BindingViewHolder<VB> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder<VB> holder = super.onCreateViewHolder(parent, viewType);
        AppCompatCheckBox checkBox = getCheckBox(holder.LayoutBinding);
        LinearLayout button = getButton(holder.LayoutBinding);
        View checkableArea = getCheckableArea(holder.LayoutBinding);
        checkBox.setOnCheckedChangeListener(getItemOnCheckedChangeListener((BindingViewHolder<ViewDataBinding>) holder));
        checkBox.setOnClickListener(getCheckBoxClickListener((BindingViewHolder<ViewDataBinding>) holder));
        button.setOnClickListener(getItemOnClickListener((BindingViewHolder<ViewDataBinding>) holder));
        checkableArea.setOnClickListener(getCheckableAreaClickListener(holder));
        return holder;
    }

    @Override
    public int getItemCount() {
        return mPresenter.getItemsCount();
    }

    public View.OnClickListener
    getItemOnClickListener(final BindingViewHolder<ViewDataBinding> holder) {
        return new ItemOnClickListener(holder);
    }

    public CompoundButton.OnCheckedChangeListener getItemOnCheckedChangeListener(BindingViewHolder<ViewDataBinding> holder) {
        return new ItemOnCheckedChangeListener(holder);
    }

    /**
     * By default the checkbox gets no extra click listener, and selection changes reach the
     * presenter through the checked-change listener alone.
     */
    public View.OnClickListener getCheckBoxClickListener(BindingViewHolder<ViewDataBinding> holder) {
        return null;
    }

    /**
     * Tapping the area flips the checkbox, which fires ItemOnCheckedChangeListener and so reports
     * the new selection to the presenter.
     */
    public View.OnClickListener getCheckableAreaClickListener(BindingViewHolder<VB> holder) {
        return new CheckOnClickListener(getCheckBox(holder.LayoutBinding));
    }

    /**
     * Passes false for forInfo, so rows show the plain title.
     */
    public CharSequence getTitleText(int position) {
        return mPresenter.getTitle(position, false);
    }

    public CharSequence getInfoText(Resources res, int position) {
        return mPresenter.getInfoText(res, position);
    }

    public void applyVideoDownloadControlView(DownloadControlViewBinding downLoadControls, int position, VideoDownloadController downloadController) {
        mPresenter.applyVideoDownloadControlView(downLoadControls, position, downloadController);
    }

    public void loadItemImage(int position, ApplyImageToViewCallback callback) {
        mPresenter.loadItemImage(position, callback);
    }

    public boolean isAvailable(int position) {
        return mPresenter.isAvailable(position);
    }

    public boolean isItemSelected(int position) {
        return mPresenter.isItemSelected(position);
    }

    /**
     * The getters below map a binding to its views; only the subtitle and status results are
     * null-checked in onBindViewHolder.
     */
    public abstract AppCompatCheckBox getCheckBox(VB binding);

    public abstract View getCheckableArea(VB binding);

    public abstract ImageView getPictureView(VB binding);

    public abstract TextView getTitleView(VB binding);

    public abstract TextView getInfoView(VB binding);

    public abstract TextView getSubtitleView(VB binding);

    public abstract TextView getStatusView(VB binding);

    public abstract TextView getRestrictView(VB binding);

    public abstract LinearLayout getButton(VB binding);

    public abstract DownloadControlViewBinding getDownLoadControls(VB binding);

    /**
     * Forwards the holder's current adapter position to onItemClick; RecyclerView reports
     * NO_POSITION (-1) while the holder is not laid out, and that value is passed through
     * unchanged.
     */
    private static final class ItemOnClickListener implements View.OnClickListener {
        private final BindingViewHolder<ViewDataBinding> mHolder;

        private ItemOnClickListener(BindingViewHolder<ViewDataBinding> holder) {
            mHolder = holder;
        }

        @Override
        public final void onClick(View v) {
            ((OfflineCatalogContract.Presenter) mHolder.mPresenter).onItemClick(mHolder.getAdapterPosition());
        }
    }

    /**
     * Reports every checked-state change of the row's checkbox to the presenter as the selection
     * of the holder's current position.
     */
    private static final class ItemOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        private final BindingViewHolder<ViewDataBinding> mHolder;

        private ItemOnCheckedChangeListener(BindingViewHolder<ViewDataBinding> holder) {
            mHolder = holder;
        }

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ((OfflineCatalogContract.Presenter) mHolder.mPresenter).setItemSelected(mHolder.getAdapterPosition(), isChecked);
        }
    }

    private static final class CheckOnClickListener implements View.OnClickListener {
        private final AppCompatCheckBox mCheckBox;

        private CheckOnClickListener(AppCompatCheckBox checkBox) {
            mCheckBox = checkBox;
        }

        @Override
        public final void onClick(View v) {
            // Inverts the current state, so two taps leave the checkbox as it was.
            mCheckBox.setChecked(!mCheckBox.isChecked());
        }
    }

}
