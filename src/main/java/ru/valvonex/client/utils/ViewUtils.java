/*
 * Static helpers for Android views that other client code calls directly, with no shared mutable
 * state; the only state they touch lives in the views, bundles and listeners passed in. Visibility
 * changes go through setViewVisible, which hops to the main thread when needed and is reused by
 * the fade, slide, expand and underline helpers. Scroll offsets are saved into and restored from a
 * Bundle under keys built from one prefix plus the view id, and resetScrollPositions clears them
 * by that prefix. Layout-dependent work such as circular reveals, measuring and onLaidOut waits
 * for a layout pass through one-shot listeners that remove themselves before acting.
 */
package ru.valvonex.client.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;

import junit.framework.Assert;

import ru.valvonex.client.R;
import ru.valvonex.logging.L;
import ru.valvonex.utils.ReflectUtils;

/**
 * Final utility holder; every member is static, and the private constants used by several helpers
 * sit at the end of the class.
 */
public final class ViewUtils {

    @Nullable
    public static <V extends View> V findView(@NonNull View parentView, @IdRes int viewId) {
        // The cast is unchecked, so a wrong V fails only when the caller assigns the result, and a
        // missing id returns null.
        return (V) parentView.findViewById(viewId);
    }

    @Nullable
    public static <V extends View> V findViewNullable(@Nullable View parentView, @IdRes int viewId) {
        // Same lookup as findView, but a null parent yields null instead of throwing.
        return parentView != null ? (V) parentView.findViewById(viewId) : null;
    }

