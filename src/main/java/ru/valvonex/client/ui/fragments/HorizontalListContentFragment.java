/*
 * Shows a category's content in a horizontal list and opens the info screen for a tapped item. The
 * content lives in the inherited mContent list. This class wires an adapter to that list, starts
 * the first page load itself, and mirrors the base class's loading phases onto the adapter's
 * loading flag.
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
import ru.valvonex.client.data.DataService;
import ru.valvonex.client.ui.FilterEntity;
import ru.valvonex.client.ui.UiHelper;
import ru.valvonex.client.ui.adapters.BaseContentAdapter;
import ru.valvonex.client.ui.adapters.IBindable;
import ru.valvonex.client.ui.adapters.IViewable;
import ru.valvonex.client.ui.controls.GridVideoItem;
import ru.valvonex.client.ui.controls.HorizontalListView;

/**
 * Фрагмент с единственным контентом: списком (HorizontalListView).
 */
public class HorizontalListContentFragment extends BaseContentFragment implements IViewable,
                                                                                                          AdapterView.OnItemClickListener{

    private HorizontalListView mListView;
    private BaseContentAdapter mAdapter;

    /**
     * Создать новый экземпляр фрагмента с заданными полями и параметрами.
     * @param categoryId Категория,  для которой запускается.
     * @param filter Фильтр.
     * @param sort Сортировка.
     */
    public static HorizontalListContentFragment newInstance(int categoryId, final DataService.VideoSortKind sort, final FilterEntity filter) {
        final HorizontalListContentFragment fragment = new HorizontalListContentFragment();
        Bundle args = new Bundle();
        args.putInt("ru.valvonex.client.Params.CategoryId", categoryId);
        args.putString("ru.valvonex.client.Params.CategorySort", sort.name());
        args.putSerializable("ru.valvonex.client.Params.CategoryFilter", filter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.horizontal_list_content_fragment, container, false);
        mListView = (HorizontalListView) view.findViewById(R.id.horizontal_list_content_fragment_list_view);
        initNotFoundLblAndSpinner(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter receives this fragment as its IViewable, so it builds cells through newView.
        mAdapter = new BaseContentAdapter(this, mUiContext);

        mListView.setAdapter(mAdapter);
        mAdapter.setDataList(mContent);
        mListView.setOnItemClickListener(this);

        // The first page loads on a fresh start, or after recreation when no content was kept. A
        // restored non-empty list is shown without a new request.
        if (savedInstanceState == null || mContent.size() == 0) {
            doDataLoad(0, getPageSize());
        }
    }

    @Override
    protected void onDataLoading(int startingFrom, int offset) {
        super.onDataLoading(startingFrom, offset);
        // The adapter's loading state is set only when items already exist, that is for later
        // pages; the first load does not set it.
        if (mContent.size() > 0) {
            mAdapter.setLoading(true);
        }
    }

    @Override
    protected void onDataLoaded(List<BaseContent> data) {
        // The loading state is cleared before the base class handles the new page.
        mAdapter.setLoading(false);
        super.onDataLoaded(data);
    }

    @Override
    public IBindable newView() {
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
        // The list has no header rows, so the click position indexes mContent directly.
        BaseContent video = mContent.get(position);
        UiHelper.showVideoInfo(getActivity(), video.Id, video.isSerial, mCategoryId);
    }
}
