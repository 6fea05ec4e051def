/*
 * Declares the binding for the quality selection screen. It holds the app bar, the quality list
 * and the toolbar as fixed view references, along with the current list state, and leaves applying
 * that state to the subclass through setState.
 */
package ru.valvonex.screenplayervideoqualityselection.databinding;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import android.view.View;

import ru.valvonex.models.screen.state.QualityRecyclerState;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class PlayerVideoQualitySelectionScreenLayoutBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final UiKitRecyclerView qualityRecyclerView;

  public final UiKitToolbar toolbar;

  /**
   * Last state passed to setState; the subclass reads it when rebinding, and it may be null.
   */
  protected QualityRecyclerState mState;

  protected PlayerVideoQualitySelectionScreenLayoutBinding(Object _bindingComponent, View _root,
      AppBarLayout appBar, UiKitRecyclerView qualityRecyclerView,
      UiKitToolbar toolbar) {
    // Zero tells the base class that this binding observes no fields.
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.qualityRecyclerView = qualityRecyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setState(QualityRecyclerState state);
}
