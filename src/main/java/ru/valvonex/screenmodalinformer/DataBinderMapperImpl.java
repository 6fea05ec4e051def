/*
 * Resolves this module's two layouts, the modal informer screen and the referral program term, to
 * binding classes. It works the same way as the screenmain mapper: a layout id goes to a local
 * index, the root tag is checked, and the matching binding is built. getLayoutId reverses tag to
 * resource id. BR ids are converted to names through InnerBrLookup. Dependency mappers come from
 * the shared DataBinderMapperDependencies.addDependencies rather than a list written here.
 */
package ru.valvonex.screenmodalinformer;

import ru.valvonex.pages.DataBinderMapperDependencies;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenmodalinformer.databinding.ModalInformerScreenLayoutBindingImpl;
import ru.valvonex.screenmodalinformer.databinding.ReferralProgramTermLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modal_informer_screen_layout, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_program_term_layout, 2);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id outside this module gives 0 and the method returns null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root carries no tag is reported as a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag must equal "layout/<layout name>_0" exactly; any other tag throws
      // IllegalArgumentException with the tag received.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/modal_informer_screen_layout_0".equals(tag)) {
            return new ModalInformerScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modal_informer_screen_layout is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/referral_program_term_layout_0".equals(tag)) {
            return new ReferralProgramTermLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for referral_program_term_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in the lookup.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] would be read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no binding is built here even for a known
      // layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 is only an initial size; how many mappers end up in the list depends on
    // addDependencies.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        // adds the shared dependency mappers
        DataBinderMapperDependencies.addDependencies(result);
    return result;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing tag and an unknown tag both give 0.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Uses the same tag strings that getDataBinder compares against.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/modal_informer_screen_layout_0", R.layout.modal_informer_screen_layout);
      sKeys.put("layout/referral_program_term_layout_0", R.layout.referral_program_term_layout);
    }

    private InnerLayoutIdLookup() {
    }
  }

    @Override
    public String convertBrIdToString(int localId) {
      // Returns null for an id that has no entry, that is, anything outside 0 to 11.
      return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
      /**
       * Ids differ from the screenmain mapper: here 6 is "referralState" and 1 is
       * "contentInfoState", while 8 is still "state".
       */
      static final SparseArray<String> sKeys = new SparseArray<String>(12);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "contentInfoState");
            sKeys.put(2, "episode");
            sKeys.put(3, "item");
            sKeys.put(4, "itemState");
            sKeys.put(5, "progressState");
            sKeys.put(6, "referralState");
            sKeys.put(7, "showAgeRating");
            sKeys.put(8, "state");
            sKeys.put(9, "tileState");
            sKeys.put(10, "tvChannelItemState");
            sKeys.put(11, "tvChannelProgramItemState");
        }

        private InnerBrLookup() {
        }
    }
}
