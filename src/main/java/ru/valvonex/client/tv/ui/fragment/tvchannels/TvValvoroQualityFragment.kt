/*
 * Shows the quality options passed in the arguments as a list and reports the one the user picks.
 * Tapping an unselected option builds a new list with only that option selected, gives it to the
 * adapter and publishes the choice with setFragmentResult under KEY_SELECTED_QUALITY. Tapping the
 * option that is already selected does nothing.
 */
package ru.valvonex.client.tv.ui.fragment.tvchannels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentValvoroQualityBinding
import ru.valvonex.client.tv.ui.fragment.base.StateTvFragment
import ru.valvonex.uikit.recycler.UiKitVerticalLinearItemDecoration
import ru.valvonex.vitrinatv.models.TvValvoroQuality

class TvValvoroQualityFragment : StateTvFragment() {

    var mBinding: FragmentValvoroQualityBinding? = null
    var mQualities: ArrayList<TvValvoroQuality>? = null
    /**
     * Created with the fragment, so it outlives each view. It is detached from the recycler
     * and the binding is cleared in onDestroyView.
     */
    val mQualitiesAdapter: ValvoroQualityAdapter = ValvoroQualityAdapter(::onQualitySelected)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without a parent, and the returned root becomes the fragment's
        // view.
        val binding = DataBindingUtil.inflate<FragmentValvoroQualityBinding>(inflater, R.layout.fragment_valvoro_quality, null, false, null)
        mBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding?.valvoroQualitiesRecycler?.adapter = null
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments have no list under KEY_QUALITIES, the recycler gets no adapter and
        // stays empty.
        mQualities = arguments?.getParcelableArrayList(KEY_QUALITIES)
        mQualities?.let {
            mQualitiesAdapter.submitList(it)
            mBinding?.valvoroQualitiesRecycler?.apply {
                adapter = mQualitiesAdapter
                addItemDecoration(
                        UiKitVerticalLinearItemDecoration(
                                0,
                                context.resources.getDimensionPixelSize(R.dimen.v3_margin_2)
                        )
                )
            }
        }
    }

    /**
     * Runs when a row is clicked, with the item that row holds.
     */
    private fun onQualitySelected(quality: TvValvoroQuality) {
        // No new list and no result are sent for the option that is already selected.
        if (!quality.isSelected) {
            mQualities?.let { qualities ->
                val list = ArrayList<TvValvoroQuality>(qualities.size)
                // Example: [SD selected, HD, FHD] and a tap on HD give [SD unselected, HD
                // selected, FHD unchanged]; matching is by name only.
                qualities.forEach {
                    var newQuality = it
                    if (newQuality.isSelected && newQuality.name != quality.name) {
                        // New instances rather than changed ones keep the adapter's current list
                        // as it was, so the diff sees the selection change.
                        newQuality = TvValvoroQuality(name = newQuality.name, isSelected = false)
                    } else if (newQuality.name == quality.name) {
                        newQuality = TvValvoroQuality(name = newQuality.name, isSelected = true)
                    }
                    list.add(newQuality)
                }
                mQualitiesAdapter.submitList(list)
                // The result is sent under the same key it is stored by, so a listener reads
                // KEY_SELECTED_QUALITY from the bundle.
                setFragmentResult(KEY_SELECTED_QUALITY, Bundle().apply {
                    putParcelable(KEY_SELECTED_QUALITY, quality)
                })
            }
        }
    }

    companion object {
        const val KEY_QUALITIES = "key_qualities"
        const val KEY_SELECTED_QUALITY = "key_selected_quality"
    }
}
