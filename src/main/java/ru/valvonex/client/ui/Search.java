/*
 * Tablet search screen that turns text typed into the tab bar's search field into a grid of
 * matching content. Each text change cancels the running request and calls initSearch, which asks
 * mDataLoader for autocomplete results through manageTask and keeps the task in currentSearchTask.
 * Results arrive in onQuickSearchLoadedListener, which refills mVideoList, hands it to the adapter
 * and switches between spinner, grid and not-found label. Tapping a grid cell looks the content up
 * in mVideoList by id and opens its info screen. Non-empty results survive recreation through the
 * saved instance state.
 */
package ru.valvonex.client.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.data.BaseContent;
import ru.valvonex.client.data.DataService;
import ru.valvonex.client.ui.adapters.BaseContentAdapter;
import ru.valvonex.client.ui.adapters.IBindable;
import ru.valvonex.client.ui.adapters.IViewable;
import ru.valvonex.client.ui.controls.GridVideoItem;
import ru.valvonex.client.ui.controls.Spinner;
import ru.valvonex.client.utils.IviConnectException;
import ru.valvonex.client.utils.ListenedTask;

public class Search extends TabletBaseActivity implements IViewable {

	private GridView mGridView;
	protected static final String SEARCH_RESULT_LIST = "search_result_list";
	
	private List<BaseContent> mVideoList = null;
	private Spinner mSpinner;
	private TextView mNotFoundLbl;
	private BaseContentAdapter mAdapter;
	/**
	 * onResume runs each time the screen returns to the front. This flag keeps the text watcher
	 * from being added again, which would otherwise start one search per watcher on every
	 * keystroke.
	 */
	private boolean mSearchListenerAdded = false;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tablet_search_activity);

		
		mVideoList = new ArrayList<BaseContent>();
		
		mGridView = (GridView) findViewById(R.id.search_activity_grid);
		mAdapter = new BaseContentAdapter(this, mUiContext);
		mGridView.setAdapter(mAdapter);
		mGridView.setOnItemClickListener(onQuickSearchItemClickListener);

		mSpinner = (Spinner) findViewById(R.id.search_activity_loader);
		
		mNotFoundLbl = (TextView)findViewById(R.id.search_activity_not_found_label);
    }
    
    @Override
	protected void onResume() {
		super.onResume();
		
		if (tabsBar != null) {
			tabsBar.setSearchFocusable();
			if (!mSearchListenerAdded) {
			mSearchListenerAdded = true;
			tabsBar.addSearchChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					// Typing "ab" after "a" cancels the request for "a" first, so only the request
					// for the newest text is left running.
					if (currentSearchTask!=null && !currentSearchTask.isCancelled()) {
						currentSearchTask.cancel(true);
					}
					
					initSearch();
				}
			});
			}
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	private ListenedTask<?, ?, ?> currentSearchTask = null;
	/**
	 * Запускает поиск по тексту из поля поиска
	 */
	private void initSearch()
	{		
		String text = tabsBar.getSearchText();
		// Empty text, or a missing loader, takes the else branch: passing null to the result
		// handler clears the list and shows the not-found label.
		if (text!=null && text.length()>0 && mDataLoader!=null) {
			
			showSpinner();
			
			if (currentSearchTask!=null && !currentSearchTask.isCancelled()) {
				currentSearchTask.cancel(true);
			}            
			
			// The returned task is stored so that the next text change can cancel it.
			currentSearchTask = manageTask(mDataLoader.requestAutocomplete(text, onQuickSearchLoadedListener));	
		} else {
			onQuickSearchLoadedListener.onRecieved(null);
		}
	}

	/**
	 * Обработчик клика по пункту из списка результатов поиска (GridView)
	 */
	protected AdapterView.OnItemClickListener onQuickSearchItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			BaseContent selectedVideo = null;
			// Matches the row id the grid reports against each result's Id. The first match wins,
			// and if nothing matches, nothing opens.
			for(BaseContent video : mVideoList) {
				if (video.Id == id) {
					selectedVideo = video;
					break;
				}
			}
			
			// Only ids above -1 open the info screen, which is passed category 0.
			if (selectedVideo!=null && selectedVideo.Id > -1) {
				UiHelper.showVideoInfo(Search.this, selectedVideo.Id, selectedVideo.isSerial, 0);
			}

		}
	};

	/**
	 * Обработчик окончания загрузки списка результатов поиска 
	 */
	protected DataService.OnListDataRecieved<BaseContent> onQuickSearchLoadedListener = new DataService.OnListDataRecieved<BaseContent>() {

		@Override
		public void onRecieved(List<BaseContent> data) {
			// The list is cleared and refilled in place, so the object handed to the adapter is
			// updated rather than replaced.
			mVideoList.clear();
			if(data != null) {
				mVideoList.addAll(data);
			}
			hideSpinner();
			// An empty result, including the null case, replaces the grid with the not-found
			// label.
			if(mVideoList != null && mVideoList.size() < 1) {
				showNotFoundLabel();
			}
			mAdapter.setDataList(mVideoList);
		}

		@Override
		public void onError(IviConnectException e) {
			// On failure the spinner is removed and the exception's message is shown, while
			// mVideoList and the grid keep their previous contents.
			hideSpinner();
			showConnectionErrorMessage(e.message);
		}

	};
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if (mVideoList!=null && mVideoList.size()>0) {
			// The cast relies on mVideoList being a Serializable list; onCreate creates it as an
			// ArrayList.
			outState.putSerializable(SEARCH_RESULT_LIST, (Serializable)mVideoList);
		}
		super.onSaveInstanceState(outState);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState!=null) {
			// an empty result list is not saved, so keep the current one in that case
			List<BaseContent> restored = (List<BaseContent>)savedInstanceState.getSerializable(SEARCH_RESULT_LIST);
			if (restored!=null) {
				mVideoList = restored;
				mAdapter.setDataList(mVideoList);
			}
		}
	}
	
	private void showSpinner() {
		// The grid and the not-found label are hidden while a request runs. hideSpinner shows the
		// grid again but leaves the label to its caller.
		mGridView.setVisibility(View.INVISIBLE);
		mNotFoundLbl.setVisibility(View.INVISIBLE);
		mSpinner.show();		
	}
	private void hideSpinner() {
		mGridView.setVisibility(View.VISIBLE);
		mSpinner.hide();
	}

	private void showNotFoundLabel() {
		mNotFoundLbl.setVisibility(View.VISIBLE);
		mSpinner.hide();
		mGridView.setVisibility(View.INVISIBLE);
	}

	@Override
	public IBindable newView() {
		GridVideoItem item = new GridVideoItem(this);
		// Every item built for this screen gets the activity's hashCode as its priority id, so all
		// items from one Search instance share the same value.
		item.setPriorityId(this.hashCode());
		return item;
	}
}
