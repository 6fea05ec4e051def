/*
 * Applies the same dirty-flag binding as DownloadChooseScreenLayoutBindingImpl to a second layout
 * whose views occupy the same bindings-array slots. State updates and full invalidates both mark
 * bits under the object lock and request a rebind. executeBindings then consumes the bits, derives
 * the language title's visibility from the langs length, and sets the subtitle text and both
 * recycler item arrays. The root padding runs only when the full-invalidate bit was set.
 */
package ru.valvonex.screendownloadchoose.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screendownloadchoose.R;

public class DownloadChooseScreenLayoutBindingW920dpImpl extends DownloadChooseScreenLayoutBinding  {

    /**
     * The toolbar and text view carry no binding tag, so they are located by id and placed in
     * slots 5 and 6.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.text_view, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DownloadChooseScreenLayoutBindingW920dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0, bound views at 1 to 4, id-mapped views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DownloadChooseScreenLayoutBindingW920dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must line up with the base constructor's parameter order. Three text views and
        // two recycler views share types, so a wrong index would still compile. A local field
        // count of 0 means no observable is watched.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[6]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[4]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[2]
            , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[5]
            );
        // Tags on the bound views served only to locate them and are cleared here. The id-mapped
        // views keep theirs.
        this.langsTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qualitySubtitle.setTag(null);
        this.recyclerLangs.setTag(null);
        this.recyclerQualities.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Schedules the first pass with only 0x2 set. That bit satisfies both the 0x3 and 0x2
        // checks, so every view is written once, even before any state arrives.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x2 alone makes executeBindings refresh
                // everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists while any dirty bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable ru.valvonex.models.screen.state.DownloadChooseState State) {
        this.mState = State;
        synchronized(this) {
            // Keeps other pending bits. Repeated calls before a rebind collapse into one pass that
            // reads the newest mState.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so a field change never dirties this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags out under the lock. A concurrent setState therefore marks new bits and
        // triggers its own rebind rather than being cleared by this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.DownloadChooseState state = mState;
        java.lang.String stateFreeText = null;
        boolean stateLangsBoolean = false;
        int stateLangsBooleanViewGONEViewVISIBLE = 0;
        ru.valvonex.models.screen.state.DownloadChooseLangItemState[] stateLangs = null;
        ru.valvonex.models.screen.state.DownloadChooseQualityItemState[] stateQualities = null;
        int stateLangsLength = 0;

        // Either the state bit or the full-invalidate bit forces every state-derived value to be
        // read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves the text and arrays null and the length at 0.
                if (state != null) {
                    // read state.freeText
                    stateFreeText = state.freeText;
                    // read state.langs
                    stateLangs = state.langs;
                    // read state.qualities
                    stateQualities = state.qualities;
                }


                // read ((state.langs.length) == (0))
                if (stateLangs != null) {
                    // read state.langs.length
                    stateLangsLength = stateLangs.length;
                }
                // Empty and null langs give the same result. Example: zero languages gives GONE
                // for the title, and three gives VISIBLE.
                stateLangsBoolean = (stateLangsLength) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(stateLangsBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ((state.langs.length) == (0)) ? View.GONE : View.VISIBLE
                stateLangsBooleanViewGONEViewVISIBLE = ((stateLangsBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.langsTitle.setVisibility(stateLangsBooleanViewGONEViewVISIBLE);
            // The subtitle takes freeText directly, which is null when there is no state.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qualitySubtitle, stateFreeText);
            // The arrays go to the recycler views unchanged and can be null.
            ru.valvonex.client.screens.bindingutils.RecyclerBindings.setItems(this.recyclerLangs, stateLangs);
            ru.valvonex.client.screens.bindingutils.RecyclerBindings.setItems(this.recyclerQualities, stateQualities);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Applied only on a full invalidate, not when the state changes, with an extra amount
            // of 0.
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.mboundView0, 0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): state.langs is not empty
        flag 3 (0x8L): state.langs is empty
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
