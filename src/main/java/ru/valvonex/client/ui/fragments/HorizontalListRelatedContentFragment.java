/*
 * Shows content related to one id in a horizontal list and opens the info screen for a tapped
 * item. Everything comes from a single request: doDataLoad ignores its paging arguments when
 * requesting, and onDataLoaded sets isAllDataLoaded after the first result. Content kept across
 * recreation is also treated as complete. reloadData empties the list and the adapter before the
 * base class reloads.
 */
package ru.valvonex.client.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.data.BaseContent;
import ru.valvonex.client.ui.UiHelper;
import ru.valvonex.client.ui.adapters.BaseContentAdapter;
import ru.valvonex.client.ui.adapters.IBindable;
import ru.valvonex.client.ui.adapters.IViewable;
import ru.valvonex.client.ui.controls.GridVideoItem;
import ru.valvonex.client.ui.controls.HorizontalListView;

/**
 * Горизонтальный список похожего контента.
 */
public class HorizontalListRelatedContentFragment extends BaseContentFragment implements IViewable,
                                                                                     AdapterView.OnItemClickListener {
    private HorizontalListView mGridView;

    private BaseContentAdapter mAdapter;

    /**
     * Создать новый экземпляр фрагмента с заданными полями и параметрами.
     * @param categoryId Категория,  для которой запускается.
     */
    public static HorizontalListRelatedContentFragment newInstance(int categoryId) {
        final HorizontalListRelatedContentFragment fragment = new HorizontalListRelatedContentFragment();
        Bundle args = new Bundle();
        args.putInt("ru.valvonex.client.Params.CategoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void doDataLoad(int startingFrom, int offset) {
        onDataLoading(startingFrom, offset);
        manageTask(mDataLoader.requestRelatedContent(mCategoryId, mListener));
    }

    @Override
    public void updateCountriesList() {
        //no action
    }

    @Override
    protected void onDataLoaded(List<BaseContent> data) {
        super.onDataLoaded(data);
        // Set after super, so the flag is raised once the single result has been processed.
        isAllDataLoaded = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-empty retained list means the single request already succeeded.
        isAllDataLoaded = mContent != null && mContent.size() > 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.horizontal_list_content_fragment, container, false);
        mGridView = (HorizontalListView) v.findViewById(R.id.horizontal_list_content_fragment_list_view);
        initNotFoundLblAndSpinner(v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mAdapter = new BaseContentAdapter(this, mUiContext);

        mGridView.setAdapter(mAdapter);

        mAdapter.setDataList(mContent);
        mGridView.setOnItemClickListener(this);

        // Requests on a fresh start, or when recreation kept no items; a restored non-empty list
        // is shown as it is.
        if (savedInstanceState == null || mContent.size() == 0) {
            doDataLoad(0, getPageSize());
        }
    }

    @Override
    public IBindable newView() {
        // Cells are GridVideoItems sharing this fragment's hash code as their priority id.
        final GridVideoItem item = new GridVideoItem(getActivity());
        item.setPriorityId(hashCode());
        return item;
    }

    @Override
    protected void updateContentView() {
        mAdapter.setDataList(mContent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No header rows, so the position indexes mContent directly.
        BaseContent val = mContent.get(position);
        UiHelper.showVideoInfo(getActivity(), val.Id, val.isSerial, mCategoryId);
    }

    /**
     * Перезагрузить данные для категории с первой страницы.
     */
    @Override
    public void reloadData() {
        // The list is cleared and the adapter notified before the base reload, so old items are
        // not shown while the new request runs.
        mContent.clear();
        mAdapter.notifyDataSetChanged();
        super.reloadData();
    }
}
