/*
 * Renders a ChatResultState into a grid holding a showcase header, a slim and a broad poster
 * block, and two action buttons. Each pass, triggered by dirty bit 0x1 or 0x2, copies the title,
 * title tail, extra text and icon into the showcase. It shows each poster block according to
 * showCollectionPoster or showBroadPoster, and shows each button only when its Control is
 * non-null. Both blocks receive the same url: the content state's posterUrl, or null when there is
 * no content state. The dirty flags are only touched under synchronized(this).
 */
package ru.valvonex.screenchat.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.client.screensimpl.chat.state.ChatContentState;
import ru.valvonex.client.screensimpl.chat.state.ChatResultState;
import ru.valvonex.models.Control;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitGridLayout;
import ru.valvonex.uikit.UiKitShowCase;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public final class ChatActivateCertificateResultLayoutBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  public final UiKitButton btnPrimaryAction;
  public final UiKitButton btnSecondaryAction;
  public final UiKitSlimPosterBlock collectionBlock;
  public final UiKitBroadPosterBlock contentBlock;
  /**
   * Kept only so its tag can be cleared; no value is bound to the grid itself.
   */
  private final UiKitGridLayout rootGrid;
  public final UiKitShowCase showcase;
  // variables
  private ChatResultState mVm;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public ChatActivateCertificateResultLayoutBinding(DataBindingComponent bindings, View root) {
    super(bindings, root, 0);
    // Six slots: 0 is the grid, 1 the showcase, 2 the broad block, 3 the slim block, and 4 and 5
    // the primary and secondary buttons.
    final Object[] bindings_ = mapBindings(bindings, root, 6, sIncludes, sViewsWithIds);
    this.btnPrimaryAction = (UiKitButton) bindings_[4];
    this.btnPrimaryAction.setTag(null);
    this.btnSecondaryAction = (UiKitButton) bindings_[5];
    this.btnSecondaryAction.setTag(null);
    this.collectionBlock = (UiKitSlimPosterBlock) bindings_[3];
    this.collectionBlock.setTag(null);
    this.contentBlock = (UiKitBroadPosterBlock) bindings_[2];
    this.contentBlock.setTag(null);
    this.rootGrid = (UiKitGridLayout) bindings_[0];
    this.rootGrid.setTag(null);
    this.showcase = (UiKitShowCase) bindings_[1];
    this.showcase.setTag(null);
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

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean vmShowCollectionPoster = false;
    String vmContentStatePosterUrl = null;
    int vmIcon = 0;
    int collectionBlockVisibility = 0;
    int contentBlockVisibility = 0;
    boolean vmContentStateJavaLangObjectNull = false;
    String vmTitle = null;
    ChatContentState vmContentState = null;
    String vmExtra = null;
    Control vmPrimaryControl = null;
    String contentPosterUrl = null;
    boolean vmPrimaryControlJavaLangObjectNull = false;
    ChatResultState vm = mVm;
    boolean vmShowBroadPoster = false;
    String vmTitleTail = null;
    Control vmSecondaryControl = null;
    int btnPrimaryActionVisibility = 0;
    int btnSecondaryActionVisibility = 0;
    boolean vmSecondaryControlJavaLangObjectNull = false;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null vm skips every read, so both blocks and both buttons end up GONE, and the showcase
      // gets null texts and icon 0.
      if (vm != null) {
        vmShowCollectionPoster = vm.showCollectionPoster();
        vmTitle = vm.title;
        vmContentState = vm.contentState;
        vmTitleTail = vm.titleTail;
        vmExtra = vm.extra;
        vmIcon = vm.icon;
        vmPrimaryControl = vm.primaryControl;
        vmShowBroadPoster = vm.showBroadPoster();
        vmSecondaryControl = vm.secondaryControl;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        // Bits 0x4 through 0x800 record which side of each condition this pass took. They live
        // only in the local copy and never reach mDirtyFlags; for example, showCollectionPoster
        // true adds 0x800 and false adds 0x400.
        dirtyFlags |= ((vmShowCollectionPoster) ? (0x800L) : (0x400L));
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= ((vmShowBroadPoster) ? (0x8L) : (0x4L));
      }
      collectionBlockVisibility = ((vmShowCollectionPoster) ? (View.VISIBLE) : (View.GONE));
      vmContentStateJavaLangObjectNull = (vmContentState) == (null);
      vmPrimaryControlJavaLangObjectNull = (vmPrimaryControl) == (null);
      contentBlockVisibility = ((vmShowBroadPoster) ? (View.VISIBLE) : (View.GONE));
      vmSecondaryControlJavaLangObjectNull = (vmSecondaryControl) == (null);
      // 0x100 marks a present content state, so its poster url is read below
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= ((vmContentStateJavaLangObjectNull) ? (0x200L) : (0x100L));
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= ((vmPrimaryControlJavaLangObjectNull) ? (0x20L) : (0x10L));
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= ((vmSecondaryControlJavaLangObjectNull) ? (0x80L) : (0x40L));
      }
      // Only visibility is bound for the buttons: a present Control shows its button, and a null
      // one hides it.
      btnPrimaryActionVisibility = ((vmPrimaryControlJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
      btnSecondaryActionVisibility = ((vmSecondaryControlJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
    }
    // When the 0x3 block did not run, 0x100 is absent and the url stays null, but the 0x3-gated
    // setters below are skipped as well.
    if ((dirtyFlags & 0x100L) != 0 && vmContentState != null) {
      vmContentStatePosterUrl = vmContentState.posterUrl;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // A content state with posterUrl P yields P, and a null content state yields null even if a
      // show flag is true.
      contentPosterUrl = ((vmContentStateJavaLangObjectNull) ? (null) : (vmContentStatePosterUrl));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: collection true, broad false, primary set, secondary null gives the slim block
      // and primary button VISIBLE and the other two GONE.
      this.btnPrimaryAction.setVisibility(btnPrimaryActionVisibility);
      this.btnSecondaryAction.setVisibility(btnSecondaryActionVisibility);
      this.collectionBlock.setVisibility(collectionBlockVisibility);
      // Both blocks load the same url, so a hidden block still receives it.
      ImageViewBindings.setImageUrl(this.collectionBlock, contentPosterUrl);
      this.contentBlock.setVisibility(contentBlockVisibility);
      ImageViewBindings.setImageUrl(this.contentBlock, contentPosterUrl);
      this.showcase.setTitle(vmTitle);
      this.showcase.setTitleTail(vmTitleTail);
      this.showcase.setExtra(vmExtra);
      this.showcase.setIcon(vmIcon);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
