/*
 * Shows a BlockState's title and the first two entries of its subtitle array in three text views.
 * mapBindings fills a four-slot array with the root LinearLayout at 0, the title at 1 and the
 * subtitles at 2 and 3; the constructor hands these to the base, clears their tags and schedules
 * the first bind. setState records the state with bit 0x1, and once 0x1 or the full-invalidate bit
 * 0x2 is set, executeBindings reads the fields and writes all three texts together.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.uikit.UiKitTextView;

public class PagesSearchEmptyBlockBindingImpl extends PagesSearchEmptyBlockBinding {

    public long mDirtyFlags = -1L;

    public PagesSearchEmptyBlockBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private PagesSearchEmptyBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor (first subtitle, second subtitle, title),
        // not the array order, so bindings[1] becomes title.
        super(bindingComponent, root, 0
            , (UiKitTextView) bindings[2]
            , (UiKitTextView) bindings[3]
            , (UiKitTextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views, so they no longer carry
        // binding markers once mapped.
        this.firstSubtitle.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.secondSubtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            setState((BlockState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setState(@Nullable BlockState state) {
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateTitle = null;
        String[] stateSubtitle = null;
        String stateSubtitleArray1 = null;
        String stateSubtitleArray0 = null;
        BlockState state = this.mState;

        if ((dirtyFlags & 0x3L) != 0) {
            if (state != null) {
                // read state.title
                stateTitle = state.title;
                // read state.subtitle
                stateSubtitle = state.subtitle;
            }


            // getFromArray yields null for an index past the end, so a one-element subtitle {"a"}
            // gives firstSubtitle "a" and secondSubtitle null. A null state or null array leaves
            // both subtitles null, and entries beyond index 1 are never shown.
            if (stateSubtitle != null) {
                // read state.subtitle[1]
                stateSubtitleArray1 = (String) ViewDataBinding.getFromArray(stateSubtitle, 1);
                // read state.subtitle[0]
                stateSubtitleArray0 = (String) ViewDataBinding.getFromArray(stateSubtitle, 0);
            }
        }
        // All three texts are written in one pass whenever either bit is set, even if only one of
        // them changed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.firstSubtitle, stateSubtitleArray0);
            TextViewBindingAdapter.setText(this.secondSubtitle, stateSubtitleArray1);
            TextViewBindingAdapter.setText(this.title, stateTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
