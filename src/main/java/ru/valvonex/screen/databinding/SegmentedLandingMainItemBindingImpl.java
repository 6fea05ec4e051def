/*
 * Binds a SegmentedLandingMainBlockState to an inflated landing item. The constructor maps the
 * layout's views into an array, keeps the three text views and marks everything dirty. setState
 * records the new state, sets a dirty bit and requests a rebind. executeBindings later takes and
 * clears the dirty bits under the object lock and, if either of the two known bits is set, writes
 * two variants of the title and the subtitle into the text views. The lock guards only
 * mDirtyFlags; the views are touched outside it.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.media3.ui.PlayerView;

import ru.valvonex.models.screen.state.landing.SegmentedLandingMainBlockState;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class SegmentedLandingMainItemBindingImpl extends SegmentedLandingMainItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.textsLayout, 6);
    }
    @NonNull
    public final UiKitTextView mboundView1;
    @NonNull
    public final UiKitTextView mboundView2;
    @NonNull
    public final UiKitTextView mboundView3;
    /**
     * Bit 0x1 means the state changed and bit 0x2 means a full rebind. The -1 start value is
     * replaced when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public SegmentedLandingMainItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses seven slots: mainContainer at 0, the three text views at 1 to 3 and the id-mapped
        // views at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private SegmentedLandingMainItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (PlayerView) bindings[5]
                , (ImageView) bindings[4]
                , (UiKitGridLayout) bindings[6]
        );
        this.mainContainer.setTag(null);
        this.mboundView1 = (UiKitTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (UiKitTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first pass fills the text views even if setState is
        // never called, and then with null texts.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable SegmentedLandingMainBlockState State) {
        this.mState = State;
        synchronized(this) {
            // OR keeps a pending full-rebind bit, so right after construction the flags become 0x2
            // | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id that setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            setState((SegmentedLandingMainBlockState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so nothing can report
        // a change here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the flags and zeroing them under the lock means a setState arriving during
            // the view updates sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitleJavaLangStringReplaceStateTitleJavaLangStringReplace0 = null;
        java.lang.String stateTitleAlt = null;
        ru.valvonex.models.screen.state.landing.SegmentedLandingMainBlockState state = mState;
        java.lang.String stateSubtitle = null;

        // The 0x3 mask matches either bit. For example, flags of 0x1 after setState give 0x1 & 0x3
        // = 1, so the texts are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null state all three strings stay null. A non-null state needs a non-null
                // title, since replace is called on it.
                if (state != null) {
                    // read state.title
                    java.lang.String stateTitle = state.title;
                    // read state.title.replace("ivi", "≥")
                    stateTitleJavaLangStringReplaceStateTitleJavaLangStringReplace0 = stateTitle.replace("ivi", "≥");
                    // read state.subtitle
                    stateSubtitle = state.subtitle;
                    // read state.title.replace("ivi", "⪼")
                    stateTitleAlt = stateTitle.replace("ivi", "⪼");
                }
        }
        // Uses the same mask as above, so the views are written exactly when the strings were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            // The first text view gets the title with the substring swapped for one character and
            // the second gets it swapped for another. The subtitle goes to the third.
            TextViewBindingAdapter.setText(this.mboundView1, stateTitleAlt);
            TextViewBindingAdapter.setText(this.mboundView2, stateTitleJavaLangStringReplaceStateTitleJavaLangStringReplace0);
            TextViewBindingAdapter.setText(this.mboundView3, stateSubtitle);
        }
    }
}
