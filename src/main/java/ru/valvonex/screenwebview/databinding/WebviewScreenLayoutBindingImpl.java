/*
 * Implements the web view screen binding. The public constructor maps the views with ids into a
 * four-slot array and passes them to the base class, then marks everything dirty so that a first
 * rebind is requested. The layout has no variables or observed fields, so executeBindings only
 * clears the dirty flags.
 */
package ru.valvonex.screenwebview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import ru.valvonex.screenwebview.R;

public class WebviewScreenLayoutBindingImpl extends WebviewScreenLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  static {
    // The values are slots in the bindings array: slot 0 holds the root, and the toolbar, webview
    // and stub take slots 1 to 3, which is why mapBindings is asked for 4 slots.
    sViewsWithIds = new SparseIntArray();
    // toolbar
    sViewsWithIds.put(R.id.toolbar, 1);
    // webview
    sViewsWithIds.put(R.id.webview, 2);
    // stub
    sViewsWithIds.put(R.id.stub, 3);
  }

  public WebviewScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private WebviewScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[3]
        , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[1]
        , (android.webkit.WebView) bindings[2]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    // The root gets this binding as its tag after the layout tag is cleared, so the binding can be
    // found again from the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag used; hasPendingBindings reports true until executeBindings
        // resets the flags to 0.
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field exists and a change never asks for a
    // rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
