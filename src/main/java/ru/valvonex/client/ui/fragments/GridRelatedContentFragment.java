/*
 * Shows in a grid the content related to one video, reusing the base content fragment's loading
 * and empty-state handling. The video id travels in the category-id argument, so the base field
 * mCategoryId holds it. Each load asks the data loader for related content in one request, and
 * once any response arrives the list is marked complete, so scrolling never asks for more.
 */
package ru.valvonex.client.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.data.BaseContent;
import ru.valvonex.client.ui.UiHelper;
import ru.valvonex.client.ui.adapters.BaseContentAdapter;
import ru.valvonex.client.ui.adapters.IBindable;
import ru.valvonex.client.ui.adapters.IViewable;
import ru.valvonex.client.ui.controls.GridVideoItem;

public class GridRelatedContentFragment extends BaseContentFragment implements IViewable,
                                                                               AdapterView.OnItemClickListener {

    private GridView mGridView;
    private BaseContentAdapter mAdapter;

    public static GridRelatedContentFragment newInstance(int videoId) {
        GridRelatedContentFragment f = new GridRelatedContentFragment();
        Bundle args = new Bundle();
        // The video id is stored under the category-id key, and doDataLoad later sends mCategoryId
        // as the related-content source.
        args.putInt("ru.valvonex.client.Params.CategoryId", videoId);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void doDataLoad(int offset, int limit) {
        // offset and limit only reach onDataLoading; the related-content request takes neither, so
        // it always returns the whole set.
        onDataLoading(offset, limit);
        manageTask(mDataLoader.requestRelatedContent(mCategoryId, mListener));
    }

    /**
     * Countries are not loaded for related content
     */
    @Override
    public void updateCountriesList() { }

    @Override
    protected void onDataLoaded(List<BaseContent> data) {
        super.onDataLoaded(data);
        // Set after the base handling so that no further pages are requested after the first
        // response, even an empty one.
        isAllDataLoaded = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the base onCreate left a non-empty list, it is treated as complete and not fetched
        // again; a null or empty list allows a load.
        isAllDataLoaded = mContent != null && mContent.size() > 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.grid_related_content_fragment, container, false);
        mGridView = (GridView)root.findViewById(R.id.grid_related_content_fragment_grid_view);
        initNotFoundLblAndSpinner(root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter creates its cells through this fragment's newView.
        mAdapter = new BaseContentAdapter(this, mUiContext);
        mGridView.setAdapter(mAdapter);
        mAdapter.setDataList(mContent);

        mGridView.setOnScrollListener(this);
        mGridView.setOnItemClickListener(this);

    }

    @Override
    public IBindable newView() {
        GridVideoItem view = new GridVideoItem(getActivity());
        // The fragment's hashCode groups this grid's image requests under one priority id.
        view.setPriorityId(hashCode());
        return view;
    }

    @Override
    protected void updateContentView() {
        mAdapter.setDataList(mContent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BaseContent content = mContent.get(position);
        // Grid positions match list indexes here because this grid has no header. mCategoryId is
        // the source video's id.
        UiHelper.showVideoInfo(getActivity(), content.Id, content.isSerial, mCategoryId);
    }

    @Override
    public void reloadData() {
        mContent.clear();
        // Clearing and notifying before the base reload empties the grid first.
        mAdapter.notifyDataSetChanged();
        super.reloadData();
    }

}
