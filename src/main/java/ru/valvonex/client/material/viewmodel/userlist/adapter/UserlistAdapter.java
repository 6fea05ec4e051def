/*
 * Binds the rows of a RecyclerView user list, taking every piece of row data (title, description,
 * image, badge, restriction text, selection state, download state) from the adapter's presenter
 * cast to UserlistPresenter. onCreateViewHolder attaches the click, check and context-menu
 * listeners once per holder, and they look up the holder's current adapter position only when an
 * event fires. onBindViewHolder fills the row and, when the presenter asks for it, builds a
 * download controller that it keeps in the tag of the download-controls root view. That controller
 * is handed back to the presenter when the row is rebound or recycled.
 */
package ru.valvonex.client.material.viewmodel.userlist.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.SimpleAdapter;

import com.facebook.R;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import ru.valvonex.client.databinding.UserListItemBinding;
import ru.valvonex.client.material.presenter.userlist.UserlistPresenter;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.client.material.viewmodel.RestrictableItemsHolder;
import ru.valvonex.client.view.widget.downloadcontroller.BaseDownloadController;
import ru.valvonex.client.view.widget.downloadcontroller.SeasonDownloadController;
import ru.valvonex.client.view.widget.downloadcontroller.VideoDownloadController;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.utils.ViewUtils;

public class UserlistAdapter extends BasePresentableAdapter {

    /**
     * Key and target view used by the popup's SimpleAdapter, so the "text" entry of each map is
     * shown in the view with id R.id.text; the two arrays must stay the same length and order.
     */
    static final String[] POPUP_ARG_FROM = new String[]{"text"};
    static final int[] POPUP_ARG_TO = new int[]{R.id.text};

    /**
     * Replaced by a new window on each context-button click, so it refers only to the most
     * recently opened popup.
     */
    public ListPopupWindow mPopupWindow;

