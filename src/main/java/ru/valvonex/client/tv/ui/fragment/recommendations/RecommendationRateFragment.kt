/*
 * Shows a TV screen where the user picks one rating option for a content item. The content and an
 * integer are read from the fragment arguments and given to a Dagger component, which injects the
 * presenter. Lifecycle steps are forwarded to that presenter. The presenter fills the screen
 * through setTitle and setRating, and option clicks go back to it by position.
 */
package ru.valvonex.client.tv.ui.fragment.recommendations

import javax.inject.Inject

import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentRecommendationRateBinding
import ru.valvonex.client.tv.di.recommendations.DaggerRecommendationSettingsComponent
import ru.valvonex.client.tv.di.recommendations.RecommendationSettingsModule
import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationRatePresenter
import ru.valvonex.client.tv.presentation.view.recommendations.RecommendationRateView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.client.utils.PersistCacheUtils

class RecommendationRateFragment : BaseTvFragment<FragmentRecommendationRateBinding>(), RecommendationRateView {

    @Inject
    lateinit var mPresenter: RecommendationRatePresenter

    override fun initializeDaggerComponent() {
        val content = PersistCacheUtils.getIContent(arguments)
        // A missing argument bundle and a missing key both give -1, and that value goes to the
        // module as the action.
        val action = arguments?.getInt(KEY_RATING, -1) ?: -1
        DaggerRecommendationSettingsComponent.builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .recommendationSettingsModule(RecommendationSettingsModule(content, action))
            .build()
            .inject(this)
    }

    override fun getLayoutID(): Int = R.layout.fragment_recommendation_rate

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onDetachView() {
        // Detaching only clears the presenter's mIsBinded flag. The presenter is disposed
        // separately in onStopInner.
        mPresenter.mIsBinded = false
    }

    override fun onCreateView(binding: FragmentRecommendationRateBinding) {
        parentView?.setBackgroundResource(R.drawable.splash_bg)
        // initialize is called last, after the binding exists, because the view setters it can
        // reach write to mLayoutBinding.
        mPresenter.initialize()
    }

    override fun onStopInner() {
        mPresenter.dispose()
    }

    override fun setTitle(title: String?) {
        mLayoutBinding.title.text = title
    }

    override fun setRating(selectedOption: Int, captions: Array<String>) {
        mLayoutBinding.optionSelector.setOptions(selectedOption, captions)
        // Only the clicked position reaches the presenter. The listener's second argument is
        // ignored.
        mLayoutBinding.optionSelector.setOnOptionClickListener { position, _ ->
            mPresenter.onRatingClicked(position)
        }
        // The show animation is posted to the selector's queue, so it runs after the current pass
        // in which the options were set.
        mLayoutBinding.optionSelector.post { mLayoutBinding.optionSelector.showWithAnimation() }
    }

    companion object {
        private const val KEY_RATING = "key_rating"
    }
}
