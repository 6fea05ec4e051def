/*
 * Binds the button showcase layout. The constructor pulls forty-three views from the inflated
 * tree, the root plus forty-two buttons, and clears their tags. setClickListener or setVariable
 * stores a listener and raises bit 0x1 of mDirtyFlags, invalidateAll raises bit 0x2, and both
 * schedule a rebind. executeBindings then takes and clears the flags under the lock. If either bit
 * was set, it gives every button the same forwarding wrapper, or null when no listener is set, so
 * one listener handles clicks from all forty-two buttons.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.screenpreviewer.BR;

public final class ExampleButtonLayoutBindingImpl extends ExampleButtonLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id: with a null table, mapBindings places views by their binding
        // tags, with the tag's number giving the slot, which is why each button's tag is cleared
        // below.
        sViewsWithIds = null;
    }
    // views
    private final android.support.v4.widget.NestedScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;

    public ExampleButtonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 43 slots: the root at 0, buttons 1 to 40 at the slot of their number, and the icon
        // buttons at 41 and 42.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ExampleButtonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's name order, so the twelfth argument, button2, reads slot
        // 2, and the last two read slots 41 and 42.
        super(bindingComponent, root
            , (ru.valvonex.uikit.UiKitButton) bindings[1]
            , (ru.valvonex.uikit.UiKitButton) bindings[10]
            , (ru.valvonex.uikit.UiKitButton) bindings[11]
            , (ru.valvonex.uikit.UiKitButton) bindings[12]
            , (ru.valvonex.uikit.UiKitButton) bindings[13]
            , (ru.valvonex.uikit.UiKitButton) bindings[14]
            , (ru.valvonex.uikit.UiKitButton) bindings[15]
            , (ru.valvonex.uikit.UiKitButton) bindings[16]
            , (ru.valvonex.uikit.UiKitButton) bindings[17]
            , (ru.valvonex.uikit.UiKitButton) bindings[18]
            , (ru.valvonex.uikit.UiKitButton) bindings[19]
            , (ru.valvonex.uikit.UiKitButton) bindings[2]
            , (ru.valvonex.uikit.UiKitButton) bindings[20]
            , (ru.valvonex.uikit.UiKitButton) bindings[21]
            , (ru.valvonex.uikit.UiKitButton) bindings[22]
            , (ru.valvonex.uikit.UiKitButton) bindings[23]
            , (ru.valvonex.uikit.UiKitButton) bindings[24]
            , (ru.valvonex.uikit.UiKitButton) bindings[25]
            , (ru.valvonex.uikit.UiKitButton) bindings[26]
            , (ru.valvonex.uikit.UiKitButton) bindings[27]
            , (ru.valvonex.uikit.UiKitButton) bindings[28]
            , (ru.valvonex.uikit.UiKitButton) bindings[29]
            , (ru.valvonex.uikit.UiKitButton) bindings[3]
            , (ru.valvonex.uikit.UiKitButton) bindings[30]
            , (ru.valvonex.uikit.UiKitButton) bindings[31]
            , (ru.valvonex.uikit.UiKitButton) bindings[32]
            , (ru.valvonex.uikit.UiKitButton) bindings[33]
            , (ru.valvonex.uikit.UiKitButton) bindings[34]
            , (ru.valvonex.uikit.UiKitButton) bindings[35]
            , (ru.valvonex.uikit.UiKitButton) bindings[36]
            , (ru.valvonex.uikit.UiKitButton) bindings[37]
            , (ru.valvonex.uikit.UiKitButton) bindings[38]
            , (ru.valvonex.uikit.UiKitButton) bindings[39]
            , (ru.valvonex.uikit.UiKitButton) bindings[4]
            , (ru.valvonex.uikit.UiKitButton) bindings[40]
            , (ru.valvonex.uikit.UiKitButton) bindings[5]
            , (ru.valvonex.uikit.UiKitButton) bindings[6]
            , (ru.valvonex.uikit.UiKitButton) bindings[7]
            , (ru.valvonex.uikit.UiKitButton) bindings[8]
            , (ru.valvonex.uikit.UiKitButton) bindings[9]
            , (ru.valvonex.uikit.UiKitIconButton) bindings[41]
            , (ru.valvonex.uikit.UiKitIconButton) bindings[42]
            );
        // Once a view has been found, its binding tag has served its purpose and is set to null.
        this.button1.setTag(null);
        this.button10.setTag(null);
        this.button11.setTag(null);
        this.button12.setTag(null);
        this.button13.setTag(null);
        this.button14.setTag(null);
        this.button15.setTag(null);
        this.button16.setTag(null);
        this.button17.setTag(null);
        this.button18.setTag(null);
        this.button19.setTag(null);
        this.button2.setTag(null);
        this.button20.setTag(null);
        this.button21.setTag(null);
        this.button22.setTag(null);
        this.button23.setTag(null);
        this.button24.setTag(null);
        this.button25.setTag(null);
        this.button26.setTag(null);
        this.button27.setTag(null);
        this.button28.setTag(null);
        this.button29.setTag(null);
        this.button3.setTag(null);
        this.button30.setTag(null);
        this.button31.setTag(null);
        this.button32.setTag(null);
        this.button33.setTag(null);
        this.button34.setTag(null);
        this.button35.setTag(null);
        this.button36.setTag(null);
        this.button37.setTag(null);
        this.button38.setTag(null);
        this.button39.setTag(null);
        this.button4.setTag(null);
        this.button40.setTag(null);
        this.button5.setTag(null);
        this.button6.setTag(null);
        this.button7.setTag(null);
        this.button8.setTag(null);
        this.button9.setTag(null);
        this.iconButton1.setTag(null);
        this.iconButton2.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag ties the root view to this binding so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // Called last, after all fields are set, because the rebind it schedules runs
        // executeBindings, which dereferences every button field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit from the flag mapping. Assigning instead of OR-ing
                // loses nothing, since 0x2 alone already passes the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any setter call or invalidation and the next executeBindings, since
            // only executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Example: from flags 0 this gives 0x1, and 0x1 & 0x3 = 1 lets executeBindings reapply
            // the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that clickListener changed, before the rebind
        // is requested.
        notifyPropertyChanged(BR.clickListener);
        // Schedules executeBindings instead of running it now, so several setter calls made before
        // the next frame are applied in one pass.
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so callers can tell the variable does not belong to this
        // layout. Null passes the cast and clears the listeners, but a value that is not an
        // OnClickListener makes the cast throw ClassCastException.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during the
            // rest of this method sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read once into a local, so every button gets the wrapper for the same
        // listener even if the field changes mid-pass.
        android.view.View.OnClickListener clickListener = mClickListener;
        android.view.View.OnClickListener clickListenerOnClickAndroidViewViewOnClickListener = null;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so a non-null
        // listener is wrapped; with a null listener the local stays null.
        if (((dirtyFlags & 0x3L) != 0) && (clickListener != null)) {
            // reuse one wrapper that forwards clicks to the current clickListener
            if (mClickListenerOnClickAndroidViewViewOnClickListener == null) {
                mClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // Clicks are forwarded to whatever value holds at the moment of the click, so updating
            // it here redirects clicks on every button at once.
            mClickListenerOnClickAndroidViewViewOnClickListener.value = clickListener;
            clickListenerOnClickAndroidViewViewOnClickListener = mClickListenerOnClickAndroidViewViewOnClickListener;
        }
        // Runs whenever either bit is set, even with a null listener, so clearing the variable
        // detaches clicks from every button.
        if ((dirtyFlags & 0x3L) != 0) {
            this.button1.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button10.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button11.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button12.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button13.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button14.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button15.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button16.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button17.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button18.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button19.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button2.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button20.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button21.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button22.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button23.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button24.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button25.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button26.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button27.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button28.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button29.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button3.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button30.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button31.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button32.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button33.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button34.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button35.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button36.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button37.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button38.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button39.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button4.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button40.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button5.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button6.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button7.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button8.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.button9.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.iconButton1.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.iconButton2.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static final class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set by executeBindings to a non-null listener before the wrapper is attached to any
         * view, so onClick has a target once it is installed.
         */
        android.view.View.OnClickListener value;
        @Override
        public void onClick(android.view.View view) {
            // Passes on the same view it received, so the shared listener can tell the buttons
            // apart by the view argument.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
