/*
 * Shows a TV screen with the outcome of a recommendation action: an icon, a title, a subtitle and
 * one button. The content, an error flag and a DetailActionType are read from the arguments and
 * passed to the Dagger module that injects the presenter. The presenter then fills the screen
 * through setIcon, setTitle, setSubtitle and setAction. The on-screen button and the back key both
 * go to the same presenter.onBackPressed.
 */
package ru.valvonex.client.tv.ui.fragment.recommendations

import javax.inject.Inject

import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentRecommendationResultBinding
import ru.valvonex.client.tv.di.recommendations.DaggerRecommendationSettingsComponent
import ru.valvonex.client.tv.di.recommendations.RecommendationSettingsModule
import ru.valvonex.client.tv.presentation.model.moviedetail.action.DetailActionType
import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationResultPresenter
import ru.valvonex.client.tv.presentation.view.recommendations.RecommendationSuccessView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.client.utils.PersistCacheUtils
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.utils.ResourceUtils

class RecommendationResultFragment : BaseTvFragment<FragmentRecommendationResultBinding>(),
    RecommendationSuccessView, BackPressHandler {

    @Inject
    lateinit var mPresenter: RecommendationResultPresenter

    override fun initializeDaggerComponent() {
        val content = PersistCacheUtils.getIContent(arguments)
        // A missing bundle gives false, and getBoolean also returns false for an absent key, so
        // the error flag defaults to off.
        val error = arguments?.getBoolean(KEY_ERROR) ?: false
        // The nullable cast gives null when the bundle or the key is absent. A stored value of
        // another type throws ClassCastException.
        val actionType = arguments?.getSerializable(KEY_ACTION_TYPE) as DetailActionType?
        DaggerRecommendationSettingsComponent.builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .recommendationSettingsModule(RecommendationSettingsModule(content, error, actionType))
            .build()
            .inject(this)
    }

    override fun getLayoutID(): Int = R.layout.fragment_recommendation_result

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onDetachView() {
        mPresenter.mIsBinded = false
    }

    override fun onCreateView(binding: FragmentRecommendationResultBinding) {
        parentView?.setBackgroundResource(R.drawable.splash_bg)
        // The button does exactly what the back key does, so both exits share one presenter path.
        binding.btnLeft.setOnClickListener { mPresenter.onBackPressed() }
        mPresenter.initialize()
    }

    override fun onStopInner() {
        mPresenter.dispose()
    }

    override fun setIcon(iconRes: Int) {
        // iconRes must be a drawable resource id. requireContext throws if the fragment is not
        // attached when the presenter calls this.
        mLayoutBinding.icon.setImageDrawable(ResourceUtils.getDrawable(requireContext(), iconRes))
    }

    override fun setTitle(title: String?) {
        mLayoutBinding.title.text = title
    }

    override fun setSubtitle(subtitle: String?) {
        mLayoutBinding.subtitle.text = subtitle
    }

    override fun setAction(title: String) {
        mLayoutBinding.btnLeft.setTitle(title)
    }

    override fun handleBackPressed(): Boolean {
        mPresenter.onBackPressed()
        // Returning true marks the back press as consumed, so the presenter alone decides what
        // happens next.
        return true
    }

    companion object {
        private const val KEY_ERROR = "key_has_error"
        private const val KEY_ACTION_TYPE = "key_action_type"
    }
}
