/*
 * Concrete binding for the sport stub screen: it finds the layout's views by slot, stores the two
 * variables and copies their contents into the views. The setters store a value, OR its dirty bit
 * into mDirtyFlags, notify listeners and request a rebind. executeBindings reads the flags, clears
 * them, and then refreshes only the views whose bits are set. Bit 0x4 is set only by
 * invalidateAll, and it both forces a full refresh and applies the status bar padding to
 * container100.
 */
package ru.valvonex.screensportstub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screensportstub.BR;
import ru.valvonex.screensportstub.R;

public class SportStubScreenLayoutBindingImpl extends SportStubScreenLayoutBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5, 6 and 7 of the bindings array; slots 0 to 4 hold the tagged
        // views that receive bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container7611, 5);
        sViewsWithIds.put(R.id.container5, 6);
        sViewsWithIds.put(R.id.arrow, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final ru.valvonex.uikit.UiKitTextView titleView;

    public SportStubScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots, indexes 0 to 7, which the private constructor
        // reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SportStubScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, which matches onFieldChange never handling a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (ru.valvonex.uikit.avatar.UiKitAvatar) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the tags used to locate the views while the bindings were mapped.
        this.avatar.setTag(null);
        this.background.setTag(null);
        this.container100.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (ru.valvonex.uikit.UiKitTextView) bindings[4];
        this.titleView.setTag(null);
        // Tags the root with this binding so bind can later find it from the view.
        setRootTag(root);
        // The field initialiser leaves all bits set, but invalidateAll overwrites them with 0x4
        // before any binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x4 overlaps both masks 0x5 and 0x6, so the flags 0x4
                // run every block in executeBindings (0x4 & 0x5 = 0x4, which is not 0).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by BR id; returns false for any id that is not a variable of this layout, so the
     * caller can tell the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.backgroundState == variableId) {
            setBackgroundState((ru.valvonex.client.screensimpl.sportstub.state.BackgroundState) variable);
        }
        else if (BR.state == variableId) {
            setState((ru.valvonex.client.screensimpl.sportstub.state.ChildProfileState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackgroundState(@Nullable ru.valvonex.client.screensimpl.sportstub.state.BackgroundState BackgroundState) {
        this.mBackgroundState = BackgroundState;
        synchronized(this) {
            // ORs the bit so other pending bits stay set; for example, flags of 0x2 from an
            // earlier setState become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.backgroundState);
        // Only schedules the binding pass; the views still show the old values until
        // executeBindings runs.
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable ru.valvonex.client.screensimpl.sportstub.state.ChildProfileState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes made inside a state object are not shown until its
        // setter is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes a copy and clears the flags under the lock, so a setter that runs during this
            // pass sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works from local copies so that the whole pass uses one consistent value.
        ru.valvonex.client.screensimpl.sportstub.state.BackgroundState backgroundState = mBackgroundState;
        ru.valvonex.client.screensimpl.sportstub.state.ChildProfileState state = mState;
        ru.valvonex.models.auth.ProfileAvatar stateAvatar = null;
        java.lang.String backgroundStateBackgroundUrl = null;
        java.lang.String stateTitle = null;

        // Mask 0x5 covers a new background state or a full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null background state leaves the URL null, and that null is still passed to
                // setImageUrl.
                if (backgroundState != null) {
                    // read backgroundState.backgroundUrl
                    backgroundStateBackgroundUrl = backgroundState.backgroundUrl;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null state leaves both the title and the avatar null, and both are still
                // applied to the views.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.avatar
                    stateAvatar = state.avatar;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The same title is set as the avatar's text and as the text of titleView.
            this.avatar.setText(stateTitle);
            ru.valvonex.client.screens.bindingutils.AvatarViewBindings.setAvatar(this.avatar, stateAvatar, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, stateTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Loads the image at the URL into the background ImageView.
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.background, backgroundStateBackgroundUrl);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only when bit 0x4 is set, that is after invalidateAll, and not on ordinary
            // setter calls; 0f adds no extra padding.
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.container100, 0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backgroundState
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
