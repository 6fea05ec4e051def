/*
 * Keeps final references to the controls of the profile edit screen: three UiKitPlank rows for
 * name, age and avatar changes, a remove button and its description text. A subclass resolves the
 * views and passes them in. The constructor forwards the binding component, root and field count
 * to ViewDataBinding.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitPlank;
import ru.valvonex.uikit.UiKitTextView;

public abstract class FragmentProfileEditBinding extends ViewDataBinding {
	@NonNull
	public final  UiKitPlank changeAge;

	@NonNull
	public final  UiKitPlank changeAvatar;

	@NonNull
	public final  UiKitPlank changeProfileName;

	@NonNull
	public final  UiKitButton removeButton;

	@NonNull
	public final  UiKitTextView removeButtonDesc;

	/**
	 * The argument order is fixed, so a subclass must pass the views from its mapBindings slots in
	 * exactly this sequence.
	 */
	public FragmentProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount
	, UiKitPlank changeAge
	, UiKitPlank changeAvatar
	, UiKitPlank changeProfileName
	, LinearLayout layout
	, UiKitButton removeButton
	, UiKitTextView removeButtonDesc
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.changeAge = changeAge;
		this.changeAvatar = changeAvatar;
		this.changeProfileName = changeProfileName;
		this.removeButton = removeButton;
		this.removeButtonDesc = removeButtonDesc;
	}
}