    /**
     * Shows the background view behind the target: a view group takes it as its first child,
     * filling it; a plain placeholder view is replaced by it in its parent (same index and layout
     * params). The TV browse and grid screens put their triangle background in this way.
     */
    public static void setBackground(final View target, final View background) {
        // A group receives the background at index 0 so it draws beneath every existing child.
        if (target instanceof ViewGroup) {
            ((ViewGroup) target).addView(background, 0,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (target != null && target.getParent() instanceof ViewGroup) {
            final ViewGroup parent = (ViewGroup) target.getParent();
            // The target's index and layout params are kept so the background takes exactly its
            // slot in the parent.
            final int index = parent.indexOfChild(target);
            parent.removeViewAt(index);
            parent.addView(background, index, target.getLayoutParams());
        }
    }

    public static void setViewBackgroundWithoutResettingPadding(View v, int backgroundResId) {
        // setBackgroundResource can replace the view's padding with the new drawable's own
        // padding, so all four sides are captured first and put back afterwards.
        final int paddingBottom = v.getPaddingBottom();
        final int paddingLeft = v.getPaddingLeft();
        final int paddingRight = v.getPaddingRight();
        final int paddingTop = v.getPaddingTop();
        v.setBackgroundResource(backgroundResId);
        v.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public static void setViewVisible(@Nullable final View view, final boolean visible) {
        setViewVisible(view, visible, View.GONE);
    }

    /**
     * Hiding uses hiddenState, either GONE or INVISIBLE. A view that is already not VISIBLE is
     * left alone when asked to hide, so an INVISIBLE view stays INVISIBLE even if GONE is
     * requested. Null views are ignored.
     */
    public static void setViewVisible(@Nullable final View view, final boolean visible, final int hiddenState) {
        if (view != null) {
            boolean isViewVisible = (view.getVisibility() == View.VISIBLE);
            if (visible != isViewVisible) {
                // View visibility must be changed on the UI thread; from any other thread the
                // change is posted to the view's queue and applied later, not before this call
                // returns.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    view.setVisibility(visible ? View.VISIBLE : hiddenState);
                } else {
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setVisibility(visible ? View.VISIBLE : hiddenState);
                        }
                    });
                }
            }
        }
    }

    /**
     * The view is made visible first, then starts at alpha 0 so the animation is seen from fully
     * transparent.
     */
    public static void fadeIn(@NonNull final View view, long duration) {
        setViewVisible(view, true);
        view.setAlpha(0);
        view.animate()
                .alpha(1f)
                .setDuration(duration)
                .setListener(null)
                .start();
    }

    /**
     * The view stays visible during the fade and becomes GONE only when the animation ends.
     */
    public static void fadeOut(@NonNull final View view, long duration) {
        view.setAlpha(1);
        view.animate()
                .alpha(0f)
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        setViewVisible(view, false);
                    }
                })
                .start();
    }

    public static void showView(@NonNull View view) {
        setViewVisible(view, true);
    }

    public static boolean isVisible(@NonNull View view) {
        // Checks null even though the parameter is marked non-null, so a null view reports false.
        return view != null && (view.getVisibility() == View.VISIBLE);
    }

    public static void hideView(@NonNull View view) {
        setViewVisible(view, false);
    }

    /**
     * Swaps one URLSpan for a ClickableSpan over the same range and with the same flags, so a tap
     * reaches the listener with the link's URL instead of the span's default handling. With a null
     * listener or a null URL the span is left as it is.
     */
    public static void makeLinkClickable(Spannable strBuilder, URLSpan span, final OnLinkClickListener linkClickListener) {
        if (linkClickListener != null) {
            final String url = span.getURL();
            if (url != null) {
                int start = strBuilder.getSpanStart(span);
                int end = strBuilder.getSpanEnd(span);
                int flags = strBuilder.getSpanFlags(span);
                ClickableSpan clickable = new ClickableSpan() {
                    public void onClick(View view) {
                        linkClickListener.onLinkClick(url);
                    }
                };
                strBuilder.setSpan(clickable, start, end, flags);
                strBuilder.removeSpan(span);
            }
        }
    }

    public static void setTextViewHtml(TextView textView, String htmlString, OnLinkClickListener linkClickListener) {
        // The parsed text is copied into a SpannableStringBuilder so its spans can be replaced in
        // place.
        CharSequence sequence = Html.fromHtml(htmlString);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // Collects every URLSpan across the whole text before any replacement, so removing spans
        // inside the loop does not change what is iterated.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span, linkClickListener);
        }
        textView.setText(strBuilder, TextView.BufferType.SPANNABLE);
        // Clickable spans only receive taps when the TextView uses LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface OnLinkClickListener {
        void onLinkClick(String url);
    }

    /**
     * Posting delays the focus request until the view's queue runs it, for example after a pending
     * layout pass; a null view is ignored.
     */
    public static void asyncRequestFocus(View view) {
        if (null != view) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.requestFocus();
                }
            });
        }
    }

    /**
     * Measures with UNSPECIFIED in both directions, so the view reports its natural size through
     * getMeasuredWidth and getMeasuredHeight, not limited by any parent.
     */
    public static void measureView(View view) {
        if (view != null) {
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            );
        }
    }

    /**
     * Animates the layout height between 0 and the view's natural measured height over 500 ms. For
     * example, with a measured height of 200 at interpolated time 0.25, expanding sets 50 and
     * collapsing sets 150.
     */
    public static void expandOrCollapse(final View view, final boolean expand) {
        measureView(view);

        ViewUtils.setViewVisible(view, true);
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        if (expand) {
            // On expand the height starts at 1 so the view does not flash at full size before the
            // first animation frame.
            layoutParams.height = 1;
        }
        final int measuredHeight = view.getMeasuredHeight();

        Animation collapseExpandAnim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Only at the final collapse frame does the view become GONE; until then it stays
                // visible while shrinking.
                if (interpolatedTime == 1 && !expand) {
                    ViewUtils.setViewVisible(view, false);
                }
                layoutParams.height = expand ? (int)(measuredHeight * interpolatedTime) : (int)(measuredHeight * (1 - interpolatedTime));
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        collapseExpandAnim.setDuration(EXPAND_COLLAPSE_ANIMATION_DURATION_MILLIS);
        view.startAnimation(collapseExpandAnim);
    }

    /**
     * Applies the tint through whichever route fits: AppCompatButton's support tint, the platform
     * tint on Lollipop and later, or a wrapped, tinted copy of the current background on older
     * versions.
     */
    public static void setColorStateListBackground(View view, @ColorRes int colorResId) {
        final ColorStateList colorStateList = ContextCompat.getColorStateList(view.getContext(),
                colorResId);
        if (view instanceof AppCompatButton) {
            ((AppCompatButton) view).setSupportBackgroundTintList(colorStateList);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setBackgroundTintList(colorStateList);
        } else {
            final Drawable drawable = DrawableCompat.wrap(view.getBackground());
            DrawableCompat.setTintList(drawable, colorStateList);
            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Posted so it runs after pending layout; the new params are LinearLayout ones, matching width
     * and wrapping height, and the underline drawable becomes the background.
     */
    public static void applyUnderline(final View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                view.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ));
                view.setBackgroundResource(R.drawable.underline);
                ViewUtils.setViewVisible(view, true);
            }
        });
    }

    /**
     * Schedules the scroll on the list's queue; an interruption during the pause is logged and the
     * scroll still happens.
     */
    public static void smoothScroll(final ListView listView, final int position) {
        if (listView != null) {
            listView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Pauses 500 ms inside the posted runnable before the scroll begins.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        L.e(e);
                    }
                    smoothScrollTo(listView, position);
                }
            });
        }
    }

    /**
     * Only a visible view slides. It moves down by translationY and turns by rotation; the
     * property animator starts on its own without start(). At the end the view is hidden and its
     * translation and rotation are set to the negated amounts.
     */
    public static void slideOutDown(final View view, final int translationY, final int rotation, final long duration) {
        if (view != null && isVisible(view)) {
            // The end listener stays on the view's shared animator, which is why slideInUp clears
            // it.
            view.animate().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    hideView(view);
                    view.setTranslationY(-translationY);
                    view.setRotation(-rotation);
                }
            }).translationYBy(translationY).rotationBy(rotation).setDuration(duration);
        }
    }

    /**
     * Only a hidden view slides in. It is shown, placed at the given offset and rotation, then
     * animated back by the same amounts, so it ends at translation 0 and rotation 0. For example,
     * translationY 100 starts at 100 and moves by -100.
     */
    public static void slideInUp(View view, int translationY, int rotation, long duration) {
        if (view != null && !isVisible(view)) {
            showView(view);
            view.setTranslationY(translationY);
            view.setRotation(rotation);
            // Clearing the listener stops a pending slideOutDown listener from hiding the view
            // again when this animation ends.
            view.animate().setListener(null).translationYBy(-translationY).rotationBy(-rotation).setDuration(duration);
        }
    }

    /**
     * Detaches the view from its parent; a null view or one with no parent is left untouched.
     */
    public static void removeView(View view) {
        if (view != null) {
            final ViewParent viewParent = view.getParent();
            if (viewParent instanceof ViewManager) {
                final ViewManager parent = (ViewGroup) viewParent;
                if (parent != null) {
                    parent.removeView(view);
                }
            }
        }
    }

    public static void applyToolbarStyle(Context context, Toolbar toolbar) {
        // Reads Toolbar's private title TextView by reflection under the field name held in
        // TOOLBAR_FIELD_M_TITLE_TEXT_VIEW; if nothing comes back, the typeface is not applied.
        TextView mTitleTextView = (TextView) ReflectUtils.readField(toolbar, TOOLBAR_FIELD_M_TITLE_TEXT_VIEW);
        if (mTitleTextView != null) {
            mTitleTextView.setTypeface(CustomFont.ROBOTO.getMedium().getTypeface(context));
        }
    }

    /**
     * Acts only below Lollipop and only when an indeterminate drawable exists.
     */
    public static void makeProgressBarRedIfNeeded(ProgressBar progressBar, Resources resources) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Drawable progressDrawable = progressBar.getIndeterminateDrawable();
            if (progressDrawable != null) {
                // mutate gives this bar its own drawable state, so the red MULTIPLY filter does
                // not spread to other bars that share the same drawable.
                final Drawable newDrawable = progressDrawable.mutate();
                newDrawable.setColorFilter(resources.getColor(R.color.red_background), PorterDuff.Mode.MULTIPLY);
                progressBar.setIndeterminateDrawable(newDrawable);
                progressBar.setIndeterminate(true);
            }
        }
    }

    /**
     * Sets the height in the existing layout params and requests layout so it takes effect; a view
     * without layout params is skipped.
     */
    public static void applyViewHeight(View view, int height) {
        if (view != null) {
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = height;
                view.requestLayout();
            }
        }
    }

    public static void removeViewParent(View view) {
        if (view != null) {
            final ViewParent parent = view.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    /**
     * From API 11 the list scrolls smoothly so the item sits at the top edge (offset 0); older
     * versions jump there with setSelection.
     */
    private static void smoothScrollTo(final ListView listview, final int position) {
        if (listview != null) {
            if (Build.VERSION.SDK_INT >= 11) {
                listview.smoothScrollToPositionFromTop(position, 0);
            } else {
                listview.setSelection(position);
            }
        }
    }

    /**
     * The focus listener is installed before requestFocus so gaining focus here already opens the
     * soft keyboard. It replaces any focus listener the view had.
     */
    public static void focusViewAndOpenKeyboard(View view) {
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    ru.valvonex.utils.ViewUtils.showSoftKeyboard(view);
                }
            }
        });
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    public interface ViewMeasuredListener {
        void onViewMeasured(View view, int viewWidth, int viewHeight);
    }
    
    public static void measureView(final View view, @NonNull ViewMeasuredListener listener) {
        // A null listener fails this assertion before anything is registered.
        Assert.assertNotNull(listener);
        // Reports the size once the next global layout has happened. Nothing is registered for a
        // null view or a dead tree observer.
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= 16) {
                            // The observer is fetched again from the view, since the one captured
                            // at registration may no longer be alive; removal happens only from
                            // API 16.
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        listener.onViewMeasured(view, view.getWidth(), view.getHeight());
                    }
                });
            }
        }
    }

    /**
     * Adds a one-shot layout-change listener and forces a layout pass, so the reveal starts only
     * after the view has its laid-out bounds. The listener removes itself first so later layouts
     * do not restart it.
     */
    public static void circleAnimate(final View view, final int cx, final int cy, final long duration) {
        if (view != null) {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);

                    circleAnimateImmediately(v, cx, cy, duration);
                }
            });
            view.requestLayout();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void circleAnimateImmediately(View v, final int cx, final int cy, final long duration) {
        // Expands from radius 0 with no listener.
        circleAnimateImmediately(v, cx, cy, duration, true, null);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void circleAnimateImmediately(View v, int cx, int cy, long duration, final boolean isExpand, final Animator.AnimatorListener listener) {
        final Animator animator = createCircleAnimator(v, cx, cy, duration, isExpand);
        if (animator != null) {
            if (listener != null) {
                animator.addListener(listener);
            }
            animator.start();
        } else {
            if (listener != null) {
                listener.onAnimationEnd(null);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    public static Animator createCircleAnimator(View v, int cx, int cy, long duration, final boolean isExpand) {
        if (v != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Animator animator = null;
            if (v.isAttachedToWindow()) {
                final Rect rect = new Rect();
                v.getGlobalVisibleRect(rect);
                final int width = rect.width();
                final int height = rect.height();
                // The radius is the larger side plus the larger distance from the centre to the
                // right or bottom edge of the visible rect. For example, width 400, height 300, cx
                // 100, cy 50 gives 400 + max(300, 250) = 700.
                final float finalRadius = Math.max(width, height) + Math.max(width - cx, height - cy);

                // Expanding grows from 0 to the final radius; collapsing shrinks from the final
                // radius to 0.
                final float startPos = isExpand ? 0 : finalRadius;
                final float endPos = isExpand ? finalRadius : 0;
                animator = ViewAnimationUtils.createCircularReveal(v, cx, cy, startPos, endPos);
                animator.setDuration(duration);
            }
            return animator;
        }
        return null;
    }

    /**
     * Keys are the prefix plus the view id, for example "key_scroll_position_x_42"; views with the
     * same id share keys.
     */
    private static String getScrollPositionXKey(View view) {
        return KEY_SCROLL_POSITION_X_ + view.getId();
    }

    private static String getScrollPositionYKey(View view) {
        return KEY_SCROLL_POSITION_Y_ + view.getId();
    }

    /**
     * Stores both scroll offsets; a null view or bundle is ignored.
     */
    public static void saveScrollPosition(@Nullable View view, @Nullable Bundle state) {
        if (view != null && state != null) {
            state.putInt(getScrollPositionXKey(view), view.getScrollX());
            state.putInt(getScrollPositionYKey(view), view.getScrollY());
        }
    }

    public static void restoreScrollPosition(@Nullable View view, @Nullable Bundle state) {
        if (view != null && state != null) {
            final String keyX = getScrollPositionXKey(view);
            final String keyY = getScrollPositionYKey(view);
            // Missing keys read as 0, and when both offsets are 0 nothing is scrolled and the keys
            // stay in the bundle.
            final int positionX = state.getInt(keyX);
            final int positionY = state.getInt(keyY);
            if (positionX > 0 || positionY > 0) {
                view.scrollTo(positionX, positionY);
                // Keys are removed after a restore, so a later call with the same bundle does not
                // scroll the view again.
                state.remove(keyX);
                state.remove(keyY);
            }
        }
    }

    public static void resetScrollPositions(@Nullable Bundle state) {
        if (state != null) {
            // The key set is copied, and matches are collected before removal, so the bundle is
            // never changed while its live key set is being iterated.
            final Iterable<String> allKeys = new ArrayList<>(state.keySet());
            final Collection<String> itemsToRemove = new ArrayList<>();

            for (String key : allKeys) {
                // The shared prefix matches both the x and y keys of every view.
                if (key != null && key.startsWith(KEY_SCROLL_POSITION_)) {
                    itemsToRemove.add(key);
                }
            }

            for (String key : itemsToRemove) {
                state.remove(key);
            }
        }
    }

    /**
     * Holds the scroll view at its current offset by scrolling back on every change, then drops
     * the listener after delayMillis. Any scroll listener already set is replaced, and later
     * cleared as well.
     */
    public static void lockScrollViewPositionForDelay(final NestedScrollView scrollView, long delayMillis) {
        final int positionX = scrollView.getScrollX();
        final int positionY = scrollView.getScrollY();
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                v.scrollTo(positionX, positionY);
            }
        });

        // The Handler binds to the calling thread's looper, so this must be called on a thread
        // with a looper, normally the main thread.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null is cast to choose NestedScrollView's own listener overload.
                scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
            }
        }, delayMillis);
    }

    /**
     * The code treats TabLayout's first child as the group of tab views and sets the typeface on
     * TextViews that are direct children of each tab.
     */
    public static void setTabLayoutTitlesTypeface(TabLayout tabLayout, Typeface typeface) {
        if (typeface != null && tabLayout != null && tabLayout.getChildCount() > 0) {
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            int tabsCount = vg.getChildCount();
            for (int j = 0; j < tabsCount; j++) {
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
                int tabChildsCount = vgTab.getChildCount();
                for (int i = 0; i < tabChildsCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTypeface(typeface);
                    }
                }
            }
        }
    }

    /**
     * Converts with the display's density and cuts off the fraction, for example 3 dp at density
     * 1.5 gives 4.5 and returns 4.
     */
    public static int dp(Context context, int val) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, val,  context.getResources().getDisplayMetrics());
    }

    /**
     * Like dp but scaled by the user's font scale, with the same truncation.
     */
    public static int sp(Context context, int val) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, val,  context.getResources().getDisplayMetrics());
    }

    /**
     * Looks up the attribute by name in this app's package and returns its resolved data, or -1
     * when there is no theme or no such attribute.
     */
    public static int themeIntAttr(Context context, String attr) {
        Resources.Theme theme = context.getTheme();
        if (theme != null) {
            TypedValue value = new TypedValue();
            int id = context.getResources().getIdentifier(attr, "attr", context.getPackageName());
            if (id != 0) {
                theme.resolveAttribute(id, value, true);
                return value.data;
            }
        }
        return -1;
    }

    /**
     * Scales only the top alpha byte and keeps RGB, with alpha clamped to 0..1. For example,
     * 0xFF336699 with 0.5 gives 255 × 0.5 = 127.5, truncated to 127, so 0x7F336699.
     */
    public static int setAlpha(int argb, float alpha) {
        if (alpha > 1) {
            alpha = 1;
        } else if (alpha <= 0) {
            alpha = 0;
        }
        return (((int)(((argb >>> 24) * alpha)) << 24) | (0x00FFFFFF & argb));
    }

    public static int getColor(Context context, int id) {
        // From Marshmallow Context.getColor resolves the color against the context's theme;
        // earlier versions use Resources.getColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(id);
        } else {
            return context.getResources().getColor(id);
        }
    }

    public static void applyToolbarTitle(Toolbar toolbar, CharSequence title, int menuIconsCount) {
        toolbar.setTitle(title);
    }

    /**
     * Titles shorter than 5 characters are never trimmed. Otherwise the limit is the resource
     * maximum minus 3 per menu icon. For example, a maximum of 20 with 2 icons gives 14, so a
     * title of 14 or more characters becomes its first 14 plus '…'. A limit of 0 or less leaves
     * only '…'.
     */
    public static CharSequence trimToolbarTitle(Resources resources, int menuIconsCount, String title) {
        CharSequence charSequence = title;
        if (!TextUtils.isEmpty(title) && title.length() >= 5) {
            final int maxSymbCount = resources.getInteger(R.integer.max_toolbar_symb_count);
            final int symbCount = maxSymbCount - menuIconsCount * 3;
            if (title.length() >= symbCount) {
                if (symbCount > 0) {
                    charSequence = title.substring(0, symbCount) + '…';
                } else {
                    charSequence = "…";
                }
            }
        }
        return charSequence;
    }

    /**
     * Before KitKat there is no isLaidOut, so a nonzero width and height stand in for it.
     */
    public static boolean isLaidOut(final View view) {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                view.isLaidOut()
                : view.getWidth() > 0 && view.getHeight() > 0);
    }

    /**
     * Runs the task at once if the view is already laid out, otherwise once after the next global
     * layout.
     */
    public static void onLaidOut(final View view, final Runnable runnable) {
        if (isLaidOut(view)) {
            runnable.run();
        } else {
            final ViewTreeObserver observer = view.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    final ViewTreeObserver trueObserver;
                    // The observer captured earlier may have died; the listener is then removed
                    // through the view's current observer.
                    if (observer.isAlive()) {
                        trueObserver = observer;
                    } else {
                        trueObserver = view.getViewTreeObserver();
                    }
                    trueObserver.removeOnGlobalLayoutListener(this);
                    runnable.run();
                }
            });
        }
    }


    private static final long EXPAND_COLLAPSE_ANIMATION_DURATION_MILLIS = 500;
    /**
     * Common prefix of both scroll keys; resetScrollPositions relies on it to find them.
     */
    private static final String KEY_SCROLL_POSITION_ = "key_scroll_position_";
    private static final String KEY_SCROLL_POSITION_X_ = KEY_SCROLL_POSITION_ + "x_";
    private static final String KEY_SCROLL_POSITION_Y_ = KEY_SCROLL_POSITION_ + "y_";
    /**
     * Private Toolbar field name read by reflection in applyToolbarStyle.
     */
    private static final String TOOLBAR_FIELD_M_TITLE_TEXT_VIEW = "mTitleTextView";
    private static final String TOOLBAR_FIELD_M_NAV_BUTTON_VIEW = "mNavButtonView";
}
