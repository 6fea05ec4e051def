/*
 * Binds a PersonState and a PersonTabsAndContent onto the person screen: the avatar poster or its
 * no-photo placeholder, the name text, the toolbar title, a view hidden while loading, and the tab
 * strip. Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those bits under the object lock and touches only the
 * views fed by the changed variables. Bit 1 stands for the person state, bit 2 for the tabs state
 * and bit 4 for a full invalidation.
 */
package ru.valvonex.screenperson.databinding;

import ru.valvonex.screenperson.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.PersonState;
import ru.valvonex.models.screen.state.PersonTabsAndContent;
import ru.valvonex.screenperson.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitNoPhotoPersonPoster;
import ru.valvonex.uikit.poster.UiKitPoster;
import ru.valvonex.uikit.tabs.UiKitTabLayout;
import ru.valvonex.uikit.tabs.UiKitViewPager;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public class PersonScreenLayoutBindingImpl extends PersonScreenLayoutBinding {

    /**
     * Maps the ids of views that carry no binding expression to their slots, 8 and 9, in the array
     * that mapBindings fills; the other views are found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.person_app_bar_inside, 8);
        viewsWithIds.put(R.id.vp_person_videos, 9);
    }

    @NonNull
    public final UiKitNoPhotoPersonPoster mboundView3;
    @NonNull
    public final UiKitTextView mboundView4;
    @NonNull
    public final UiKitTextView mboundView5;
    /**
     * Starts with every bit set, so nothing counts as bound before the first pass; the constructor
     * then narrows it through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public PersonScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PersonScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (UiKitPoster) bindings[2], (AppBarLayout) bindings[1],
                (LinearLayout) bindings[8], (CoordinatorLayout) bindings[0],
                (UiKitTabLayout) bindings[6], (UiKitToolbar) bindings[7], (UiKitViewPager) bindings[9]);
        // The binding tags on these views are only needed to find them in mapBindings, so each tag
        // is cleared once its view is located.
        this.ivPersonAvatar.setTag(null);
        this.mboundView3 = (UiKitNoPhotoPersonPoster) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (UiKitTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (UiKitTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.personAppBar.setTag(null);
        this.personScreen.setTag(null);
        this.tabLayout.setTag(null);
        this.tbPerson.setTag(null);
        setRootTag(root);
        // Runs last, so the first scheduled pass sees every view field assigned and rebinds
        // everything.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, yet executeBindings masks with 0x5 and 0x6, so bit 4 alone
            // refreshes both variable groups and the app bar padding.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setPersonTabsAndContent(@Nullable PersonTabsAndContent PersonTabsAndContent) {
        // The field is written before the flag, so a pass triggered by this call reads the new
        // value.
        this.mPersonTabsAndContent = PersonTabsAndContent;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Notifies listeners of this property, then schedules executeBindings; several setter
        // calls made before the pass runs are handled by that one pass.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void setPersonState(@Nullable PersonState PersonState) {
        this.mPersonState = PersonState;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * No observable field is tracked (the superclass gets a local field count of 0), so a field
     * change never forces a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonState personState = mPersonState;
        String personStateName = null;
        String personStateAvatarUrl = null;
        boolean personStateAvatarUrlIsNull = false;
        boolean personStateIsLoading = false;
        int personStateAvatarUrlNullViewGoneViewVisible = 0;
        int personStateAvatarUrlNullViewVisibleViewGone = 0;
        int personStateIsLoadingViewInvisibleViewVisible = 0;
        PersonTabsAndContent personTabsAndContent = mPersonTabsAndContent;
        boolean personTabsAndContentIsLoading = false;
        int personTabsAndContentIsLoadingViewInvisibleViewVisible = 0;

        if ((dirtyFlags & 0x5L) != 0) {


            // With personState null every derived value keeps its default: name and url are null,
            // personStateAvatarUrlIsNull is false and isLoading is false, so the avatar stays
            // visible, gets a null url, and the placeholder is hidden.
            if (personState != null) {
                // read personState.name
                personStateName = personState.name;
                // read personState.avatarUrl
                personStateAvatarUrl = personState.avatarUrl;
                personStateAvatarUrlIsNull = personStateAvatarUrl == null;
                // read personState.isLoading
                personStateIsLoading = personState.isLoading;
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if (personStateAvatarUrlIsNull) {
                    dirtyFlags |= 0x410L;
                } else {
                    dirtyFlags |= 0x208L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (personStateIsLoading) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // without an avatar url the no-photo placeholder is shown instead of the avatar
            personStateAvatarUrlNullViewVisibleViewGone = personStateAvatarUrlIsNull ? View.VISIBLE : View.GONE;
            personStateAvatarUrlNullViewGoneViewVisible = personStateAvatarUrlIsNull ? View.GONE : View.VISIBLE;
            // read personState.isLoading ? View.INVISIBLE : View.VISIBLE
            personStateIsLoadingViewInvisibleViewVisible = personStateIsLoading ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {


            if (personTabsAndContent != null) {
                // read personTabsAndContent.isLoading
                personTabsAndContentIsLoading = personTabsAndContent.isLoading;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (personTabsAndContentIsLoading) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read personTabsAndContent.isLoading ? View.INVISIBLE : View.VISIBLE
            personTabsAndContentIsLoadingViewInvisibleViewVisible = personTabsAndContentIsLoading ? View.INVISIBLE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Example: a null avatarUrl makes the poster GONE and the placeholder VISIBLE; a
            // non-null url does the reverse.
            this.ivPersonAvatar.setVisibility(personStateAvatarUrlNullViewGoneViewVisible);
            ImageViewBindings.setImageUrl(personStateAvatarUrl, this.ivPersonAvatar.getImageView());
            this.mboundView3.setVisibility(personStateAvatarUrlNullViewVisibleViewGone);
            TextViewBindingAdapter.setText(this.mboundView4, personStateName);
            // Example: isLoading true gives INVISIBLE, which hides this view but keeps its space,
            // so the layout does not shift when loading ends.
            this.mboundView5.setVisibility(personStateIsLoadingViewInvisibleViewVisible);
            // The same name feeds both the text view and the toolbar title, so the two always
            // change together.
            this.tbPerson.setTitle(personStateName);
        }
        if ((0x4& dirtyFlags) != 0) {
            // Runs only on bit 4, meaning the first pass and later invalidateAll calls, because it
            // depends on neither variable.
            ViewBindings.addStatusBarTopPaddingWithExtra(this.personAppBar, this.personAppBar.getResources().getDimension(2131167842));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // INVISIBLE while the tabs content loads and VISIBLE otherwise, including when no
            // PersonTabsAndContent has been set.
            this.tabLayout.setVisibility(personTabsAndContentIsLoadingViewInvisibleViewVisible);
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than these two returns false, so the caller can tell that the variable is
        // not part of this layout.
        if (BR.personTabsAndContent == variableId) {
            setPersonTabsAndContent((PersonTabsAndContent) variable);
        }
        else if (BR.personState == variableId) {
            setPersonState((PersonState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
