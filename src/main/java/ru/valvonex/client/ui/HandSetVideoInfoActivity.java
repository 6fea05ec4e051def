/*
 * Shows one content item as a set of swipeable pages: a description page, then a
 * seasons-and-series page for serial content, a reviews page, and, for non-serial content only, a
 * related-content page. The description page reports its load results through mVideoListener,
 * which passes seasons to the series page, shows a not-found stub on error, or jumps to the series
 * page. Whichever page receives mReviewsIdListener reports an id that both loads the reviews page
 * and becomes mShareId. The share action opens a list dialog whose clicks come back to
 * onDialogItemClick, and dialogs with any other tag are passed on to the series page.
 */
package ru.valvonex.client.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.data.BaseContent;
import ru.valvonex.client.data.Compilation;
import ru.valvonex.client.ui.actionbar.AActionBarItem;
import ru.valvonex.client.ui.actionbar.AActionBarMenuItem;
import ru.valvonex.client.ui.fragments.GridRelatedContentFragment;
import ru.valvonex.client.ui.fragments.HandSetSeriesFragment;
import ru.valvonex.client.ui.fragments.HandSetVideoDescriptionFragment;
import ru.valvonex.client.ui.fragments.ListDilaogFragment;
import ru.valvonex.client.ui.fragments.ReviewsFragment;
import ru.valvonex.client.utils.ShareUtil;

public class HandSetVideoInfoActivity extends HandSetBaseActivity implements ListDilaogFragment.IListDialogListener {

	private static final String DESCRIPTION_FRAGMENT = "DESCRIPTION_FRAGMENT";
	private static final String SERIES_FRAGMENT = "SERIES_FRAGMENT";
	private static final String RELATED_FRAGMENT = "RELATED_CONTENT_FRAGMENT";
	private static final String REVIEWS_FRAGMENT = "REVIEWS_FRAGMENT";
	
	private static final String SHARE_DIALOG = "shareDialog";
	
	/**
	 * Ids for the action bar item and the two menu entries; onItemClick switches on them, so they
	 * have to stay distinct.
	 */
	private static final int ID_ACTION_BAR_SHARE = 2;
	private static final int ID_ACTION_BAR_HOME = 3;
	private static final int ABOUT = 4; 
	
	private int mContentId;
	/**
	 * Stays -1 until mReviewsIdListener reports an id, and while it is -1, choosing a share target
	 * does nothing.
	 */
	private int mShareId = -1;
	private boolean mIsSerial;
	
	private HandSetVideoDescriptionFragment mDescriptionFragment;
	private HandSetSeriesFragment mSeriesFragment;
	private GridRelatedContentFragment mRelatedContentFragment;
	private ReviewsFragment mReviewsFragment;
	
	private final AActionBarItem shareItem = new AActionBarItem(ID_ACTION_BAR_SHARE, ru.valvonex.client.R.drawable.ic_share);
	

	public interface IReviewsIdListener {
		public void doLoad(int id);
	}
	
	/**
	 * Given to the series page for serial content and to the description page otherwise; each
	 * reported id loads the reviews list and is kept for sharing.
	 */
	private IReviewsIdListener mReviewsIdListener = new IReviewsIdListener() {
		@Override
		public void doLoad(int id) {
			mShareId = id;
			mReviewsFragment.initReviewsList(id);
		}
	};
	
	/**
	 * Starts this screen with the content id, serial flag and category id stored as extras under
	 * Params keys; initArgs reads back the first two.
	 */
	public static void runActivity(Context context, int contentId, boolean isSerial, int categoryId) {
		Intent intent = new Intent(context, HandSetVideoInfoActivity.class);
        intent.putExtra(Params.CONTENT_ID, contentId);
        intent.putExtra(Params.CONTENT_IS_SERIAL, isSerial);
        intent.putExtra(Params.CategoryId, categoryId);
        context.startActivity(intent);
	}

