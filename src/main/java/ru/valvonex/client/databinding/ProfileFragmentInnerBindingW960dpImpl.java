/*
 * Binds the wide-screen variant of the inner profile screen, which uses three nested LinearLayouts
 * instead of two and places the profiles include in its own container. Construction maps seven
 * slots and passes the four include bindings to the superclass in the same argument order as the
 * narrow variant, then starts a full rebind. The dirty-bit bookkeeping is the same as in the
 * narrow variant: each include's field-0 change sets one bit, and invalidateAll,
 * hasPendingBindings and executeBindings cascade to all four includes.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.client.appivi.databinding.ProfileIdVidIncludeBinding;

public class ProfileFragmentInnerBindingW960dpImpl extends ProfileFragmentInnerBinding  {

    /**
     * Layout-to-slot table that mapBindings uses to build the include bindings at fixed positions.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 to 2 are the LinearLayouts, 3 to 5 are includes under view 1, and 6 is
        // the profiles include under view 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // In this variant the profiles include alone sits inside view slot 2, so its binding lands
        // in slot 6 rather than slot 3.
        sIncludes.setIncludes(2,
                new String[]{"profile_profiles_include"},
                new int[]{6},
                new int[]{R.layout.profile_profiles_include});
        // The certificate, logout and id includes share view slot 1, at slots 3, 4 and 5. Here the
        // certificate include is nested, not placed directly under the root.
        sIncludes.setIncludes(1,
                new String[]{"ivi_plus_certificate_include", "profile_logout_include", "profile_id_vid_include"},
                new int[]{3, 4, 5},
                new int[]{R.layout.ivi_plus_certificate_include, R.layout.profile_logout_include,
                R.layout.profile_id_vid_include});
        // No views are mapped by resource id.
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;

    /**
     * All bits start set, so hasPendingBindings is true until the constructor's invalidateAll
     * replaces the value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ProfileFragmentInnerBindingW960dpImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs before super(...) inside the delegating constructor, so its results can
        // be passed upward.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProfileFragmentInnerBindingW960dpImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Four local field slots, which are handled as cases 0 to 3 in onFieldChange. The slot
        // indices differ from the narrow variant, but the argument order is the same.
        super(bindingComponent, root, 4
                , (IviPlusCertificateIncludeBinding) bindings[3]
                , (ProfileIdVidIncludeBinding) bindings[5]
                , (ProfileLogoutIncludeBinding) bindings[4]
                , (ProfileProfilesIncludeBinding) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The three container tags are cleared once mapping has used them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);

        // Stores this binding on the root so that it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-invalidate bit only, then cascades to every include
            // and requests a rebind.
            mDirtyFlags = 0x10L;
        }
        iviPlusCertificateInclude.invalidateAll();
        profileLogoutInclude.invalidateAll();
        profileIdVidInclude.invalidateAll();
        profileProfilesInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true at the first dirty source found: this object's flags, then logout, id
            // and profiles after the certificate include.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iviPlusCertificateInclude.hasPendingBindings()) {
            return true;
        }
        if (profileLogoutInclude.hasPendingBindings()) {
            return true;
        }
        if (profileIdVidInclude.hasPendingBindings()) {
            return true;
        }
        if (profileProfilesInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field slot to include: 0 certificate, 1 logout, 2 id, 3 profiles. An unknown slot
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeIviPlusCertificateInclude(
                        (ru.valvonex.client.databinding.IviPlusCertificateIncludeBinding) object,
                        fieldId);
            case 1:
                return onChangeProfileLogoutInclude(
                        (ru.valvonex.client.databinding.ProfileLogoutIncludeBinding) object,
                        fieldId);
            case 2:
                return onChangeProfileIdVidInclude(
                        (ru.valvonex.client.appivi.databinding.ProfileIdVidIncludeBinding) object,
                        fieldId);
            case 3:
                return onChangeProfileProfilesInclude(
                        (ru.valvonex.client.databinding.ProfileProfilesIncludeBinding) object,
                        fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIviPlusCertificateInclude(
            IviPlusCertificateIncludeBinding iviPlusCertificateInclude, int fieldId) {
        // Only field id 0 sets the 0x1 bit and reports handled; other ids return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeProfileLogoutInclude(ProfileLogoutIncludeBinding profileLogoutInclude,
            int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x2 marks the logout include as changed.
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeProfileIdVidInclude(ProfileIdVidIncludeBinding profileIdVidInclude,
            int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x4 marks the id include as changed.
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeProfileProfilesInclude(
            ProfileProfilesIncludeBinding profileProfilesInclude, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x8 marks the profiles include as changed.
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock, so concurrent changes wait for the next pass.
        // It then runs each include's bindings in the order certificate, logout, id, profiles.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(iviPlusCertificateInclude);
        executeBindingsOn(profileLogoutInclude);
        executeBindingsOn(profileIdVidInclude);
        executeBindingsOn(profileProfilesInclude);
    }
}
