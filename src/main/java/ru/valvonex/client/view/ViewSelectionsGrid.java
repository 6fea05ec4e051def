/*
 * A horizontal row of equal-width tiles, each showing a selection's poster and title; tapping a
 * tile opens that selection in another fragment. The constructor builds a fixed number of tiles
 * once, and setSelections then refills and reuses them, hiding slots that have no data. The block
 * id stored through the IGRoot methods is passed to GRootHelper just before navigation.
 */
package ru.valvonex.client.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.model.IGRoot;
import ru.valvonex.client.model.groot.GRootHelper;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;
import ru.valvonex.framework.model.value.Selection;
import ru.valvonex.framework.view.BaseFragment;

public class ViewSelectionsGrid extends LinearLayout implements View.OnClickListener, IGRoot {

    /**
     * Only the initial value of mCount; the constructor always replaces it with its rows argument.
     */
    private static final int DEFAULT_ROW_COUNT = 2;
    private String gRootBlockId;

    /**
     * Container for selections
     */
    class Holder {
        ViewGroup container; //вьюха с постером и текстом
        AsyncImageViewLinear imageView;  // постер выборки
        TextView titleView; // текст выбрки
    }

    private BaseFragment mFragment;
    private int mCount = DEFAULT_ROW_COUNT;
    private Holder[] holders;
    private boolean mShowCounters = true;


    public ViewSelectionsGrid(BaseFragment fragment, int rows) {
        super(fragment.getActivity());
        init(fragment, rows);
    }

    private void init(BaseFragment fragment, int rows) {
        mFragment = fragment;
        mCount = rows;
        setOrientation(LinearLayout.HORIZONTAL);
        // The weight sum equals the tile count, and each tile has weight 1, so with 2 tiles each
        // gets half the width.
        setWeightSum(mCount);
        initViews();
    }

    private void initViews() {
        holders = new Holder[mCount];
        for (int i = 0; i < mCount; i++) {
            Holder holder = new Holder();
            // Inflated without a parent, so the layout params are supplied explicitly when the
            // view is added below.
            View v = inflate(getContext(), R.layout.item_selection_grid, null);

            holder.imageView = (AsyncImageViewLinear) v.findViewById(R.id.poster);
            holder.titleView = (TextView) v.findViewById(R.id.title);
            holder.container = (ViewGroup) v;
            // A width of 0 lets the weight alone decide each tile's width.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);

            this.addView(v, params);
            holders[i] = holder;
        }
    }

    @Override
    public void setGRootBlockId(final String gRootBlockId) {
        this.gRootBlockId = gRootBlockId;
    }

    public int getCount() {
        return mCount;
    }

    public void setSelections(Selection[] selections) {
        for (int i = 0; i < mCount; i++) {
            // A slot is empty when the array is shorter than mCount or its entry is null; entries
            // past mCount are ignored. With mCount 2 and one selection, the second tile is hidden.
            // The array itself must not be null.
            boolean isEmpty = i >= selections.length || selections[i] == null;
            if (!isEmpty) {
                Selection sel = selections[i];
                String previewUrl = sel.getThumb(mFragment.getString(R.string.selection_suffix_list));
                String imageUrl = sel.getThumb(mFragment.getString(R.string.selection_suffix_grid));
                holders[i].imageView.setSelector(R.drawable.list_gray_selector);
                holders[i].imageView.setUrl(imageUrl, previewUrl, 0 );
                holders[i].titleView.setText(sel.title);
                holders[i].container.setOnClickListener(this);
                // The tag carries the selection to onClick.
                holders[i].container.setTag(sel);
            }
            // INVISIBLE rather than GONE keeps the empty tile's space, so filled tiles keep the
            // same width.
            holders[i].container.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public void setShowCounters(boolean showCounters) {
        mShowCounters = showCounters;
    }

    @Override
    public void onClick(View v) {
        Selection selection = (Selection) v.getTag();
        if (selection != null) {
            Bundle bundle = new Bundle();
            bundle.putString("selection_title", selection.title);
            bundle.putInt("selection_id", selection.id);
            GRootHelper.setCurrentBlockId(gRootBlockId);
            mFragment.showFragmentTwo(bundle, 16);
        }
    }

    @Override
    public String getGRootBlockId() {
        return gRootBlockId;
    }
}
