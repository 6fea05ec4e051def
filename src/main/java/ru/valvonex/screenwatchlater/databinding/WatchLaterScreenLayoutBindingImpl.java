/*
 * Binds two independent states to the watch-later screen: one for user-list motivation and one for
 * delete mode. Each setter marks its own dirty bit (0x1 for motivation, 0x2 for delete mode), and
 * invalidateAll marks 0x4. executeBindings then reads only the parts selected by masks 0x5 and
 * 0x6. Delete mode chooses the toolbar's right-button icon and text. The number of checked
 * positions sets the delete button title, the visibility of the button frame and the recycler's
 * bottom padding. The app bar margin is applied only on a full invalidation.
 */
package ru.valvonex.screenwatchlater.databinding;

import ru.valvonex.client.screens.bindingutils.ViewBindings;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.client.screens.bindingutils.SpacingBindingAdapter;
import ru.valvonex.models.screen.state.DeleteModeState;
import ru.valvonex.models.screen.state.UserlistMotivationState;
import ru.valvonex.screenwatchlater.R;
import ru.valvonex.tools.view.CheckVisibleItemsCoordinatorLayout;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitControlWrapper;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public class WatchLaterScreenLayoutBindingImpl extends WatchLaterScreenLayoutBinding {

    /**
     * Views with an id take slots 8 to 12. The other bound views come from binding tags in slots 0
     * to 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 8);
        sViewsWithIds.put(R.id.about_watch_later, 9);
        sViewsWithIds.put(R.id.login_button, 10);
        sViewsWithIds.put(R.id.empty_layout, 11);
        sViewsWithIds.put(R.id.behavior_layout, 12);
    }
    // variables
    public long mDirtyFlags = -1L;

    public WatchLaterScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 13 covers slots 0 to 12. The casts below must follow the superclass
        // parameter order, not the slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private WatchLaterScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitControlWrapper) bindings[9]
            , (AppBarLayout) bindings[1]
            , (UiKitGridLayout) bindings[12]
            , (FrameLayout) bindings[6]
            , (CheckVisibleItemsCoordinatorLayout) bindings[0]
            , (UiKitButton) bindings[7]
            , (LinearLayout) bindings[11]
            , (UiKitTextView) bindings[8]
            , (UiKitButton) bindings[10]
            , (LinearLayout) bindings[2]
            , (UiKitTextView) bindings[3]
            , (UiKitRecyclerView) bindings[5]
            , (UiKitToolbar) bindings[4]
            );
        // Clears the tags only on views that mapBindings found by tag. The id-mapped views keep
        // their own tags.
        this.appBar.setTag(null);
        this.buttonFrame.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.deleteButton.setTag(null);
        this.motivationBlock.setTag(null);
        this.motivationText.setTag(null);
        this.recycler.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets only 0x4. Masks 0x5 and 0x6 both include this bit, so a full invalidation
            // refreshes both states and the app bar margin.
            mDirtyFlags = 0x4L;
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

    @Override
    public final void setUserlistMotivationState(@Nullable UserlistMotivationState UserlistMotivationState) {
        this.mUserlistMotivationState = UserlistMotivationState;
        synchronized(this) {
            // Only bit 0x1 is set, so this pass touches just the motivation block and text, not
            // the delete-mode views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        requestRebind();
    }
    @Override
    public final void setDeleteModeState(@Nullable DeleteModeState DeleteModeState) {
        this.mDeleteModeState = DeleteModeState;
        synchronized(this) {
            // Only bit 0x2 is set, so the motivation views are left as they were.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A setter call made during the pass sets
        // its bit again, and that change is bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userlistMotivationStateMotivationText = null;
        UserlistMotivationState userlistMotivationState = mUserlistMotivationState;
        Drawable rightButtonIcon = null;
        DeleteModeState deleteModeState = mDeleteModeState;
        int motivationBlockVisibility = 0;
        String rightButtonText = null;
        boolean userlistMotivationStateIsRegistrationVisible = false;
        String deleteButtonTitle = null;
        float recyclerPaddingBottom = 0;
        int buttonFrameVisibility = 0;
        boolean deleteModeStateIsEnabled = false;
        int[] deleteModeStateCheckedPositions = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null motivation state leaves the text null and the flag false, so the block is
                // hidden.
                if (userlistMotivationState != null) {
                    userlistMotivationStateMotivationText = userlistMotivationState.motivationText;
                    userlistMotivationStateIsRegistrationVisible = userlistMotivationState.isRegistrationVisible;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    // The bits set here only change the local dirtyFlags copy. Masks 0x4, 0x5 and
                    // 0x6 are unaffected, so the views that get updated stay the same.
                    if (userlistMotivationStateIsRegistrationVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                motivationBlockVisibility = userlistMotivationStateIsRegistrationVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null delete-mode state counts as disabled with no checked positions.
                if (deleteModeState != null) {
                    deleteModeStateIsEnabled = deleteModeState.isEnabled;
                    deleteModeStateCheckedPositions = deleteModeState.checkedPositions;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (deleteModeStateIsEnabled) {
                            dirtyFlags |= 0x140L;
                    }
                    else {
                            dirtyFlags |= 0xa0L;
                    }
                }

                // the toolbar's right button toggles delete mode
                rightButtonIcon = AppCompatResources.getDrawable(toolbar.getContext(), deleteModeStateIsEnabled ? 2131232106 : 2131232124);
                // The same isEnabled flag picks both the icon above and this text, so the two
                // always match the same mode.
                rightButtonText = toolbar.getResources().getString(deleteModeStateIsEnabled ? 2131954843 : 2131954846);

                // A null array counts as zero. For example, three checked positions give
                // checkedCount 3, so the frame is shown and 3 is formatted into the delete
                // button's title string.
                int checkedCount = deleteModeStateCheckedPositions != null ? deleteModeStateCheckedPositions.length : 0;
                boolean hasChecked = checkedCount > 0;
                // The title is rebuilt on every delete-mode pass, even when the count is zero and
                // the frame that holds the button is GONE.
                deleteButtonTitle = String.format(deleteButton.getResources().getString(2131954845), Integer.valueOf(checkedCount));

                if ((dirtyFlags & 0x6L) != 0) {
                    if (hasChecked) {
                            dirtyFlags |= 0x1400L;
                    }
                    else {
                            dirtyFlags |= 0xa00L;
                    }
                }

                // One of two dimension resources is chosen depending on whether anything is
                // checked, so the bottom padding changes together with the frame's visibility.
                recyclerPaddingBottom = recycler.getResources().getDimension(hasChecked ? 2131167919 : 2131167920);
                buttonFrameVisibility = hasChecked ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            AppBarLayout appBar = this.appBar;
            // Runs only when bit 0x4 is set, which is on the first pass and after later full
            // invalidations.
            ViewBindings.addStatusBarTopMarginWithExtra(appBar, appBar.getResources().getDimension(2131167849));
        }
        // All of these values come from the delete-mode block, so the toolbar, delete button,
        // frame and recycler padding are updated together.
        if ((dirtyFlags & 0x6L) != 0) {
            this.buttonFrame.setVisibility(buttonFrameVisibility);
            this.deleteButton.setTitle(deleteButtonTitle);
            SpacingBindingAdapter.setPaddingBottom(this.recycler, recyclerPaddingBottom);
            this.toolbar.setRightButtonIconSrc(rightButtonIcon);
            this.toolbar.setRightButtonText(rightButtonText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The visibility comes only from isRegistrationVisible. The text is set even while the
            // block is GONE.
            this.motivationBlock.setVisibility(motivationBlockVisibility);
            TextViewBindingAdapter.setText(this.motivationText, userlistMotivationStateMotivationText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
