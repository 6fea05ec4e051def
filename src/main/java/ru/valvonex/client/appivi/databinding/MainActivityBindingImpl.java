/*
 * Attaches the main activity layout to the binding and nests the first splash screen's binding
 * inside it. mapBindings fills fourteen slots, using sIncludes for the included layout and
 * sViewsWithIds for views found by id. The constructor registers the nested binding as contained,
 * and invalidateAll, hasPendingBindings and executeBindings each pass through to it. The main
 * binding's own dirty flag carries no data, so its work comes down to driving the splash binding.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.appivi.R;

public class MainActivityBindingImpl extends MainActivityBinding  {

	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	static {
		// Fourteen slots in total; slot 1, the splash container, includes first_splash_screen, and
		// that layout's binding object is placed in slot 2.
		sIncludes = new ViewDataBinding.IncludedLayouts(14);
		sIncludes.setIncludes(1
			, new String[] {"first_splash_screen"}
			, new int[] {2}
			, new int[] {R.layout.first_splash_screen});
		// Ids take slots 3 to 13, following slot 0 (the root) and slots 1 and 2 (the include).
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.containerContent, 3);
		sViewsWithIds.put(R.id.navigationContainer, 4);
		sViewsWithIds.put(R.id.redeemGiftButton, 5);
		sViewsWithIds.put(R.id.profileInformer, 6);
		sViewsWithIds.put(R.id.avatarBadge, 7);
		sViewsWithIds.put(R.id.logoFrame, 8);
		sViewsWithIds.put(R.id.navigationContainer1, 9);
		sViewsWithIds.put(R.id.tabFocusTarget, 10);
		sViewsWithIds.put(R.id.focusTarget, 11);
		sViewsWithIds.put(R.id.blockScreen, 12);
		sViewsWithIds.put(R.id.miniPlayer, 13);
	}
	

	public long mDirtyFlags = -1L;
	public final FirstSplashScreenBinding mboundView1;

	public MainActivityBindingImpl(
	@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
	}
	private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
																			) {
		// The parent's parameter order does not follow slot order (slot 4 goes first and slot 1
		// ninth), so check both lists when the layout changes.
		super(bindingComponent, root, 0
			, (androidx.constraintlayout.widget.Barrier) bindings[4]
			, (android.widget.FrameLayout) bindings[7]
			, (android.widget.FrameLayout) bindings[5]
			, (android.widget.FrameLayout) bindings[3]
			, (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
			, (ru.valvonex.uikit.informer.InformerContainer) bindings[6]
			, (android.widget.FrameLayout) bindings[12]
			, (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (android.widget.FrameLayout) bindings[8]
			, (android.widget.FrameLayout) bindings[9]
			, (ru.valvonex.uikit.UiKitWarningStripe) bindings[10]
			);
		((ConstraintLayout) bindings[0]).setTag(null);
		// Slot 2 holds the included layout's binding object, not a view, as set up by sIncludes.
		this.mboundView1 = (ru.valvonex.client.appivi.databinding.FirstSplashScreenBinding) bindings[2];
		// Makes this binding the parent of the splash binding, so the splash's rebind requests go
		// through this one.
		setContainedBinding(this.mboundView1);
		this.splashContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		// A full invalidation of this layout also marks the splash screen dirty, so both rebind in
		// the next pass.
		mboundView1.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the nested splash binding counts as pending here, even when this
		// binding's own flags are clear.
		if (mboundView1.hasPendingBindings()) {
			return true;
		}
		return false;
	}

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



	@Override
	public final void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
		// Runs any pending pass of the splash binding inside this one, after this binding's own
		// flags are cleared.
		executeBindingsOn(mboundView1);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
