/*
 * Binds a content cell of a film or serial card: a root FrameLayout plus picture, restriction
 * text, badge image, shield text and title, each found by id. The constructor scans the tree once
 * into six slots and keeps typed references. With no variables or includes, the dirty flag only
 * records whether a pass is still due, and executeBindings just clears it.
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

public final class MaterialFilmSerialCardContentLayoutBinding extends ViewDataBinding {
	private static final IncludedLayouts includes;
	private static final SparseIntArray viewsWithIds;
	public final ImageView badge;
	public final FrameLayout measureFix;
	public final ImageView pictureView;
	public final CustomFontTextView restrict;
	public final CustomFontTextView shield;
	public final CustomFontTextView title;
	private long dirtyFlags = -1;

	static {
		includes = null;
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.picture_view, 1);
		viewsWithIds.put(R.id.restrict, 2);
		viewsWithIds.put(R.id.badge, 3);
		viewsWithIds.put(R.id.shield, 4);
		// The title id comes from ru.valvonex.client.R, not this module's R.
		viewsWithIds.put(ru.valvonex.client.R.id.title, 5);
	}

	public MaterialFilmSerialCardContentLayoutBinding(final DataBindingComponent bindings, final View root) {
		super(bindings, root, 0);
		// There are six slots: 0 is the root and 1 to 5 are the ids mapped above. includes is null
		// because nothing is included.
		final Object[] bindingViews = mapBindings(bindings, root, 6, includes, viewsWithIds);
		this.badge = (ImageView) bindingViews[3];
		this.measureFix = (FrameLayout) bindingViews[0];
		// The root is held as measureFix, and its tag is cleared once the view has been located.
		this.measureFix.setTag(null);
		this.pictureView = (ImageView) bindingViews[1];
		this.restrict = (CustomFontTextView) bindingViews[2];
		this.shield = (CustomFontTextView) bindingViews[4];
		this.title = (CustomFontTextView) bindingViews[5];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Set at construction and cleared by executeBindings; hasPendingBindings reads it
				// in between.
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
