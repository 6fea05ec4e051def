/*
 * Resolves layout resource ids and view tags to the binding classes of this module's three
 * layouts, and turns binding variable ids back into their names. getDataBinder first maps the
 * layout id to a small local number through INTERNAL_LAYOUT_ID_LOOKUP, then picks the concrete
 * class by the root view's tag, so one layout id can yield a different class per resource
 * qualifier. getLayoutId goes the other way, from tag to layout id, through InnerLayoutIdLookup,
 * and convertBrIdToString reads InnerBrLookup. All lookup tables are filled once in static
 * initializers and only read afterwards.
 */
package ru.valvonex.screenreportplayerproblem;

import ru.valvonex.screenreportplayerproblem.R;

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

import ru.valvonex.screenreportplayerproblem.databinding.ReportPlayerProblemLayoutBindingImpl;
import ru.valvonex.screenreportplayerproblem.databinding.ReportPlayerProblemPageLayoutBindingImpl;
import ru.valvonex.screenreportplayerproblem.databinding.ReportResultLayoutBindingImpl;
import ru.valvonex.screenreportplayerproblem.databinding.ReportResultLayoutBindingW600dpImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout is not one of this module's.
   */
  private static final int LAYOUT_REPORTPLAYERPROBLEMLAYOUT = 1;

  private static final int LAYOUT_REPORTPLAYERPROBLEMPAGELAYOUT = 2;

  private static final int LAYOUT_REPORTRESULTLAYOUT = 3;

  /**
   * Maps R.layout ids to the local numbers above; the capacity of 3 matches the three entries put
   * below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenreportplayerproblem.R.layout.report_player_problem_layout, LAYOUT_REPORTPLAYERPROBLEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenreportplayerproblem.R.layout.report_player_problem_page_layout, LAYOUT_REPORTPLAYERPROBLEMPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenreportplayerproblem.R.layout.report_result_layout, LAYOUT_REPORTRESULTLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag names the resource variant the view was inflated from; without it the variant
        // cannot be chosen.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_REPORTPLAYERPROBLEMLAYOUT: {
          if ("layout/report_player_problem_layout_0".equals(tag)) {
            return new ReportPlayerProblemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_player_problem_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTPLAYERPROBLEMPAGELAYOUT: {
          if ("layout/report_player_problem_page_layout_0".equals(tag)) {
            return new ReportPlayerProblemPageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_player_problem_page_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTRESULTLAYOUT: {
          // The w600dp variant is checked first: a view tagged
          // "layout-w600dp/report_result_layout_0" gets ReportResultLayoutBindingW600dpImpl, one
          // tagged "layout/report_result_layout_0" gets ReportResultLayoutBindingImpl, and any
          // other tag throws.
          if ("layout-w600dp/report_result_layout_0".equals(tag)) {
            return new ReportResultLayoutBindingW600dpImpl(component, view);
          }
          if ("layout/report_result_layout_0".equals(tag)) {
            return new ReportResultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_result_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view's tag is checked: a known layout whose first view is untagged throws,
    // and every other path returns null.
    if(views == null || views.length == 0) {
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
  public int getLayoutId(String tag) {
    // Returns 0 for a null or unknown tag; both report_result_layout tags map to the same layout
    // id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 9.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The dependency mappers are appended by DataBinderMapperDependencies.addDependencies; 4 is
    // only the starting capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    DataBinderMapperDependencies.addDependencies(result);
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Index 0, "_all", is the id used when every property of a binding changed.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "contentInfoState");
      sKeys.put(2, "episode");
      sKeys.put(3, "item");
      sKeys.put(4, "itemState");
      sKeys.put(5, "resultState");
      sKeys.put(6, "state");
      sKeys.put(7, "tileState");
      sKeys.put(8, "tvChannelItemState");
      sKeys.put(9, "tvChannelProgramItemState");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/report_player_problem_layout_0", ru.valvonex.screenreportplayerproblem.R.layout.report_player_problem_layout);
      sKeys.put("layout/report_player_problem_page_layout_0", ru.valvonex.screenreportplayerproblem.R.layout.report_player_problem_page_layout);
      sKeys.put("layout-w600dp/report_result_layout_0", ru.valvonex.screenreportplayerproblem.R.layout.report_result_layout);
      sKeys.put("layout/report_result_layout_0", ru.valvonex.screenreportplayerproblem.R.layout.report_result_layout);
    }
  }
}
