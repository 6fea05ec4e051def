/*
 * Data binding for the ivi_plus_certificate_include layout. The constructor maps the root
 * LinearLayout and six id-tagged views: two FrameLayouts, each with a title and a subtitle text
 * view. The layout declares no variables, so a binding pass only resets the dirty flag. The static
 * inflate and bind overloads fill in the default component where none is given. The paths that
 * inflate without DataBindingUtil go through bind, which checks the root's layout tag before
 * building the binding.
 */
package ru.valvonex.client.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.client.R;

public class IviPlusCertificateIncludeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivi_plus_layout, 1);
        sViewsWithIds.put(R.id.ivi_plus_title, 2);
        sViewsWithIds.put(R.id.ivi_plus_subtitle, 3);
        sViewsWithIds.put(R.id.certificate_layout, 4);
        sViewsWithIds.put(R.id.certificate_title, 5);
        sViewsWithIds.put(R.id.certificate_subtitle, 6);
    }

    // views
    public final android.widget.FrameLayout certificateLayout;
    public final ru.valvonex.tools.view.CustomFontTextView certificateSubtitle;
    public final ru.valvonex.tools.view.CustomFontTextView certificateTitle;
    public final android.widget.FrameLayout iviPlusLayout;
    public final ru.valvonex.tools.view.CustomFontTextView iviPlusSubtitle;
    public final ru.valvonex.tools.view.CustomFontTextView iviPlusTitle;
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1;

    public IviPlusCertificateIncludeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root plus the six ids listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.certificateLayout = (android.widget.FrameLayout) bindings[4];
        this.certificateSubtitle = (ru.valvonex.tools.view.CustomFontTextView) bindings[6];
        this.certificateTitle = (ru.valvonex.tools.view.CustomFontTextView) bindings[5];
        this.iviPlusLayout = (android.widget.FrameLayout) bindings[1];
        this.iviPlusSubtitle = (ru.valvonex.tools.view.CustomFontTextView) bindings[3];
        this.iviPlusTitle = (ru.valvonex.tools.view.CustomFontTextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag has already passed its check in bind. setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing but the whole layout can be invalidated.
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
    public boolean setVariable(int variableId, Object variable) {
        // With no layout variables, every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are swapped to zero under the lock. No view is updated, since the layout
            // has no binding expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static IviPlusCertificateIncludeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static IviPlusCertificateIncludeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (IviPlusCertificateIncludeBinding) android.databinding.DataBindingUtil.<IviPlusCertificateIncludeBinding>inflate(inflater, ru.valvonex.client.R.layout.ivi_plus_certificate_include, root, attachToRoot, bindingComponent);
    }

    public static IviPlusCertificateIncludeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static IviPlusCertificateIncludeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the tag.
        return bind(inflater.inflate(ru.valvonex.client.R.layout.ivi_plus_certificate_include, null, false), bindingComponent);
    }

    public static IviPlusCertificateIncludeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static IviPlusCertificateIncludeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this exact tag. Any other view, or a null
        // tag, throws before a binding is built.
        if (!"layout/ivi_plus_certificate_include_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IviPlusCertificateIncludeBinding(bindingComponent, view);
    }

}
