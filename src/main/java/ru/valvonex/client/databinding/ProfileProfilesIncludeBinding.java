/*
 * Binds the profiles sub-layout, exposing a header and an email, phone and two social-account rows
 * as typed public fields; it has no variables or observed data. The constructor maps seventeen
 * slots: the LinearLayout root at 0 and sixteen views found by resource id at 1 to 16. Fields are
 * then cast from those slots. Instances come from inflate, or from bind after a tag check, and
 * executeBindings does nothing beyond clearing the initial dirty flag.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontTextView;

public class ProfileProfilesIncludeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the slot numbers here must match
        // the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_profiles_layout, 1);
        sViewsWithIds.put(R.id.email_profile_layout, 2);
        sViewsWithIds.put(R.id.email_text, 3);
        sViewsWithIds.put(R.id.email_switch, 4);
        sViewsWithIds.put(R.id.phone_layout, 5);
        sViewsWithIds.put(R.id.phone_text, 6);
        sViewsWithIds.put(R.id.phone_subtext, 7);
        sViewsWithIds.put(R.id.phone_button, 8);
        sViewsWithIds.put(R.id.vk_layout, 9);
        sViewsWithIds.put(R.id.vk_subtext, 10);
        sViewsWithIds.put(R.id.vk_switch, 11);
        sViewsWithIds.put(R.id.vk_button, 12);
        sViewsWithIds.put(R.id.fb_layout, 13);
        sViewsWithIds.put(R.id.fb_subtext, 14);
        sViewsWithIds.put(R.id.fb_switch, 15);
        sViewsWithIds.put(R.id.fb_button, 16);
    }

    /**
     * The public fields give callers typed access to the row containers, texts, switches and
     * buttons; the binding itself never sets their content.
     */
    public final FrameLayout emailProfileLayout;
    public final SwitchCompat emailSwitch;
    public final CustomFontTextView emailText;
    public final FrameLayout fbButton;
    public final FrameLayout fbLayout;
    public final CustomFontTextView fbSubtext;
    public final SwitchCompat fbSwitch;
    public final FrameLayout headerProfilesLayout;
    /**
     * The root is private because no id names it; only its slot, 0, locates it.
     */
    private final LinearLayout mboundView0;
    public final FrameLayout phoneButton;
    public final FrameLayout phoneLayout;
    public final CustomFontTextView phoneSubtext;
    public final CustomFontTextView phoneText;
    public final FrameLayout vkButton;
    public final FrameLayout vkLayout;
    public final CustomFontTextView vkSubtext;
    public final SwitchCompat vkSwitch;

    /**
     * All bits are set at start so that the first pass counts as pending; invalidateAll then
     * reduces this to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ProfileProfilesIncludeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local field slots, so no field change can ever mark this binding dirty.
        super(bindingComponent, root, 0);

        // Seventeen slots cover the root plus the sixteen id-mapped views. A slot left unmapped
        // would come back null and make the matching field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.emailProfileLayout = (FrameLayout) bindings[2];
        this.emailSwitch = (SwitchCompat) bindings[4];
        this.emailText = (CustomFontTextView) bindings[3];
        this.fbButton = (FrameLayout) bindings[16];
        this.fbLayout = (FrameLayout) bindings[13];
        this.fbSubtext = (CustomFontTextView) bindings[14];
        this.fbSwitch = (SwitchCompat) bindings[15];
        this.headerProfilesLayout = (FrameLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared here; the id-mapped views are not touched.
        this.mboundView0.setTag(null);
        this.phoneButton = (FrameLayout) bindings[8];
        this.phoneLayout = (FrameLayout) bindings[5];
        this.phoneSubtext = (CustomFontTextView) bindings[7];
        this.phoneText = (CustomFontTextView) bindings[6];
        this.vkButton = (FrameLayout) bindings[12];
        this.vkLayout = (FrameLayout) bindings[9];
        this.vkSubtext = (CustomFontTextView) bindings[10];
        this.vkSwitch = (SwitchCompat) bindings[11];

        // Stores this binding on the root so that it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation sets bit 0x1 and requests a rebind, even though there is nothing
            // to bind.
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
        // No layout variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags under the lock, which makes hasPendingBindings false afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default component; the four-argument overload does the actual inflation with the
     * given parent and attach choice.
     */
    public static ProfileProfilesIncludeBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProfileProfilesIncludeBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ProfileProfilesIncludeBinding)DataBindingUtil.inflate(inflater, R.layout.profile_profiles_include, root, attachToRoot, bindingComponent);
    }

    public static ProfileProfilesIncludeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent and then runs bind, so the result has passed the same tag
     * check as an existing view.
     */
    public static ProfileProfilesIncludeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.profile_profiles_include, null, false), bindingComponent);
    }

    public static ProfileProfilesIncludeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only views tagged as the first variant of this layout. Any other tag, including
     * null, raises a RuntimeException that reports the tag found.
     */
    public static ProfileProfilesIncludeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/profile_profiles_include_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileProfilesIncludeBinding(bindingComponent, view);
    }
}
