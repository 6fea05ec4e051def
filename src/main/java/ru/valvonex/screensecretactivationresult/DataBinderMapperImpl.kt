/*
 * Connects the secret-activation-result layout to SecretActivationResultScreenLayoutBindingImpl.
 * getDataBinder turns the resource id into a local index. It then requires the root view's tag to
 * match the one registered tag string before it builds the binding. Unknown ids return null.
 * getLayoutId reverses the tag-to-id mapping, and collectDependencies lists five mappers from
 * other modules alongside this one.
 */
package ru.valvonex.screensecretactivationresult

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import ru.valvonex.screensecretactivationresult.databinding.SecretActivationResultScreenLayoutBindingImpl
import java.util.ArrayList
import java.util.HashMap

class DataBinderMapperImpl : DataBinderMapper() {
  override fun getDataBinder(
    component: DataBindingComponent?,
    view: View,
    layoutId: Int
  ): ViewDataBinding? {
    // A result of 0 means the id is not this module's layout, so control falls to the null return.
    val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
    if(localizedLayoutId > 0) {
      val tag = view.tag
      // Binding a registered layout without a tag fails fast with a RuntimeException.
      if(tag == null) {
        throw RuntimeException("view must have a tag")
      }
      when(localizedLayoutId) {
        LAYOUT_SECRETACTIVATIONRESULTSCREENLAYOUT -> {
          // Any other tag on this layout, for example one with a different numeric suffix, reaches
          // the IllegalArgumentException below.
          if ("layout/secret_activation_result_screen_layout_0".equals(tag)) {
            return SecretActivationResultScreenLayoutBindingImpl(component, view)
          }
          throw IllegalArgumentException("The tag for secret_activation_result_screen_layout is invalid. Received: " + tag)
        }
      }
    }
    return null
  }

  override fun getDataBinder(
    component: DataBindingComponent?,
    views: Array<View>,
    layoutId: Int
  ): ViewDataBinding? {
    // An empty array returns null before views[0] is indexed. A registered layout whose first view
    // has no tag throws. Every other case returns null, because no multi-root layout is mapped.
    if(views.isEmpty()) {
      return null
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].tag == null) {
      throw RuntimeException("view must have a tag")
    }
    return null
  }

  override fun getLayoutId(tag: String?): Int {
    if (tag == null) {
      return 0
    }
    // A missing key comes back as null from HashMap.get and is turned into 0 below.
    val tmpVal = InnerLayoutIdLookup.sKeys.get(tag)
    return tmpVal ?: 0
  }

  override fun collectDependencies(): MutableList<DataBinderMapper> {
    // The capacity of 5 equals the number of mappers added.
    val result = ArrayList<DataBinderMapper>(5)
    result.add(androidx.databinding.library.baseAdapters.DataBinderMapperImpl())
    result.add(ru.valvonex.arch.DataBinderMapperImpl())
    result.add(ru.valvonex.screen.DataBinderMapperImpl())
    result.add(ru.valvonex.screenlanding.DataBinderMapperImpl())
    result.add(ru.valvonex.uikit.DataBinderMapperImpl())
    return result
  }

  /**
   * Only 0 ("_all") and 1 ("state") are registered. Any other id gives null.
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
      sKeys.put("layout/secret_activation_result_screen_layout_0", ru.valvonex.screensecretactivationresult.R.layout.secret_activation_result_screen_layout)
    }
  }

  companion object {
    /**
     * The value is 1, not 0, so it stays distinct from the 0 that SparseIntArray.get returns for
     * an unregistered layout id.
     */
    private const val LAYOUT_SECRETACTIVATIONRESULTSCREENLAYOUT: Int = 1

    val INTERNAL_LAYOUT_ID_LOOKUP: SparseIntArray = SparseIntArray(1)

    init {
      INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screensecretactivationresult.R.layout.secret_activation_result_screen_layout, LAYOUT_SECRETACTIVATIONRESULTSCREENLAYOUT)
    }
  }
}
