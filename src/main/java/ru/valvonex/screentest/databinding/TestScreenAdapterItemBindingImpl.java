/*
 * Fills a recommendation card from a TestScreenPresenter.RecommendsItemState: the image URL goes
 * to imageView2 and the title text goes to title. mapBindings locates five views, and the
 * constructor clears their lookup tags and queues a full bind. setState marks a dirty bit and
 * requests another bind. executeBindings takes and clears the bits under the lock and applies both
 * values when either bit is set. The surface and video frame views are exposed but receive no
 * bound values here.
 */
package ru.valvonex.screentest.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.client.screensimpl.testexample.TestScreenPresenter;
import ru.valvonex.screentest.BR;
import ru.valvonex.screentest.R;

public class TestScreenAdapterItemBindingImpl extends TestScreenAdapterItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.video_frame, 3);
    sViewsWithIds.put(R.id.surface, 4);
  }
  @NonNull
  private final CardView mboundView0;

  public TestScreenAdapterItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 is the CardView root, 1 and 2 are the tagged image and title views, and 3 and
    // 4 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TestScreenAdapterItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (SurfaceView) bindings[4]
        , (TextView) bindings[2]
        , (FrameLayout) bindings[3]
    );
    this.imageView2.setTag(null);
    // The root card is kept privately; only its tag is cleared, since it has no bound values.
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets 0x2 in place of any pending bits, which still satisfies the 0x3 mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any variable id other than state is rejected with false.
    if (BR.state == variableId) {
      setState((TestScreenPresenter.RecommendsItemState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setState(@Nullable TestScreenPresenter.RecommendsItemState State) {
    this.mState = State;
    synchronized(this) {
      // Set under the lock so that a change made during executeBindings survives its snapshot and
      // causes one more pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing in one block keeps any flags raised afterwards for the next bind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String stateImgUrl = null;
    TestScreenPresenter.RecommendsItemState state = mState;
    java.lang.String stateTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // With a null state both locals stay null, and that null is what setImageUrl and setText
      // receive.
      if (state != null) {
        // read state.imgUrl
        stateImgUrl = state.imgUrl;
        // read state.title
        stateTitle = state.title;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Image loading is handed to ImageViewBindings.setImageUrl with the raw URL string.
      ImageViewBindings.setImageUrl(this.imageView2, stateImgUrl);
      TextViewBindingAdapter.setText(this.title, stateTitle);
    }
  }
  // dirty flag: 0x1 = state changed, 0x2 = full rebind requested
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
