/*
 * Binds a ResultState onto the chat result layout. The content state's poster type picks which
 * poster view is visible: the broadcast poster with its title and extra, the content block, or the
 * collection block. A background image shows only when a background URL exists, and each action
 * button shows only when its control is present. Titles and the icon go into the showcase. setVm
 * marks dirty bit 0x1 and invalidateAll sets bit 0x2; executeBindings takes and clears the bits
 * under the object's lock and writes the bound views whenever either bit is set.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.models.Control;
import ru.valvonex.models.screen.state.ChatContentState;
import ru.valvonex.models.screen.state.ResultState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitShowCase;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

/**
 * Concrete binding: the abstract parent holds the view fields and mVm that this class fills at
 * construction and reads in executeBindings.
 */
public class ChatResultLayoutBindingImpl extends ChatResultLayoutBinding {

    /**
     * Gives views that carry no binding expression fixed slots in the bindings array, 11 and 12,
     * so mapBindings can still find them by id.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.valvonex.screenchat.R.id.right_block, 11);
        sViewsWithIds.put(2131362275, 12);
    }
    /**
     * The view in slot 2 has no field in the parent; it is kept here so executeBindings can give
     * it the same visibility as the background image.
     */
    public final View mboundView2;

    public ChatResultLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 13-slot array: slot 0 is the root grid layout,
        // slots 1 to 10 are tagged views, and slots 11 and 12 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ChatResultLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. The order of these
        // casts must match the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (UiKitTextView) bindings[8]
            , (ImageView) bindings[6]
            , (UiKitTextView) bindings[7]
            , (UiKitButton) bindings[9]
            , (UiKitButton) bindings[10]
            , (UiKitSlimPosterBlock) bindings[5]
            , (LinearLayout) bindings[12]
            , (UiKitBroadPosterBlock) bindings[4]
            , (NestedScrollView) bindings[11]
            , (UiKitShowCase) bindings[3]
            );
        // Clears the tags left on each bound view once mapping is done, including the root grid in
        // slot 0 and the view in slot 2.
        this.backgroundImage.setTag(null);
        this.broadcastExtra.setTag(null);
        this.broadcastPoster.setTag(null);
        this.broadcastTitle.setTag(null);
        this.btnPrimaryAction.setTag(null);
        this.btnSecondaryAction.setTag(null);
        this.collectionBlock.setTag(null);
        this.contentBlock.setTag(null);
        ((UiKitGridLayout) bindings[0]).setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.showcase.setTag(null);
        // invalidateAll comes last, after every field is assigned, and schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs. Bit 0x2 alone means rebind everything, and every view-writing
        // block tests it through mask 0x3.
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

    @Override
    public final void setVm(ResultState Vm) {
        // Only bit 0x1 is marked, but since every view update is gated on mask 0x3, a new vm
        // rewrites all the bound views.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the property id, then asks for a rebind, so executeBindings runs
        // later rather than inside this call.
        notifyPropertyChanged(76);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and resetting under the lock means a setVm that arrives during binding marks a
        // fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResultState vm = mVm;
        boolean vmNotNull = false;
        boolean vmIsBroadcast = false;
        String vmTitleTail = null;
        String vmSubtitleStrikeout = null;
        int vmIcon = 0;
        String vmTitle = null;
        ChatContentState vmContentState = null;
        boolean vmContentStateIsNull = false;
        boolean vmContentStateNotNull = false;
        int btnPrimaryActionVisibility = 0;
        int btnSecondaryActionVisibility = 0;
        int broadcastInfoVisibility = 0;

        // Runs when vm changed or everything was invalidated. It reads each vm field once and also
        // sets internal bits that gate the later reads: 0x800 and 0x8000 only when vm is non-null.
        if ((dirtyFlags & 0x3L) != 0) {
            vmNotNull = vm != null;
            // mark the dependent expressions that have to be evaluated further down
            dirtyFlags |= vmNotNull ? 0x88800L : 0x44400L;
            Control vmPrimaryControl = null;
            Control vmSecondaryControl = null;
            if (vm != null) {
                // read vm.titleTail
                vmTitleTail = vm.titleTail;
                // read vm.subtitleStrikeout
                vmSubtitleStrikeout = vm.subtitleStrikeout;
                // read vm.icon
                vmIcon = vm.icon;
                // read vm.primaryControl
                vmPrimaryControl = vm.primaryControl;
                // read vm.title
                vmTitle = vm.title;
                // read vm.secondaryControl
                vmSecondaryControl = vm.secondaryControl;
                // read vm.contentState
                vmContentState = vm.contentState;
                // A null contentState gives a null posterType, so vmIsBroadcast stays false and
                // the broadcast views become GONE.
                ChatContentState.PosterType posterType = vmContentState != null ? vmContentState.posterType : null;
                vmIsBroadcast = posterType == ChatContentState.PosterType.BROADCAST;
            }
            dirtyFlags |= vmIsBroadcast ? 0x2000000L : 0x1000000L;
            boolean vmPrimaryControlIsNull = vmPrimaryControl == null;
            boolean vmSecondaryControlIsNull = vmSecondaryControl == null;
            vmContentStateIsNull = vmContentState == null;
            vmContentStateNotNull = vmContentState != null;
            // read vm.contentState.posterType == BROADCAST ? VISIBLE : GONE
            broadcastInfoVisibility = vmIsBroadcast ? View.VISIBLE : View.GONE;
            dirtyFlags |= vmPrimaryControlIsNull ? 0x80L : 0x40L;
            dirtyFlags |= vmSecondaryControlIsNull ? 0x800000L : 0x400000L;
            dirtyFlags |= vmContentStateIsNull ? 0x20008L : 0x10004L;
            dirtyFlags |= vmContentStateNotNull ? 0x200L : 0x100L;
            // read vm.primaryControl == null ? GONE : VISIBLE
            btnPrimaryActionVisibility = vmPrimaryControlIsNull ? View.GONE : View.VISIBLE;
            // read vm.secondaryControl == null ? GONE : VISIBLE
            btnSecondaryActionVisibility = vmSecondaryControlIsNull ? View.GONE : View.VISIBLE;
        }

        boolean vmIsCollection = false;
        // Bit 0x8000 is set only by the non-null-vm mark above, so this re-read of the poster type
        // happens only when vm exists.
        if ((dirtyFlags & 0x8000L) != 0 && vm != null) {
            ChatContentState contentState = vm.contentState;
            ChatContentState.PosterType posterType = contentState != null ? contentState.posterType : null;
            vmIsCollection = posterType == ChatContentState.PosterType.COLLECTION;
        }

        String vmContentStateBackgroundUrl = null;
        boolean hasBackground = false;
        // Bit 0x4 comes from a non-null contentState and bit 0x200 from the not-null mark.
        // hasBackground therefore needs both a content state and a non-null backgroundUrl: a
        // content state whose backgroundUrl is null leaves the background GONE.
        if ((dirtyFlags & 0x204L) != 0) {
            if (vmContentState != null) {
                // read vm.contentState.backgroundUrl
                vmContentStateBackgroundUrl = vmContentState.backgroundUrl;
            }
            hasBackground = (dirtyFlags & 0x200L) != 0 && vmContentStateBackgroundUrl != null;
        }

        boolean vmIsBroadPoster = false;
        if ((dirtyFlags & 0x800L) != 0 && vm != null) {
            ChatContentState contentState = vm.contentState;
            ChatContentState.PosterType posterType = contentState != null ? contentState.posterType : null;
            vmIsBroadPoster = posterType == ChatContentState.PosterType.BROAD_POSTER;
        }

        int broadcastPosterVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, a non-null vm whose poster type is BROADCAST makes the broadcast poster
            // VISIBLE; a null vm keeps it GONE.
            boolean showBroadcastPoster = vmNotNull && vmIsBroadcast;
            dirtyFlags |= showBroadcastPoster ? 0x20L : 0x10L;
            broadcastPosterVisibility = showBroadcastPoster ? View.VISIBLE : View.GONE;
        }

        // read vm.contentState.posterUrl
        String vmContentStatePosterUrl = (dirtyFlags & 0x10000L) != 0 && vmContentState != null ? vmContentState.posterUrl : null;

        int backgroundVisibility = 0;
        int contentBlockVisibility = 0;
        int collectionBlockVisibility = 0;
        String posterUrl = null;
        // Re-applies the null cases: a null content state yields no background URL and no
        // background, and a null vm clears both the broad-poster and collection choices.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vmContentStateIsNull) {
                vmContentStateBackgroundUrl = null;
            }
            if (!vmContentStateNotNull) {
                hasBackground = false;
            }
            if (!vmNotNull) {
                vmIsBroadPoster = false;
                vmIsCollection = false;
            }
            // The same posterUrl is given to the broadcast poster, the collection block and the
            // content block below; their visibilities decide which of them is shown.
            posterUrl = vmContentStateIsNull ? null : vmContentStatePosterUrl;
            dirtyFlags |= hasBackground ? 0x200000L : 0x100000L;
            dirtyFlags |= vmIsBroadPoster ? 0x2000L : 0x1000L;
            dirtyFlags |= vmIsCollection ? 0x8000000L : 0x4000000L;
            // Trace: poster type BROAD_POSTER gives contentBlock VISIBLE, while collectionBlock
            // and the broadcast poster are GONE. Poster type COLLECTION flips the first two.
            backgroundVisibility = hasBackground ? View.VISIBLE : View.GONE;
            contentBlockVisibility = vmIsBroadPoster ? View.VISIBLE : View.GONE;
            collectionBlockVisibility = vmIsCollection ? View.VISIBLE : View.GONE;
        } else {
            vmContentStateBackgroundUrl = null;
        }

        // The view in slot 2 (mboundView2) follows the background image's visibility. setImageUrl
        // is called in two argument orders, the URL first for image views and the view first for
        // the poster blocks.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backgroundImage.setVisibility(backgroundVisibility);
            ImageViewBindings.setImageUrl(vmContentStateBackgroundUrl, this.backgroundImage);
            this.broadcastExtra.setVisibility(broadcastInfoVisibility);
            this.broadcastPoster.setVisibility(broadcastPosterVisibility);
            ImageViewBindings.setImageUrl(posterUrl, this.broadcastPoster);
            this.broadcastTitle.setVisibility(broadcastInfoVisibility);
            this.btnPrimaryAction.setVisibility(btnPrimaryActionVisibility);
            this.btnSecondaryAction.setVisibility(btnSecondaryActionVisibility);
            this.collectionBlock.setVisibility(collectionBlockVisibility);
            ImageViewBindings.setImageUrl(this.collectionBlock, posterUrl);
            this.contentBlock.setVisibility(contentBlockVisibility);
            ImageViewBindings.setImageUrl(this.contentBlock, posterUrl);
            this.mboundView2.setVisibility(backgroundVisibility);
            // A null vm leaves these strings null and the icon 0. The showcase subtitle is taken
            // from titleTail.
            this.showcase.setSubtitleStrikeout(vmSubtitleStrikeout);
            this.showcase.setIcon(vmIcon);
            this.showcase.setSubtitle(vmTitleTail);
            this.showcase.setTitle(vmTitle);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id returns false, so the caller knows
        // nothing was set.
        if (BR.vm == variableId) {
            setVm((ResultState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
