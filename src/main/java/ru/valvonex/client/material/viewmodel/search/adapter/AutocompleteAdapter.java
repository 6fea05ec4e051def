/*
 * Shows the search presenter's autocomplete suggestions as a RecyclerView list, and the adapter
 * holds no data of its own. The row count, image resource and text all come from SearchPresenter
 * by position. Each holder gets one click listener when it is created and the presenter each time
 * it is bound. A click hides the soft keyboard and reports the row's current position back to the
 * presenter. Recycling clears the row's image.
 */
package ru.valvonex.client.material.viewmodel.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.databinding.MaterialAutocompleteItemBinding;
import ru.valvonex.client.material.presenter.search.SearchPresenter;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.utils.ViewUtils;

public final class AutocompleteAdapter extends BasePresentableAdapter {

    @Override
    protected int getLayoutId() {
        // material_autocomplete_item layout
        return 2131558583;
    }

    public AutocompleteAdapter(SearchPresenter presenter) {
        super(presenter);
    }

    @Override
    public BindingViewHolder<MaterialAutocompleteItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is attached once per holder rather than on every bind, so rebinding a
        // recycled row creates no new listener.
        BindingViewHolder<MaterialAutocompleteItemBinding> holder = super.onCreateViewHolder(parent, viewType);
        holder.LayoutBinding.clickableArea.setOnClickListener(new AutoCompleteOnClickListener(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BindingViewHolder<MaterialAutocompleteItemBinding> baseHolder = (BindingViewHolder<MaterialAutocompleteItemBinding>) holder;
        // Set on every bind because the click listener reads the presenter from the holder, not
        // from the adapter.
        baseHolder.mPresenter = mPresenter;
        baseHolder.LayoutBinding.image.setImageResource(((SearchPresenter) mPresenter).getAutoCompleteItemImageRes(position));
        baseHolder.LayoutBinding.text.setText(((SearchPresenter) mPresenter).getAutoCompleteItemText(position));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        final BindingViewHolder<MaterialAutocompleteItemBinding> baseHolder = (BindingViewHolder<MaterialAutocompleteItemBinding>) holder;
        // Releases the image bitmap for this row before the holder returns to the pool.
        ApplyImageToViewCallback.clearBitmapAndRecycle(baseHolder.LayoutBinding.image);
        baseHolder.LayoutBinding.image.setTag("cleared");
    }

    @Override
    public int getItemCount() {
        return ((SearchPresenter) mPresenter).getAutoCompleteItemsCount();
    }

    /**
     * сдесь не будем переиспользовать общий клик листенер, потому что необходимо знать позицию, по которой произошел клик
     */
    private static final class AutoCompleteOnClickListener implements View.OnClickListener {
        private final BindingViewHolder<MaterialAutocompleteItemBinding> mHolder;

        private AutoCompleteOnClickListener(BindingViewHolder<MaterialAutocompleteItemBinding> holder) {
            mHolder = holder;
        }

        /**
         * The adapter position is read at click time rather than stored at bind, so it matches the
         * row's place after any insertions or removals. The keyboard is hidden before the
         * presenter is called.
         */
        @Override
        public final void onClick(View v) {
            ViewUtils.hideSoftKeyboard(v);
            ((SearchPresenter) mHolder.mPresenter).onAutoCompleteItemClicked(mHolder.getAdapterPosition());
        }
    }

}
