/*
 * Hosts two sliding menus, a main one and a context one, plus a full-screen search overlay around
 * the activity's content. Each menu has its own SlidingActivityHelper: onCreate builds both, and
 * onPostCreate detaches the window content from the decor view, passes it through the main helper
 * and then the context helper, and puts the search screen above the result. Content setters and
 * menu calls forward to the helpers. Key-up events go to the search overlay first, then the main
 * helper, then the context helper. Helper work runs only if isEnableActivity is true when onCreate
 * runs.
 */
package ru.valvonex.framework.slidingmenu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import ru.valvonex.client.view.BaseFragmentActivity;
import ru.valvonex.framework.FrameworkResources;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.widget.SearchScreenLayout;

@SuppressLint("Registered")
public abstract class SlidingFragmentActivity extends BaseFragmentActivity implements SlidingActivityBase {
	protected SlidingActivityHelper mHelperMain;
	protected SlidingActivityHelper mHelperContext;
	/**
	 * The helpers are created only in onCreate, so this flag must be set before then; every menu
	 * method checks it again.
	 */
	protected boolean isEnableActivity = true;
	/**
	 * Both stay null until onPostCreate runs with the activity enabled; until then showSearch and
	 * hideSearch do nothing.
	 */
	private View mainView;
	private View searchView;
	public static final int DURATION = 200;
	/**
	 * The overlay entrance runs alpha 0 to 1 with a horizontal scale from 0.83 to 1.0, 200 ms
	 * each, and animationFadeOut reverses it. The main-view pair scales the content between 1.0
	 * and 1.2. Y stays at 1.0, and the pivot is the view's left edge, the default for this
	 * ScaleAnimation constructor.
	 */
	private AnimationSet animationFadeIn = new AnimationSet(true);
	private AnimationSet animationFadeOut;
	private Animation animationMainIn;
	private Animation animationMainOut;

	public void setEnableActivity(final boolean isEnable) {
		isEnableActivity = isEnable;
	}

	public boolean isEnableActivity() {
		return isEnableActivity;
	}

	/**
	 * An exception from the superclass's onResume is logged and swallowed instead of ending the
	 * activity.
	 */
	@Override
	protected void onResume() {

		try {
			super.onResume();
		}
		catch(final Exception e) {
			L.e(e);
		}

	}

