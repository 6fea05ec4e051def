/*
 * Binds a PaymentMethodState to the payment method screen, driven only by its title and
 * subscriptionCount. setState ORs in 1 << 0 and invalidateAll overwrites the flags with 1 << 1,
 * each under the object's lock, and both request a rebind. executeBindings takes and clears the
 * flags and derives four tests from the count: zero, above zero, above one and exactly one. From
 * these it sets the title and a subscription string, and shows at most one of the remove and
 * subscription-management buttons.
 */
package ru.valvonex.screenpaymentmethod.databinding;

import ru.valvonex.screenpaymentmethod.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.PaymentMethodState;
import ru.valvonex.screenpaymentmethod.R;
import ru.valvonex.uikit.UiKitBankCard;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public class PaymentMethodScreenLayoutBindingImpl extends PaymentMethodScreenLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The bank card is found by id into slot 5 and the toolbar into slot 6. Neither is bound
        // to state.
        sViewsWithIds.put(R.id.payment_method_bank_card, 5);
        sViewsWithIds.put(R.id.toolbar_2, 6);
    }

    public final UiKitTextView mboundView1;
    public final UiKitTextView mboundView2;
    public long mDirtyFlags = -1L;

    public PaymentMethodScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root frame stored as layoutSaveStateId, 1 and 2 the two text
        // views, 3 the remove button, 4 the management button, and 5 and 6 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private PaymentMethodScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (UiKitBankCard) bindings[5], (UiKitButton) bindings[3], (UiKitButton) bindings[4], (UiKitToolbar) bindings[6]);
        this.layoutSaveStateId.setTag((Object) null);
        UiKitTextView uiKitTextView;
        uiKitTextView = (UiKitTextView) bindings[1];
        this.mboundView1 = uiKitTextView;
        this.mboundView1.setTag((Object) null);
        uiKitTextView = (UiKitTextView) bindings[2];
        this.mboundView2 = uiKitTextView;
        this.mboundView2.setTag((Object) null);
        this.removePaymentMethodButton.setTag((Object) null);
        this.subscriptionManagementButton.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags. 1 << 1 makes every state check below pass, so a pending 1 << 0
            // is not needed.
            this.mDirtyFlags = (1 << 1);
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setState(PaymentMethodState state) {
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= (1 << 0);
        }
        this.notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock lets a setState that lands after this point schedule its own
            // pass.
            this.mDirtyFlags = 0;
        }
        PaymentMethodState state = this.mState;
        String title = null;
        String subscriptionText = null;
        int subscriptionTextVisibility = 0;
        int removePaymentMethodButtonVisibility = 0;
        int subscriptionManagementButtonVisibility = 0;
        if (((dirtyFlags & ((1 << 0) | (1 << 1))) != 0)) {
            boolean noSubscriptions = false;
            boolean hasSubscriptions = false;
            boolean manySubscriptions = false;
            boolean oneSubscription = false;
            // With a null state every test stays false and the title stays null.
            if (state != null) {
                int subscriptionCount = state.subscriptionCount;
                noSubscriptions = subscriptionCount == 0;
                title = state.title;
                hasSubscriptions = subscriptionCount > 0;
                manySubscriptions = subscriptionCount > 1;
                oneSubscription = subscriptionCount == 1;
            }
            if (noSubscriptions) {
                dirtyFlags |= (1 << 7);
            } else {
                dirtyFlags |= (1 << 6);
            }
            if (hasSubscriptions) {
                dirtyFlags |= (1 << 3);
            } else {
                dirtyFlags |= (1 << 2);
            }
            if (manySubscriptions) {
                dirtyFlags |= (1 << 9);
            } else {
                dirtyFlags |= (1 << 8);
            }
            if (oneSubscription) {
                dirtyFlags |= (1 << 5);
            } else {
                dirtyFlags |= (1 << 4);
            }
            // 0 and 8 are View.VISIBLE and View.GONE. For example, count 0 shows only the remove
            // button and hides both texts. Count 1 shows both texts and the management button.
            // Count 3 shows both texts with the other string and neither button.
            removePaymentMethodButtonVisibility = noSubscriptions ? 0 : 8;
            subscriptionTextVisibility = hasSubscriptions ? 0 : 8;
            // Picks one of two string resources: the first when the count is above one, and the
            // second otherwise, including for zero or a null state.
            subscriptionText = this.mboundView2.getResources().getString(manySubscriptions ? 2131954635 : 2131954592);
            subscriptionManagementButtonVisibility = oneSubscription ? 0 : 8;
        }
        if (((dirtyFlags & ((1 << 0) | (1 << 1)))) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
            // The title view uses the subscription text's visibility, so it is gone whenever the
            // count is zero or below.
            this.mboundView1.setVisibility(subscriptionTextVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, subscriptionText);
            this.mboundView2.setVisibility(subscriptionTextVisibility);
            this.removePaymentMethodButton.setVisibility(removePaymentMethodButtonVisibility);
            this.subscriptionManagementButton.setVisibility(subscriptionManagementButtonVisibility);
        }
    }


    /**
     * Only BR.state is accepted. Other ids leave the binding untouched and return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((PaymentMethodState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
