/*
 * Lists the rows of a season download dialog, one per position from a
 * SeasonDownloadDialogPresenter. Each holder gets one SeasonDownloadController, stored as the tag
 * of its download control view and given the presenter as its listener. Each bind sets the row
 * title and lets the presenter apply that position's state through the stored controller. A tap
 * anywhere on the row is passed on as a click on the download control.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.databinding.ItemSeasonDownloadBinding;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.client.view.widget.downloadcontroller.SeasonDownloadController;

public final class SeasonDownloadDialogAdapter extends BasePresentableAdapter {
    /**
     * The presenter type extends SeasonDownloadControlViewListener, which is why the cast to that
     * listener when holders are created cannot fail.
     */
    public SeasonDownloadDialogAdapter(SeasonDownloadDialogPresenter presenter) {
        super(presenter);
    }

    @Override
    protected int getLayoutId() {
        return 2131558567;
    }

    @Override
    public int getItemCount() {
        return ((SeasonDownloadDialogPresenter) mPresenter).getItemsCount();
    }

    @Override
    public BindingViewHolder<ItemSeasonDownloadBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        final BindingViewHolder<ItemSeasonDownloadBinding> viewHolder = super.onCreateViewHolder(parent, viewType);
        final ItemSeasonDownloadBinding binding = viewHolder.LayoutBinding;
        binding.mRoot.setOnClickListener(new ItemOnClickListener(viewHolder));
        // The controller lives in the view tag so that each later bind can find it; one controller
        // is made per holder and reused for every position that holder shows.
        binding.downloadControls.mRoot.setTag(new SeasonDownloadController((SeasonDownloadController.SeasonDownloadControlViewListener) mPresenter));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BindingViewHolder<ItemSeasonDownloadBinding> viewHolder =
                (BindingViewHolder<ItemSeasonDownloadBinding>) holder;
        // Kept on the holder so that code holding only the holder can reach the presenter.
        viewHolder.mPresenter = mPresenter;
        final ItemSeasonDownloadBinding binding = viewHolder.LayoutBinding;
        binding.seasonDownloadTitle.setText(((SeasonDownloadDialogPresenter) mPresenter).getTitle(viewHolder.LayoutBinding.mRoot.getResources(), position));
        final Object downloadControlViewTag = binding.downloadControls.mRoot.getTag();
        // The instanceof test is false for a null tag or any other object, and in that case the
        // presenter is not asked to update the control view.
        if (downloadControlViewTag instanceof SeasonDownloadController) {
            ((SeasonDownloadDialogPresenter) mPresenter).applySeasonDownloadControlView(binding.downloadControls, (SeasonDownloadController) downloadControlViewTag, position);
        }
    }

    private static final class ItemOnClickListener implements View.OnClickListener {
        private final BindingViewHolder<ItemSeasonDownloadBinding> mHolder;

        private ItemOnClickListener(BindingViewHolder<ItemSeasonDownloadBinding> holder) {
            mHolder = holder;
        }

        @Override
        public void onClick(View view) {
            // callOnClick runs whatever OnClickListener the control view has, so a tap on the row
            // acts like a tap on the control; if no listener is set, nothing happens.
            mHolder.LayoutBinding.downloadControls.mRoot.callOnClick();
        }
    }
}
