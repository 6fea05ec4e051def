package ru.valvonex.screendownloadscatalogserial;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.common.Format$$ExternalSyntheticOutline0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.exodownloader.ExoTask$$ExternalSyntheticOutline0;
import ru.valvonex.screendownloadscatalogserial.databinding.DownloadsCatalogSerialScreenLayoutBindingImpl;
import ru.valvonex.screendownloadscatalogserial.databinding.DownloadsCatalogSerialScreenTabLayoutBindingImpl;

/**
 * Resolves this module's two layouts, by layout resource id or by root tag, to their binding
 * classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DOWNLOADSCATALOGSERIALSCREENLAYOUT = 1;

  private static final int LAYOUT_DOWNLOADSCATALOGSERIALSCREENTABLAYOUT = 2;

  /**
   * The internal codes are positive on purpose. SparseIntArray.get returns 0 for an unknown id,
   * and the > 0 check reads that as not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558603, LAYOUT_DOWNLOADSCATALOGSERIALSCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558605, LAYOUT_DOWNLOADSCATALOGSERIALSCREENTABLAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id returns null rather than throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The root of a bound layout must carry its layout tag, or the variant cannot be matched.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DOWNLOADSCATALOGSERIALSCREENLAYOUT: {
          // Only the "_0" tag is accepted. Any other tag for a known layout throws instead of
          // returning null.
          if ("layout/downloads_catalog_serial_screen_layout_0".equals(tag)) {
            return new DownloadsCatalogSerialScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for downloads_catalog_serial_screen_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADSCATALOGSERIALSCREENTABLAYOUT: {
          if ("layout/downloads_catalog_serial_screen_tab_layout_0".equals(tag)) {
            return new DownloadsCatalogSerialScreenTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for downloads_catalog_serial_screen_tab_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty view array yields null.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Multi-root inflation is not supported for either layout: after the tag check this method
    // always returns null.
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
    // A null or unknown tag returns 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    ExoTask$$ExternalSyntheticOutline0.m(result);
    return result;
  }

  public static class InnerBrLookup {
    static {
      SparseArray keys = ExoTask$$ExternalSyntheticOutline0.m(13, 0, 1, "_all", "contentInfoState");
      keys.put(2, "deleteModeState");
      keys.put(3, "episode");
      keys.put(4, "item");
      keys.put(5, "itemState");
      keys.put(6, "progressState");
      keys.put(7, "selectedState");
      keys.put(8, "showAgeRating");
      keys.put(9, "state");
      keys.put(10, "tileState");
      keys.put(11, "tvChannelItemState");
      keys.put(12, "tvChannelProgramItemState");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // These tag-to-id pairs must match INTERNAL_LAYOUT_ID_LOOKUP, so that getLayoutId and
      // getDataBinder agree on each layout.
      Format$$ExternalSyntheticOutline0.m_5(2131558603, sKeys, "layout/downloads_catalog_serial_screen_layout_0",
          2131558605, "layout/downloads_catalog_serial_screen_tab_layout_0");
    }

    private InnerLayoutIdLookup() {
    }
  }
}
