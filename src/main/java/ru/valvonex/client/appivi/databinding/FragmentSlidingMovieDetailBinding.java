/*
 * Holds the views of a sliding movie detail layout: a ViewPager flanked by two RelativeLayout
 * arrow containers under a RelativeLayout root. The constructor finds them with one mapBindings
 * pass into a four-slot array. Later calls only toggle the dirty flag, since no view takes a bound
 * value.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import ru.valvonex.client.appivi.R;

public final class FragmentSlidingMovieDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * viewPager, arrowLeft and arrowRight take slots 1, 2 and 3; the root sits in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.arrowLeft, 2);
        sViewsWithIds.put(R.id.arrowRight, 3);
    }
    // views
    public final RelativeLayout arrowLeft;
    public final RelativeLayout arrowRight;
    public final ViewPager viewPager;

    private final RelativeLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1;

    public FragmentSlidingMovieDetailBinding(final DataBindingComponent bindingComponent,
            final View root) {
        super(bindingComponent, root, 0);
        // Size 4 must stay one above the highest slot index, here 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.arrowLeft = (RelativeLayout) bindings[2];
        this.arrowRight = (RelativeLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the root view's plain tag once mapBindings has walked the tree.
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because mDirtyFlags starts
            // at -1 and invalidateAll sets it to 1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
