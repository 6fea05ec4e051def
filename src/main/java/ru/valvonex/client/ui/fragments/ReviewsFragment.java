/*
 * Shows the reviews for one content id in a list and loads them five per page as the user scrolls
 * to the bottom. initReviewsList sets the id, and mInitRunnable sets up the adapter and scroll
 * listener once both an id and an activity exist. The scroll listener works out the next page and
 * calls updateReviews, which requests it through mDataLoader and appends the results.
 * updateReviewsList then pushes the list to the adapter and shows the not-found label. The review
 * list and the id are saved to and restored from instance state.
 */
package ru.valvonex.client.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.data.DataService;
import ru.valvonex.client.data.Review;
import ru.valvonex.client.ui.adapters.ReviewAdapter;
import ru.valvonex.client.ui.controls.Spinner;
import ru.valvonex.client.utils.IviConnectException;

public class ReviewsFragment extends BaseFragment {
	
	private static final String REVIEWS_CONTENT_ID = "REVIEWS_CONTENT_ID";
	private static final String REVIEWS_LIST = "REVIEWS_LIST";
	
	private ListView mListView;
	private TextView mNotFoundLbl;
	private Spinner mSpinner;
	private ReviewAdapter mAdapter;

	/**
	 * -1 means no content has been chosen; adapter setup and loading are both skipped while it
	 * stays -1.
	 */
	private int mContentId = -1;
	private List<Review> mReviewsList = new ArrayList<Review>();
	/**
	 * isReviewsLoading prevents overlapping requests. isAllReviewsLoaded becomes true on an empty
	 * page and stops any further loads from scrolling.
	 */
	private boolean isReviewsLoading;
	
	private boolean isAllReviewsLoaded;
	
	/**
	 * Adapter setup is wrapped in a runnable so that initReviewsList or onActivityCreated can run
	 * it, whichever call finds both the id and the activity ready.
	 */
	private Runnable mInitRunnable = new Runnable() {
		@Override
		public void run() {			
			mAdapter = new ReviewAdapter(getActivity(), mImageLoader);
			mAdapter.setDataList(mReviewsList);
			mListView.setAdapter(mAdapter);
			mListView.setOnScrollListener(onScrollListener);
		}
	};

	public static ReviewsFragment newInstance() {
		ReviewsFragment fragment = new ReviewsFragment();
		return fragment;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// onActivityCreated reads these values back, so restored rows appear without being
		// requested again.
		outState.putSerializable(REVIEWS_LIST, (Serializable) mReviewsList);
		outState.putInt(REVIEWS_CONTENT_ID, mContentId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);		
	
		View view = inflater.inflate(R.layout.reviews_fragment, container, false);		
	
		mListView = (ListView) view.findViewById(R.id.reviews_fragment_list_view);
		mNotFoundLbl = (TextView) view.findViewById(R.id.reviews_fragment_not_found_lbl);
		mSpinner = (Spinner) view.findViewById(R.id.reviews_fragment_spinner);
		
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		if (savedInstanceState != null) {
			mReviewsList = (List<Review>) savedInstanceState.getSerializable(REVIEWS_LIST);		
			mContentId = savedInstanceState.getInt(REVIEWS_CONTENT_ID);
		}
		
		// Setup runs only when an id is known, either restored from state or set by an earlier
		// initReviewsList call.
		if (mContentId > -1) {
			mInitRunnable.run();
		}
	}
	
	public void initReviewsList(int id) {
		Log.i("fragment", "initReviewList");
		mContentId = id;
		// Before the activity is created only the id is stored, and onActivityCreated finishes the
		// setup.
		if (isActivityCreated && getActivity() != null)
			mInitRunnable.run();
	}
	
	private int REVIEWS_PER_PAGE = 5;
		
	private void updateReviews(int perPage, int page) {
		if (mContentId != -1) {
			isReviewsLoading = true;
			
			// The spinner appears only when nothing is shown yet; later pages load beneath the
			// existing rows.
			if (mReviewsList == null || mReviewsList.size() == 0)
				mSpinner.show();
			
			manageTask(mDataLoader.requestVideoReviews(mContentId, perPage, page, new DataService.OnListDataRecieved<Review>() {
				@Override
				public void onRecieved(List<Review> data) {
					mSpinner.hide();
					if (data != null && data.size() > 0) {
						// Each page is appended, because it continues the ones before it.
						mReviewsList.addAll(data);
					} else {
						// A null or empty page is taken as the end of the reviews.
						isAllReviewsLoaded = true;
					}
					isReviewsLoading = false;
					updateReviewsList();
				}
				
				@Override
				public void onError(IviConnectException error) {
					// An error clears the loading flag without setting isAllReviewsLoaded, so a
					// later scroll asks for the same page again.
					mSpinner.hide();
					isReviewsLoading = false;
					updateReviewsList();
				}
			}));			
		}
	}
	
	private void updateReviewsList() {
		mAdapter.setDataList(mReviewsList);
		// The not-found label appears only when the end has been reached and no review was ever
		// loaded.
		if (isAllReviewsLoaded && (mReviewsList == null || mReviewsList.size() == 0)) {
			mNotFoundLbl.setVisibility(View.VISIBLE);
		}
	}
	
	private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// With an empty list, 0 + 0 >= 0 holds, so the first page is also requested from here.
			boolean scrolledToBottom = firstVisibleItem + visibleItemCount >= totalItemCount;
			if (scrolledToBottom && !isAllReviewsLoaded && !isReviewsLoading) {
				int reviewsCount = mReviewsList.size();
				// Counts the pages already held, rounding up. For example, 7 reviews give 7 / 5 =
				// 1, plus 1 for the remainder of 2, so page is 2 and page 3 is requested; 0
				// reviews lead to a request for page 1.
				int page = reviewsCount / REVIEWS_PER_PAGE + (reviewsCount % REVIEWS_PER_PAGE > 0 ? 1 : 0);
				updateReviews(REVIEWS_PER_PAGE, page + 1);
			}
		}
	};
	
}
