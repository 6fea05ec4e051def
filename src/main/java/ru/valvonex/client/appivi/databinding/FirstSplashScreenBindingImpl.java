/*
 * Attaches the splash screen's root frame, Lottie view and logo to the binding and then only
 * tracks whether a binding pass is pending. mapBindings fills three slots: slot 0 is the root, and
 * the table below places the other two. invalidateAll in the constructor marks the binding dirty,
 * and executeBindings clears the flag without touching any view.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.appivi.R;

public class FirstSplashScreenBindingImpl extends FirstSplashScreenBinding  {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// The Lottie view lands in slot 1 and the logo in slot 2; adding an id here means raising
		// the slot count of 3 passed to mapBindings.
		sViewsWithIds.put(R.id.firstSplashLottie, 1);
		sViewsWithIds.put(R.id.firstSplashLogo, 2);
	}
	

	public long mDirtyFlags = -1L;

	public FirstSplashScreenBindingImpl(
	@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
	}
	private FirstSplashScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
																			) {
		super(bindingComponent, root, 0
			, (android.widget.FrameLayout) bindings[0]
			, (android.widget.ImageView) bindings[2]
			, (com.airbnb.lottie.LottieAnimationView) bindings[1]
			);
		// firstScreen is the root view itself, so this clears the root's tag before setRootTag
		// stores the binding on it.
		this.firstScreen.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		// Schedules executeBindings for later rather than running it now, so repeated
		// invalidations share one pass.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



	@Override
	public final void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
