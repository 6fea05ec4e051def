/*
 * Holds references to the search start screen: a UiKitSubtleInput search bar and a UiKitKeyboard
 * for typing, a clear button, and a RecyclerView of content. It also holds a popular-presets
 * LinearLayout with its own RecyclerView, and a FrameLayout menu view. The constructor hands the
 * binding component, root and field count to ViewDataBinding, then stores the views in final
 * fields.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.tv.ui.utils.SearchFocusWrapper;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitKeyboard;
import ru.valvonex.uikit.UiKitSubtleInput;
import ru.valvonex.uikit.UiKitTextView;

public abstract class FragmentSearchStartBinding extends ViewDataBinding {
	@NonNull
	public final  UiKitButton clearButton;

	@NonNull
	public final  RecyclerView contentList;

	@NonNull
	public final  UiKitKeyboard keyboard;

	@NonNull
	public final  FrameLayout menuView;

	@NonNull
	public final  LinearLayout popularPresets;

	@NonNull
	public final  RecyclerView popularPresetsList;

	@NonNull
	public final  UiKitSubtleInput searchBar;

	/**
	 * A subclass must pass all ten views in exactly this order, including the SearchFocusWrapper
	 * and the two UiKitTextView titles.
	 */
	public FragmentSearchStartBinding(Object _bindingComponent, View _root, int _localFieldCount
	, UiKitButton clearButton
	, RecyclerView contentList
	, UiKitKeyboard keyboard
	, SearchFocusWrapper lineLayout
	, FrameLayout menuView
	, LinearLayout popularPresets
	, RecyclerView popularPresetsList
	, UiKitTextView popularPresetsTitle
	, UiKitSubtleInput searchBar
	, UiKitTextView title
	) {
		// Runs before any field is set, so ViewDataBinding holds the root before the view
		// references exist.
		super(_bindingComponent, _root, _localFieldCount);
		this.clearButton = clearButton;
		this.contentList = contentList;
		this.keyboard = keyboard;
		this.menuView = menuView;
		this.popularPresets = popularPresets;
		this.popularPresetsList = popularPresetsList;
		this.searchBar = searchBar;
	}
}
