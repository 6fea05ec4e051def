/*
 * Abstract data-binding base for a layout that has header and fragment containers inside a
 * RelativeLayout root. The constructor also receives a progress bar and a toast text view, but
 * keeps fields only for the two containers and the root.
 */
package ru.valvonex.arch.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class ArchFragmentBaseBinding extends ViewDataBinding {
  public final FrameLayout fragmentContainer;

  public final FrameLayout headerContainer;

  public final RelativeLayout rootView;

  public ArchFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, FrameLayout headerContainer, ProgressBar progressBar,
      UiKitTextView toastTextView, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.headerContainer = headerContainer;
    this.rootView = rootView;
  }
}
