/*
 * Binds an UpsaleLandingState to this row layout by copying its nine text fields into the row's
 * views. setState stores the state, marks bit 0x1 dirty and asks for a rebind, while invalidateAll
 * sets bit 0x2. executeBindings then reads and clears these bits and rewrites the texts only when
 * either bit is set. The bits are shared by these methods and guarded by synchronizing on the
 * binding itself. Views are looked up once in the constructor and kept in fields of the base
 * class.
 */
package ru.valvonex.screenlanding.databinding;

import ru.valvonex.screenlanding.R;

import ru.valvonex.screenlanding.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.landing.UpsaleLandingState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSubscriptionBundleTeaser;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitTextBadge;

public class UpsaleLandingRowLayoutBindingImpl extends UpsaleLandingRowLayoutBinding {

    /**
     * Maps view ids to slots in the array filled by mapBindings; slots 10 to 13 hold views reached
     * only by id, while slots 0 to 9 are taken by views found through their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_724, 10);
        sViewsWithIds.put(R.id.view_722, 11);
        sViewsWithIds.put(R.id.view_723, 12);
        sViewsWithIds.put(R.id.view_71c, 13);
    }

    public UpsaleLandingRowLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: ten tagged views plus the four id-only views above, so it has to
        // grow if the layout gains more bound or id'd views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private UpsaleLandingRowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts and their order must match the base class constructor's parameters; for
        // example slot 13 becomes the bundle teaser and slot 8 the button, so a misplaced slot can
        // throw ClassCastException or put a view in the wrong field.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (UiKitSubscriptionBundleTeaser) bindings[13]
            , (UiKitButton) bindings[8]
            , (UiKitTextView) bindings[9]
            , (UiKitTextView) bindings[1]
            , (UiKitTextBadge) bindings[2]
            , (UiKitTextView) bindings[5]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[10]
            , (UiKitTextView) bindings[6]
            , (UiKitTextView) bindings[7]
            , (UiKitTextView) bindings[3]
            , (UiKitTextView) bindings[4]
            );
        // Clearing the tags leaves each mapped view's tag free, and setRootTag then records this
        // binding on the root view.
        this.rowContainer.setTag(null);
        this.upsaleButton.setTag(null);
        this.upsaleButtonDescription.setTag(null);
        this.upsaleCurrentSubscriptionDescription.setTag(null);
        this.upsaleCurrentSubscriptionName.setTag(null);
        this.upsaleDescription.setTag(null);
        this.upsaleLeftIconsGroupDescription.setTag(null);
        this.upsaleRightIconsGroupDescription.setTag(null);
        this.upsaleTitlePart1.setTag(null);
        this.upsaleTitlePart2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // bind, so the views are written even if setState is never called, in which case they
        // receive null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setState is dropped; nothing is
                // lost because 0x2 alone already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(UpsaleLandingState State) {
        // The field itself is written outside the lock; only the dirty bit is guarded.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified with id 10 before the rebind is requested, so they hear
        // of the change before the views are rewritten.
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields (the 0 passed to super), so there is nothing
        // to react to and the answer is always false.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setState arriving while binding runs
        // sets a fresh bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateCurrentSubscriptionDescription = null;
        String stateButtonDescription = null;
        String stateTitlePart1 = null;
        String stateTitlePart2 = null;
        String stateIconGroup1Description = null;
        String stateIconGroup2Description = null;
        String stateButtonCaption = null;
        UpsaleLandingState state = mState;
        String stateCurrentSubscriptionName = null;
        String stateDescription = null;

        // 0x3 covers both the state bit and the invalidate bit; with a null state every string
        // stays null and that null is what the views receive.
        if ((dirtyFlags & 0x3L) != 0) {
                if (state != null) {
                    // read state.currentSubscriptionDescription
                    stateCurrentSubscriptionDescription = state.currentSubscriptionDescription;
                    // read state.buttonDescription
                    stateButtonDescription = state.buttonDescription;
                    // read state.titlePart1
                    stateTitlePart1 = state.titlePart1;
                    // read state.titlePart2
                    stateTitlePart2 = state.titlePart2;
                    // read state.iconGroup1Description
                    stateIconGroup1Description = state.iconGroup1Description;
                    // read state.iconGroup2Description
                    stateIconGroup2Description = state.iconGroup2Description;
                    // read state.buttonCaption
                    stateButtonCaption = state.buttonCaption;
                    // read state.currentSubscriptionName
                    stateCurrentSubscriptionName = state.currentSubscriptionName;
                    // read state.description
                    stateDescription = state.description;
                }
        }
        // Example: after setState(s) the flags are 0x1, 0x1 & 0x3 is nonzero, so all nine views
        // are rewritten together; there is no per-field bit, so changing one text rewrites every
        // one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.upsaleButton.setTitle(stateButtonCaption);
            TextViewBindingAdapter.setText(this.upsaleButtonDescription, stateButtonDescription);
            TextViewBindingAdapter.setText(this.upsaleCurrentSubscriptionDescription, stateCurrentSubscriptionDescription);
            TextViewBindingAdapter.setText(this.upsaleCurrentSubscriptionName, stateCurrentSubscriptionName);
            TextViewBindingAdapter.setText(this.upsaleDescription, stateDescription);
            TextViewBindingAdapter.setText(this.upsaleLeftIconsGroupDescription, stateIconGroup1Description);
            TextViewBindingAdapter.setText(this.upsaleRightIconsGroupDescription, stateIconGroup2Description);
            TextViewBindingAdapter.setText(this.upsaleTitlePart1, stateTitlePart1);
            TextViewBindingAdapter.setText(this.upsaleTitlePart2, stateTitlePart2);
        }
    }

    /**
     * Java runs this initializer right after the super call and before the rest of the
     * constructor, so invalidateAll overwrites it with 0x2 before any bind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the id BR.state is accepted; any other id returns false and leaves the binding
        // unchanged, and a value of another type under that id makes the cast throw
        // ClassCastException.
        if (BR.state == variableId) {
            setState((UpsaleLandingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
