/*
 * Resolves the profile module's data-binding layouts. A layout resource id is turned into a local
 * index through INTERNAL_LAYOUT_ID_LOOKUP, and the view's tag then picks the concrete binding
 * class, with a separate class for the w600dp folder's profile screen. getLayoutId goes the other
 * way, from a tag to the layout resource, and convertBrIdToString turns binding variable ids into
 * names. Layouts this mapper doesn't know yield 0 or null, and collectDependencies lists the other
 * modules' mappers.
 */
package ru.valvonex.screenprofile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenprofile.databinding.ProfileScreenLayoutBindingImpl;
import ru.valvonex.screenprofile.databinding.ProfileScreenLayoutBindingW600dpImpl;
import ru.valvonex.screenprofile.databinding.ProfilesBlockLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout isn't one of this module's.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);
  
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_screen_layout, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profiles_block_layout, 2);
  }
  
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(5);
    // Each call builds new mapper instances; the list isn't cached here.
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new ru.valvonex.arch.DataBinderMapperImpl());
    arrayList.add(new ru.valvonex.pages.DataBinderMapperImpl());
    arrayList.add(new ru.valvonex.screen.DataBinderMapperImpl());
    arrayList.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return arrayList;
  }
  
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.profiles_block_layout gives 2, while an unrelated layout gives 0 and
    // falls through to the final return null.
    int localLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localLayoutId > 0) {
      Object tag = view.getTag();
      // The tag names the resource folder and layout, such as
      // layout-w600dp/profile_screen_layout_0; without one, the variant can't be chosen, hence the
      // RuntimeException.
      if (tag != null) {
        // Index 1 is profile_screen_layout and index 2 is profiles_block_layout; any other
        // positive index returns null.
        if (localLayoutId != 1) {
          if (localLayoutId == 2) {
            if ("layout/profiles_block_layout_0".equals(tag))
              return new ProfilesBlockLayoutBindingImpl(component, view); 
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("The tag for profiles_block_layout is invalid. Received: ");
            stringBuilder.append(tag);
            throw new IllegalArgumentException(stringBuilder.toString());
          } 
        } else {
          // Each resource folder of profile_screen_layout has its own binding class; a tag from
          // neither folder is rejected, with the received tag in the message.
          if ("layout-w600dp/profile_screen_layout_0".equals(tag))
            return new ProfileScreenLayoutBindingW600dpImpl(component, view); 
          if ("layout/profile_screen_layout_0".equals(tag))
            return new ProfileScreenLayoutBindingImpl(component, view); 
          StringBuilder stringBuilder = new StringBuilder();
          stringBuilder.append("The tag for profile_screen_layout is invalid. Received: ");
          stringBuilder.append(tag);
          throw new IllegalArgumentException(stringBuilder.toString());
        } 
        return null;
      } 
      throw new RuntimeException("view must have a tag");
    } 
    return null;
  }
  
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload creates no binding: it returns null for an empty array, an unknown layout or a
    // tagged first view, and throws only when a known layout's first view has no tag.
    if (views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null)
      return null; 
    throw new RuntimeException("view must have a tag");
  }
  
  @Override
  public final int getLayoutId(String tag) {
    // For example, layout-w600dp/profile_screen_layout_0 and layout/profile_screen_layout_0 both
    // give R.layout.profile_screen_layout; unknown tags give 0.
    if (tag == null)
      return 0;
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return (layoutId == null) ? 0 : layoutId.intValue();
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for ids outside 0 to 19; the numbers follow this package's BR, not the firmware
    // popup package's.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    /**
     * Must keep the same id-to-name pairs as BR in this package.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "authDependentState");
      sKeys.put(2, "balanceState");
      sKeys.put(3, "contactsState");
      sKeys.put(4, "contentInfoState");
      sKeys.put(5, "episode");
      sKeys.put(6, "item");
      sKeys.put(7, "itemState");
      sKeys.put(8, "loginButtonState");
      sKeys.put(9, "notificationsAndPromotionsState");
      sKeys.put(10, "onboardingTileState");
      sKeys.put(11, "profilesState");
      sKeys.put(12, "progressState");
      sKeys.put(13, "referralProgramTileState");
      sKeys.put(14, "showAgeRating");
      sKeys.put(15, "state");
      sKeys.put(16, "subscriptionsTileState");
      sKeys.put(17, "tileState");
      sKeys.put(18, "tvChannelItemState");
      sKeys.put(19, "tvChannelProgramItemState");
    }
    
    private InnerBrLookup() {}
  }
  
  public static class InnerLayoutIdLookup {
    /**
     * The keys include the resource folder, so both profile_screen_layout variants resolve to one
     * layout id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);
    
    static {
      // Registers the layout tags with their layout resource ids
      sKeys.put("layout-w600dp/profile_screen_layout_0", R.layout.profile_screen_layout);
      sKeys.put("layout/profile_screen_layout_0", R.layout.profile_screen_layout);
      sKeys.put("layout/profiles_block_layout_0", R.layout.profiles_block_layout);
    }
    
    private InnerLayoutIdLookup() {}
  }
}