    public UserlistAdapter(UserlistPresenter presenter) {
        super(presenter);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        // The holder comes from onCreateViewHolder below, which returns a
        // BindingViewHolder<UserListItemBinding>, so this cast holds for holders made by this
        // adapter.
        final BindingViewHolder<UserListItemBinding> holder = (BindingViewHolder<UserListItemBinding>) holder2;
        // Set on every bind so the listeners created in onCreateViewHolder, which read
        // holder.mPresenter, reach this adapter's presenter.
        holder.mPresenter = mPresenter;
        Resources resources = holder.itemView.getContext().getResources();

        final UserListItemBinding binding = holder.LayoutBinding;
        final boolean inSelectionMode = ((UserlistPresenter) mPresenter).isInSelectionMode();
        ViewUtils.setViewVisible(binding.checkableArea, inSelectionMode, View.GONE);
        ViewUtils.setViewVisible(binding.checkBox, inSelectionMode, View.GONE);
        // If the state changes, setChecked fires the ItemOnCheckedChangeListener attached in
        // onCreateViewHolder, which passes the same value back to the presenter's setItemSelected.
        binding.checkBox.setChecked(((UserlistPresenter)mPresenter).isItemSelected(position));
        binding.checkableArea.setOnClickListener(new CheckOnClickListener(binding));

        final String itemTitle = ((UserlistPresenter) mPresenter).getItemTitle(resources, position);
        ApplyImageToViewCallback callback = new ApplyImageToViewCallback(binding.pictureView);

        // The target sizes are set before loadItemImage is called, so the callback already has
        // them whenever the image is delivered.
        callback.initSizes(resources.getDimensionPixelSize(2131166549),
                resources.getDimensionPixelSize(2131166548));
        ((UserlistPresenter) mPresenter).loadItemImage(position, callback);
        holder.LayoutBinding.title.setText(itemTitle);
        holder.LayoutBinding.description.setText(((UserlistPresenter) mPresenter).getDescriptionText(resources, position));

        // The transition name depends only on the title: a title of "Movie" gives
        // "SHARED_ELEMENT_NAMEMovie", so two rows with the same title get the same name.
        ViewCompat.setTransitionName(holder.LayoutBinding.pictureView, "SHARED_ELEMENT_NAME" + itemTitle);

        final Drawable badgeImage = ((UserlistPresenter) mPresenter).getItemBadgeDrawable(resources, position);
        holder.LayoutBinding.badge.setImageDrawable(badgeImage);
        // Both the image and the visibility are set on every bind, so a recycled row never keeps a
        // badge from an earlier item.
        ViewUtils.setViewVisible(holder.LayoutBinding.badge, (badgeImage != null), View.GONE);

        RestrictableItemsHolder.applyRestrict(holder.LayoutBinding.restrict, ((UserlistPresenter) mPresenter).getItemRestrictText(position));

        ViewUtils.setViewVisible(binding.contextButton, ((UserlistPresenter) mPresenter).isModifiable(), View.GONE);

        // A controller left in the tag by an earlier bind of this holder is handed back to the
        // presenter before the tag is cleared and the controls are hidden.
        final Object controlViewHolder = holder.LayoutBinding.downloadControls.mRoot.getTag();
        if ((controlViewHolder instanceof BaseDownloadController)) {
            ((UserlistPresenter) mPresenter).releaseDownloadControlView((BaseDownloadController) controlViewHolder);
        }
        holder.LayoutBinding.downloadControls.mRoot.setTag(null);
        holder.LayoutBinding.downloadControls.mRoot.setVisibility(View.GONE);
        // The presenter is cast to a season or video listener interface depending on
        // isPurchaseSeason, so it must implement both interfaces or the cast throws
        // ClassCastException.
        if (((UserlistPresenter) mPresenter).isShowDownloadControlView()) {
            if (((UserlistPresenter) mPresenter).isPurchaseSeason(position)) {
                SeasonDownloadController seasonDownloadController = new SeasonDownloadController((SeasonDownloadController.SeasonDownloadControlViewListener) mPresenter);
                // The tag is set before the presenter applies the controller, so the next bind or
                // onViewRecycled can find it and release it.
                holder.LayoutBinding.downloadControls.mRoot.setTag(seasonDownloadController);
                ((UserlistPresenter) mPresenter).applySeasonDownloadControlView(holder.LayoutBinding.downloadControls,
                        seasonDownloadController, position);
            } else {
                VideoDownloadController videoDownloadController = new VideoDownloadController((VideoDownloadController.VideoDownloadControlViewListener) mPresenter);
                holder.LayoutBinding.downloadControls.mRoot.setTag(videoDownloadController);
                ((UserlistPresenter) mPresenter).applyVideoDownloadControlView(holder.LayoutBinding.downloadControls,
                        videoDownloadController, position);
            }
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder2) {
        final BindingViewHolder<UserListItemBinding> holder = (BindingViewHolder<UserListItemBinding>) holder2;
        // The base adapter's recycling runs first, then the download controller kept in the tag is
        // released, and finally the picture's bitmap is cleared.
        super.onViewRecycled(holder);

        final Object controlViewHolder = holder.LayoutBinding.downloadControls.mRoot.getTag();
        if ((controlViewHolder instanceof BaseDownloadController)) {
            ((UserlistPresenter) mPresenter).releaseDownloadControlView((BaseDownloadController) controlViewHolder);
        }
        ApplyImageToViewCallback.clearBitmapAndRecycle(holder.LayoutBinding.pictureView);
    }

    @Override
    protected final int getLayoutId() {
        return 2131558713;
    }

    @Override
    public final BindingViewHolder<UserListItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base adapter creates the holder; the listeners are attached here once per holder
        // instead of on every bind.
        BindingViewHolder<UserListItemBinding> holder = super.onCreateViewHolder(parent, viewType);
        holder.LayoutBinding.checkBox.setOnCheckedChangeListener(new ItemOnCheckedChangeListener(holder));
        holder.LayoutBinding.button.setOnClickListener(new ItemOnClickListener(holder));

        // Inside the anonymous listeners below, this refers to the listener, so the adapter is
        // captured here to reach mPopupWindow.
        final UserlistAdapter adapter = this;

        Context context = holder.itemView.getContext();
        Resources resources = context.getResources();

        // A one-entry list built once per holder from a string resource and reused by every popup
        // this holder opens.
        List<Map<String, String>> mValues = Collections.singletonList(Collections.singletonMap("text",
                resources.getString(2131821635)));

        holder.LayoutBinding.contextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.mPopupWindow = new ListPopupWindow(context);
                adapter.mPopupWindow.setAnchorView(view);
                adapter.mPopupWindow.setWidth((int) resources.getDimension(2131166281));
                adapter.mPopupWindow.setModal(true);

                adapter.mPopupWindow.setAdapter(new SimpleAdapter(context, mValues,
                        2131558673, POPUP_ARG_FROM, POPUP_ARG_TO));

                adapter.mPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView parent, View view, int position, long id) {
                        // The popup holds only one entry, so the clicked index is ignored; the
                        // presenter gets the holder's current adapter position, read at click
                        // time.
                        adapter.mPopupWindow.dismiss();
                        ((UserlistPresenter) holder.mPresenter).onContextPopupItemClicked(holder.getAdapterPosition());
                    }
                });

                adapter.mPopupWindow.show();
            }
        });
        return holder;
    }

    @Override
    public final int getItemCount() {
        // The presenter alone decides the row count, so it must agree with the positions that the
        // bind calls pass to it.
        return ((UserlistPresenter) mPresenter).getItemsCount();
    }

    /**
     * Reports every change of the checkbox to the presenter, whether it comes from a tap, from
     * CheckOnClickListener or from setChecked during bind.
     */
    private static final class ItemOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        private final BindingViewHolder<UserListItemBinding> mHolder;

        ItemOnCheckedChangeListener(final BindingViewHolder<UserListItemBinding> holder) {
            mHolder = holder;
        }

        @Override
        public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            ((UserlistPresenter) mHolder.mPresenter).setItemSelected(mHolder.getAdapterPosition(), isChecked);
        }
    }

    /**
     * Passes the picture view along with the position; onBindViewHolder has given that view its
     * transition name.
     */
    private static final class ItemOnClickListener implements View.OnClickListener {
        private final BindingViewHolder<UserListItemBinding> mHolder;

        ItemOnClickListener(final BindingViewHolder<UserListItemBinding> holder) {
            mHolder = holder;
        }

        @Override
        public final void onClick(final View v) {
            ((UserlistPresenter) mHolder.mPresenter).onItemClick(mHolder.getAdapterPosition(), mHolder.LayoutBinding.pictureView);
        }
    }

    private static final class CheckOnClickListener implements View.OnClickListener {
        private final UserListItemBinding mLayoutBinding;

        CheckOnClickListener(final UserListItemBinding layoutBinding) {
            mLayoutBinding = layoutBinding;
        }

        @Override
        public final void onClick(final View v) {
            // Toggles the checkbox instead of calling the presenter directly: an unchecked box
            // becomes checked, which fires ItemOnCheckedChangeListener and calls
            // setItemSelected(position, true).
            final boolean isChecked = !mLayoutBinding.checkBox.isChecked();
            mLayoutBinding.checkBox.setChecked(isChecked);
        }
    }
}
