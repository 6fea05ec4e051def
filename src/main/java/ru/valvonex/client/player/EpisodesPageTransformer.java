/*
 * While the user drags the pager, scrolls the list on a neighbouring page to the edge that faces
 * the current page. The page change callbacks record the scroll state and drag direction that
 * transformPage reads. The object must therefore be registered as the pager's page change listener
 * as well as its transformer; otherwise the state stays idle and transformPage returns early.
 */
package ru.valvonex.client.player;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Пока пейджер перетаскивают, прокручивает соседний с текущей страницей список
 * к краю, ближнему к текущей странице.
 */
public class EpisodesPageTransformer extends ViewPager.SimpleOnPageChangeListener implements ViewPager.PageTransformer {
	public final ViewPager mViewPager;
	public int mViewPagerState = ViewPager.SCROLL_STATE_IDLE;
	public float mLastPosOffset;
	public boolean mIsScrollRight;

	public EpisodesPageTransformer(ViewPager viewPager) {
		mViewPager = viewPager;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		mViewPagerState = state;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		super.onPageScrolled(position, positionOffset, positionOffsetPixels);
		// positionOffset grows while the pager moves toward the next page, so a value larger than
		// the previous callback's counts as a rightward scroll.
		mIsScrollRight = positionOffset > mLastPosOffset;
		mLastPosOffset = positionOffset;
	}

	@Override
	public void transformPage(@NonNull View page, float position) {
		if (!(page instanceof RecyclerView) || mViewPagerState != ViewPager.SCROLL_STATE_DRAGGING) {
			return;
		}
		final RecyclerView pageAsRecycler = (RecyclerView) page;
		if (!(pageAsRecycler.getLayoutManager() instanceof LinearLayoutManager)
				|| pageAsRecycler.getAdapter() == null) {
			return;
		}
		// Page index from the page's left edge: with padding 40 on each side, width 1080 and
		// margin 20, the stride is 1020, and a left edge of 2080 yields (2080-40)/1020 = 2.
		final int currentPage = Math.round((page.getLeft() - mViewPager.getPaddingLeft()) / (float) (mViewPager.getWidth()
				- mViewPager.getPaddingLeft() - mViewPager.getPaddingRight() + mViewPager.getPageMargin()));
		final boolean isCurrentRecyclerLeft = currentPage == mViewPager.getCurrentItem() - 1;
		final boolean isCurrentRecyclerRight = currentPage == mViewPager.getCurrentItem() + 1;
		if (!isCurrentRecyclerLeft && !isCurrentRecyclerRight) {
			return;
		}
		final LinearLayoutManager recyclerLM = (LinearLayoutManager) pageAsRecycler.getLayoutManager();
		final int firstItem = recyclerLM.findFirstVisibleItemPosition();
		final int lastItem = recyclerLM.findLastVisibleItemPosition();
		final int itemsCount = pageAsRecycler.getAdapter().getItemCount();
		// When both positions are NO_POSITION while items exist, no row is laid out yet, so the
		// list is placed by drag direction instead of by its visible edge.
		if ((firstItem == RecyclerView.NO_POSITION) &&
				(lastItem == RecyclerView.NO_POSITION) &&
				itemsCount > 0) {
			if (mIsScrollRight && isCurrentRecyclerRight || !mIsScrollRight && isCurrentRecyclerLeft) {
				pageAsRecycler.scrollToPosition(mIsScrollRight ? 0 : itemsCount - 1);
			}
		} else if (isCurrentRecyclerLeft && firstItem == 0) {
			pageAsRecycler.scrollToPosition(itemsCount - 1);
		} else if (isCurrentRecyclerRight && lastItem == itemsCount - 1) {
			pageAsRecycler.scrollToPosition(0);
		}
	}
}
