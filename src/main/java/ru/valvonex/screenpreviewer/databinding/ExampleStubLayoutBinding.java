/*
 * Abstract binding that keeps the stub example's seven views as final fields, set once in its
 * protected constructor.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.uikit.UiKitStub;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

/**
 * Holds the stub example's three stubs and four stub lists by id. Subclasses fill them in from the
 * bindings array.
 */
public abstract class ExampleStubLayoutBinding extends ViewDataBinding {
  // views
  public final UiKitStub stub1;
  public final UiKitStub stub2;
  public final UiKitStub stub3;
  /**
   * The four UiKitRecyclerView parameters share one type, so their positional order alone decides
   * which field each list lands in.
   */
  public final UiKitRecyclerView stubBroadPosters;
  public final UiKitRecyclerView stubBroadThumbs;
  public final UiKitRecyclerView stubSlimPosters;
  public final UiKitRecyclerView stubSlimThumbs;

  protected ExampleStubLayoutBinding(Object _bindingComponent, View _root, UiKitStub stub1,
      UiKitStub stub2, UiKitStub stub3, UiKitRecyclerView stubBroadPosters,
      UiKitRecyclerView stubBroadThumbs, UiKitRecyclerView stubSlimPosters,
      UiKitRecyclerView stubSlimThumbs) {
    // The component is cast to DataBindingComponent, so a null passes the cast and any other type
    // throws ClassCastException; 0 means no observable fields.
    super((androidx.databinding.DataBindingComponent) _bindingComponent, _root, 0);
    this.stub1 = stub1;
    this.stub2 = stub2;
    this.stub3 = stub3;
    this.stubBroadPosters = stubBroadPosters;
    this.stubBroadThumbs = stubBroadThumbs;
    this.stubSlimPosters = stubSlimPosters;
    this.stubSlimThumbs = stubSlimThumbs;
  }
}
