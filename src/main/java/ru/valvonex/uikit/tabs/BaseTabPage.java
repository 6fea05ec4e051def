/*
 * Inflates a page's data-binding layout once at construction and exposes its root as the tab view.
 * start and stop forward to the subclass hooks onStart and onStop. detachView calls onDetach
 * before removing the root from its parent.
 */
package ru.valvonex.uikit.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.utils.Assert;

public abstract class BaseTabPage<VB extends ViewDataBinding> extends UiKitTabPage {
    public VB mLayoutBinding;

    public BaseTabPage(final Context context) {
        final int layoutId = getLayoutId();
        // A layout id of zero or less skips inflation and leaves mLayoutBinding null.
        if (layoutId > 0) {
            mLayoutBinding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), layoutId, null, false, null);
        }
    }

    public abstract int getLayoutId();

    @Override
    public void detachView() {
        final ViewParent viewParent = mLayoutBinding.getRoot().getParent();
        // Only a root attached to a ViewGroup triggers onDetach and removal; with a detached root
        // this method does nothing.
        if (viewParent instanceof ViewGroup) {
            onDetach();
            ((ViewGroup) viewParent).removeView(mLayoutBinding.getRoot());
        }
    }

    @Override
    public final View getView() {
        return mLayoutBinding.getRoot();
    }

    @Override
    public void reinflate() {
        final View view = mLayoutBinding.getRoot();
        if (view != null) {
            // The new binding is inflated with the old root's context and replaces mLayoutBinding;
            // the old root is not removed from any parent here.
            final Context context = view.getContext();
            final int layoutId = getLayoutId();
            if (layoutId > 0) {
                mLayoutBinding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), layoutId, null, false, null);
            }
        } else {
            Assert.fail("attempt to reinflate null page view");
        }
    }

    public abstract void onStart();
    public abstract void onStop();
    public abstract void onDetach();

    @Override
    public final void start() {
        onStart();
    }

    @Override
    public final void stop() {
        onStop();
    }
}
