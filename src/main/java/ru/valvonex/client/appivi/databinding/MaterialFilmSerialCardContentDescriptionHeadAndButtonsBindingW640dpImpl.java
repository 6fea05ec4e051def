/*
 * Binds the wide-screen head section of a film or serial card, whose root RelativeLayout holds six
 * included layouts: poster, description, buttons, rating, inside-collection and creators. The view
 * tree is scanned once into a seven-slot array, and the six child bindings are handed to the
 * parent class. The root tag then ties this binding to its view. invalidateAll, hasPendingBindings
 * and executeBindings each forward to all six children in the same order, so the whole head
 * rebinds together; no variables or expressions of its own are bound.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.databinding.MaterialContentDescriptionRaitingBinding;
import ru.valvonex.client.databinding.MaterialContentDescriptionButtonBinding;
import ru.valvonex.client.databinding.MaterialContentDescriptionInsideCollectionBinding;
import ru.valvonex.client.databinding.MaterialContentDescriptionCreatorsBinding;
import ru.valvonex.client.databinding.MaterialContentDescriptionDescriptionBinding;

public final class MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingW640dpImpl extends MaterialFilmSerialCardContentDescriptionHeadAndButtonsBinding {
	private static final IncludedLayouts includes;
	private static final SparseIntArray viewsWithIds;
	private final RelativeLayout rootLayout;
	private long dirtyFlags = -1;

	static {
		includes = new IncludedLayouts(7);
		// Slot 0 is the root. The six layouts included inside it land in slots 1 to 6 in the
		// listed order, so bindings[4] is the raiting include and bindings[6] the creators
		// include, which matches the casts in the private constructor.
		includes.setIncludes(0, new String[]{"material_content_poster_layout", "material_content_description_description", "material_content_description_button", "material_content_description_raiting", "material_content_description_inside_collection", "material_content_description_creators"}, new int[]{1,2,3,4,5,6}, new int[]{R.layout.material_content_poster_layout, R.layout.material_content_description_description, R.layout.material_content_description_button, R.layout.material_content_description_raiting, R.layout.material_content_description_inside_collection, R.layout.material_content_description_creators});
		// Null means no view is looked up by id; every slot is filled by the root or an include.
		viewsWithIds = null;
	}

	public MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingW640dpImpl(final DataBindingComponent bindingComponent, final View root) {
		// The parent constructor takes the child bindings, so the tree scan has to run first,
		// inside the argument of this delegating call.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
	}
	private MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingW640dpImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, (MaterialContentDescriptionButtonBinding) bindings[3], (MaterialContentDescriptionInsideCollectionBinding) bindings[5], (MaterialContentDescriptionCreatorsBinding) bindings[6], (MaterialContentDescriptionDescriptionBinding) bindings[2], null, (MaterialContentPosterLayoutBinding) bindings[1], (MaterialContentDescriptionRaitingBinding) bindings[4], null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Sets the dirty flag and schedules the first pass.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Any nonzero value makes hasPendingBindings return true until executeBindings
				// sets it back to 0.
				dirtyFlags = 0x80L;
		}
		posterLayout.invalidateAll();
		descriptionLayout.invalidateAll();
		buttonsLayout.invalidateAll();
		ratingsLayout.invalidateAll();
		collectionLayout.invalidateAll();
		creatorsLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (posterLayout.hasPendingBindings()) {
			return true;
		}
		if (descriptionLayout.hasPendingBindings()) {
			return true;
		}
		if (buttonsLayout.hasPendingBindings()) {
			return true;
		}
		if (ratingsLayout.hasPendingBindings()) {
			return true;
		}
		if (collectionLayout.hasPendingBindings()) {
			return true;
		}
		if (creatorsLayout.hasPendingBindings()) {
			return true;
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
		executeBindingsOn(posterLayout);
		executeBindingsOn(descriptionLayout);
		executeBindingsOn(buttonsLayout);
		executeBindingsOn(ratingsLayout);
		executeBindingsOn(collectionLayout);
		executeBindingsOn(creatorsLayout);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