	@Override
	protected void initArgs() {
		// A missing content id reads as 0, and a missing serial flag falls back to the field's
		// current value, which is false on a new instance.
		mContentId = getIntent().getIntExtra(Params.CONTENT_ID, 0);
		mIsSerial = getIntent().getBooleanExtra(Params.CONTENT_IS_SERIAL, mIsSerial);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Opens on page 0, which is the description page in both layouts.
		mViewPager.setCurrentItem(0);
	}
	
	@Override
	protected List<Fragment> initFragments() {
		// Each page is first looked up by tag, so an instance the fragment manager kept across
		// recreation is reused instead of duplicated. Listeners and titles are set again either
		// way, because the listener objects belong to the new activity instance.
		List<Fragment> fragments = new ArrayList<Fragment>();
		final FragmentManager fragmentManager = getSupportFragmentManager();
		// desription
		Fragment fragment = fragmentManager.findFragmentByTag(DESCRIPTION_FRAGMENT);
		if(fragment != null) {
			mDescriptionFragment = (HandSetVideoDescriptionFragment) fragment;
		} else {
			mDescriptionFragment = HandSetVideoDescriptionFragment.newInstance(mContentId, mIsSerial);
		}
		mDescriptionFragment.setVideoInfoListener(mVideoListener);
		mDescriptionFragment.setTag(DESCRIPTION_FRAGMENT);
		mDescriptionFragment.title = "ОПИСАНИЕ";
		fragments.add(mDescriptionFragment);
		//series
		if(mIsSerial) {
			fragment = fragmentManager.findFragmentByTag(SERIES_FRAGMENT);
			if(fragment != null) {
				mSeriesFragment = (HandSetSeriesFragment) fragment;
			} else {
				mSeriesFragment = HandSetSeriesFragment.newInsatnce(mContentId); 		
			}
			mSeriesFragment.setTag(SERIES_FRAGMENT);
			mSeriesFragment.setReviewsIdListener(mReviewsIdListener);
			mSeriesFragment.title = "СЕЗОНЫ И СЕРИИ";
			fragments.add(mSeriesFragment);
		} else {
			// With no series page, the description page supplies the reviews id instead.
			mDescriptionFragment.setReviewsIdListener(mReviewsIdListener);
		}
		//reviews
		fragment = fragmentManager.findFragmentByTag(REVIEWS_FRAGMENT);
		if(fragment != null) {
			mReviewsFragment = (ReviewsFragment) fragment;
		} else {
			mReviewsFragment = ReviewsFragment.newInstance();
		}
		mReviewsFragment.setTag(REVIEWS_FRAGMENT);
		mReviewsFragment.title = "РЕЦЕНЗИИ";
		fragments.add(mReviewsFragment);
		
		if(!mIsSerial) {
			//related
			fragment = fragmentManager.findFragmentByTag(RELATED_FRAGMENT);
			if(fragment != null) {
				mRelatedContentFragment = (GridRelatedContentFragment) fragment;
			} else {
				mRelatedContentFragment = GridRelatedContentFragment.newInstance(mContentId);
			}
			mRelatedContentFragment.setTag(RELATED_FRAGMENT);
			mRelatedContentFragment.title = "СМОТРИ ТАК ЖЕ";
			fragments.add(mRelatedContentFragment);
		}
		return fragments;
	}
	

	@Override
	public void onCreateMenuItems(List<AActionBarMenuItem> menuItems) {
		menuItems.add(new AActionBarMenuItem(ID_ACTION_BAR_HOME, getString(R.string.action_bar_menu_home_item)));
        menuItems.add(new AActionBarMenuItem(ABOUT, getString(R.string.about)));
	}

	@Override
	public String getActionBarTitle() {
		String title = null;
		// mCategoryId is held by the base class. Ids 14 to 17 each pick one of four title strings,
		// and any other id leaves the title null.
		switch(mCategoryId) {
		case 14:
			title = getString(R.string.films);
			break;
		case 15:
			title = getString(R.string.series);
			break;
		case 16:
			title = getString(R.string.shows);
			break;
		case 17:
			title = getString(R.string.animation);
			break;
		}
		return title;
	}

