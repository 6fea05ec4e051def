/*
 * Resolves the delete account popup's layout to its binding. getDataBinder maps the resource id to
 * a local number through INTERNAL_LAYOUT_ID_LOOKUP, then requires the root's tag before
 * constructing DeleteAccountPopupScreenLayoutBindingImpl. getLayoutId reverses the tag lookup
 * through InnerLayoutIdLookup, and convertBrIdToString names the two property ids this module
 * uses.
 */
package ru.valvonex.screendeleteaccountpopup;

import ru.valvonex.screendeleteaccountpopup.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.pages.DataBinderMapperDependencies;
import ru.valvonex.screendeleteaccountpopup.databinding.DeleteAccountPopupScreenLayoutBindingImpl;

/**
 * Maps this module's layouts to their binding classes by layout id and root tag; other layouts give
 * null and are left to the dependency mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_account_popup_screen_layout, 1);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id not in the table reads as 0, so numbering starts at 1 and foreign layouts drop through
    // to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // Only the tag tells which layout file produced the views, so an untagged root can't be
        // bound.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1:
          if ("layout/delete_account_popup_screen_layout_0".equals(tag)) {
            return new DeleteAccountPopupScreenLayoutBindingImpl(bindingComponent, view);
          }
          // The id matched but the tag names another file; binding these views would mismatch
          // their fields.
          throw new IllegalArgumentException("The tag for delete_account_popup_screen_layout is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // None of this module's layouts has a merge root, so no binding spans several views.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      // Null and unknown tags both give 0.
      return 0;
    }
    Integer id = InnerLayoutIdLookup.sKeys.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all" and id 1 "popupState", matching the BR constants of this package; any
    // other id gives null.
    return localId == 0 ? "_all" : localId == 1 ? "popupState" : null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    DataBinderMapperDependencies.addDependencies(result);
    // The list holds whatever DataBinderMapperDependencies adds; 4 is only the initial capacity.
    return result;
  }

  private static final class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);
    static {
      sKeys.put("layout/delete_account_popup_screen_layout_0", R.layout.delete_account_popup_screen_layout);
    }
  }
}
