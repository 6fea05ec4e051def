/*
 * Shows a category's content in a vertical ListView that loads more pages as it scrolls. The
 * fragment registers as the list's scroll listener and overrides isLoadMore, which sets how close
 * to the end the visible rows must come. The loading phases are mirrored onto the adapter's
 * loading flag, and a tap opens the info screen for that item.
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
import ru.valvonex.client.ui.UiHelper;
import ru.valvonex.client.ui.adapters.BaseContentAdapter;
import ru.valvonex.client.ui.adapters.IBindable;
import ru.valvonex.client.ui.adapters.IViewable;
import ru.valvonex.client.ui.controls.ListVideoItem;

/**
 * Фрагмент с единственным контентом: списком (ListView).
 */
public class ListContentFragment extends BaseContentFragment implements IViewable,
                                                                                                 AdapterView.OnItemClickListener {

    private ListView mListView;
    private BaseContentAdapter mAdapter;

    /**
     * Создать новый экземпляр фрагмента с заданными полями и параметрами.
     * @param categoryId Категория,  для которой запускается.
     * @param filter Фильтр.
     * @param sort Сортировка.
     */
    public static ListContentFragment newInstance(int categoryId, final DataService.VideoSortKind sort, final FilterEntity filter) {
        final ListContentFragment fragment = new ListContentFragment();
        Bundle args = new Bundle();
        args.putInt("ru.valvonex.client.Params.CategoryId", categoryId);
        args.putString("ru.valvonex.client.Params.CategorySort", sort.name());
        args.putSerializable("ru.valvonex.client.Params.CategoryFilter", filter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_content_fragment, container, false);
        mListView = (ListView) view.findViewById(R.id.list_content_fragment_list_view);
        initNotFoundLblAndSpinner(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter receives this fragment as its IViewable, so rows come from newView.
        mAdapter = new BaseContentAdapter(this, mUiContext);
        mListView.setAdapter(mAdapter);
        mAdapter.setDataList(mContent);
        // Passes this fragment as the scroll listener, so the inherited scroll handling sees this
        // list.
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void onDataLoading(int startingFrom, int offset) {
        super.onDataLoading(startingFrom, offset);
        // The adapter's loading state is shown only while appending to existing items.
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
        // Rows are ListVideoItems tagged with this fragment's hash code as their priority id.
        final ListVideoItem item = new ListVideoItem(getActivity());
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
        BaseContent video = mContent.get(position);
        UiHelper.showVideoInfo(getActivity(), video.Id, video.isSerial, mCategoryId);
    }

    /**
     * Перезагрузить данные для категории с первой страницы.
     */
    @Override
    public void reloadData() {
        // Clears the items and notifies the adapter before the base reload, so old rows vanish at
        // once.
        mContent.clear();
        mAdapter.notifyDataSetChanged();
        super.reloadData();
    }

    @Override
    protected boolean isLoadMore(int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
        // True once the last visible row is within three of the end. Example: with
        // firstVisibleItem 10 and visibleItemCount 8, 21 items give 18 >= 18, which is true, and
        // 22 items give 18 >= 19, which is false. A list of three items or fewer always returns
        // true.
        return firstVisibleItem + visibleItemCount >= totalItemCount - 3;
    }
}
