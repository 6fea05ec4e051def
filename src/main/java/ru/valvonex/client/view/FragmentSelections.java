/*
 * Shows a paged list of selections for one genre and category, loading more pages as the user
 * scrolls. A PagerContainerSelection holds the loaded selections, the paging flags and the
 * appearance. It is sent to the Presenter with model message 1065 to request pages, and it is
 * replaced when a matching 1066 reply arrives, after which getItems rebuilds the adapter rows. The
 * static fill methods build the rows, with separate phone and tablet layouts, and they also take
 * an optional count cap and block id. The container is saved in the instance state bundle so
 * paging survives recreation.
 */
package ru.valvonex.client.view;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.AbsListView;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.model.PagerContainerSelection;
import ru.valvonex.client.view.widget.ListItemAdapter;
import ru.valvonex.client.view.widget.ListItemLoader;
import ru.valvonex.client.view.widget.ListItemSelection;
import ru.valvonex.client.view.widget.ListItemSelections;
import ru.valvonex.client.view.widget.ListItemTabletDoubleView;
import ru.valvonex.client.view.widget.MainListFragment;
import ru.valvonex.framework.model.value.Selection;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;

public class FragmentSelections extends MainListFragment implements Handler.Callback, AbsListView.OnScrollListener {
	
	private static final String ARG_INFO = "arg_info";

	ListItemAdapter adapter;