	public SlidingFragmentActivity() {
		Animation animation = new AlphaAnimation(0, 1);
		animation.setDuration(DURATION);
		animationFadeIn.addAnimation(animation);

		animation = new ScaleAnimation(0.83f, 1.0f, 1.0f, 1.0f);
		animation.setDuration(DURATION);
		animationFadeIn.addAnimation(animation);

		animationFadeIn.setDuration(DURATION);

		animationFadeOut = new AnimationSet(true);

		animation = new AlphaAnimation(1, 0);
		animation.setDuration(DURATION);
		animationFadeOut.addAnimation(animation);

		animation = new ScaleAnimation(1.0f, 0.83f, 1.0f, 1.0f);
		animation.setDuration(DURATION);
		animationFadeOut.addAnimation(animation);

		animationFadeOut.setDuration(DURATION);

		animationMainIn = new ScaleAnimation(1.2f, 1.0f, 1.0f, 1.0f);
		animationMainIn.setDuration(DURATION);

		animationMainOut = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.0f);
		animationMainOut.setDuration(DURATION);
		// The context menu starts disabled until setEnableContextMenu(true) is called.
		isEnable = false;

	}

	private boolean isEnable;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(isEnableActivity) {
			this.mHelperMain = new SlidingActivityHelper(this, true);
			this.mHelperMain.onCreate(savedInstanceState);

			this.mHelperContext = new SlidingActivityHelper(this, false);
			this.mHelperContext.onCreate(savedInstanceState);

			// Both menus use the title bitmap's pixel height as their behind offset, so a 48 px
			// high image gives 48; the cast requires that drawable to be a BitmapDrawable.
			final Bitmap bmp = ((BitmapDrawable) getResources().getDrawable(FrameworkResources.R.drawable.title)).getBitmap();
			int offset = bmp.getHeight();

			SlidingMenu sm = getSlidingMenuMain();
			sm.setBehindOffset(offset);
			sm.setBehindScrollScale(0);

			sm = getSlidingMenuContext();
			sm.setBehindOffset(offset);
			sm.setBehindScrollScale(0);
		}

	}

	@Override
	public void onPostCreate(final Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		if(isEnableActivity) {

			// The theme's windowBackground is moved onto the detached content; with no such
			// attribute the id is 0, and setBackgroundResource(0) clears the background.
			final TypedArray a = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
			final int background = a.getResourceId(0, 0);
			a.recycle();

			ViewGroup decor = (ViewGroup) this.getWindow().getDecorView();
			RelativeLayout mainLayout = new RelativeLayout(this);
			mainLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));


			// The decor's first child is the window content. It goes to the main helper with
			// mainLayout, and mainLayout then goes to the context helper with the search layout,
			// so the order of these two calls sets the nesting.
			ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);

			decorChild.setBackgroundResource(background);
			decor.removeView(decorChild);

			SearchScreenLayout relativeLayout = new SearchScreenLayout(this);


			this.mHelperMain.onPostCreate(savedInstanceState, mainLayout, decorChild);
			this.mHelperContext.onPostCreate(savedInstanceState, relativeLayout, mainLayout);

			// Read before the overlay is added, so index 0 is what the context helper placed, not
			// the search screen.
			mainView = relativeLayout.getChildAt(0);

			searchView = getLayoutInflater().inflate(FrameworkResources.R.layout.search_screen, null);
			searchView.setVisibility(View.GONE);

			// Added last, so it draws above mainView; it stays GONE until showSearch.
			relativeLayout.addView(searchView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

			decor.addView(relativeLayout);
		}

	}

	@Override
	public View findViewById(final int id) {
		// Tries the activity's hierarchy, then the main helper, then the context helper, returning
		// the first non-null view.
		View v = super.findViewById(id);
		if(v != null) {
			return v;
		}
		if(mHelperMain != null && mHelperContext != null) {
			v = mHelperMain.findViewById(id);
			return (v != null) ? v : mHelperContext.findViewById(id);
		} else {

			return null;
		}

	}

	/**
	 * Inflating with a null parent drops the root's XML layout parameters, so FILL_PARENT on both
	 * axes is supplied instead.
	 */
	public void setContentView(final int id) {
		setContentView(this.getLayoutInflater().inflate(id, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	}

	public void setContentView(final View v, final ViewGroup.LayoutParams params) {
		super.setContentView(v, params);
		if(isEnableActivity) {
			this.mHelperMain.registerAboveContentView(v, params);
			this.mHelperContext.registerAboveContentView(v, params);
		}
	}

	/**
	 * The first id becomes the main menu's behind view and the second the context menu's.
	 */
	public void setBehindContentView(final int id, final int idc) {
		setBehindContentView(this.getLayoutInflater().inflate(id, null), this.getLayoutInflater().inflate(idc, null));
	}

	public void setBehindContentView(final View v, final View vc) {
		setBehindContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT), vc, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	}

	public void setBehindContentView(final View vMain, final ViewGroup.LayoutParams paramsMain, final View vContext, final ViewGroup.LayoutParams paramsContext) {
		if(isEnableActivity) {
			this.mHelperMain.setBehindContentView(vMain, paramsMain);
			this.mHelperContext.setBehindContentView(vContext, paramsContext);
		}
	}

	@Override
	public SlidingMenu getSlidingMenuMain() {
		return isEnableActivity ? this.mHelperMain.getSlidingMenu() : null;
	}

	@Override
	public SlidingMenu getSlidingMenuContext() {
		return isEnableActivity ? this.mHelperContext.getSlidingMenu() : null;
	}

	public void toggleMain() {
		if(isEnableActivity) {
			this.mHelperMain.toggle();
		}
	}

	public void toggleContext() {
		if(isEnableActivity) {
			this.mHelperContext.toggle();
		}
	}

	public void showAboveMain() {
		if(isEnableActivity) {
			this.mHelperMain.showAbove();
		}
	}

	public void showAboveContext() {
		if(isEnableActivity) {
			L.e("!!!");
			this.mHelperContext.showAbove();
		}
	}

	public void showBehindMain() {
		if(isEnableActivity) {
			this.mHelperMain.showBehind();
		}
	}

	public void showBehindContext() {
		if(isEnableActivity) {
			this.mHelperContext.showBehind();
		}
	}

	public void setEnableContextMenu(final boolean enableContext) {
		isEnable = enableContext;
	}

	/**
	 * Needs both the flag from setEnableContextMenu and the main helper's isCloseFull; mHelperMain
	 * must already exist when this is called.
	 */
	public boolean isEnabledContext() {
		return isEnable && mHelperMain.isCloseFull();
	}

	public void showSearch() {
		if ((searchView != null) && (mainView != null)) {
			searchView.setVisibility(View.VISIBLE);

			searchView.startAnimation(animationFadeIn);
			mainView.startAnimation(animationMainOut);

			// This class's findViewById also searches the menus' views; toggleSoftInput flips the
			// keyboard's current state rather than forcing it open.
			AutoCompleteTextView inpSearch = (AutoCompleteTextView) findViewById(FrameworkResources.R.id.input_search);
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);

			inpSearch.requestFocus();
		}
	}

	/**
	 * Returns true only when a visible overlay was hidden, so callers can treat the event as
	 * handled.
	 */
	public boolean hideSearch() {
		if ((searchView != null) && (searchView.getVisibility() == View.VISIBLE)) {
			searchView.setVisibility(View.GONE);

			searchView.startAnimation(animationFadeOut);
			mainView.startAnimation(animationMainIn);

			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		boolean ret;
		if(isEnableActivity) {
			// Back with the overlay open hides it the same way hideSearch does and consumes the
			// key.
			if (keyCode == KeyEvent.KEYCODE_BACK && searchView.getVisibility() == View.VISIBLE) {
				searchView.setVisibility(View.GONE);
				searchView.startAnimation(animationFadeOut);
				mainView.startAnimation(animationMainIn);
				return true;
			}
			// Each helper sees the key only if the one before did not consume it; anything left
			// reaches the superclass.
			ret = mHelperMain.onKeyUp(keyCode, event);
			if(ret) {
				return ret;
			}
			ret = mHelperContext.onKeyUp(keyCode, event);
			if(ret) {
				return ret;
			}
		}
		ret = super.onKeyUp(keyCode, event);
		return ret;
	}

}
