/*
 * Binds a scrolling layout of 32 knob views and routes every knob's clicks to one listener
 * supplied through setClickListener or setVariable. Setting the listener stores it, marks bit 0
 * dirty and requests a rebind. executeBindings then snapshots and clears the flags under the lock
 * and, if either bit is set, gives all knobs the same forwarding wrapper, or null when no listener
 * is set. invalidateAll marks bit 1, so the first bind, or any forced rebind, reapplies the
 * listener even if it never changed.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.screenpreviewer.BR;
import ru.valvonex.uikit.UiKitKnob;

public final class ExampleKnobLayoutBindingImpl extends ExampleKnobLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; all 33 slots are filled from views the layout marks for
        // binding.
        sViewsWithIds = null;
    }
    // views
    private final NestedScrollView mboundView0;
    /**
     * The 32 knobs fill slots 1 to 32, and each field name carries its slot number, so
     * mboundView10 is slot 10.
     */
    private final UiKitKnob mboundView1;
    private final UiKitKnob mboundView10;
    private final UiKitKnob mboundView11;
    private final UiKitKnob mboundView12;
    private final UiKitKnob mboundView13;
    private final UiKitKnob mboundView14;
    private final UiKitKnob mboundView15;
    private final UiKitKnob mboundView16;
    private final UiKitKnob mboundView17;
    private final UiKitKnob mboundView18;
    private final UiKitKnob mboundView19;
    private final UiKitKnob mboundView2;
    private final UiKitKnob mboundView20;
    private final UiKitKnob mboundView21;
    private final UiKitKnob mboundView22;
    private final UiKitKnob mboundView23;
    private final UiKitKnob mboundView24;
    private final UiKitKnob mboundView25;
    private final UiKitKnob mboundView26;
    private final UiKitKnob mboundView27;
    private final UiKitKnob mboundView28;
    private final UiKitKnob mboundView29;
    private final UiKitKnob mboundView3;
    private final UiKitKnob mboundView30;
    private final UiKitKnob mboundView31;
    private final UiKitKnob mboundView32;
    private final UiKitKnob mboundView4;
    private final UiKitKnob mboundView5;
    private final UiKitKnob mboundView6;
    private final UiKitKnob mboundView7;
    private final UiKitKnob mboundView8;
    private final UiKitKnob mboundView9;
    /**
     * A single wrapper shared by all knobs, created lazily and null until the first rebind that
     * sees a non-null listener.
     */
    private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;

    public ExampleKnobLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 33 slots: slot 0 for the scroll view root and one slot per knob.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ExampleKnobLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Every captured view, root included, has its lookup tag cleared right after it is cast.
        this.mboundView0.setTag(null);
        this.mboundView1 = (UiKitKnob) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (UiKitKnob) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (UiKitKnob) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (UiKitKnob) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (UiKitKnob) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (UiKitKnob) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (UiKitKnob) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (UiKitKnob) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (UiKitKnob) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (UiKitKnob) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (UiKitKnob) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (UiKitKnob) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (UiKitKnob) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (UiKitKnob) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (UiKitKnob) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (UiKitKnob) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (UiKitKnob) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (UiKitKnob) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (UiKitKnob) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (UiKitKnob) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (UiKitKnob) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (UiKitKnob) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (UiKitKnob) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (UiKitKnob) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (UiKitKnob) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (UiKitKnob) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView4 = (UiKitKnob) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (UiKitKnob) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (UiKitKnob) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (UiKitKnob) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (UiKitKnob) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (UiKitKnob) bindings[9];
        this.mboundView9.setTag(null);
        // Runs only after every knob field is assigned, because the rebind that invalidateAll
        // requests reads all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 by assignment, which also drops a pending bit 0; the stored listener
                // is still reapplied because the 0x3 mask in executeBindings covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever either bit is set, including right after construction, since
            // invalidateAll leaves 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        // Stored first, because executeBindings reads this field, not the argument, when it runs.
        this.mClickListener = clickListener;
        synchronized(this) {
            // ORs bit 0 so that a pending full rebind is kept; for example 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under BR.clickListener to any property-change callbacks registered on
        // this binding.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves the variable unset, so the caller can tell the id
        // was not handled.
        if (BR.clickListener == variableId) {
            // The cast throws ClassCastException if a non-listener object is passed under this id;
            // null passes through and clears the listener.
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are watched here, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a listener change made during binding sets fresh
        // bits and requests another pass rather than being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // Stays null when no listener is set, so that case removes click handling from every knob.
        View.OnClickListener androidViewViewOnClickListener = null;

        // Example: 0x2 from construction plus a listener l set later gives 0x3; the mask matches
        // and l is non-null, so the wrapper is prepared to forward to l.
        if (((dirtyFlags & 0x3L) != 0) && (clickListener != null)) {
            // the wrapper is reused across rebinds, only its target changes
            if (mClickListenerOnClickAndroidViewViewOnClickListener == null) {
                mClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // Retargets the one wrapper, so knobs that already hold it forward to the new
            // listener.
            mClickListenerOnClickAndroidViewViewOnClickListener.value = clickListener;
            androidViewViewOnClickListener = mClickListenerOnClickAndroidViewViewOnClickListener;
        }
        // Kept separate from the wrapper step so that a cleared listener, with its bit set but the
        // field null, still reaches the views as null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView13.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView14.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView15.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView16.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView17.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView18.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView19.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView20.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView21.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView22.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView23.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView24.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView25.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView26.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView27.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView28.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView29.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView30.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView31.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView32.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static final class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Target listener, set only by executeBindings before the wrapper is handed to any view.
         */
        View.OnClickListener value;
        @Override
        public final void onClick(View arg0) {
            // Forwards the click unchanged, passing the clicked knob as the view.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag: bit 0 - clickListener changed, bit 1 - full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
