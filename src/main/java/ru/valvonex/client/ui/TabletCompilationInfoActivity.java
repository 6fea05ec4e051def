/*
 * Tablet screen for a compilation with seasons. It adds a third tab holding TabletSeriesFragment
 * and, in onStart, loads the Compilation through mDataLoader unless one is already held; it then
 * fills the header, the description and the season list. A loaded compilation is kept in the
 * saved-instance bundle, so a recreated screen can show it without a new request. Play starts the
 * first entry of the series fragment's list.
 */
package ru.valvonex.client.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

import ru.valvonex.client.data.BaseContent;
import ru.valvonex.client.data.Compilation;
import ru.valvonex.client.data.Country;
import ru.valvonex.client.data.DataService;
import ru.valvonex.client.data.Video;
import ru.valvonex.client.ui.fragments.TabletSeriesFragment;
import ru.valvonex.client.utils.IviConnectException;

public class TabletCompilationInfoActivity extends TabletCommonVideoInfoActivity {

	private static final String COMPILATION_TAB = "compilation_tab";
	
	protected Compilation video;
	private TabletSeriesFragment mSeriesFragment;
	
	/**
	 * Puts the compilation id under the VideoId key that the base onCreate reads into mContentId,
	 * and puts the category id under its own key.
	 */
	public static void runActivity(Context context, int compilationId, int categoryId) {
		Intent intent = new Intent(context, TabletCompilationInfoActivity.class);
		intent.putExtra("ru.valvonex.client.Params.VideoId", compilationId);
		intent.putExtra("ru.valvonex.client.Params.CategoryId", categoryId);
		
		context.startActivity(intent);
	}
	
	/**
	 * The base description and reviews tabs come first, then this tab. It reuses a fragment the
	 * FragmentManager holds under COMPILATION_TAB, or creates one for mContentId.
	 */
	@Override
	protected void createTabs() {
		super.createTabs();

		Tab compilationTab = new Tab();
		FragmentManager fm = getSupportFragmentManager();
		boolean isAdd = false;
		Fragment fragment = fm.findFragmentByTag(COMPILATION_TAB);
		if (fragment != null)
		{
			mSeriesFragment = (TabletSeriesFragment)fragment;
		}
		else
		{
			mSeriesFragment =  TabletSeriesFragment.newInstance(mContentId);
			isAdd = true;
		}
		compilationTab.fragment = mSeriesFragment;
		compilationTab.title = "\u0421\u0435\u0437\u043e\u043d\u044b \u0438 \u0441\u0435\u0440\u0438\u0438";
		compilationTab.tag = COMPILATION_TAB;
		addTab(compilationTab, isAdd);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle out) {
		super.onSaveInstanceState(out);
		
		// Only a loaded compilation is saved, as a Serializable under the same key that
		// onRestoreInstanceState reads.
		if (video != null) {
			out.putSerializable("ru.valvonex.client.Params.Video", video);
		}
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		
		if (savedInstanceState != null && savedInstanceState.containsKey("ru.valvonex.client.Params.Video")) {
			video = (Compilation) savedInstanceState.getSerializable("ru.valvonex.client.Params.Video");
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		// Requests the compilation only when none is held. The spinner is shown right after the
		// request is issued, and both callbacks end in updateVideoInfo, which stops it.
		if (video == null) {
			mDataLoader.requestCompilationInfo(mContentId, new DataService.OnDataRecieved<Compilation>() {
				@Override
				public void onRecieved(Compilation data) {
					if (data != null) {
						video = data;
						// The season list is filled only for non-null data; null data and errors
						// both lead to the not-found label.
						updateSeriesList();
					} else {
						video = null;
					}
					updateVideoInfo();
				}
				
				@Override
				public void onError(IviConnectException e) {
					video = null;
					updateVideoInfo();
				}
			});
			
			showSpinner();
		} else {
			updateVideoInfo();
		}
	}
	
	/**
	 * stopSpinner runs first, so when nothing loaded, showNotFoundLabel hides the main layout
	 * again right after it becomes visible.
	 */
	protected void updateVideoInfo() {
		stopSpinner();
		
		if (video == null) {
			showNotFoundLabel();
		} else {
			mTitle.setText(video.Title);
			
			loadThumbnail();

			StringBuilder videoInfoBuilder = new StringBuilder();
			
			// Integer.MIN_VALUE marks an unset country. A country that resolves is followed by ",
			// ", so country A with genres B gives "A, B".
			if (video.country > Integer.MIN_VALUE) {
				Country country = mDataLoader.getCountryById(video.country);
				
				if (country != null) {
					videoInfoBuilder.append(country.Title);
					videoInfoBuilder.append(", ");
				}
			}
			
			String genre = mDataLoader.getGenresStringByIds(video.categories, video.genres);
			
			if (genre.length() > 0) {
				videoInfoBuilder.append(genre);
			}
			
			mTitleInfo.setText(videoInfoBuilder.toString());
			
			// No studios are passed, so updateLabels gets null for them.
			String studiosStr = null;
			mDescrFragment.mDescriptionView.updateLabels(video.Title, video.description, studiosStr);

			if (mTracker != null) {
				mTracker.trackPageView("/filmdescription/" + mContentId);
			}
			
			// Reached only when a compilation is shown.
			isStarted = true;
		}
	}

	protected void updateSeriesList() {
		if (video != null) 
		{
			mSeriesFragment.initSeasonsList(video.seasons, video.Title);
		}
	}

	@Override
	protected BaseContent getVideo() {
		return video;
	}

	@Override
	protected void onPlay(int position) {
		// position is ignored; the first entry of the series list is played, and nothing happens
		// when the fragment or list is missing or the list is empty.
		if (mSeriesFragment != null)
		{ 
			List<Video> seriesList = mSeriesFragment.mSeriesList;
			if (seriesList != null && seriesList.size() > 0)
			{
				mSeriesFragment.doPlay(seriesList.get(0));
			}
		}
	}

	@Override
	protected int getReviewsId() {
		// Compilations always report reviews id 0.
		return 0;
	}	
}
