/*
 * Base for a page whose view is inflated from a subclass layout and then added to or removed from
 * a fixed container. initialize() must run before show() or hide(), since it creates the content
 * view; when the container sits directly inside a ScrollView it also builds a task that scrolls to
 * the container's top, which show() schedules.
 */
package ru.valvonex.client.material.viewmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import ru.valvonex.utils.Assert;

public abstract class BaseLayoutPage<PT> implements IBaseLayoutPage<PT> {

    public final ViewGroup mContainer;
    public View mContent;

    public Runnable mScrollTask;

    public ScrollView mScrollView;

    public BaseLayoutPage(@NonNull ViewGroup container) {
        mContainer = container;
    }

    public abstract int getLayoutId();

    @Override
    public final View getContent() {
        return mContent;
    }

    @Override
    public final void show() {
        mContainer.addView(mContent);
        if (mScrollView != null) {
            mScrollView.removeCallbacks(mScrollTask);
            // Removing any pending task first leaves at most one scroll queued after repeated
            // show() calls; it runs 300 ms after the view is added.
            mScrollView.postDelayed(mScrollTask, 300);
        }
    }

    @Override
    public final void hide() {
        mContainer.removeView(mContent);
    }

    @Override
    public final void initialize() {
        final Context context = mContainer.getContext();
        // With a null root the layout's own root params are not applied; addView in show() gives
        // the view the container's default params.
        mContent = View.inflate(context, getLayoutId(), null);

        Assert.assertNotNull(mContent);

        //WARNING: прямая зависимость от layout
        final ViewParent parent = mContainer.getParent();
        // Only a ScrollView that is the container's immediate parent counts; otherwise mScrollView
        // stays null and show() does no scrolling.
        if (parent instanceof ScrollView) {
            mScrollView = (ScrollView) parent;
            if (mScrollView != null) {
                mScrollTask = () -> mScrollView.scrollTo(0, mContainer.getTop());
            }
        }
    }

}
