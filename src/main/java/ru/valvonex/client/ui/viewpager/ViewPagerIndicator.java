/*
 * Draws a horizontal strip of title tabs that follows a ViewPager whose adapter supplies titles.
 * Each layout pass moves the strip by dx = mNextX - mCurrentX. It drops tabs pushed off either
 * edge into a recycle queue, adds tabs to fill gaps on each side, lays the row out from mXOffset,
 * and then commits mCurrentX. Pager callbacks are forwarded to an optional listener and shift
 * mNextX during drags; when the pager goes idle they snap to the selected page. setViewPager has
 * to come before the first measure pass, because onMeasure reads the pager and casts its adapter
 * to CyclicPageAdapter.
 */
package ru.valvonex.client.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.Queue;

import ru.valvonex.client.R;
import ru.valvonex.client.ui.adapters.CyclicPageAdapter;

public class ViewPagerIndicator extends ViewGroup implements View.OnClickListener {
  private static final String TAG = "indicator";
  private static final int DIRECTION_LEFT = 0x1;
  private static final int DIRECTION_RIGHT = 0x2;

  /**
   * Cleared by setViewPager so that the next measure pass recomputes the starting scroll and tab
   * indices.
   */
  private boolean mIsOffsetInit;
  /**
   * Adapter position of the next tab to add on the left; below 0, no more are added there.
   */
  private int mLeftViewIndex = -1;
  /**
   * Adapter position of the next tab to add on the right.
   */
  private int mRightViewIndex = 0;
  private int mMaxX = Integer.MAX_VALUE;
  /**
   * Left x of the first child. It grows when a child is removed from the left, shrinks when one is
   * added there, and shifts by dx in positionItems.
   */
  private int mXOffset = 0;
  private Queue<View> mRemovedViewQueue = new LinkedList<View>();
  /**
   * mCurrentX is the scroll already applied to the tabs; mNextX is the target that the next layout
   * moves toward.
   */
  protected int mCurrentX;
  protected int mNextX;

  private ViewPager.OnPageChangeListener mPageChangeListener;
  private ViewPager mViewPager;
  private TitleProvider mAdapter;
  /**
   * Replaced in onMeasure by half the available width; each tab ends up exactly this wide.
   */
  private int mMaxTabWidth = 20;

  private LayoutInflater mInflater;
  /**
   * 0 means no direction has been seen since the current drag began.
   */
  private int mScrollDirection = 0;

  public ViewPagerIndicator(Context context) {
    super(context);
    mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public ViewPagerIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Sets the inflater that createTab needs.
    mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    setWillNotDraw(false);
    setAlwaysDrawnWithCacheEnabled(false);
  }

  @Override
  public int getSolidColor() {
    // An opaque color tells View that the background is solid, so any fading edges are drawn as
    // gradients toward black.
    return 0xff000000;
  }

  @Override
  protected float getLeftFadingEdgeStrength() {
    return 1.0f;
  }

