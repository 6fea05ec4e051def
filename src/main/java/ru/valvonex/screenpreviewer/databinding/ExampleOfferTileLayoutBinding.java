/*
 * Binds a scrolling layout of six UiKitOfferTile views to one click-listener variable. The
 * listener is set through setClickListener or setVariable with id 14. Either way, bit 0x1 is
 * raised, the property change is notified and a rebind is requested. executeBindings takes the
 * pending flags under the lock. When the listener bit or the invalidate bit is set, it wraps the
 * listener in a shared OnClickListenerImpl and installs that wrapper on all six tiles. A null
 * listener puts null on the tiles instead.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.uikit.UiKitOfferTile;

public final class ExampleOfferTileLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id; the root and tiles are reached purely by the array slots
        // mapBindings fills.
        sViewsWithIds = null;
    }
    // views
    private final NestedScrollView mboundView0;
    private final UiKitOfferTile mboundView1;
    private final UiKitOfferTile mboundView2;
    private final UiKitOfferTile mboundView3;
    private final UiKitOfferTile mboundView4;
    private final UiKitOfferTile mboundView5;
    private final UiKitOfferTile mboundView6;
    // variables
    private View.OnClickListener mClickListener;
    // listeners
    private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;

    public ExampleOfferTileLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: index 0 for the scroll root and 1 to 6 for the tiles, in the order they are
        // read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (UiKitOfferTile) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (UiKitOfferTile) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (UiKitOfferTile) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (UiKitOfferTile) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (UiKitOfferTile) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (UiKitOfferTile) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, kept apart from 0x1 for the listener, so the 0x3
                // mask in executeBindings catches either.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public final void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // OR-ing keeps any pending invalidate bit; for example 0x2 becomes 0x3 instead of
            // being overwritten.
            mDirtyFlags |= 0x1L;
        }
        // 14 is the same id setVariable accepts, so observers and setVariable refer to the one
        // property.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // For example, setVariable(14, listener) routes to setClickListener and returns true. Any
        // other id returns false and changes nothing.
        if (14 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    /** No observable fields are bound, so a field change never needs a rebind. */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter racing with this pass
            // raises its bit for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        // After construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the first pass always
        // reaches the tiles even when no listener was set.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no listener the local stays null, and the tiles below receive null.
                if (clickListener != null) {
                    // read clickListener::onClick(android.view.View)
                    androidViewViewOnClickListener = getClickListenerOnClickAndroidViewViewOnClickListener(clickListener);
                }
        }
        // Same mask as above: the tiles are updated exactly when the wrapper was (re)computed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Reuses one delegating listener instance across rebinds
    private android.view.View.OnClickListener getClickListenerOnClickAndroidViewViewOnClickListener(android.view.View.OnClickListener value) {
        // The wrapper is created once on first use; later calls only swap its delegate.
        if (mClickListenerOnClickAndroidViewViewOnClickListener == null) {
            mClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        mClickListenerOnClickAndroidViewViewOnClickListener.value = value;
        // The delegate is stored before the null check, and a null value yields a null listener.
        return value == null ? null : mClickListenerOnClickAndroidViewViewOnClickListener;
    }
    /**
     * Forwards each tile click to the listener held in value. It is handed out only while that
     * field is non-null.
     */
    public static final class OnClickListenerImpl implements android.view.View.OnClickListener{
        android.view.View.OnClickListener value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