	@Override
	public boolean isBackSupport() {
		return true;
	}

	@Override
	public void onHomeClicked() {
		finish();
	}
	
	@Override
	public void onCreateItems(List<AActionBarItem> items) {
		items.add(shareItem);
	}
	
	private HandSetVideoDescriptionFragment.IVideoInfoListener mVideoListener = new HandSetVideoDescriptionFragment.IVideoInfoListener() {

		@Override
		public void onDatLoaded(BaseContent videoInfo) {
			// Only serial content that arrived as a Compilation carries seasons; mSeriesFragment
			// is null for non-serial content, hence the null check.
			if(mIsSerial && videoInfo instanceof Compilation) {
				if(mSeriesFragment != null) {
					mSeriesFragment.initSeasonsList(((Compilation)videoInfo).seasons, videoInfo.Title);
				}
			}
		}

		@Override
		public void onError() {
			// Hides the pager and its indicator and shows the not-found stub in their place.
			mViewPager.setVisibility(View.INVISIBLE);
			mIndicator.setVisibility(View.INVISIBLE);
			findViewById(R.id.handset_base_activity_not_found_stub).setVisibility(View.VISIBLE);
		}

		@Override
		public void onOpenSeriesList() {
			if(mIsSerial) {
				// Index 1 is the series page only when mIsSerial is true, so the jump is skipped
				// otherwise.
				mViewPager.setCurrentItem(1, true);
			}
		}
		
	};
	
	@Override
	public void onDialogItemClick(String dialogTag, int position) {
		if(SHARE_DIALOG.equals(dialogTag)) {
			ShareUtil shareUtil = new ShareUtil(this, mUiContext);
			// Sharing needs the description page's loaded video for its title and thumbnails, plus
			// a reported mShareId; if either is missing, the click is ignored.
			BaseContent videoInfo = mDescriptionFragment.mVideo;
			if(shareUtil != null && videoInfo != null && mShareId != -1) {
				// The shared item takes its id from mShareId, not from the video, and takes its
				// title and thumbnails from the video.
				BaseContent shareItem = new BaseContent(mShareId, videoInfo.Title);
				shareItem.thumbnails = videoInfo.thumbnails;
				// Positions follow the row order of share_menu_items and of the icon array built
				// in onItemClick: 0 is the first row and 5 the last, and any other position does
				// nothing.
				switch(position) {
					case 0:
						shareUtil.shareInFB(shareItem);
						break;
					case 1:
						shareUtil.shareInTwitter(shareItem);
						break;
					case 2:
						shareUtil.shareInVK(shareItem);
						break;
					case 3:
						shareUtil.shareInOk(shareItem);
						break;
					case 4:
						shareUtil.shareInMail(shareItem);
						break;
					case 5:
						shareUtil.sendEmail(shareItem);
						break;
				}
			}
		} else if(mSeriesFragment != null) {
			mSeriesFragment.onDialogItemClick(dialogTag, position);
		}
	}
	
	@Override
	public void onItemClick(int id) {
		switch (id) {
        case ID_ACTION_BAR_SHARE:
        	String[] shareMenuItems = getResources().getStringArray(R.array.share_menu_items);
        	ListDilaogFragment listFragment = ListDilaogFragment.newInstance("Показать друзьям");
        	// The six icons line up by index with the strings in share_menu_items and with the
        	// cases in onDialogItemClick, so reordering one without the others mismatches the
        	// rows.
        	listFragment.setItems(shareMenuItems, new int[]{
        			R.drawable.ic_fb, R.drawable.ic_twitter, R.drawable.ic_vk, R.drawable.ic_odnokl, R.drawable.ic_mymir, R.drawable.ic_email}, this);
        	// The SHARE_DIALOG tag is what routes the item click back to the share branch of
        	// onDialogItemClick.
        	listFragment.show(getSupportFragmentManager(), SHARE_DIALOG);
            break;
        case ID_ACTION_BAR_HOME:
            goHome();
            break;
        case ABOUT:
            showAbout();
            break;
		}
	}
}
