/*
 * Binds three state objects to the live search catalog views, using a bit mask of dirty flags so
 * that only the parts whose inputs changed are redone. Each setter stores its value, sets its bit
 * under the object's lock and requests a rebind. executeBindings later takes and clears the mask,
 * reads the needed fields into locals and pushes them to the views. The invalidateAll bit 0x10 is
 * part of every mask tested, so a full invalidate redoes every block, including the status bar
 * padding that no setter triggers.
 */
package ru.valvonex.screensearchcatalog.databinding;

import ru.valvonex.screensearchcatalog.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.models.screen.state.SearchInputState;
import ru.valvonex.models.screen.state.SearchQueryIconState;
import ru.valvonex.models.screen.state.TitleState;
import ru.valvonex.screensearchcatalog.R;

public class LiveSearchCatalogLayoutBindingImpl extends LiveSearchCatalogLayoutBinding {
  /**
   * Maps view ids to their slots in the bindings array for slots 8 to 19. Slots 0 to 7 are found
   * by their tags instead, which the constructor then clears.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.subtitle, 8);
    sViewsWithIds.put(R.id.filters, 9);
    sViewsWithIds.put(R.id.tabs, 10);
    sViewsWithIds.put(R.id.pager, 11);
    sViewsWithIds.put(R.id.carousel_container, 12);
    sViewsWithIds.put(R.id.carousel, 13);
    sViewsWithIds.put(R.id.search_results_container, 14);
    sViewsWithIds.put(R.id.content_overlay, 15);
    sViewsWithIds.put(R.id.live_search_container, 16);
    sViewsWithIds.put(R.id.app_bar, 17);
    sViewsWithIds.put(R.id.recycler_recommends_horizontal, 18);
    sViewsWithIds.put(R.id.recycler_live_search_horizontal, 19);
  }
  @NonNull
  public final android.widget.Space mboundView6;

  public LiveSearchCatalogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 is the size of the bindings array, covering slots 0 to 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }

  private LiveSearchCatalogLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast takes one slot into the matching field; for example, slot 17 becomes appBar and
    // slot 1 becomes the toolbar.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[2]
        , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[13]
        , (android.widget.FrameLayout) bindings[12]
        , (android.view.View) bindings[15]
        , (ru.valvonex.uikit.UiKitControlButton) bindings[9]
        , (android.widget.RelativeLayout) bindings[4]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[16]
        , (ru.valvonex.uikit.tabs.UiKitViewPager) bindings[11]
        , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[19]
        , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[18]
        , (ru.valvonex.uikit.input.UiKitInput) bindings[5]
        , (android.widget.FrameLayout) bindings[14]
        , (ru.valvonex.uikit.tabs.UiKitTabs) bindings[10]
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (ru.valvonex.uikit.UiKitTextView) bindings[8]
        , (ru.valvonex.uikit.UiKitTextView) bindings[7]
        , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[1]
        );
    // The tags were only needed to find these views during mapBindings, so they are cleared here.
    // Slot 0 is the root ConstraintLayout, which has no field.
    this.blurerContainer.setTag(null);
    this.inputLayout.setTag(null);
    androidx.constraintlayout.widget.ConstraintLayout _old0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    _old0.setTag(null);
    this.mboundView6 = (android.widget.Space) bindings[6];
    this.mboundView6.setTag(null);
    this.searchInput.setTag(null);
    this.tabsAppBar.setTag(null);
    this.title.setTag(null);
    this.toolbar.setTag(null);
    // invalidateAll runs after every field is set, so the first rebind can touch all of the views.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // The mask is assigned rather than OR-ed, which drops any earlier bits. 0x10 alone is enough
      // because every mask in executeBindings contains it.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setIconState(@Nullable SearchQueryIconState IconState) {
    this.mIconState = IconState;
    synchronized(this) {
      // Bit 0x1 belongs to iconState and is tested with 0x11 in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public final void setTitleState(@Nullable TitleState TitleState) {
    this.mTitleState = TitleState;
    synchronized(this) {
      // Bit 0x2 belongs to titleState and is tested with 0x12.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public final void setInputState(@Nullable SearchInputState InputState) {
    this.mInputState = InputState;
    synchronized(this) {
      // Bit 0x8 belongs to inputState and is tested with 0x18 for all of the input's settings.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No state object is observed, so field changes inside a state never trigger a rebind by
    // themselves.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and cleared under the lock. A setter that runs during this pass then
    // marks its bit for the next pass instead of having it lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each field is read once into a local, so every block in this pass sees the same value even
    // if a setter runs meanwhile.
    ru.valvonex.models.screen.state.SearchQueryIconState iconState = mIconState;
    ru.valvonex.models.screen.state.TitleState titleState = mTitleState;
    ru.valvonex.models.screen.state.SearchInputState inputState = mInputState;
    // These are the defaults used when a state is null: 0 for the ints, null for text and gravity,
    // and false for isLiveSearchEnabled.
    int iconStateIconRes = 0;
    java.lang.CharSequence titleStateTitle = null;
    int inputStateType = 0;
    boolean inputStateIsLiveSearchEnabled = false;
    ru.valvonex.models.screen.TitleGravity titleStateGravity = null;
    java.lang.String inputStatePlaceholder = null;
    int inputStateStyle = 0;
    int inputStateIconType = 0;
    int inputStateLiveSearchSearchInputAndroidVisibility = 0;
    int inputStateLiveSearchTabsAppBarAndroidVisibilityInputStateIsLiveSearchEnabled8_inputStateLiveSearchSearchInputAndroidVisibilityInputStateIsLiveSearchEnabled0 = 0;

    if ((dirtyFlags & 0x11L) != 0) {



        if (iconState != null) {
          // read iconState.iconRes
          iconStateIconRes = iconState.iconRes;
        }
    }
    if ((dirtyFlags & 0x12L) != 0) {



        if (titleState != null) {
          // read titleState.title
          titleStateTitle = titleState.title;
          // read titleState.gravity
          titleStateGravity = titleState.gravity;
        }
    }
    // Example: isLiveSearchEnabled set to true gives VISIBLE for the input row and GONE for the
    // tabs app bar and toolbar. False, or a null inputState, gives the reverse, so exactly one of
    // the two groups shows.
    if ((dirtyFlags & 0x18L) != 0) {



        if (inputState != null) {
          // read inputState.type
          inputStateType = inputState.type;
          // read inputState.isLiveSearchEnabled
          inputStateIsLiveSearchEnabled = inputState.isLiveSearchEnabled;
          // read inputState.placeholder
          inputStatePlaceholder = inputState.placeholder;
          // read inputState.style
          inputStateStyle = inputState.style;
          // read inputState.iconType
          inputStateIconType = inputState.iconType;
        }
      if((dirtyFlags & 0x18L) != 0) {
        if(inputStateIsLiveSearchEnabled) {
            dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
        }
      }


        // read inputState.isLiveSearchEnabled ? View.VISIBLE : View.GONE
        inputStateLiveSearchSearchInputAndroidVisibility = ((androidx.databinding.ViewDataBinding.safeUnbox(inputStateIsLiveSearchEnabled)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read inputState.isLiveSearchEnabled ? View.GONE : View.VISIBLE
        inputStateLiveSearchTabsAppBarAndroidVisibilityInputStateIsLiveSearchEnabled8_inputStateLiveSearchSearchInputAndroidVisibilityInputStateIsLiveSearchEnabled0 = ((androidx.databinding.ViewDataBinding.safeUnbox(inputStateIsLiveSearchEnabled)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // This block runs only on a full invalidate. It adds status bar top padding, with no extra for
    // blurerContainer and a dimension resource as the extra for tabsAppBar.
    if ((dirtyFlags & 0x10L) != 0) {

      ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.blurerContainer, 0);
      ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.tabsAppBar, tabsAppBar.getResources().getDimension(2131165594));
    }
    // All of the input's settings are pushed together, so a change to any one field of inputState
    // re-applies every one of them.
    if ((dirtyFlags & 0x18L) != 0) {

      this.inputLayout.setVisibility(inputStateLiveSearchSearchInputAndroidVisibility);
      this.mboundView6.setVisibility(inputStateLiveSearchSearchInputAndroidVisibility);
      this.searchInput.setPlaceholderText(inputStatePlaceholder);
      this.searchInput.setInputIconType(inputStateIconType);
      this.searchInput.setInputStyle(inputStateStyle);
      this.searchInput.setInputTypeRes(inputStateType);
      this.tabsAppBar.setVisibility(inputStateLiveSearchTabsAppBarAndroidVisibilityInputStateIsLiveSearchEnabled8_inputStateLiveSearchSearchInputAndroidVisibilityInputStateIsLiveSearchEnabled0);
      this.toolbar.setVisibility(inputStateLiveSearchTabsAppBarAndroidVisibilityInputStateIsLiveSearchEnabled8_inputStateLiveSearchSearchInputAndroidVisibilityInputStateIsLiveSearchEnabled0);
    }
    if ((dirtyFlags & 0x11L) != 0) {

      this.searchInput.setButtonIconSrc(iconStateIconRes);
    }
    // Of the bits set in this class, only the invalidateAll bit 0x10 matches this mask. The input
    // text is therefore cleared on a full rebind and not when inputState changes.
    if ((dirtyFlags & 0x14L) != 0) {

      this.searchInput.setInputText(null);
    }
    // Text and gravity are applied together whenever titleState changes, both null when the state
    // is null.
    if ((dirtyFlags & 0x12L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleStateTitle);
      ru.valvonex.client.screens.bindingutils.UiKitTextViewBindings.setGravityText(this.title, titleStateGravity);
    }
  }
  /**
   * The mask starts with every bit set, but the constructor's invalidateAll replaces it with 0x10
   * before any binding runs.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than iconState, titleState and inputState, so a caller
        // can tell the variable is not part of this layout. A value of the wrong type fails the
        // cast with ClassCastException.
        boolean variableSet = true;
        if (BR.iconState == variableId) {
            setIconState((SearchQueryIconState) variable);
        }
        else if (BR.titleState == variableId) {
            setTitleState((TitleState) variable);
        }
        else if (BR.inputState == variableId) {
            setInputState((SearchInputState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
