/*
 * Resolves the layout resources of the pin code module to binding classes. getDataBinder turns a
 * layout id into an internal constant through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root
 * view's tag names the same layout, and builds the matching binding. getLayoutId goes the other
 * way, from tag to resource id, through InnerLayoutIdLookup. collectDependencies lists the mappers
 * of other modules so that lookups this class cannot answer are handed to them, and
 * convertBrIdToString names the property ids declared in BR.
 */
package ru.valvonex.screenpincode;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenpincode.databinding.PincodeScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_PINCODESCREENLAYOUT = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  private static final int LAYOUT_PINCODEENABLESCREENLAYOUT = 2;

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pincode_screen_layout, LAYOUT_PINCODESCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pincode_enable_screen_layout, LAYOUT_PINCODEENABLESCREENLAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so a layout of another module fails the
    // greater-than-zero test and gets null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws instead of returning null, because a known layout that was inflated
      // without its binding tag cannot be bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_PINCODEENABLESCREENLAYOUT: {
          // The tag must be this exact string with the _0 suffix; any other tag for a known layout
          // throws IllegalArgumentException naming the tag received.
          if ("layout/pincode_enable_screen_layout_0".equals(tag)) {
            return new ru.valvonex.screenpincode.databinding.PincodeEnableScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pincode_enable_screen_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PINCODESCREENLAYOUT: {
          if("layout/pincode_screen_layout_0".equals(tag)) {
            return new PincodeScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pincode_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // After the tag check, this overload returns null for both layouts here, so inflating several
    // root views yields no binding from this module.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Example: "layout/pincode_screen_layout_0" maps back to R.layout.pincode_screen_layout, while
    // a null or unlisted tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.arch.DataBinderMapperImpl());
    result.add(new ru.valvonex.screen.DataBinderMapperImpl());
    result.add(new ru.valvonex.screencertificateactivation.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 11.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "contentInfoState");
      sKeys.put(2, "episode");
      sKeys.put(3, "item");
      sKeys.put(4, "itemState");
      sKeys.put(5, "loadingState");
      sKeys.put(6, "progressState");
      sKeys.put(7, "showAgeRating");
      sKeys.put(8, "state");
      sKeys.put(9, "tileState");
      sKeys.put(10, "tvChannelItemState");
      sKeys.put(11, "tvChannelProgramItemState");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/pincode_screen_layout_0", R.layout.pincode_screen_layout);
      sKeys.put("layout/pincode_enable_screen_layout_0", R.layout.pincode_enable_screen_layout);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
