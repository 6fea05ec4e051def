/*
 * Binds one creator row: a clickable FrameLayout root that holds an avatar, a name, an original
 * name and a divider. The tree is scanned once into five slots, and each slot is cast to its
 * field. No variables, expressions or includes are bound, so the dirty flag only marks whether the
 * first pass has run.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontTextView;

public final class MaterialFilmSerialCardCreatorLayoutBinding extends ViewDataBinding {
	private static final IncludedLayouts includes;
	private static final SparseIntArray viewsWithIds;
	public final ImageView avatar;
	public final FrameLayout clickableArea;
	public final View divider;
	public final CustomFontTextView name;
	public final CustomFontTextView nameOriginal;
	private long dirtyFlags = -1;

	static {
		includes = null;
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.avatar, 1);
		viewsWithIds.put(R.id.name, 2);
		viewsWithIds.put(R.id.name_original, 3);
		viewsWithIds.put(R.id.divider, 4);
	}

	public MaterialFilmSerialCardCreatorLayoutBinding(final DataBindingComponent bindings, final View root) {
		super(bindings, root, 0);
		// There are five slots: the root at 0, then the four ids above at 1 to 4.
		final Object[] bindingViews = mapBindings(bindings, root, 5, includes, viewsWithIds);
		this.avatar = (ImageView) bindingViews[1];
		this.clickableArea = (FrameLayout) bindingViews[0];
		// Clears the root's tag once it is mapped; setRootTag below then attaches this binding to
		// the root view.
		this.clickableArea.setTag(null);
		this.divider = (View) bindingViews[4];
		this.name = (CustomFontTextView) bindingViews[2];
		this.nameOriginal = (CustomFontTextView) bindingViews[3];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// hasPendingBindings returns true from here until executeBindings resets the flag
				// to 0.
				dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
