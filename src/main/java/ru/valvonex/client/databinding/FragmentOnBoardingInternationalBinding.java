/*
 * Binds the fragment_on_boarding_international layout to typed fields: a FrameLayout root holding
 * a pager, an indicator, a description, a pay button, a progress bar and a dismiss text. There are
 * no included layouts, variables or observed fields. The dirty flag therefore only records that a
 * rebind was requested, and executeBindings just clears it. Instances come from the inflate
 * overloads or from bind, which refuses any view whose tag does not name this layout.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.CircleIndicator;
import ru.valvonex.client.view.widget.CustomFontButton;
import ru.valvonex.client.view.widget.CustomFontTextView;

public class FragmentOnBoardingInternationalBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No layout is included, so mapBindings relies only on the id table.
        sIncludes = null;
        // Each id gets its own slot from 1 to 7, and slot 0 is the root FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.pay_button, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.pager, 6);
        sViewsWithIds.put(R.id.dismiss, 7);
    }
    @NonNull
    public final CustomFontTextView description;
    @NonNull
    public final CustomFontTextView dismiss;
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final CustomFontButton payButton;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces it with the single
     * bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentOnBoardingInternationalBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observed local fields, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.description = (CustomFontTextView) bindings[4];
        this.dismiss = (CustomFontTextView) bindings[7];
        this.indicator = (CircleIndicator) bindings[5];
        this.linearLayout = (LinearLayout) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's mapping tag once it is held in mboundView0.
        this.mboundView0.setTag(null);
        this.pager = (ViewPager) bindings[6];
        this.payButton = (CustomFontButton) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses. Setting it keeps hasPendingBindings true
            // until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Do nothing. There are no variables in FragmentOnBoardingInternationalBinding.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, every change notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // With no expressions to apply, the locked read-and-reset is the whole pass, and clearing
        // the flag is what ends the pending state.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentOnBoardingInternationalBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnBoardingInternationalBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, honouring attachToRoot, and builds the binding.
        return (FragmentOnBoardingInternationalBinding)DataBindingUtil.<FragmentOnBoardingInternationalBinding>inflate(inflater, R.layout.fragment_on_boarding_international, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOnBoardingInternationalBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnBoardingInternationalBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.fragment_on_boarding_international, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOnBoardingInternationalBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnBoardingInternationalBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws RuntimeException.
        if (!"layout/fragment_on_boarding_international_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOnBoardingInternationalBinding(bindingComponent, view);
    }
}
