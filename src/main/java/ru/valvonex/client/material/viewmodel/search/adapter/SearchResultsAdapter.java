/*
 * Binds the presenter's search results into a RecyclerView, one row per result, reading every
 * field by position from SearchPresenter. Each bind fills the title and shows either the
 * description or the two subtitles. It also sets a badge that is hidden when absent and a
 * restriction label, then starts an image load into the picture view through a sized callback.
 * Recycling clears that bitmap. The picture view gets a transition name built from the title, and
 * a click passes that view and the current position to the presenter, with a short wait for the
 * keyboard on Android 5.0 and 5.1.
 */
package ru.valvonex.client.material.viewmodel.search.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import ru.valvonex.client.databinding.SearchResultItemBinding;
import ru.valvonex.client.material.presenter.search.SearchPresenter;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.client.material.viewmodel.RestrictableItemsHolder;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.utils.ViewUtils;

public class SearchResultsAdapter extends BasePresentableAdapter {

    @Override
    protected int getLayoutId() {
        // search_result_item layout
        return 2131558688;
    }

    public SearchResultsAdapter(SearchPresenter presenter) {
        super(presenter);
    }

    @Override
    public BindingViewHolder<SearchResultItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        final BindingViewHolder<SearchResultItemBinding> holder = super.onCreateViewHolder(parent, viewType);
        final SearchResultItemBinding binding = holder.LayoutBinding;
        // One listener per holder keeps both the holder and its binding, so the click can hand the
        // picture view to the presenter without another lookup.
        binding.checkableArea.setOnClickListener(new ItemOnClickListener(holder, binding));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BindingViewHolder<SearchResultItemBinding> baseHolder = (BindingViewHolder<SearchResultItemBinding>) holder;
        // The click listener reads the presenter from the holder, so it is refreshed on each bind.
        baseHolder.mPresenter = mPresenter;
        final SearchResultItemBinding binding = baseHolder.LayoutBinding;
        final SearchPresenter presenter = ((SearchPresenter) mPresenter);
        final Resources resources = baseHolder.itemView.getContext().getResources();

        final String description = presenter.getSearchItemDescription(position, resources);
        // The description and the subtitles exclude each other. A non-empty description shows
        // alone, and an empty or null one is hidden while both subtitle lines show instead.
        // Subtitle text is set in both cases.
        final boolean showDescription = !TextUtils.isEmpty(description);
        binding.description.setText(description);
        ViewUtils.setViewVisible(binding.description, showDescription, View.GONE);

        ViewUtils.setViewVisible(binding.subtitle, !showDescription, View.GONE);
        ViewUtils.setViewVisible(binding.subtitleTwo, !showDescription, View.GONE);

        binding.subtitle.setText(presenter.getSearchItemSubtitle(position));
        binding.subtitleTwo.setText(presenter.getSearchItemSubtitleTwo(position));

        final String titleText = presenter.getSearchItemTitleText(position);
        // A new callback on each bind targets this row's picture view. It is given two pixel sizes
        // from dimension resources before the presenter starts the load.
        final ApplyImageToViewCallback callback = new ApplyImageToViewCallback(binding.pictureView);
        callback.initSizes(resources.getDimensionPixelSize(2131166549),
                resources.getDimensionPixelSize(2131166548));
        presenter.loadSearchItemImage(position, callback);
        binding.title.setText(titleText);
        // The name is the fixed prefix followed by the title, e.g. title "Intro" gives
        // "SHARED_ELEMENT_NAMEIntro".
        ViewCompat.setTransitionName(binding.pictureView, "SHARED_ELEMENT_NAME" + titleText);


        final Drawable searchItemBadge = presenter.getSearchItemBadgeDrawable(resources, position);
        binding.badge.setImageDrawable(searchItemBadge);
        // A null drawable from the presenter hides the badge with GONE, so it takes no space.
        ViewUtils.setViewVisible(binding.badge, searchItemBadge != null, View.GONE);
        RestrictableItemsHolder.applyRestrict(binding.restrict, presenter.getSearchItemRestrictText(position));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        final BindingViewHolder<SearchResultItemBinding> baseHolder = (BindingViewHolder<SearchResultItemBinding>) holder;
        // Clears the bitmap placed by this row's image load before the holder goes back to the
        // pool.
        ApplyImageToViewCallback.clearBitmapAndRecycle(baseHolder.LayoutBinding.pictureView);
    }

    @Override
    public int getItemCount() {
        return ((SearchPresenter) mPresenter).getResultsItemsCount();
    }

    static final class ItemOnClickListener implements View.OnClickListener {
        final BindingViewHolder<SearchResultItemBinding> mHolder;
        final SearchResultItemBinding mBinding;
        /**
         * Delay in milliseconds between hiding the keyboard and notifying the presenter.
         */
        private final int DELAY_FOR_HIDE_KEYBOARD = 100;

        private ItemOnClickListener(BindingViewHolder<SearchResultItemBinding> holder, SearchResultItemBinding binding) {
            mHolder = holder;
            mBinding = binding;
        }

        @Override
        public final void onClick(View v) {
            final SearchPresenter presenter = (SearchPresenter) mHolder.mPresenter;
            // On API 21 and 22 only, the keyboard is hidden through InputMethodManager and the
            // click is posted 100 ms later. On other versions the presenter is called at once and
            // the keyboard is left alone.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
                    || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                final Context context = v.getContext();
                final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The position is read when the delayed runnable runs, not when the tap
                        // happened, so it reflects the adapter state 100 ms later.
                        presenter.onSearchItemClick(mBinding.pictureView, mHolder.getAdapterPosition());
                    }
                }, DELAY_FOR_HIDE_KEYBOARD);
            } else {
                presenter.onSearchItemClick(mBinding.pictureView, mHolder.getAdapterPosition());
            }
        }
    }
}
