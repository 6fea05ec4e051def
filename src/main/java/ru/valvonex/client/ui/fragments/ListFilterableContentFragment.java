/*
 * A category content list that builds on the filterable base fragment. It puts the base's filter
 * header at the top of a ListView and shows the base's mContent through a BaseContentAdapter that
 * gets its rows from newView. The base drives paging through the scroll listener and the
 * onDataLoading and onDataLoaded hooks; here those hooks toggle the adapter's loading state. A
 * click opens the video info screen for the chosen item.
 */
package ru.valvonex.client.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.data.BaseContent;
import ru.valvonex.client.data.DataService;
import ru.valvonex.client.ui.FilterEntity;
import ru.valvonex.client.ui.HandSetVideoInfoActivity;
import ru.valvonex.client.ui.adapters.BaseContentAdapter;
import ru.valvonex.client.ui.adapters.IBindable;
import ru.valvonex.client.ui.adapters.IViewable;
import ru.valvonex.client.ui.controls.ListVideoItem;

public class ListFilterableContentFragment extends BaseFilterableContentFragment implements IViewable, AdapterView.OnItemClickListener {
	
	private ListView mListView;
	private BaseContentAdapter mAdapter;

	/**
	 * The sort kind is stored as its enum name string; the filter is stored as a serializable
	 * value.
	 */
	public static ListFilterableContentFragment newInstance(int id, DataService.VideoSortKind sortKind, FilterEntity filter) {
		ListFilterableContentFragment fragment = new ListFilterableContentFragment();
		Bundle args = new Bundle();
		args.putInt("ru.valvonex.client.Params.CategoryId", id);
		args.putString("ru.valvonex.client.Params.CategorySort", sortKind.name());
		args.putSerializable("ru.valvonex.client.Params.CategoryFilter", filter);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.list_filterable_content_fragment, container, false);		
		initFiltersView(inflater);
		mListView = (ListView) view.findViewById(R.id.list_content_fragment_list_view);
		// Passing false keeps the header from being selectable as an item; the header takes list
		// position 0, which onItemClick offsets.
		mListView.addHeaderView(mHeader, null, false);
		
		initNotFoundLblAndSpinner(view);
		
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The fragment passes itself as the IViewable, so the adapter creates its rows through
		// newView.
		mAdapter = new BaseContentAdapter(this, mUiContext);
		mListView.setAdapter(mAdapter);
		mAdapter.setDataList(mContent);
		mListView.setOnScrollListener(this);
		mListView.setOnItemClickListener(this);
	}
	
	@Override
	protected void onDataLoading(int from, int to) {
		super.onDataLoading(from, to);
		// The adapter is marked as loading only when rows are already shown; for an empty list the
		// base class handles the load on its own.
		if (mContent.size() > 0)
			mAdapter.setLoading(true);
	}
	
	@Override
	protected void onDataLoaded(List<BaseContent> data) {
		// Loading is cleared before the base merges the new data.
		mAdapter.setLoading(false);
		super.onDataLoaded(data);
	}

	@Override
	public IBindable newView() {
		ListVideoItem view =  new ListVideoItem(getActivity());
		// Every row created by this fragment gets the same priority id, taken from the fragment's
		// hash code.
		view.setPriorityId(hashCode());
		return view;
	}
	
	@Override
	public void reloadData() {
		// The list is emptied and the adapter refreshed before the base reloads, so stale rows
		// disappear at once.
		mContent.clear();
		mAdapter.notifyDataSetChanged();
		super.reloadData();
	}
	
	@Override
	protected void updateContentView() {
		mAdapter.setDataList(mContent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
		// position 0 is the filters header
		BaseContent content = mContent.get(position - 1);
		// Subtracting one maps the list position to an mContent index. For example, list position
		// 1 is mContent item 0.
		HandSetVideoInfoActivity.runActivity(getActivity(), content.Id, content.isSerial, mCategoryId);
	}
}
