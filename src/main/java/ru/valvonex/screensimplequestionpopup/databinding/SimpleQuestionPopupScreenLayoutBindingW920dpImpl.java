/*
 * Binds a SimpleQuestionPopupState onto a popup view tree by copying its strings into text views
 * and buttons, turning its boolean flags into VISIBLE or GONE, its alignment values into gravities
 * and its button flags into the orientation of the buttons row. setState stores the state, sets a
 * dirty bit and asks for a rebind, and executeBindings later snapshots and clears the bits under
 * the object lock, computes every value and writes all views in one pass. Bit 0x1 means the state
 * changed and bit 0x2 means everything is invalid, while the other bits only record which branch
 * each condition took. The constructor maps the view tree into a 22-slot array, hands the named
 * views to the parent binding and keeps the unnamed ones in private fields.
 */
package ru.valvonex.screensimplequestionpopup.databinding;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ru.valvonex.client.R;
import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.client.screens.bindingutils.UiKitTextViewBindings;
import ru.valvonex.models.screen.ActionIconAlign;
import ru.valvonex.models.screen.ContentTextAlign;
import ru.valvonex.models.screen.state.CloseButtonState;
import ru.valvonex.models.screen.state.SimpleQuestionPopupState;
import ru.valvonex.tools.view.RipplePulseView;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitCloseButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public final class SimpleQuestionPopupScreenLayoutBindingW920dpImpl extends SimpleQuestionPopupScreenLayoutBinding {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved while the tree is mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ripple pulse view is found by its id and placed in slot 21, the last of the 22
        // slots; nothing in executeBindings writes to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ripple_pulse_view, 21);
    }
    /**
     * Unnamed views kept privately, each taken from the array slot of the same number.
     * mboundView11 shows the title, 12 and 13 both show the subtitle, 14 the description, 15 the
     * detail title, 8 the default button informer, 9 is toggled by the notification icon flag and
     * 5 by the one-button flag.
     */
    private final View mboundView5;
    private final UiKitTextView mboundView11;
    private final UiKitTextView mboundView12;
    private final UiKitTextView mboundView13;
    private final UiKitTextView mboundView14;
    private final UiKitTextView mboundView15;
    private final UiKitTextView mboundView8;
    private final FrameLayout mboundView9;

    public SimpleQuestionPopupScreenLayoutBindingW920dpImpl(DataBindingComponent bindingComponent, View root) {
        // Indexes 0 to 21 are read from the mapped array below, so the slot count passed here must
        // stay at least 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private SimpleQuestionPopupScreenLayoutBindingW920dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor exactly; slot 0 is the root
        // RelativeLayout (popup) and slot 21 is the ripple view found through sViewsWithIds.
        super(bindingComponent, root, (UiKitButton) bindings[4]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[10]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (UiKitCloseButton) bindings[19]
            , (UiKitButton) bindings[7]
            , (LinearLayout) bindings[6]
            , (UiKitTextView) bindings[18]
            , (RecyclerView) bindings[17]
            , (RelativeLayout) bindings[0]
            , (UiKitRecyclerView) bindings[16]
            , (RipplePulseView) bindings[21]
            , (UiKitToolbar) bindings[20]
            );
        // Clears the tag of every view located by tag during mapping, so those tags do not stay on
        // the views; the ripple view, located by id, is not touched.
        this.accentButton.setTag(null);
        this.accentButtonContainer.setTag(null);
        this.actionIcon.setTag(null);
        this.backgroundImage.setTag(null);
        this.buttonsContainer.setTag(null);
        this.closeButton.setTag(null);
        this.defaultButton.setTag(null);
        this.defaultButtonContainer.setTag(null);
        this.footer.setTag(null);
        this.iconsDetails.setTag(null);
        this.mboundView11 = (UiKitTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (UiKitTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (UiKitTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (UiKitTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (UiKitTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (UiKitTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.popup.setTag(null);
        this.recycler.setTag(null);
        this.toolbar.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Sets the dirty bits to 0x2 and schedules the first bind; this replaces the all-ones
        // initial value of mDirtyFlags, and 0x2 alone still passes every 0x3 check in
        // executeBindings.
        invalidateAll();
    }

    /**
     * Assigns the bits rather than OR-ing them, which drops a pending 0x1 from setState; nothing
     * is lost because 0x2 passes the same 0x3 checks and mState is reread. The lock keeps this
     * write from interleaving with the snapshot in executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll call until the next executeBindings, which clears the
     * bits at its start, not at its end.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The wide layout shows no close-button state; the value is kept for readers of the binding.
     */
    @Override
    public final void setCloseButtonState(CloseButtonState closeButtonState) {
        // Sets no dirty bit and requests no rebind, so calling this never changes any view.
        this.mCloseButtonState = closeButtonState;
    }

    /**
     * Stores the state outside the lock, then sets bit 0x1 so the next pass rereads every field,
     * notifies listeners with property id 45 and schedules a rebind. A null state is accepted: the
     * pass then keeps every flag false and every text null.
     */
    public final void setState(SimpleQuestionPopupState s) {
        this.mState = s;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * One bind pass that takes the dirty bits, derives all values from mState when bit 0x1 or 0x2
     * is set and then writes every view; with neither bit set, no view is touched.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and zero under the same lock the setters use: a setter that runs after this
            // point sets its bit again and is bound in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String sAccentButtonTitle = null;
        // Read once into a local so the whole pass uses one state even if setState runs meanwhile.
        SimpleQuestionPopupState s = mState;
        String sDefaultButtonInformer = null;
        boolean sHasActionIcon = false;
        boolean sHasBackButton = false;
        boolean isActionIconAlignCENTER = false;
        String sDetailTitle = null;
        boolean sAccentButtonVisible = false;
        boolean isContentTextAlignCENTER = false;
        boolean sHasDescription = false;
        String sDescription = null;
        int visibility = 0;
        int visibility0 = 0;
        int visibility1 = 0;
        boolean sHasFooter = false;
        int visibility2 = 0;
        boolean sHasNotCloseButton = false;
        boolean sHasAccentSubtitle = false;
        boolean sHasDetail = false;
        int visibility3 = 0;
        String sDefaultButtonTitle = null;
        boolean isOnlyOneButton = false;
        int visibility4 = 0;
        String sFooter = null;
        boolean sDefaultButtonVisible = false;
        boolean sHasNotificationIcon = false;
        boolean sHasIconsDetail = false;
        int visibility5 = 0;
        int visibility6 = 0;
        int visibility7 = 0;
        boolean sHasDefaultSubtitle = false;
        int sActionIconAlign = 0;
        boolean isButtonsVertical = false;
        int sTextAlign = 0;
        int visibility8 = 0;
        int visibility9 = 0;
        int integerButtonsBlockOrientation = 0;
        boolean isButtonsHorizontal = false;
        int visibility10 = 0;
        boolean sHasBackgroundImage = false;
        int visibility11 = 0;
        int visibility12 = 0;
        int visibility13 = 0;
        int visibility14 = 0;
        boolean sHasDefaultButtonInformer = false;
        boolean sHasDetailTitle = false;
        int textAlignGravity = 0;
        int actionIconGravity = 0;
        int integerIsButtonsHorizontalButtonsBlockOrientation = 0;
        String sTitle = null;
        String sSubtitle = null;

        // The only place state fields are read; with a null state all locals keep their defaults
        // of false, null and 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (s != null) {
                    sHasBackgroundImage = s.hasBackgroundImage;
                    sAccentButtonTitle = s.accentButtonTitle;
                    sHasNotificationIcon = s.hasNotificationIcon;
                    sDefaultButtonInformer = s.defaultButtonInformer;
                    sFooter = s.footer;
                    sHasNotCloseButton = s.hasNotCloseButton;
                    sDefaultButtonTitle = s.defaultButtonTitle;
                    sHasBackButton = s.hasBackButton;
                    sHasFooter = s.hasFooter;
                    sHasDetail = s.hasDetail;
                    sTextAlign = s.textAlign$33c6fae1;
                    sHasIconsDetail = s.hasIconsDetail;
                    isButtonsHorizontal = s.isButtonsHorizontal();
                    sDescription = s.description;
                    sDetailTitle = s.detailTitle;
                    sActionIconAlign = s.actionIconAlign$203aa83e;
                    isOnlyOneButton = s.isOnlyOneButton();
                    sHasDefaultSubtitle = s.hasDefaultSubtitle;
                    sSubtitle = s.subtitle;
                    sTitle = s.title;
                    sHasAccentSubtitle = s.hasAccentSubtitle;
                    sAccentButtonVisible = s.accentButtonVisible;
                    sHasDescription = s.hasDescription;
                    sHasActionIcon = s.hasActionIcon;
                    sDefaultButtonVisible = s.defaultButtonVisible;
                }
            // Each of these checks records the branch taken for one flag in a spare dirty bit, a
            // higher bit for true and a lower one for false. Of them only 0x20 (hasDetail true)
            // and 0x40000 (isButtonsHorizontal false) are tested later in this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(sHasBackgroundImage) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(sHasNotificationIcon) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(sHasNotCloseButton) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(sHasBackButton) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(sHasFooter) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(sHasDetail) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(sHasIconsDetail) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isButtonsHorizontal) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isOnlyOneButton) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(sHasDefaultSubtitle) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(sHasAccentSubtitle) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(sAccentButtonVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(sHasDescription) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(sHasActionIcon) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(sDefaultButtonVisible) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
                // Flags map to VISIBLE for true and GONE for false, except hasNotCloseButton and
                // isOnlyOneButton, which are inverted: a true hasNotCloseButton hides the close
                // button and a true isOnlyOneButton hides mboundView5.
                if (sHasBackgroundImage) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }
                if (sHasNotificationIcon) {
                    visibility0 = View.VISIBLE;
                } else {
                    visibility0 = View.GONE;
                }
                // read s.defaultButtonInformer != null
                sHasDefaultButtonInformer = sDefaultButtonInformer != null;
                // read sHasNotCloseButton ? View.GONE : View.VISIBLE
                visibility1 = ((sHasNotCloseButton) ? (View.GONE) : (View.VISIBLE));
                // read sHasBackButton ? View.VISIBLE : View.GONE
                visibility2 = ((sHasBackButton) ? (View.VISIBLE) : (View.GONE));
                // read sHasFooter ? View.VISIBLE : View.GONE
                visibility3 = ((sHasFooter) ? (View.VISIBLE) : (View.GONE));
                // read sHasDetail ? View.VISIBLE : View.GONE
                visibility4 = ((sHasDetail) ? (View.VISIBLE) : (View.GONE));
                // read s.textAlign == ContentTextAlign.CENTER
                isContentTextAlignCENTER = sTextAlign == ContentTextAlign.CENTER$33c6fae1;
                // read sHasIconsDetail ? View.VISIBLE : View.GONE
                visibility5 = ((sHasIconsDetail) ? (View.VISIBLE) : (View.GONE));
                // read s.actionIconAlign == ActionIconAlign.CENTER
                isActionIconAlignCENTER = sActionIconAlign == ActionIconAlign.CENTER$203aa83e;
                // read isOnlyOneButton ? View.GONE : View.VISIBLE
                visibility6 = ((isOnlyOneButton) ? (View.GONE) : (View.VISIBLE));
                // read sHasDefaultSubtitle ? View.VISIBLE : View.GONE
                visibility7 = ((sHasDefaultSubtitle) ? (View.VISIBLE) : (View.GONE));
                // read sHasAccentSubtitle ? View.VISIBLE : View.GONE
                visibility8 = ((sHasAccentSubtitle) ? (View.VISIBLE) : (View.GONE));
                // read sAccentButtonVisible ? View.VISIBLE : View.GONE
                visibility9 = ((sAccentButtonVisible) ? (View.VISIBLE) : (View.GONE));
                // read sHasDescription ? View.VISIBLE : View.GONE
                visibility10 = ((sHasDescription) ? (View.VISIBLE) : (View.GONE));
                // read sHasActionIcon ? View.VISIBLE : View.GONE
                visibility11 = ((sHasActionIcon) ? (View.VISIBLE) : (View.GONE));
                // read sDefaultButtonVisible ? View.VISIBLE : View.GONE
                visibility12 = ((sDefaultButtonVisible) ? (View.VISIBLE) : (View.GONE));
            // The informer text view is hidden only when defaultButtonInformer is null; any
            // non-null value makes it VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(sHasDefaultButtonInformer) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Only the CENTER value of each alignment int gives Gravity.CENTER_HORIZONTAL; every
            // other value gives Gravity.LEFT, for the text views and the action icon alike.
            if((dirtyFlags & 0x3L) != 0) {
                if(isContentTextAlignCENTER) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isActionIconAlignCENTER) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                if (sHasDefaultButtonInformer) {
                    visibility13 = View.VISIBLE;
                } else {
                    visibility13 = View.GONE;
                }
                // read s.textAlign == ContentTextAlign.CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT
                textAlignGravity = ((isContentTextAlignCENTER) ? (Gravity.CENTER_HORIZONTAL) : (Gravity.LEFT));
                // read s.actionIconAlign == ActionIconAlign.CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT
                actionIconGravity = ((isActionIconAlignCENTER) ? (Gravity.CENTER_HORIZONTAL) : (Gravity.LEFT));
        }
        // Checks detailTitle for null only when hasDetail set bit 0x20, because the combined
        // detail-title visibility below needs it only in that case; otherwise sHasDetailTitle
        // stays false.
        if ((dirtyFlags & 0x20L) != 0) {
                // read s.detailTitle != null
                sHasDetailTitle = (sDetailTitle) != null;
        }
        // Reached only when isButtonsHorizontal is false; with a null state isButtonsVertical
        // stays false and the orientation comes from the buttons_block_orientation integer
        // resource.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (s != null) {
                    // read s.isButtonsVertical()
                    isButtonsVertical = s.isButtonsVertical();
                }
            // Vertical forces 1, LinearLayout.VERTICAL; otherwise the integer resource decides,
            // read through buttonsContainer's resources so the value matches the current
            // configuration.
            if((dirtyFlags & 0x40000L) != 0) {
                if(isButtonsVertical) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                // read isButtonsVertical ? LinearLayout.VERTICAL : buttons_block_orientation
                integerButtonsBlockOrientation = ((isButtonsVertical) ? (1) : (buttonsContainer.getResources().getInteger(R.integer.buttons_block_orientation)));
        }
        // Orientation rule: horizontal gives 0, LinearLayout.HORIZONTAL, else the value from the
        // block above. For example horizontal false and vertical true gives 1, and both false
        // gives the resource value.
        if ((dirtyFlags & 0x3L) != 0) {

            // Short-circuits to false without hasDetail, so a detailTitle set while hasDetail is
            // false still leaves mboundView15 GONE.
            boolean sHasDetailAndDetailTitle = ((sHasDetail) ? (sHasDetailTitle) : (false));
            integerIsButtonsHorizontalButtonsBlockOrientation = ((isButtonsHorizontal) ? (0) : (integerButtonsBlockOrientation));
            if((dirtyFlags & 0x3L) != 0) {
                if(sHasDetailAndDetailTitle) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            // read s.hasDetail && s.detailTitle != null ? View.VISIBLE : View.GONE
            visibility14 = ((sHasDetailAndDetailTitle) ? (View.VISIBLE) : (View.GONE));
        }
        // Writes every view when bit 0x1 or 0x2 was set, using the values derived above; views
        // whose flag was false get GONE but still receive their text.
        if ((dirtyFlags & 0x3L) != 0) {

            this.accentButton.setTitle(sAccentButtonTitle);
            this.accentButtonContainer.setVisibility(visibility9);
            // The action icon gets its own gravity from actionIconAlign, separate from the text
            // gravity from textAlign.
            ImageViewBindings.setLayoutGravity(this.actionIcon, actionIconGravity);
            this.actionIcon.setVisibility(visibility11);
            this.backgroundImage.setVisibility(visibility);
            // Receives 0, 1 or the resource integer from the orientation rule above.
            this.buttonsContainer.setOrientation(integerIsButtonsHorizontalButtonsBlockOrientation);
            // Driven only by hasNotCloseButton; the value stored by setCloseButtonState plays no
            // part here.
            this.closeButton.setVisibility(visibility1);
            this.defaultButton.setTitle(sDefaultButtonTitle);
            this.defaultButtonContainer.setVisibility(visibility12);
            TextViewBindingAdapter.setText((android.widget.TextView) this.footer, sFooter);
            this.footer.setVisibility(visibility3);
            this.iconsDetails.setVisibility(visibility5);
            // The same textAlign gravity goes to mboundView11 through mboundView14, while
            // mboundView15, the detail title, keeps the gravity it already has.
            UiKitTextViewBindings.setGravity(this.mboundView11, textAlignGravity);
            TextViewBindingAdapter.setText(this.mboundView11, sTitle);
            UiKitTextViewBindings.setGravity(this.mboundView12, textAlignGravity);
            // The subtitle is written to two views with separate flags, hasDefaultSubtitle for
            // mboundView12 and hasAccentSubtitle for mboundView13, so the same text can appear
            // twice when both are true.
            TextViewBindingAdapter.setText(this.mboundView12, sSubtitle);
            this.mboundView12.setVisibility(visibility7);
            UiKitTextViewBindings.setGravity(this.mboundView13, textAlignGravity);
            TextViewBindingAdapter.setText(this.mboundView13, sSubtitle);
            this.mboundView13.setVisibility(visibility8);
            UiKitTextViewBindings.setGravity(this.mboundView14, textAlignGravity);
            TextViewBindingAdapter.setText(this.mboundView14, sDescription);
            this.mboundView14.setVisibility(visibility10);
            TextViewBindingAdapter.setText(this.mboundView15, sDetailTitle);
            this.mboundView15.setVisibility(visibility14);
            this.mboundView5.setVisibility(visibility6);
            // The informer text and its visibility both come from defaultButtonInformer, so a null
            // value hides the view and clears its text together.
            TextViewBindingAdapter.setText(this.mboundView8, sDefaultButtonInformer);
            this.mboundView8.setVisibility(visibility13);
            this.mboundView9.setVisibility(visibility0);
            // The recycler follows hasDetail alone, while its title in mboundView15 also needs a
            // non-null detailTitle.
            this.recycler.setVisibility(visibility4);
            this.toolbar.setVisibility(visibility2);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id, so nothing is stored or rebound here; the state reaches this
     * binding only through setState.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

  /**
   * With false returned, a field change never triggers a rebind; only setState and invalidateAll
   * schedule one.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