	PagerContainerSelection container;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Presenter.getInst().subscribe(this);
		// The container is built from the arguments only when none exists yet, so a container
		// already present keeps its loaded pages and no second initial request is sent.
		if(container == null){
			container = new PagerContainerSelection();
			container.genreId = getArguments().getInt("genre_id_key_real");
			container.categoryId = getArguments().getInt("genre_id_key");
			container.appearance = getAppearance();
			// With all-zero positions the onScroll check becomes 0 >= -4, which always holds, so
			// the forced call after this request is gated only by isLoading, canLoadingElse and
			// the ten-page cap.
			Presenter.getInst().sendModelMessage(1065, container);
			// принудительный вызов, чтобы сразу запустить загрузку
			onScroll(null, 0, 0, 0);
		}
		// This must come after the container is set, because getItems reads container.items and
		// its paging flags.
		adapter = new ListItemAdapter(getItems(), getLayoutInflater());
	}

	@Override
	public int getName() {
		return 17;
	}
	
	@Override
	public void onDestroy() {
		Presenter.getInst().unsubscribe(this);
		super.onDestroy();
	}
	
	/**
	 * Converts container.items into adapter rows for the current device type, then appends a
	 * loader row while more pages can be requested; the limit of 10 pages matches the one in
	 * onScroll, so the loader row goes away once scrolling stops requesting pages.
	 */
	private List<ru.valvonex.framework.view.IListItem> getItems(){
		final List<ru.valvonex.framework.view.IListItem> items = new ArrayList<ru.valvonex.framework.view.IListItem>();

		if(!BaseUtils.isTablet()){
			fillSelectionsPhone(this, items, container.items);
		}else{
			fillSelectionsTablet(this, items, container.items);
		}
		if(container.canLoadingElse && container.lastLoadedPage < 10){
			items.add(new ListItemLoader());
		}
		L.ee(">items size:" + items.size());

		return items;
	}

    /**
     * Phone variant with no cap and an empty block id; a negative count means all of data is used.
     */
    public static void fillSelectionsPhone(MainFragment fragment, List<ru.valvonex.framework.view.IListItem> items, List<Selection> data) {
        fillSelectionsPhone(fragment, items, data, -1, "");
    }
    public static void fillSelectionsPhone(MainFragment fragment, List<ru.valvonex.framework.view.IListItem> items, List<Selection> data, int counForOpen, final String gRootBlockId){
        int countForLoad;
        if(counForOpen < 0){
            countForLoad = data.size();
        }else{
            countForLoad = Math.min(counForOpen, data.size());
        }
        // In grid appearance each row holds two selections, so the row count is the item count
        // rounded up: 5 selections give 5/2 + 1 = 3 rows, the last with data[4] and a null second
        // slot.
        boolean useGrid = fragment.getAppearance() == MainFragment.Appearance.GRID;
        if(useGrid){
            countForLoad = countForLoad / 2 + countForLoad % 2;
        }
        for(int i = 0; i < countForLoad; i++){
            if(useGrid){
                // Slots index data directly rather than the capped count: counForOpen 3 with 5
                // selections gives 2 rows holding data[0] to data[3].
                Selection selection1 = i * 2 < data.size() ? data.get(i * 2) : null;
                Selection selection2 = i * 2 + 1 < data.size() ? data.get(i * 2 + 1) : null;
                ListItemSelections listItem = new ListItemSelections(fragment, 18, 2);
                listItem.setSelections(new Selection[]{selection1, selection2});
                listItem.setGRootBlockId(gRootBlockId);
                items.add(listItem);
            }else{
                Selection selection = data.get(i);
                ListItemSelection listItem = new ListItemSelection(fragment, selection);
                listItem.setGRootBlockId(gRootBlockId);
                items.add(listItem);
            }
        }
    }
    /**
     * Tablet variant with no cap and an empty block id.
     */
    public static void fillSelectionsTablet(MainFragment fragment, List<ru.valvonex.framework.view.IListItem> items, List<Selection> data){
        fillSelectionsTablet(fragment, items, data, -1, "");
    }
    public static void fillSelectionsTablet(MainFragment fragment, List<ru.valvonex.framework.view.IListItem> items, List<Selection> data, int counForOpen, final String gRootBlockId){

        int countForLoad;
        if(counForOpen < 0){
            countForLoad = data.size();
        }else{
            countForLoad = Math.min(counForOpen, data.size());
        }
        // The tablet layout depends on orientation, not on the grid or list appearance: portrait
        // puts two selections in each row, landscape puts four.
        if(fragment.getOrientation() == Configuration.ORIENTATION_PORTRAIT){
			countForLoad = countForLoad / 2 + countForLoad % 2;
			for(int i = 0; i < countForLoad; i++){
				Selection selection1 = i * 2 < data.size() ? data.get(i * 2) : null;
				Selection selection2 = i * 2 + 1 < data.size() ? data.get(i * 2 + 1) : null;
				// A missing second selection leaves a null half, which is passed to the double
				// view as is.
				ListItemSelection listSelection1 = null;
				if(selection1 != null){
					listSelection1 = new ListItemSelection(fragment, selection1);
					listSelection1.setGRootBlockId(gRootBlockId);
				}
				ListItemSelection listSelection2 = null;
				if(selection2 != null){
					listSelection2 = new ListItemSelection(fragment, selection2);
					listSelection2.setGRootBlockId(gRootBlockId);
				}
				ListItemTabletDoubleView listItem = new ListItemTabletDoubleView(listSelection1, listSelection2, fragment.getActivity());
				items.add(listItem);
			}
		}else{
			// The row count is the item count divided by four and rounded up: 10 selections give 2
			// + 1 = 3 rows, the last holding data[8], data[9] and two nulls.
			countForLoad = countForLoad / 4 + (countForLoad % 4 == 0 ? 0 : 1);
			for(int i = 0; i < countForLoad; i++){
				Selection[] selections = new Selection[4];
				for(int m = 0; m < 4; m++){
					selections[m] = i * 4 + m < data.size() ? data.get(i * 4 + m) : null;
				}
				ListItemSelections listItem = new ListItemSelections(fragment, 18, 4);
				listItem.setGRootBlockId(gRootBlockId);
				listItem.setSelections(selections);
				listItem.setShowCounters(false);
				items.add(listItem);
			}
		}
    }
	@Override
	protected int getContentViewId() {
		return R.layout.fragment_selections;
	}

	@Override
	protected void onInitializeViews() {
		setActionBarTitle(R.string.title_in_list_collections);
		displayHomeAsUp(!BaseUtils.isTablet());
		
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
	}

	/**
	 * The container is stored as a Parcelable under ARG_INFO and read back in
	 * onRestoreInstanceState, keeping the loaded pages and flags.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable(ARG_INFO, container);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		container = (PagerContainerSelection) savedInstanceState.getParcelable(ARG_INFO);
	}

	@Override
	protected void setUpActionButtons() {
		if(BaseUtils.isTablet()){
			setActionButtonVisible(R.id.action_button_search, true);
		}else{
			super.setUpActionButtons();
		}
	}

	/**
	 * Requests page lastLoadedPage + 1 once the last visible row is within four of the end; for
	 * example, first 10 plus 6 visible against a total of 20 gives 16 >= 16. No request is sent
	 * while isLoading is set.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if((firstVisibleItem + visibleItemCount) >= (totalItemCount - 4) && !container.isLoading && container.canLoadingElse
				&& container.lastLoadedPage < 10)
			Presenter.getInst().sendModelMessage(1065, container.lastLoadedPage + 1, 0, container);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		super.onScrollStateChanged(view, scrollState);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Returning true marks the message as handled; other codes return false so the Handler
		// falls back to its own handling.
		switch(msg.what){
		case 1066:
			PagerContainerSelection pagerContainerSelection = (PagerContainerSelection)msg.obj;
			// Replies are matched on both the genre and category ids, so a reply for a fragment
			// opened with other arguments leaves this one untouched.
			if(pagerContainerSelection.genreId == container.genreId && pagerContainerSelection.categoryId == container.categoryId){
				container = pagerContainerSelection;
				adapter.setData(getItems());
			}
			break;
		case 1155:
			MainFragment.Appearance appearance = (MainFragment.Appearance)msg.obj;
			// The appearance is also stored in the container, so the saved state keeps it, and the
			// rebuild below, which reads getAppearance in the phone path, uses the new layout.
			container.appearance = appearance;
			setAppearance(appearance);
			adapter.setData(getItems());
			break;
		default:
			return false;
		}
		return true;
	}
}
