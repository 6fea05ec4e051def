/*
 * Binds a CardBillingViewModel to the add-card screen, setting the title, the subtitle and which
 * billing views are shown. The constructor finds eight views in the inflated tree. setVariable
 * stores the model and marks it dirty, and executeBindings later reads the model's title, subtitle
 * and billing flag to set texts and visibilities. The methods that request a rebind share the
 * mDirtyFlags bit mask with executeBindings, under the instance lock; executeBindings copies the
 * mask, clears it, and only then touches views. Bit 0x1 means the model changed and 0x2 means a
 * full refresh; with neither bit set, no view is written.
 */
package ru.valvonex.client.databinding;


import ru.valvonex.client.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.valvonex.client.tv.presentation.viewmodel.CardBillingViewModel;
import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontTextView;

public final class FragmentAddCardBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets no include table to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource IDs of views found by ID rather than by binding tag to their slot in the
     * bindings array; slots 6 and 7 come after the tagged slots 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_retry, 6);
        sViewsWithIds.put(R.id.wv_browser_container, 7);
    }

    public final CustomFontButton btnRetry;
    public final CustomFontTextView tvSubTitle;
    public final FrameLayout wvBrowserContainer;
    /**
     * Private views located by binding tag; only executeBindings writes to them.
     */
    private final LinearLayout mboundView0;
    private final CustomFontTextView mboundView1;
    private final CustomFontTextView mboundView2;
    private final ImageView mboundView3;
    private final LinearLayout mboundView5;
    /**
     * Stays null until setVariable runs; executeBindings then falls back to null texts and a false
     * billing flag.
     */
    private CardBillingViewModel mViewModel;
    /**
     * Starts with every bit set so hasPendingBindings is true before the first pass; the
     * constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    private FragmentAddCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the root once and fills 8 slots: indexes 0 to 5 from view tags, 6 and 7 from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnRetry = (CustomFontButton) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag once the view has been located, leaving the view's tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvSubTitle = (CustomFontTextView) bindings[4];
        this.tvSubTitle.setTag(null);
        // Not cleared, because this view was located by ID rather than by tag.
        this.wvBrowserContainer = (FrameLayout) bindings[7];
        // Links this binding to the root view so the binding can be looked up from the root.
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    public static FragmentAddCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this layout's tag string; any other tag, null
        // included, throws a RuntimeException.
        if ("layout/fragment_add_card_0".equals(view.getTag())) {
            return new FragmentAddCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with exactly 0x2; that bit alone makes executeBindings
            // refresh every bound view.
            mDirtyFlags = 0x2L;
        }
        // Called outside the lock, after the flag write is visible.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores variableId and casts whatever is passed, so a non-null object of another type
        // throws ClassCastException. Null is stored as is.
        this.mViewModel = (CardBillingViewModel) variable;
        synchronized (this) {
            // ORs in the bit instead of assigning, so a full refresh already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
        // Returns true for any variableId.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies the mask and resets it in one locked step, so a change that arrives during
            // this pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        int viewModelIsIviPlusBillingViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelSubtitlePrefixSubtitle = null;
        boolean viewModelIsIviPlusBillingBoolean = false;
        java.lang.String viewModelTitlePrefixTitle = null;
        boolean android_textIsEmptyViewModelSubti = false;
        boolean android_textIsEmptyViewModelTitle = false;
        int android_textIsEmptyViewModelSubti_viewModelSubtitle10 = 0;
        int android_textIsEmptyViewModelTitleViewGONEViewVISIBLE = 0;
        CardBillingViewModel viewModel = mViewModel;
        int viewModelIsIviPlusBillingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSubtitle1 = null;

        // bits 0x1 (view model changed) and 0x2 (invalidate all)
        if ((dirtyFlags & 0x3L) != 0) {


            // Example with a null model: title and subtitle stay null and the flag stays false, so
            // both texts become "" and GONE, views 2 and 3 become GONE, and view 5 becomes
            // INVISIBLE.
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.mTitle;
                // read viewModel.isIviPlusBilling
                viewModelIsIviPlusBillingBoolean = viewModel.mIsIviPlusBilling;
                // read viewModel.subtitle
                viewModelSubtitle1 = viewModel.mSubtitle;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelIsIviPlusBillingBoolean) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x1000L;
                }
            }

            // read TextUtils.isEmpty(viewModel.title)
            android_textIsEmptyViewModelTitle = TextUtils.isEmpty(viewModelTitle);
            // read viewModel.isIviPlusBilling ? View.VISIBLE : View.GONE
            viewModelIsIviPlusBillingViewVISIBLEViewGONE = ((viewModelIsIviPlusBillingBoolean) ? (View.VISIBLE) : (View.GONE));
            // read viewModel.isIviPlusBilling ? View.VISIBLE : View.INVISIBLE
            viewModelIsIviPlusBillingViewVISIBLEViewINVISIBLE = ((viewModelIsIviPlusBillingBoolean) ? (View.VISIBLE) : (View.INVISIBLE));
            // read TextUtils.isEmpty(viewModel.subtitle)
            android_textIsEmptyViewModelSubti = TextUtils.isEmpty(viewModelSubtitle1);


            if ((dirtyFlags & 0x3L) != 0) {
                if (android_textIsEmptyViewModelTitle) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (android_textIsEmptyViewModelSubti) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x100L;
                }
            }


            // read TextUtils.isEmpty(viewModel.title) ? View.GONE : View.VISIBLE
            if (android_textIsEmptyViewModelTitle) {
                // 8 is View.GONE and 0 is View.VISIBLE, so an empty title removes its view from
                // the layout.
                android_textIsEmptyViewModelTitleViewGONEViewVISIBLE = 8;
            } else {
                android_textIsEmptyViewModelTitleViewGONEViewVISIBLE = 0;
            }

            // read TextUtils.isEmpty(viewModel.subtitle) ? View.GONE : View.VISIBLE
            if (android_textIsEmptyViewModelSubti) {
                android_textIsEmptyViewModelSubti_viewModelSubtitle10 = 8;
            } else {
                android_textIsEmptyViewModelSubti_viewModelSubtitle10 = 0;
            }
        }

        // Same mask as 0x3.
        if ((dirtyFlags & 3) != 0) {

            if (android_textIsEmptyViewModelSubti) {
                // An empty or null subtitle becomes "", so setText never receives null.
                viewModelSubtitlePrefixSubtitle = "";
            } else {
                viewModelSubtitlePrefixSubtitle = viewModelSubtitle1;
            }
            if (android_textIsEmptyViewModelTitle) {
                viewModelTitlePrefixTitle = "";
            } else {
                viewModelTitlePrefixTitle = viewModelTitle;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Views are written only inside this block.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitlePrefixTitle);

            this.mboundView1.setVisibility(android_textIsEmptyViewModelTitleViewGONEViewVISIBLE);

            this.mboundView2.setVisibility(viewModelIsIviPlusBillingViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelIsIviPlusBillingViewVISIBLEViewGONE);
            // INVISIBLE keeps this container's space in the layout when the billing flag is false,
            // unlike views 2 and 3, which collapse.
            this.mboundView5.setVisibility(viewModelIsIviPlusBillingViewVISIBLEViewINVISIBLE);



            TextViewBindingAdapter.setText(this.tvSubTitle, viewModelSubtitlePrefixSubtitle);
            // The subtitle view is hidden by the same empty check that blanked its text.
            this.tvSubTitle.setVisibility(android_textIsEmptyViewModelSubti_viewModelSubtitle10);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so no field change triggers a rebind.
        return false;
    }
}
