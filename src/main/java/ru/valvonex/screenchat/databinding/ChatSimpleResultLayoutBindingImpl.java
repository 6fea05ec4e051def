/*
 * Pushes a ChatSimpleResultState into a showcase, a chat message and two buttons. setVm stores the
 * state, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock and copies the state's fields into
 * locals. It then derives visibilities and the secondary button's title, and writes all bound
 * views in one block. Extra bits set during the pass only decide which secondary-action getters
 * run.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.BR;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.bindingutils.UiKitButtonBindingsKt;
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState;
import ru.valvonex.client.screensimpl.chat.state.ChatSimpleResultState;
import ru.valvonex.screenchat.R;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class ChatSimpleResultLayoutBindingImpl extends ChatSimpleResultLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views without tags are found by id: the scroll view, the inner layout and the button row
        // go to slots 5, 6 and 7. Slots 1 to 4 hold the showcase, the chat message and the two
        // buttons.
        sViewsWithIds.put(R.id.scrollView2, 5);
        sViewsWithIds.put(R.id.linearLayout10, 6);
        sViewsWithIds.put(R.id.buttons, 7);
    }

    public ChatSimpleResultLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in all, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ChatSimpleResultLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[3]
            , (ru.valvonex.uikit.UiKitButton) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (ru.valvonex.uikit.UiKitChatMessage) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (ru.valvonex.uikit.UiKitShowCase) bindings[1]
            );
        // The tags used to locate the bound views are cleared; setRootTag then tags the root with
        // this binding.
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.chatMessage.setTag(null);
        ((UiKitGridLayout) bindings[0]).setTag(null);
        this.showcase.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is a full refresh: it satisfies the 0x3 mask and is the only bit that
                // triggers setOrigin.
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
    public final void setVm(@Nullable ru.valvonex.client.screensimpl.chat.state.ChatSimpleResultState Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners learn through the id 76 that the variable changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a setVm arriving during the pass sets a
        // fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatSimpleResultState vm = mVm;
        boolean vmIsLoading = false;
        java.lang.String vmMessageExtra = null;
        int vmShowcaseIcon = 0;
        boolean vmIsEnabled = false;
        java.lang.String vmShowcaseExtra = null;
        java.lang.String vmMessageTitle = null;
        java.lang.String vmShowcaseSubtitle = null;
        ChatButtonState.ButtonAction vmButtonActionSecondary = null;
        java.lang.String vmShowcaseTitleTile = null;
        java.lang.String vmShowcaseTitle = null;
        ChatButtonState.ButtonAction vmButtonActionPrimary = null;
        boolean vmButtonActionSecondaryIsNotNull = false;
        java.lang.String vmButtonActionPrimaryTitleText = null;
        int vmButtonActionPrimaryTitle = 0;
        int vmButtonActionSecondaryVisibility = 0;
        int vmMessageTitleVisibility = 0;
        int vmButtonActionSecondaryTitle = 0;
        java.lang.String vmButtonActionSecondaryTitleText = null;
        java.lang.String button2TitleText = null;
        int button2Title = 0;

        // A new state or a full refresh recomputes everything. With vm null every local keeps its
        // default, so both buttons are disabled and not loading, and the secondary button and the
        // chat message are hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            if (vm != null) {
                vmIsLoading = vm.isLoading;
                vmMessageExtra = vm.messageExtra;
                vmShowcaseIcon = vm.showcaseIcon;
                vmIsEnabled = vm.isEnabled;
                vmShowcaseExtra = vm.showcaseExtra;
                vmMessageTitle = vm.messageTitle;
                vmShowcaseSubtitle = vm.showcaseSubtitle;
                vmButtonActionSecondary = vm.buttonActionSecondary;
                vmShowcaseTitleTile = vm.showcaseTitleTile;
                vmShowcaseTitle = vm.showcaseTitle;
                vmButtonActionPrimary = vm.buttonActionPrimary;
            }

            // TextUtils.isEmpty treats null and "" alike, so either value hides the chat message.
            boolean vmMessageTitleIsEmpty = TextUtils.isEmpty(vmMessageTitle);
            // read vm.buttonActionSecondary != null
            vmButtonActionSecondaryIsNotNull = vmButtonActionSecondary != null;
            // 0x228 includes bits 0x200 and 0x20, which unlock the reads of the secondary title
            // and title text below; 0x114 has neither. Example: no secondary action and an empty
            // message title after setVm give 0x1 | 0x114 | 0x40 = 0x155. The secondary title then
            // stays 0 and its text stays null.
            if (vmButtonActionSecondaryIsNotNull) {
                    dirtyFlags |= 0x228L;
            }
            else {
                    dirtyFlags |= 0x114L;
            }
            // Without a primary action, button1 receives null text and a title of 0.
            if (vmButtonActionPrimary != null) {
                vmButtonActionPrimaryTitleText = vmButtonActionPrimary.getTitleText();
                vmButtonActionPrimaryTitle = vmButtonActionPrimary.getTitle();
            }
            // read vm.buttonActionSecondary != null ? View.VISIBLE : View.GONE
            vmButtonActionSecondaryVisibility = vmButtonActionSecondaryIsNotNull ? View.VISIBLE : View.GONE;
            if (!vmMessageTitleIsEmpty) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // read !TextUtils.isEmpty(vm.messageTitle) ? View.VISIBLE : View.GONE
            vmMessageTitleVisibility = !vmMessageTitleIsEmpty ? View.VISIBLE : View.GONE;
        }
        // Each secondary getter runs only when its bit was set for a non-null action.
        if ((dirtyFlags & 0x200L) != 0 && vmButtonActionSecondary != null) {
            // read vm.buttonActionSecondary.title
            vmButtonActionSecondaryTitle = vmButtonActionSecondary.getTitle();
        }
        if ((dirtyFlags & 0x20L) != 0 && vmButtonActionSecondary != null) {
            // read vm.buttonActionSecondary.getTitleText()
            vmButtonActionSecondaryTitleText = vmButtonActionSecondary.getTitleText();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A missing secondary action forces null text and title 0 onto the hidden button2.
            button2TitleText = vmButtonActionSecondaryIsNotNull ? vmButtonActionSecondaryTitleText : null;
            button2Title = vmButtonActionSecondaryIsNotNull ? vmButtonActionSecondaryTitle : 0;

            this.button1.setIsLoading(vmIsLoading);
            this.button1.setEnabled(vmIsEnabled);
            UiKitButtonBindingsKt.setTitleTextOrRes(this.button1, vmButtonActionPrimaryTitleText, vmButtonActionPrimaryTitle);
            this.button2.setVisibility(vmButtonActionSecondaryVisibility);
            this.button2.setIsLoading(vmIsLoading);
            this.button2.setEnabled(vmIsEnabled);
            // button2 gets setTitle with the resource id. Then, like button1, it gets both the
            // text and the id through setTitleTextOrRes.
            this.button2.setTitle(button2Title);
            UiKitButtonBindingsKt.setTitleTextOrRes(this.button2, button2TitleText, button2Title);
            this.chatMessage.setTitle(vmMessageTitle);
            this.chatMessage.setExtra(vmMessageExtra);
            this.chatMessage.setVisibility(vmMessageTitleVisibility);
            this.showcase.setTitle(vmShowcaseTitle);
            this.showcase.setTitleTail(vmShowcaseTitleTile);
            this.showcase.setSubtitle(vmShowcaseSubtitle);
            this.showcase.setExtra(vmShowcaseExtra);
            this.showcase.setIcon(vmShowcaseIcon);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The origin never varies, so it is set only on a full refresh, such as the first pass
            // after construction, and not on each setVm.
            this.chatMessage.setOrigin(ru.valvonex.uikit.UiKitChatMessage.Origin.SYSTEM);
        }
    }
    /**
     * Initializers run before the constructor body, so invalidateAll's 0x2 replaces this -1 before
     * any pass.
     */
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.vm is accepted. Other ids return false, and a value of another type fails the
        // cast.
        if (BR.vm == variableId) {
            setVm((ru.valvonex.client.screensimpl.chat.state.ChatSimpleResultState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
