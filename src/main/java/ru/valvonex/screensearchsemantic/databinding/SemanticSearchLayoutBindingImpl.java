/*
 * Implements the semantic search binding by recording which parts of the view are stale in a bit
 * mask and applying them on the next executeBindings pass. Construction maps the tagged views,
 * resets their tags and calls invalidateAll, so the first pass both pads the app bar and writes
 * the title. Later setHeaderState calls mark only the title as stale.
 */
package ru.valvonex.screensearchsemantic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.SemanticSearchHeaderState;
import ru.valvonex.screensearchsemantic.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public class SemanticSearchLayoutBindingImpl extends SemanticSearchLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The recycler is found by id rather than by binding tag, and goes into slot 4 of the
    // five-slot array that mapBindings fills.
    sViewsWithIds.put(R.id.recycler, 4);
  }

  // 0x2: header state changed, 0x4: full rebind requested
  public long mDirtyFlags = -1;

  public SemanticSearchLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SemanticSearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (CoordinatorLayout) bindings[0]
        , (UiKitRecyclerView) bindings[4]
        , (UiKitTextView) bindings[2]
        , (UiKitToolbar) bindings[3]
        );
    // Binding tags are dropped once the views are mapped; the title instead gets the string
    // "header" as its tag.
    this.appBar.setTag(null);
    this.layoutSaveStateId.setTag(null);
    this.title.setTag("header");
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 is the property id for headerState, the same id passed to notifyPropertyChanged.
    if (4 == variableId) {
      setHeaderState((SemanticSearchHeaderState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setHeaderState(SemanticSearchHeaderState HeaderState) {
    this.mHeaderState = HeaderState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a setHeaderState that arrives during this
      // pass sets 0x2 again and is kept for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String currentViewModelTitle = null;
    SemanticSearchHeaderState currentViewModel = mHeaderState;

    // Mask 0x6 covers both bits: after construction the flags are 0x4, and 0x4 & 0x6 = 0x4, so the
    // title is read; after only setHeaderState they are 0x2, and the padding step below is
    // skipped. A null header state leaves the title null, which is then passed to both the title
    // view and the toolbar.
    if ((dirtyFlags & 0x6L) != 0) {
        if (currentViewModel != null) {
          currentViewModelTitle = currentViewModel.title;
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      ViewBindings.addStatusBarTopPaddingWithExtra(this.appBar, this.appBar.getResources().getDimension(2131167842));
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.title, currentViewModelTitle);
      this.toolbar.setTitle(currentViewModelTitle);
    }
  }
}
