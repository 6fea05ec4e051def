/*
 * Binds the help_fragment layout to typed fields. Its DrawerLayout root holds an app bar, a
 * toolbar, FAQ and report sections, a phone-number block with two texts and a call button, an id
 * text and a navigation view. No layouts are included and nothing is observed, so a single dirty
 * bit only tracks whether a rebind was requested, and executeBindings clears it. Instances come
 * from the inflate overloads or from bind, which accepts only views tagged for this layout.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontTextView;

public class HelpFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No layout is included, so only the id table guides mapBindings.
        sIncludes = null;
        // Ids take slots 1 to 12 in order, leaving slot 0 for the DrawerLayout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.faq_layout, 3);
        sViewsWithIds.put(R.id.faq_title, 4);
        sViewsWithIds.put(R.id.report_layout, 5);
        sViewsWithIds.put(R.id.report_title, 6);
        sViewsWithIds.put(R.id.phone_number_layout, 7);
        sViewsWithIds.put(R.id.phone_text_first, 8);
        sViewsWithIds.put(R.id.call_number_button, 9);
        sViewsWithIds.put(R.id.phone_text_second, 10);
        sViewsWithIds.put(R.id.id_vid_text, 11);
        sViewsWithIds.put(R.id.navigation_view, 12);
    }
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CustomFontButton callNumberButton;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout faqLayout;
    @NonNull
    public final CustomFontTextView faqTitle;
    @NonNull
    public final CustomFontTextView idVidText;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final LinearLayout phoneNumberLayout;
    @NonNull
    public final CustomFontTextView phoneTextFirst;
    @NonNull
    public final CustomFontTextView phoneTextSecond;
    @NonNull
    public final FrameLayout reportLayout;
    @NonNull
    public final CustomFontTextView reportTitle;
    @NonNull
    public final Toolbar toolBar;
    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public HelpFragmentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observed local fields, so onFieldChange has nothing to track.
        super(bindingComponent, root, 0);
        // Thirteen slots: the root plus the twelve id-mapped views. Each cast below must match the
        // view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.callNumberButton = (CustomFontButton) bindings[9];
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Clears the root's mapping tag once drawerLayout holds it.
        this.drawerLayout.setTag(null);
        this.faqLayout = (FrameLayout) bindings[3];
        this.faqTitle = (CustomFontTextView) bindings[4];
        this.idVidText = (CustomFontTextView) bindings[11];
        this.navigationView = (NavigationView) bindings[12];
        this.phoneNumberLayout = (LinearLayout) bindings[7];
        this.phoneTextFirst = (CustomFontTextView) bindings[8];
        this.phoneTextSecond = (CustomFontTextView) bindings[10];
        this.reportLayout = (FrameLayout) bindings[5];
        this.reportTitle = (CustomFontTextView) bindings[6];
        this.toolBar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the single flag makes hasPendingBindings report true until executeBindings
            // runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending exactly when the flag is non-zero, since there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Do nothing. There are no variables in HelpFragmentBinding.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change notification is ignored because no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The locked read-and-reset is the entire pass. Clearing the flag is all that ends the
        // pending state, since no view values are set here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static HelpFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HelpFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, honouring attachToRoot, and returns the binding
        // built from the layout.
        return (HelpFragmentBinding)DataBindingUtil.<HelpFragmentBinding>inflate(inflater, R.layout.help_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HelpFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HelpFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view through bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.help_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static HelpFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HelpFragmentBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a view tagged for help_fragment is accepted. Any other tag, or none, throws
        // RuntimeException before a binding is built.
        if (!"layout/help_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HelpFragmentBinding(bindingComponent, view);
    }
}
