/*
 * Binds four screen-state objects onto the help screen, which embeds a body binding and a footer
 * binding. Each setter stores its state, sets its own dirty bit (faq 0x8, log tile 0x10, chat
 * 0x20, support info 0x40) and requests a rebind. invalidateAll sets 0x80 and also invalidates
 * both children. executeBindings consumes the bits, forwards three states to the body, drives the
 * support-phones button from the support-info state, and finally runs the pending bindings of the
 * body and then the footer. Bits 0x1 and 0x2 record change notifications from the footer and the
 * body.
 */
package ru.valvonex.screenhelp.databinding;

import ru.valvonex.screenhelp.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HelpScreenLayoutBindingImpl extends HelpScreenLayoutBinding  {

    /**
     * Records, for each container slot, which layout it includes and where that child's binding is
     * stored in the bindings array.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots, matching the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The grid container in slot 2 includes the body layout, whose binding goes to slot 5.
        sIncludes.setIncludes(2
            , new String[] {"help_screen_body_layout"}, new int[] {5}, new int[] {R.layout.help_screen_body_layout});
        // The LinearLayout in slot 3 includes the footer layout, whose binding goes to slot 6.
        sIncludes.setIncludes(3
            , new String[] {"help_screen_footer_layout"}, new int[] {6}, new int[] {R.layout.help_screen_footer_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The back button and the extra text view have no expressions, so they are captured by ID
        // into slots 7 and 8.
        sViewsWithIds.put(R.id.backButton, 7);
        sViewsWithIds.put(R.id.support_more_info, 8);
    }

    public long mDirtyFlags = -1L;

    public HelpScreenLayoutBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HelpScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 is the footer binding and field 1 the body binding,
        // matching the dispatch in onFieldChange.
        super(bindingComponent, root, 2
              , (com.google.android.material.appbar.AppBarLayout) bindings[1]               , (android.widget.ImageView) bindings[7]
              , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[2]
              , (ru.valvonex.screenhelp.databinding.HelpScreenBodyLayoutBinding) bindings[5]
              , (ru.valvonex.screenhelp.databinding.HelpScreenFooterLayoutBinding) bindings[6]
              , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
              , (ru.valvonex.uikit.UiKitButton) bindings[4]
              , (ru.valvonex.uikit.UiKitTextView) bindings[8]
        );
        this.appBar.setTag(null);
        this.behaviorLayout.setTag(null);
        // Registers each included binding as contained in this one; the null checks cover an
        // include that mapBindings did not produce.
        if (this.body != null) {
            setContainedBinding(this.body);
        }
        if (this.footer != null) {
            setContainedBinding(this.footer);
        }
        this.layoutSaveStateId.setTag(null);
        ((android.widget.LinearLayout) bindings[3]).setTag(null);
        this.supportPhonesButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x80, so the next pass runs every branch, including the
                // one-time view setup.
                mDirtyFlags = 0x80L;
        }
        // The children get a full refresh as well, which runs when executeBindingsOn reaches them.
        body.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the whole screen.
        if (body.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setFaqState(@Nullable ru.valvonex.models.screen.state.FaqState FaqState) {
        this.mFaqState = FaqState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public final void setLogTileState(@Nullable ru.valvonex.models.screen.state.LogTileState LogTileState) {
        this.mLogTileState = LogTileState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public final void setChatState(@Nullable ru.valvonex.models.screen.state.ZenvirenChatState ChatState) {
        this.mChatState = ChatState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public final void setSupportInfo(@Nullable ru.valvonex.models.screen.state.SupportInfoState SupportInfo) {
        this.mSupportInfo = SupportInfo;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the footer and field 1 is the body; any other local field id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFooterLayout((ru.valvonex.screenhelp.databinding.HelpScreenFooterLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBodyLayout((ru.valvonex.screenhelp.databinding.HelpScreenBodyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterLayout(ru.valvonex.screenhelp.databinding.HelpScreenFooterLayoutBinding FooterLayout, int fieldId) {
        switch (fieldId) {
            // Only property id 0 of the child sets the dirty bit; any other id is reported as not
            // handled.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBodyLayout(ru.valvonex.screenhelp.databinding.HelpScreenBodyLayoutBinding BodyLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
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
        // The fields are read after the flags are cleared, so a setter that runs meanwhile sets
        // its bit again and causes another pass.
        ru.valvonex.models.screen.state.FaqState faqState = mFaqState;
        ru.valvonex.models.screen.state.LogTileState logTileState = mLogTileState;
        int supportPhonesButtonViewVISIBLEViewINVISIBLE = 0;
        ru.valvonex.models.screen.state.ZenvirenChatState chatState = mChatState;
        boolean supportInfoIsPhoneVisible = false;
        boolean supportInfoIsLoading = false;
        ru.valvonex.models.screen.state.SupportInfoState supportInfo = mSupportInfo;

        // 0xc0 is the support-info bit 0x40 together with the full-refresh bit 0x80.
        if ((dirtyFlags & 0xc0L) != 0) {



                // A null support state leaves both booleans false, so the button ends up INVISIBLE
                // and not loading.
                if (supportInfo != null) {
                    // read supportInfo.isLoading
                    supportInfoIsLoading = supportInfo.isLoading;
                    // read supportInfo.isPhoneVisible
                    supportInfoIsPhoneVisible = supportInfo.isPhoneVisible;
                }
            // Marks in the local flag copy which visibility branch was chosen.
            if((dirtyFlags & 0xc0L) != 0) {
                if(supportInfoIsPhoneVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read supportInfo.isPhoneVisible ? View.VISIBLE : View.INVISIBLE
            supportPhonesButtonViewVISIBLEViewINVISIBLE = ((supportInfoIsPhoneVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Runs only after invalidateAll (for example, in the constructor's first pass) and never
        // after a single setter. It pads the app bar for the status bar and widens the button's
        // touch area.
        if ((dirtyFlags & 0x80L) != 0) {

            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.appBar, 0f);
            ru.valvonex.utils.ViewUtils.extendMinTouchAreaPost(this.supportPhonesButton);
        }
        // 0x88 is the faq bit or full refresh. For example, after setFaqState alone the flags are
        // 0x8, so this is the only body setter that runs.
        if ((dirtyFlags & 0x88L) != 0) {

                    body.setFaqState(faqState);
        }
        // 0xa0 is the chat bit 0x20 or full refresh 0x80.
        if ((dirtyFlags & 0xa0L) != 0) {

                    body.setChatState(chatState);
        }
        // 0x90 is the log-tile bit 0x10 or full refresh 0x80.
        if ((dirtyFlags & 0x90L) != 0) {

                    body.setLogTileState(logTileState);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // INVISIBLE rather than GONE, so the hidden button still keeps its space in the
            // layout.
            this.supportPhonesButton.setVisibility(supportPhonesButtonViewVISIBLEViewINVISIBLE);
            this.supportPhonesButton.setIsLoading(supportInfoIsLoading);
        }
        // Comes after the body setters so that the states just forwarded are applied in this same
        // pass; the footer follows the body.
        executeBindingsOn(body);
        executeBindingsOn(footer);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
