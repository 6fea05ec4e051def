/*
 * Binds the inner profile screen by wrapping two nested LinearLayouts and four included sub-layout
 * bindings, and it defines no data of its own. The constructor maps the view tree into a six-slot
 * array and passes the include bindings to the superclass. It then starts a full rebind. A change
 * reported by an include sets one bit in mDirtyFlags. hasPendingBindings, invalidateAll and
 * executeBindings each act on this object's flags and also forward to the includes, so an include
 * is rebound whenever its parent is.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.client.appivi.databinding.ProfileIdVidIncludeBinding;

public class ProfileFragmentInnerBindingImpl extends ProfileFragmentInnerBinding {

    /**
     * Records which included layouts sit inside which parent view, so that mapBindings can place
     * each include's binding at a fixed slot.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots in total: 0 is the root, 1 is the inner LinearLayout, and 2 to 5 hold the four
        // include bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The profiles, logout and id include layouts are nested inside view slot 1, and their
        // bindings land in slots 3, 4 and 5 in that order.
        sIncludes.setIncludes(1,
                new String[]{"profile_profiles_include", "profile_logout_include", "profile_id_vid_include"},
                new int[]{3, 4, 5},
                new int[]{R.layout.profile_profiles_include, R.layout.profile_logout_include,
                R.layout.profile_id_vid_include});
        // The certificate include sits directly under the root, at slot 2, ahead of the inner
        // LinearLayout's includes.
        sIncludes.setIncludes(0,
                new String[]{"ivi_plus_certificate_include"},
                new int[]{2},
                new int[]{R.layout.ivi_plus_certificate_include});
        // No view is looked up by resource id here; every reachable view is either a bound
        // LinearLayout or an include.
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;

    /**
     * -1L sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * narrows the flags to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ProfileFragmentInnerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs inside the this(...) call, before any superclass code, so the
        // already-built include bindings can be handed to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProfileFragmentInnerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 4 is the number of local field slots; it matches cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (IviPlusCertificateIncludeBinding) bindings[2]
                , (ProfileIdVidIncludeBinding) bindings[5]
                , (ProfileLogoutIncludeBinding) bindings[4]
                , (ProfileProfilesIncludeBinding) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag was only needed to locate the view during mapping, so it is cleared afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);

        // Attaches this binding to the root view so that it can later be retrieved from that view.
        setRootTag(root);
        // Schedules the first bind for the new view tree.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: this drops any per-include bits and leaves only the
            // full-invalidate bit 0x10.
            mDirtyFlags = 0x10L;
        }
        // Each include is invalidated as well, so that it also rebinds on the next pass.
        iviPlusCertificateInclude.invalidateAll();
        profileProfilesInclude.invalidateAll();
        profileLogoutInclude.invalidateAll();
        profileIdVidInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This object's own flags are checked first; the includes are asked in turn only if
            // these flags are clear, and the first true result ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iviPlusCertificateInclude.hasPendingBindings()) {
            return true;
        }
        if (profileProfilesInclude.hasPendingBindings()) {
            return true;
        }
        if (profileLogoutInclude.hasPendingBindings()) {
            return true;
        }
        if (profileIdVidInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field slot to one include: 0 certificate, 1 logout, 2 id, 3 profiles.
        // Any other slot returns false and schedules nothing.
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
        // Only field id 0 marks this include dirty. Any other id returns false, which means no
        // rebind is requested.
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
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock, so a change that arrives during this
        // pass sets fresh bits for the next one. After that, each include's bindings run in the
        // order certificate, profiles, logout, id.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(iviPlusCertificateInclude);
        executeBindingsOn(profileProfilesInclude);
        executeBindingsOn(profileLogoutInclude);
        executeBindingsOn(profileIdVidInclude);
    }
}
