/*
 * Shows a category's content as a grid topped by a header row, on top of the shared logic in
 * BaseHeaderContentFragment. The base class supplies the header view and the not-found label and
 * spinner set-up. This class supplies the grid through getContentView and the cells through
 * newView, and hands the grid's scroll events to itself once the activity exists.
 */
package ru.valvonex.client.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import ru.valvonex.client.R;
import ru.valvonex.client.data.DataService;
import ru.valvonex.client.ui.FilterEntity;
import ru.valvonex.client.ui.adapters.IBindable;
import ru.valvonex.client.ui.controls.GridVideoItem;
import ru.valvonex.client.ui.controls.HeaderGridView;

/**
 * Фрагмент с единственным контентом: сеткой (GridView).
 */
public class HeaderGridContentFragment extends BaseHeaderContentFragment {

    private HeaderGridView mGridView;

    /**
     * Создать новый экземпляр фрагмента с заданными полями и параметрами.
     * @param categoryId Категория,  для которой запускается.
     * @param filter Фильтр.
     * @param sort Сортировка.
     */
    public static HeaderGridContentFragment newInstance(int categoryId, final DataService.VideoSortKind sort, final FilterEntity filter) {
        final HeaderGridContentFragment fragment = new HeaderGridContentFragment();
        Bundle args = new Bundle();
        args.putInt("ru.valvonex.client.Params.CategoryId", categoryId);
        args.putString("ru.valvonex.client.Params.CategorySort", sort.name());
        args.putSerializable("ru.valvonex.client.Params.CategoryFilter", filter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.header_adv_grid_content_fragment, container, false);
        // The header is built from the container's context, so this view needs a non-null
        // container.
        final View headerView = initHeaderView(container.getContext());
        mGridView = (HeaderGridView) v.findViewById(R.id.header_grid_content_fragment_grid_view);
        mGridView.addHeaderView(headerView);
        initNotFoundLblAndSpinner(v);
        return v;
    }

    @Override
    public IBindable newView() {
        final GridVideoItem item = new GridVideoItem(getActivity());
        item.setPriorityId(hashCode());
        return item;
    }

    @Override
    protected AdapterView getContentView() {
        return mGridView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes this fragment as the grid's scroll listener, so the scroll handling inherited
        // from the base class sees the grid.
        mGridView.setOnScrollListener(this);
    }
}
