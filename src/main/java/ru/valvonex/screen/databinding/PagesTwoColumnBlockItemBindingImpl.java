/*
 * Binds a two-column block laid out in a ConstraintLayout, with title, subtitle, an about informer
 * and a list all driven by one BlockState. setState sets bit 0x1 and invalidateAll sets bit 0x2,
 * each requesting a rebind; executeBindings then reads four values from the state, turns them into
 * texts, visibilities and the list's scroll switch, and writes all five view properties together
 * whenever either bit is set.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.screen.BR;
import ru.valvonex.uikit.UiKitControlWrapper;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class PagesTwoColumnBlockItemBindingImpl extends PagesTwoColumnBlockItemBinding  {

    public long mDirtyFlags = -1L;

    public PagesTwoColumnBlockItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed because each of the five views is the root or carries a binding
        // expression, so every slot is found by its layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5
            , null, (android.util.SparseIntArray) null));
    }

    /**
     * Slot order is 0 root ConstraintLayout, 1 title, 2 aboutInformer, 3 subtitle, 4 list; the
     * super call reorders them to match the base constructor's parameters.
     */
    private PagesTwoColumnBlockItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitControlWrapper) bindings[2]
            , (UiKitRecyclerView) bindings[4]
            , (UiKitTextView) bindings[3]
            , (UiKitTextView) bindings[1]
            );
        this.aboutInformer.setTag(null);
        this.list.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((BlockState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable BlockState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock so changes made while the views are being
        // written are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int stateIsShowAboutInformerViewVISIBLEViewGONE = 0;
        java.lang.CharSequence stateTitle = null;
        boolean stateEnableBlockScroll = false;
        boolean stateSubtitleJavaLangObjectNull = false;
        int stateSubtitleJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.String stateSubtitle0 = null;
        java.lang.String[] stateSubtitle = null;
        BlockState state = mState;
        boolean stateIsShowAboutInformer = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state every local keeps its default: informer and subtitle GONE,
                // title and subtitle text null, scrolling disabled.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.isShowAboutInformer()
                    stateIsShowAboutInformer = state.isShowAboutInformer();
                    // read state.subtitle
                    stateSubtitle = state.subtitle;
                    // read state.enableBlockScroll
                    stateEnableBlockScroll = state.enableBlockScroll;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateIsShowAboutInformer) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read state.isShowAboutInformer ? View.VISIBLE : View.GONE
                stateIsShowAboutInformerViewVISIBLEViewGONE = ((stateIsShowAboutInformer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read (state.subtitle) != (null)
                stateSubtitleJavaLangObjectNull = (stateSubtitle) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(stateSubtitleJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // Only the first element is shown; getFromArray returns null for an index past the
                // end, so an empty array gives a visible subtitle with no text, {"A", "B"} shows
                // A, and a null array hides the view.
                if (stateSubtitle != null) {
                        // read state.subtitle[0]
                    stateSubtitle0 = getFromArray(stateSubtitle, 0);
                }

                // read (state.subtitle) != (null) ? View.VISIBLE : View.GONE
                stateSubtitleJavaLangObjectNullViewVISIBLEViewGONE = (stateSubtitleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five writes run together, so a change to any one field of the state rewrites
            // every view property.
            this.aboutInformer.setVisibility(stateIsShowAboutInformerViewVISIBLEViewGONE);
            this.list.setCanScroll(stateEnableBlockScroll);
            TextViewBindingAdapter.setText(this.subtitle, stateSubtitle0);
            this.subtitle.setVisibility(stateSubtitleJavaLangObjectNullViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.title, stateTitle);
        }
    }
}
