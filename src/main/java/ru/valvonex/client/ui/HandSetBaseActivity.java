/*
 * Abstract phone-layout activity built around a cyclic view pager of fragments, a page indicator
 * and an action bar with lazily created search results. onCreate calls initArgs and then
 * initFragments, so subclasses can read intent data before building pages. Page changes refresh
 * the action bar items and call updateUi on the fragment now shown. The current fragment's hash is
 * reported as the image-loading priority. Helpers return home or open the about screen.
 */
package ru.valvonex.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;

import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.ui.actionbar.AActionBar;
import ru.valvonex.client.ui.adapters.CyclicPageAdapter;
import ru.valvonex.client.ui.adapters.FragmentPageAdapter;
import ru.valvonex.client.ui.controls.SearchResultLayout;
import ru.valvonex.client.ui.viewpager.CyclicViewPager;
import ru.valvonex.client.ui.viewpager.ViewPager;
import ru.valvonex.client.ui.viewpager.ViewPagerIndicator;

public abstract class HandSetBaseActivity extends BaseFragmentActivity implements AActionBar.IActionBarProvider,
		AActionBar.IActionBarItemsProvider, ViewPager.OnPageChangeListener {
	protected CyclicViewPager mViewPager;
	protected FragmentPageAdapter mAdapter;
	protected SearchResultLayout mSearchResult;
	protected ViewPagerIndicator mIndicator;
	protected AActionBar mActionBar;

	private AActionBar.ISearchListener mSearchListener = new AActionBar.ISearchListener() {

		@Override
		public void onTextChanged(String text) {
			if (mSearchResult == null) {
				ViewStub stub = (ViewStub) findViewById(R.id.handset_base_activity_search_result_stub);
				View inflatedStub = stub.inflate();
				mSearchResult = new SearchResultLayout(HandSetBaseActivity.this, inflatedStub, mUiContext);
			}

			if (text.length() > 0) {
				// Non-empty text opens the search field if it is closed, unlike the about screen,
				// which only shows results.
				if (!mActionBar.isSearchActive()) {
					mActionBar.showSearch();
				}
				boolean wasGone = mSearchResult.getVisibility() == View.GONE;
				mSearchResult.setText(text);
				mSearchResult.setVisibility(View.VISIBLE);

				// Counted only when results go from GONE to visible; hiding via empty text sets
				// INVISIBLE, so retyping is not counted again.
				if (wasGone && mTracker != null) {
					mTracker.trackPageView("/search");
				}
			} else {
				mSearchResult.setVisibility(View.INVISIBLE);
			}

		}

		@Override
		public void onSearchFocusChanged(boolean hasFocus) {
			if (mSearchResult != null && !hasFocus) {
				mSearchResult.setVisibility(View.GONE);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.handset_base_activity);

		initArgs();
		// The adapter is created before the pager exists and gets its fragment list before the
		// pager gets the adapter.
		mAdapter = new CyclicPageAdapter(getSupportFragmentManager());

		mViewPager = (CyclicViewPager) findViewById(R.id.handset_base_activity_view_pager);
		mAdapter.setFragmentsList(initFragments());
		mViewPager.setAdapter(mAdapter);

		mIndicator = (ViewPagerIndicator) findViewById(R.id.handset_base_activity_page_indicator);
		mIndicator.setViewPager(mViewPager);
		// The listener goes on the indicator, which is attached to the pager, so page events reach
		// this activity through the indicator.
		mIndicator.setOnPageChangeListener(this);

		mActionBar = (AActionBar) findViewById(R.id.handset_base_activity_action_bar);
		mActionBar.setActionBarProvider(this, this);
		mActionBar.setSearchListener(mSearchListener);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only when a search was open and hideSearch closed it.
		if (keyCode == KeyEvent.KEYCODE_BACK && hideSearch()) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Инициялизация
	 */
	protected abstract List<Fragment> initFragments();

	protected boolean hideSearch() {
		return mActionBar.hideSearch();
	}

	protected void initArgs() {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// DO NOTHING
	}

	@Override
	public void onPageSelected(int position) {
		mActionBar.updateItems();
		// The pager's reported position is mapped back to an index in the adapter's list; every
		// fragment from initFragments must implement UpdatedUi or this cast throws.
		int realPosition = mViewPager.getRealCurrentItem();
		UpdatedUi ui = (UpdatedUi) mAdapter.getItem(realPosition);
		ui.updateUi();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		mActionBar.updateItems();
	}

	protected void goHome() {
		Intent intent = new Intent(this, HandSetPromotionActivity.class);
		// CLEAR_TOP with SINGLE_TOP brings an existing promotion activity to the front and
		// finishes those above it, delivering the intent to it rather than creating a new
		// instance.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}

	protected void showAbout() {
		HandSetAboutActivity.runActitvity(this);
	}

	@Override
	public int getCurrentPriority() {
		int realPosition = mViewPager.getRealCurrentItem();
		final Fragment fragment = mAdapter.getItem(realPosition);
		// The fragment's hash code serves as the priority, so it changes with the shown page; with
		// no fragment it falls back to the base value 0.
		return fragment != null ? fragment.hashCode() : super.getCurrentPriority();
	}
}
