/*
 * Binds the about-subscription layout to typed view fields. The layout includes a
 * subscription_card layout, whose binding is exposed as a public child field. Invalidation,
 * pending checks and execution are all passed on to that child, because this layout has no
 * expressions of its own. mapBindings uses the include table and the id-to-slot table to fill six
 * slots, and the constructor casts each one. bind checks the root's layout tag before it
 * constructs the binding.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.appivi.databinding.SubscriptionCardBinding;
import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontTextView;

public final class IncludeAboutSubscriptionBinding extends ViewDataBinding
{
    /**
     * Six slots: the root at 0, the included card at 1, and four ids in slots 2 to 5.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view at slot 0 includes subscription_card, and the binding for that card goes into
        // slot 1.
        sIncludes.setIncludes(0, new String[] {"subscription_card"}, new int[] {1}, new int[] {R.layout.subscription_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guid_center, 2);
        sViewsWithIds.put(R.id.subcsription_state, 3);
        sViewsWithIds.put(R.id.renew, 4);
        sViewsWithIds.put(R.id.subscription_description, 5);
    }

    public final Guideline guidCenter;
    private final ConstraintLayout mboundView0;
    public final CustomFontButton renew;
    public final CustomFontTextView subcsriptionState;
    public final SubscriptionCardBinding subscriptionCard;
    public final CustomFontTextView subscriptionDescription;
    /**
     * Starts with all bits set, so the binding counts as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    private IncludeAboutSubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 1 as the base class's count of local observable fields. onFieldChange below still
        // returns false for all of them.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.guidCenter = (Guideline) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout marker tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        this.renew = (CustomFontButton) bindings[4];
        this.subcsriptionState = (CustomFontTextView) bindings[3];
        this.subscriptionCard = (SubscriptionCardBinding) bindings[1];
        // Makes the card binding a child of this one so that its lifecycle follows this binding.
        setContainedBinding(this.subscriptionCard);
        this.subscriptionDescription = (CustomFontTextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 rather than 0x1. Any non-zero value is enough for
                // hasPendingBindings to report pending work.
                mDirtyFlags = 0x2L;
        }
        // The card keeps its own dirty flags, so it is invalidated explicitly as well, or it would
        // keep stale views.
        subscriptionCard.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the card counts as pending for this layout too.
        if (subscriptionCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The only real work in a rebind is running the card's pending bindings.
        executeBindingsOn(subscriptionCard);
    }

    public static IncludeAboutSubscriptionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/include_about_subscription_0" is accepted. A null or other
        // tag throws.
        if (!"layout/include_about_subscription_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeAboutSubscriptionBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, any id is answered with true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
