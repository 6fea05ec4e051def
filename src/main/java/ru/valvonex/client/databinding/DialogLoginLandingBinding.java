/*
 * Gives typed access to the views of a login landing dialog: a title, a subtitle, several image
 * buttons and their text labels. bind checks the root tag, and the constructor casts the ten slots
 * filled by mapBindings, with the root LinearLayout in slot 0 and nine views from the id table in
 * slots 1 to 9. It declares no variables or expressions, so the binding pass only clears the dirty
 * flag that invalidateAll sets and hasPendingBindings reads.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.valvonex.tools.view.CustomFontTextView;

public final class DialogLoginLandingBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This dialog layout includes no others.
        sIncludes = null;
        // Nine id entries fill slots 1 to 9, in the order the constructor reads them: title,
        // subtitle, phone/email button and its title, then the VK, Facebook, Google layout, Google
        // button and registration views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362147, 1);
        sViewsWithIds.put(2131362146, 2);
        sViewsWithIds.put(2131361942, 3);
        sViewsWithIds.put(2131362579, 4);
        sViewsWithIds.put(2131361951, 5);
        sViewsWithIds.put(2131361938, 6);
        sViewsWithIds.put(2131362148, 7);
        sViewsWithIds.put(2131361939, 8);
        sViewsWithIds.put(2131361947, 9);
    }
    // views
    public final ImageView buttonFb;
    public final ImageView buttonGp;
    public final ImageView buttonPhoneEmail;
    public final CustomFontTextView buttonRegistration;
    public final ImageView buttonVk;
    public final CustomFontTextView dialogLandingSubtitle;
    public final CustomFontTextView dialogLandingTitle;
    public final LinearLayout dialogLoginGpLayout;
    /**
     * The private root LinearLayout in slot 0.
     */
    private final LinearLayout rootLayout;
    public final CustomFontTextView phoneEmailButtonTitle;


    private DialogLoginLandingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root plus the nine ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.buttonFb = (ImageView) bindings[6];
        this.buttonGp = (ImageView) bindings[8];
        this.buttonPhoneEmail = (ImageView) bindings[3];
        this.buttonRegistration = (CustomFontTextView) bindings[9];
        this.buttonVk = (ImageView) bindings[5];
        this.dialogLandingSubtitle = (CustomFontTextView) bindings[2];
        this.dialogLandingTitle = (CustomFontTextView) bindings[1];
        this.dialogLoginGpLayout = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, before setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        this.phoneEmailButtonTitle = (CustomFontTextView) bindings[4];
        setRootTag(root);
        // Sets the flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit is used; every check only compares the flag with zero.
                mDirtyFlags = 0x1L;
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
        // Reached only when the flag is zero, after a completed pass.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so the pass ends once the flag is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static DialogLoginLandingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/dialog_login_landing_0"; a missing or different tag
        // throws.
        if (!"layout/dialog_login_landing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLoginLandingBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
