/*
 * Binds the welcome screen layout to typed view fields: a TextureView, a poster image, a mask
 * view, a ViewPager with its circle indicator, a description and a continue button. mapBindings
 * fills an eight-slot array from the static id-to-slot table, and the constructor casts each slot.
 * The binding cycle consists of one dirty flag that is set on invalidation and cleared on
 * execution. Unlike the other layouts, setVariable here reports that no variable was set. bind
 * checks the root tag before building an instance.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.CircleIndicator;
import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.tools.view.UIKitButton;

public final class FragmentWelcomeScreenBinding extends ViewDataBinding
{
    /**
     * Null, because the layout has no included layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids fill slots 1 to 7, with the root at slot 0, matching the casts in the
        // constructor.
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.poster, 2);
        sViewsWithIds.put(R.id.mask, 3);
        sViewsWithIds.put(R.id.pager, 4);
        sViewsWithIds.put(R.id.circle_indicator, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.button_continue, 7);
    }

    public final UIKitButton buttonContinue;
    public final CircleIndicator circleIndicator;
    public final CustomFontTextView description;
    public final View mask;
    private final FrameLayout mboundView0;
    public final ViewPager pager;
    public final ImageView poster;
    public final TextureView videoView;
    /**
     * All bits are set at the start, so the binding counts as pending before the first execution.
     */
    private long mDirtyFlags = -1;

    private FragmentWelcomeScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.buttonContinue = (UIKitButton) bindings[7];
        this.circleIndicator = (CircleIndicator) bindings[5];
        this.description = (CustomFontTextView) bindings[6];
        this.mask = (View) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the layout marker tag from the root so that setRootTag can attach this binding
        // to it.
        this.mboundView0.setTag(null);
        this.pager = (ViewPager) bindings[4];
        this.poster = (ImageView) bindings[2];
        this.videoView = (TextureView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling the caller the variable was not taken, since the
        // layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    public static FragmentWelcomeScreenBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must be tagged "layout/fragment_welcome_screen_0"; otherwise a RuntimeException
        // reports the tag it found.
        if (!"layout/fragment_welcome_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWelcomeScreenBinding(bindingComponent, view);
    }
}
