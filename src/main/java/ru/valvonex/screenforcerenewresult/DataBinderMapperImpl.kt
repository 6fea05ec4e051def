/*
 * Connects the force-renew-result layout to its binding class. A layout resource id is first
 * turned into a local index through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked
 * against the one accepted tag string, and only after that is
 * ForceRenewResultScreenLayoutBindingImpl built. Any layout id it does not know yields null.
 * getLayoutId maps a tag back to its resource id, and convertBrIdToString names binding variable
 * ids 0 and 1.
 */
package ru.valvonex.screenforcerenewresult

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import ru.valvonex.screenforcerenewresult.databinding.ForceRenewResultScreenLayoutBindingImpl
import java.util.ArrayList
import java.util.HashMap

class DataBinderMapperImpl : DataBinderMapper() {
  override fun getDataBinder(
    component: DataBindingComponent?,
    view: View,
    layoutId: Int
  ): ViewDataBinding? {
    // SparseIntArray.get returns 0 for an absent key, so any other layout id skips the block and
    // returns null.
    val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
    if(localizedLayoutId > 0) {
      // For a known layout, a missing tag is an error, not a miss.
      val tag = view.tag
      if(tag == null) {
        throw RuntimeException("view must have a tag")
      }
      when(localizedLayoutId) {
        LAYOUT_FORCERENEWRESULTSCREENLAYOUT -> {
          // A known layout whose tag differs from this exact string throws instead of returning
          // null.
          if ("layout/force_renew_result_screen_layout_0".equals(tag)) {
            return ForceRenewResultScreenLayoutBindingImpl(component, view)
          }
          throw IllegalArgumentException("The tag for force_renew_result_screen_layout is invalid. Received: " + tag)
        }
      }
    }
    return null
  }

  /**
   * No layout here is bound from several roots. An empty array returns null before views[0] is
   * read. Otherwise this only checks the first view's tag for a known layout and then returns
   * null.
   */
  override fun getDataBinder(
    component: DataBindingComponent?,
    views: Array<View>,
    layoutId: Int
  ): ViewDataBinding? {
    if(views.isEmpty()) {
      return null
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].tag == null) {
      throw RuntimeException("view must have a tag")
    }
    return null
  }

  /**
   * A null tag or an unknown tag both give 0, because HashMap.get returns null for a missing key.
   */
  override fun getLayoutId(tag: String?): Int {
    if (tag == null) {
      return 0
    }
    val tmpVal = InnerLayoutIdLookup.sKeys.get(tag)
    return tmpVal ?: 0
  }

  override fun collectDependencies(): MutableList<DataBinderMapper> {
    // The capacity of 3 matches the three mappers added below.
    val result = ArrayList<DataBinderMapper>(3)
    result.add(androidx.databinding.library.baseAdapters.DataBinderMapperImpl())
    result.add(ru.valvonex.arch.DataBinderMapperImpl())
    result.add(ru.valvonex.uikit.DataBinderMapperImpl())
    return result
  }

  /**
   * Ids other than 0 and 1 give null.
   */
  override fun convertBrIdToString(localId: Int): String? = InnerBrLookup.sKeys.get(localId)

  object InnerBrLookup {
    val sKeys: SparseArray<String?> = SparseArray<String?>(2)

    init {
      sKeys[0] = "_all"
      sKeys[1] = "state"
    }
  }

  object InnerLayoutIdLookup {
    val sKeys: HashMap<String, Int> = HashMap(1)

    init {
      sKeys.put("layout/force_renew_result_screen_layout_0", ru.valvonex.screenforcerenewresult.R.layout.force_renew_result_screen_layout)
    }
  }

  companion object {
    /**
     * The index starts at 1 because 0 is what INTERNAL_LAYOUT_ID_LOOKUP returns for a missing key.
     */
    private const val LAYOUT_FORCERENEWRESULTSCREENLAYOUT: Int = 1

    val INTERNAL_LAYOUT_ID_LOOKUP: SparseIntArray = SparseIntArray(1)

    init {
      INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenforcerenewresult.R.layout.force_renew_result_screen_layout, LAYOUT_FORCERENEWRESULTSCREENLAYOUT)
    }
  }
}
