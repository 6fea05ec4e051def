package ru.valvonex.client.material.viewmodel.notifications.adapters;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.databinding.ItemNotificationsListBinding;
import ru.valvonex.client.material.listeners.NotificationsUpdateListener;
import ru.valvonex.client.material.presenter.NotificationsPresenter;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.utils.ThreadUtils;

public final class NotificationsAdapter extends BasePresentableAdapter
        implements NotificationsUpdateListener {

    public NotificationsAdapter(NotificationsPresenter presenter) {
        super(presenter);
    }

    @Override
    public BindingViewHolder<ItemNotificationsListBinding> onCreateViewHolder(ViewGroup parent,
                                                                              int viewType) {
        final BindingViewHolder<ItemNotificationsListBinding> holder =
                super.onCreateViewHolder(parent, viewType);
        // The listener is attached once, when the holder is created. It reads the holder's
        // position only at click time, so the same listener stays correct after the row is rebound
        // to another item.
        holder.LayoutBinding.getRoot().setOnClickListener(new ItemOnClickListener(holder));
        return holder;
    }

    @Override
    protected int getLayoutId() {
        return 2131558566;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BindingViewHolder<ItemNotificationsListBinding> bindingViewHolder =
                (BindingViewHolder<ItemNotificationsListBinding>) holder;

        // The static listener reaches the presenter through the holder rather than through the
        // adapter.
        bindingViewHolder.mPresenter = mPresenter;

        final ItemNotificationsListBinding binding = bindingViewHolder.LayoutBinding;
        binding.itemNotificationsTitle.setText(((NotificationsPresenter) mPresenter).getTitle(position));
        ((NotificationsPresenter) mPresenter).loadPosterImage(position,
                new ApplyImageToViewCallback(binding.itemNotificationsImage));
        // unread notifications get a highlighted background
        binding.itemNotificationsGroup.setBackgroundColor(
                ((NotificationsPresenter) mPresenter).isNotificationRead(position) ? Color.TRANSPARENT
                        : binding.getRoot().getResources().getColor(2131099796));

        // Clickability is set again on every bind because rows are reused across items.
        binding.itemNotificationsGroup.setClickable(((NotificationsPresenter) mPresenter).isClickable(position));
        ((NotificationsPresenter) mPresenter).sendGrootDataView(position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // The base recycle handling runs first. The poster view is then cleared so a reused row
        // does not carry the old image into its next bind.
        ApplyImageToViewCallback.clearBitmapAndRecycle(((ItemNotificationsListBinding)
                ((BindingViewHolder) holder).LayoutBinding).itemNotificationsImage);
    }

    @Override
    public int getItemCount() {
        // The presenter's list is the only source of rows.
        return ((NotificationsPresenter) mPresenter).getItemsCount();
    }

    @Override
    public void onNotificationsUpdated() {
        // RecyclerView observers must be notified on the main thread. notifyChanged makes every
        // visible row rebind.
        ThreadUtils.assertMainThread();
        notifyDataSetChanged();
    }

    private static final class ItemOnClickListener implements View.OnClickListener {
        private final BindingViewHolder<ItemNotificationsListBinding> mHolder;

        private ItemOnClickListener(BindingViewHolder<ItemNotificationsListBinding> holder) {
            mHolder = holder;
        }

        @Override
        public void onClick(View view) {
            ((NotificationsPresenter) mHolder.mPresenter).clickNotification(mHolder.getAdapterPosition());
        }
    }
}
