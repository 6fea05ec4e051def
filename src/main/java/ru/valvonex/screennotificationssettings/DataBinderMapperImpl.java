/*
 * Maps the notifications settings module's two layouts, the screen and a single topic row, to
 * their binding classes. A static table turns each layout resource id into a local number, 1 or 2.
 * getDataBinder switches on that number and builds NotificationsSettingsScreenLayoutBindingImpl or
 * NotificationsSettingsScreenTopicBindingImpl once the root view's tag matches "layout/<name>_0".
 * getLayoutId maps such a tag back to the resource id. convertBrIdToString names binding property
 * ids with the same numbers as BR, so BR.state (7) becomes "state".
 */
package ru.valvonex.screennotificationssettings;

import ru.valvonex.pages.DataBinderMapperDependencies;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;

import ru.valvonex.screennotificationssettings.databinding.NotificationsSettingsScreenLayoutBindingImpl;
import ru.valvonex.screennotificationssettings.databinding.NotificationsSettingsScreenTopicBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Unknown layout ids read as 0 from this SparseIntArray, which is why the local numbers begin at
   * 1.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put( ru.valvonex.screennotificationssettings.R.layout.notifications_settings_screen_layout, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put( ru.valvonex.screennotificationssettings.R.layout.notifications_settings_screen_topic, 2);
  }

  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent,
      android.view.View view, int layoutId) {
    // Looked up once and reused by the switch below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // An untagged view throws RuntimeException; a tagged view whose tag is not the exact string
      // for its layout throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/notifications_settings_screen_layout_0".equals(tag)) {
            return new NotificationsSettingsScreenLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notifications_settings_screen_layout is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/notifications_settings_screen_topic_0".equals(tag)) {
            return new NotificationsSettingsScreenTopicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notifications_settings_screen_topic is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for a layout id outside its table.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent,
      android.view.View[] views, int layoutId) {
    // An empty array gives null; otherwise only the first view's tag is checked, and the method
    // still ends with null for every layout.
    if(views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if((views[0].getTag()) == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(java.lang.String tag) {
    // Null or unrecognised tags give 0; for example "layout/notifications_settings_screen_topic_0"
    // gives R.layout.notifications_settings_screen_topic.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final java.util.List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Fills the list with the dependency mappers
    DataBinderMapperDependencies.addDependencies(result);
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids not listed in InnerBrLookup give null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Key numbers must match the BR constants of this package.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "contentInfoState");
      sKeys.put(2, "episode");
      sKeys.put(3, "item");
      sKeys.put(4, "itemState");
      sKeys.put(5, "progressState");
      sKeys.put(6, "showAgeRating");
      sKeys.put(7, "state");
      sKeys.put(8, "tileState");
      sKeys.put(9, "tvChannelItemState");
      sKeys.put(10, "tvChannelProgramItemState");
    }

    private InnerBrLookup() {
    }
  }

  /**
   * Tag-to-resource table read by getLayoutId; its keys are the same strings getDataBinder
   * compares tags against.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/notifications_settings_screen_layout_0", ru.valvonex.screennotificationssettings.R.layout.notifications_settings_screen_layout);
      sKeys.put("layout/notifications_settings_screen_topic_0", ru.valvonex.screennotificationssettings.R.layout.notifications_settings_screen_topic);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