  @Override
  protected float getRightFadingEdgeStrength() {
    return 1.0f;
  }

  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    mPageChangeListener = listener;
  }

  public void setViewPager(ViewPager viewPager) {
    final PagerAdapter adapter = viewPager.getAdapter();
    // Checks the adapter before any state changes, so a rejected pager leaves the indicator as it
    // was.
    if (!(adapter instanceof TitleProvider)) {
      throw new IllegalStateException("ViewPager adapter must implement TitleProvider to be used with ViewPagerIndicator.");
    }

    mIsOffsetInit = false;
    mAdapter = (TitleProvider)adapter;
    mViewPager = viewPager;
    // Takes over the pager's listener slot; callers attach their own listener through
    // setOnPageChangeListener, and this internal one forwards to it.
    mViewPager.setOnPageChangeListener(mInternalPageListener);
    requestLayout();
  }

  private View createTab(String text, int index) {
    // The vpi__tab layout's root has to be a TabView, and it must contain a text1 TextView for
    // init.
    final TabView tabView = (TabView)mInflater.inflate(R.layout.vpi__tab, null);
    tabView.init(this, text, index);
    tabView.setFocusable(true);
    tabView.setOnClickListener(this);
    return tabView;
  }

  private void addAndMeasureChild(final View child, int viewPos) {
    LayoutParams params = child.getLayoutParams();
    if (params == null) {
      params = new LayoutParams(
          LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    // Passing true prevents the add from requesting another layout. viewPos -1 appends the tab; 0
    // puts it in front of the others.
    addViewInLayout(child, viewPos, params, true);
    // A width of at most mMaxTabWidth is widened back to exactly mMaxTabWidth by
    // TabView.onMeasure.
    child.measure(MeasureSpec.makeMeasureSpec(mMaxTabWidth, MeasureSpec.AT_MOST),
          MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
  }

  private View getView(int position) {
    // Reuses a tab removed by an earlier layout before inflating a new one.
    View view = mRemovedViewQueue.poll();
    final String title = mAdapter.getTitle(position);
    Log.i(TAG, "getView: pos="+position+" title="+title);
    if (view == null) {
      view = createTab(title, position);
    } else {
      ((TabView)view).init(this, title, position);
    }
    return view;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    mMaxTabWidth = (MeasureSpec.getSize(widthMeasureSpec) / 2);
    if (!mIsOffsetInit) {
      Log.i(TAG, "init start offset");
      // The current tab starts at a quarter of the width and spans half of it, so it is centered.
      // With width 720, tabs are 360 wide and start at 180.
      mXOffset = mMaxTabWidth / 2;
      mStartX = mXOffset;
      final int position = mViewPager.getCurrentItem();
      final int current = position % ((CyclicPageAdapter)mAdapter).getRealCount();
      // With tabs 360 wide and real position 2, this gives 360 - 720 = -360.
      final int nextX = mMaxTabWidth - (mMaxTabWidth * current);
      Log.i(TAG, "mNextX="+mNextX);
      Log.i(TAG, "mCurrentX="+mCurrentX);
      mNextX = (int)nextX;
      // Matching mCurrentX to mNextX makes the first layout's dx 0.
      mCurrentX = mNextX;
      // Tabs are indexed by the pager's virtual position, so the first tab on the right is the
      // current page.
      mRightViewIndex = position;
      if (position > 0) {
        mLeftViewIndex = position - 1;
      }
      mIsOffsetInit = true;
      Log.i(TAG, "pos="+current);
      Log.i(TAG, "nextX="+mNextX);
      requestLayout();
    }
    final int count = getChildCount();
    Log.i(TAG, "onMeasure: maxW="+mMaxTabWidth);
    View child = null;
    for (int i = 0; i < count; i++) {
      child = getChildAt(i);
      // Every existing tab is forced to exactly mMaxTabWidth wide; its height is left
      // unconstrained.
      child.measure(MeasureSpec.makeMeasureSpec(mMaxTabWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.UNSPECIFIED));
    }
    final int width = MeasureSpec.getSize(widthMeasureSpec);
    // Takes the height from the last measured tab; with no tabs, it falls back to the height
    // spec's size.
    setMeasuredDimension(width, child != null ? child.getMeasuredHeight() : MeasureSpec.getSize(heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    Log.i(TAG, "onLayout:"+changed);
    final int count = getChildCount();
    Log.i(TAG, "onLayout: nextX="+mNextX);
    Log.i(TAG, "onLayout: childCount="+count);
    final int dx = mNextX - mCurrentX;

    // Removal comes first so that the fill steps measure from the tabs that remain. All three
    // steps use the same dx, because child positions still reflect the previous layout.
    removeNonVisibleItems(dx);
    fillList(dx);
    positionItems(dx);

    // Commits the scroll, so a layout pass without a new target moves nothing.
    mCurrentX = mNextX;
  }

  private void fillList(final int dx) {
    int edge = 0;
    View child = getChildAt(getChildCount() - 1);
    // With no children, both edges start at 0.
    if (child != null) {
      edge = child.getRight();
    }
    fillListRight(edge, dx);

    edge = 0;
    child = getChildAt(0);
    if (child != null) {
      edge = child.getLeft();
    }
    fillListLeft(edge, dx);
  }

  private void fillListRight(int rightEdge, final int dx) {
    // Appends tabs until the shifted right edge reaches the width or the adapter runs out of
    // positions.
    while (rightEdge + dx < getWidth() && mRightViewIndex < mAdapter.getCount()) {
      final View child = getView(mRightViewIndex);
      addAndMeasureChild(child, -1);
      rightEdge += child.getMeasuredWidth();

      if (mRightViewIndex == (mAdapter.getCount() - 1)) {
        mMaxX = mCurrentX + rightEdge - getWidth();
      }

      // mMaxX is recorded once the last adapter position is added, and it is never negative.
      if (mMaxX < 0) {
        mMaxX = 0;
      }
      mRightViewIndex++;
    }
  }

  private void fillListLeft(int leftEdge, final int dx) {
    // Prepends tabs while the shifted left edge is still right of 0 and earlier positions remain.
    while (leftEdge + dx > 0 && mLeftViewIndex >= 0) {
      final View child = getView(mLeftViewIndex);
      addAndMeasureChild(child, 0);
      leftEdge -= child.getMeasuredWidth();
      mLeftViewIndex--;
      // Moves the row's start left by the new tab's width, so the tabs already shown keep their
      // place.
      mXOffset -= child.getMeasuredWidth();
    }
  }

  private void removeNonVisibleItems(final int dx) {
    View child = getChildAt(0);
    // A left tab whose shifted right edge is at or left of 0 is off screen. mLeftViewIndex then
    // points back at its position so it can be re-added.
    while (child != null && child.getRight() + dx <= 0) {
      mXOffset += child.getMeasuredWidth();
      mRemovedViewQueue.offer(child);
      removeViewInLayout(child);
      mLeftViewIndex++;
      child = getChildAt(0);
    }

    child = getChildAt(getChildCount() - 1);
    // A right tab whose shifted left edge is at or beyond the width is off screen. mRightViewIndex
    // steps back to its position.
    while (child != null && child.getLeft() + dx >= getWidth()) {
      mRemovedViewQueue.offer(child);
      removeViewInLayout(child);
      mRightViewIndex--;
      child = getChildAt(getChildCount() - 1);
    }
  }

  private void positionItems(final int dx) {
    if (getChildCount() > 0) {
      // With offset 180 and dx -360, the first tab is laid out at -180 and each following tab
      // directly after it.
      mXOffset += dx;
      int left = mXOffset;
      int w;
      View child;
      for (int i = 0; i < getChildCount(); i++) {
        child = getChildAt(i);
        w = child.getMeasuredWidth();
        child.layout(left, 0, left + w, child.getMeasuredHeight());
        left += w;
      }
    }
  }

  private int mStartX;

  /**
   * The startX parameter is only logged. mNextX moves by the change in drag pixels since the last
   * call; with mStartX 0 and a new value of 90, mNextX drops by 90.
   */
  private void smoothScrollTo(int startX, int x) {
    Log.i(TAG, "smoothScrollTo: startX="+startX);
    Log.i(TAG, "smoothScrollTo: x="+x);
    Log.i(TAG, "smoothScrollTo: nextX="+mNextX);
    mNextX = mNextX + (mStartX - x);
    requestLayout();
  }

  @Override
  public void onClick(View v) {
    if (v instanceof TabView) {
      final int realCount = ((CyclicPageAdapter)mAdapter).getRealCount();
      final int id = ((TabView)v).getIndex();
      // Tab indices are virtual, so the tab and the current page are compared as real positions.
      final int currentItem = mViewPager.getCurrentItem() % realCount;
      if (id % realCount != currentItem) {
        if (mViewPager instanceof CyclicViewPager) {
          ((CyclicViewPager)mViewPager).setVirtualCurrentItem(id, true);
        } else {
          mViewPager.setCurrentItem(id, true);
        }
      }
    }
  }

  private ViewPager.OnPageChangeListener mInternalPageListener = new ViewPager.OnPageChangeListener() {

    @Override
    public void onPageSelected(int position) {
      if (mPageChangeListener != null) {
        mPageChangeListener.onPageSelected(position);
      }
      Log.i(TAG, "onPageSelected: pos="+position);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPix) {
      if (mPageChangeListener != null) {
        mPageChangeListener.onPageScrolled(position, offset, offsetPix);
      }
      Log.i(TAG, "onPageScrolled: pos="+position);
      Log.i(TAG, "onPageScrolled: offset="+offset);
      Log.i(TAG, "onPageScrolled: offsetPix="+offsetPix);

      // An offset above half counts as a drag toward the previous page. ViewPager then reports the
      // left page of the pair, with an offset that starts near 1.
      final int direction = offset > 0.5 ? DIRECTION_LEFT : DIRECTION_RIGHT;

      if (offset > 0) {
        if (mScrollDirection == 0 && direction == DIRECTION_LEFT) {
          // When a drag starts toward the previous page, the reference is a full tab width. A
          // first offset of 0.9 with 360-pixel tabs gives 324, so mNextX rises by 36.
          mStartX = mMaxTabWidth;
        }

        mScrollDirection = direction;
        final int dx = (int)(mMaxTabWidth * offset);
        if (mScrollDirection == DIRECTION_RIGHT) {
          Log.i(TAG, "scroll to right");
        } else {
          Log.i(TAG, "scroll to left");
        }
        smoothScrollTo(mStartX, dx);
        // The next callback measures its movement from this offset.
        mStartX = dx;
      } else if (mScrollDirection != 0) {
        Log.i(TAG, "end");
      }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
      if (mPageChangeListener != null) {
        mPageChangeListener.onPageScrollStateChanged(state);
      }
      Log.i(TAG, "onPageScrollStateChanged: state="+state);

      // 1 - dragging, 0 - idle
      if (state == 1) {
        // A new drag clears the reference offset and direction.
        mStartX = 0;
        mScrollDirection = 0;
      } else if (state == 0) {
        // When scrolling settles, the strip snaps to the page the pager ended on.
        smoothTo(mViewPager.getCurrentItem());
      }

    }
  };

  private void smoothTo(final int position) {
    final int realCount = ((CyclicPageAdapter)mAdapter).getRealCount();
    final int pos = position % realCount;
    // Uses the same formula as onMeasure: with tabs 360 wide and real position 3, the target is
    // 360 - 1080 = -720.
    final int nextX = mMaxTabWidth - (mMaxTabWidth * pos);
    Log.i(TAG, "finish: pos="+pos);
    Log.i(TAG, "finish: nextX="+mNextX);
    Log.i(TAG, "finish: curX="+mCurrentX);
    Log.i(TAG, "finish: calcNextX="+nextX);
    mNextX = (int)nextX;
    requestLayout();
  }

  /**
   * A tab that remembers its adapter position and reads the parent's tab width while measuring.
   * init must run before the first measure, because onMeasure reads mParent.
   */
  public static class TabView extends LinearLayout {
    protected ViewPagerIndicator mParent;
    private int mIndex;

    public TabView(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    public void init(ViewPagerIndicator parent, String text, int index) {
      mParent = parent;
      mIndex = index;
      TextView textView = (TextView)findViewById(android.R.id.text1);
      textView.setText(text);
    }

    @Override
    public void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure (widthMeasureSpec, heightMeasureSpec);
      // A tab narrower than the parent's tab width is measured again at exactly that width.
      if (mParent.mMaxTabWidth > 0 && getMeasuredWidth() < mParent.mMaxTabWidth) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(mParent.mMaxTabWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
      }
    }

    public int getIndex() {
      return mIndex;
    }
  }
}
