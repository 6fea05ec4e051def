/*
 * Lays out a fixed number of collection tiles side by side and opens a collection screen when one
 * is tapped. The constructor sets horizontal orientation with a weight sum equal to the count, and
 * initViews inflates that many tile views with weight 1 and zero width, so each takes an equal
 * share of the row. setCollections binds data into those tiles by index, stores each
 * CollectionInfo as the tile's tag, and onClick reads the tag back to build the arguments for the
 * next fragment. The block id set through the IGroot methods is pushed to GrootHelper just before
 * that navigation.
 */
package ru.valvonex.client.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.model.IGroot;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.value.CollectionInfo;
import ru.valvonex.framework.view.BaseFragment;

public class ViewCollectionsGrid extends LinearLayout implements View.OnClickListener, IGroot {

	/**
	 * Holds the constructor's count once init runs; the default of 2 is overwritten there.
	 */
	private int mCount = 2;
	private Holder[] holders;
	private BaseFragment mFragment;
	private String grootBlockId;

	private static class Holder{
		AsyncImageViewLinear mImageView;
		TextView mTitleView;
		ViewGroup mContainer;
	}

	public ViewCollectionsGrid(BaseFragment fragment, int count) {
		super(fragment.getActivity());
		init(fragment, count);
	}

	private void init(BaseFragment fragment, int count) {
		mFragment = fragment;
		mCount = count;
		setOrientation(LinearLayout.HORIZONTAL);
		setWeightSum(mCount);
		initViews();
	}

	private void initViews() {
		holders = new Holder[mCount];
		for (int i = 0; i < mCount; i++) {
			Holder holder = new Holder();
			final View v = inflate(getContext(), R.layout.item_collection_grid, null);
			holder.mImageView = (AsyncImageViewLinear)v.findViewById(R.id.poster);
			holder.mTitleView = (TextView)v.findViewById(R.id.title);
			holder.mContainer = (ViewGroup)v;
			// Zero width with weight 1 lets the layout split the row evenly: with a count of 3 and
			// a weight sum of 3, each tile gets one third.
			LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
			addView(v, params);
			holders[i] = holder;
		}
	}

	@Override
	public void setGrootBlockId(final String id) {
		grootBlockId = id;
	}

	public int getCount() {
		return mCount;
	}

	/**
	 * Slots past the end of the array or holding null are hidden with INVISIBLE, not GONE, so they
	 * keep their space and the other tiles stay the same width; e.g. count 2 with one collection
	 * leaves the right half blank.
	 */
	public void setCollections(CollectionInfo[] collections) {
		for (int i = 0; i < mCount; i++) {
			final boolean isEmpty = i >= collections.length || collections[i] == null;
			if(!isEmpty) {
				CollectionInfo collection = collections[i];
				// Two thumbnail sizes are built from suffix strings, and setUrl receives the grid
				// one first and the list one second.
				final String urlList = collection.getThumb(mFragment.getString(R.string.collection_suffix_list));
				final String urlGrid = collection.getThumb(mFragment.getString(R.string.collection_suffix_grid));
				holders[i].mImageView.setSelector(R.drawable.list_gray_selector);
				holders[i].mImageView.setUrl(urlGrid, urlList, 0);
				holders[i].mTitleView.setText(collection.title);
				// The listener and tag are only set for filled slots, so a hidden slot keeps
				// whatever tag and listener it had before.
				holders[i].mContainer.setOnClickListener(this);
				holders[i].mContainer.setTag(collection);
			}
			holders[i].mContainer.setVisibility(isEmpty ? INVISIBLE : VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// The tag is the CollectionInfo stored by setCollections; a tile that was never filled has
		// no tag and the click does nothing.
		CollectionInfo info = (CollectionInfo)v.getTag();
		if(info != null) {
			final Bundle data = new Bundle();
			data.putInt("collection_id", info.id);
			data.putString("collection_title", info.title);
			// The current block id is set before showing the next fragment so it is already in
			// place when that screen opens.
			GrootHelper.setCurrentBlockId(grootBlockId);
			mFragment.showFragmentTwo(data, 16);
		}

	}

	@Override
	public String getGrootBlockId() {
		return grootBlockId;
	}
}
