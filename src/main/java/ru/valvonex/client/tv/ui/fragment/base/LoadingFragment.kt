/*
 * Full-screen loader whose optional caption comes from the arguments under KEY_PROGRESS_TITLE; it
 * needs no injection or presenter, so its lifecycle hooks are empty.
 */
package ru.valvonex.client.tv.ui.fragment.base

import android.text.TextUtils

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentLoadingBinding
import ru.valvonex.utils.ViewUtils

/*
  Фрагмент - лоадер с необязательной надписью из аргументов.
*/
@StabilityInferred(parameters = 0)
class LoadingFragment : BaseTvFragment<FragmentLoadingBinding>() {
    override fun getLayoutID(): Int {
        return R.layout.fragment_loading
    }

    override fun initializeDaggerComponent() {
    }

    override fun onAttachView() {
    }

    override fun onCreateView(binding: FragmentLoadingBinding) {
        // Arguments must be set; a missing key or an empty string hides the caption.
        val title = arguments!!.getString(KEY_PROGRESS_TITLE)
        ViewUtils.setViewVisible(mLayoutBinding!!.progressTitle, !TextUtils.isEmpty(title))
        mLayoutBinding!!.progressTitle.setText(title)
    }

    override fun onDetachView() {
    }

    companion object {
        const val KEY_PROGRESS_TITLE = "key_progress_title"
    }
}
