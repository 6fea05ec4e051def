/*
 * Shows a TV screen with one non-interactive poster card above a vertical list of actions for a
 * content item. newInstance writes the content and a from-unfinished flag into the arguments.
 * initializeDaggerComponent reads them back to build the injected presenter. The presenter pushes
 * the card through setContent, the whole list through setActions and single changes through
 * updateAction, while list clicks and back presses return to it. onCreateView must run before
 * setActions or updateAction, because it creates mActionsAdapter.
 */
package ru.valvonex.client.tv.ui.fragment.recommendations

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentRecommendationSettingsBinding
import ru.valvonex.client.arch.model.LocalContent
import ru.valvonex.client.arch.uicomponent.card.PosterUprightBlockCardView
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.arch.uicomponent.presenter.LoadingPosterViewPresenter
import ru.valvonex.client.arch.uicomponent.presenter.PosterUprightBlockViewPresenter
import ru.valvonex.client.arch.uicomponent.presenter.PosterViewPresenter
import ru.valvonex.client.arch.utils.RowUtils
import ru.valvonex.client.shields.DateShieldFactory
import ru.valvonex.client.tv.di.recommendations.DaggerRecommendationSettingsComponent
import ru.valvonex.client.tv.di.recommendations.RecommendationSettingsModule
import ru.valvonex.client.tv.presentation.model.moviedetail.action.BaseAction
import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationSettingsPresenter
import ru.valvonex.client.tv.presentation.view.recommendations.RecommendationSettingsView
import ru.valvonex.client.tv.ui.components.common.BridgeAdapterClickListener
import ru.valvonex.client.tv.ui.components.common.CustomBridgeAdapter
import ru.valvonex.client.tv.ui.components.presenter.recommendations.RecommendationSettingsActionViewPresenter
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.client.utils.PersistCacheUtils
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.LastWatchedVideo
import ru.valvonex.storage.PersistCache
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.view.interfaces.BackPressHandler

class RecommendationSettingsFragment : BaseTvFragment<FragmentRecommendationSettingsBinding>(),
    RecommendationSettingsView, BackPressHandler {

    @Inject
    lateinit var mPresenter: RecommendationSettingsPresenter
    @Inject
    lateinit var mSubscriptionController: SubscriptionController
    @Inject
    lateinit var mStrings: StringResourceWrapper

    /**
     * This is created in onCreateView. Touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mActionsAdapter: ArrayObjectAdapter

    override fun initializeDaggerComponent() {
        val content = PersistCacheUtils.getIContent(arguments)
        // The flag is written by newInstance and defaults to false when the arguments or the key
        // are missing.
        val unfinished = arguments?.getBoolean(KEY_FROM, false) ?: false
        DaggerRecommendationSettingsComponent.builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .recommendationSettingsModule(RecommendationSettingsModule(content, unfinished))
            .build()
            .inject(this)
    }

    override fun getLayoutID(): Int = R.layout.fragment_recommendation_settings

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onDetachView() {
        mPresenter.mIsBinded = false
    }

    override fun onCreateView(binding: FragmentRecommendationSettingsBinding) {
        // ClassPresenterSelector also matches subclasses by walking up the class chain, so every
        // BaseAction subtype is drawn by RecommendationSettingsActionViewPresenter.
        val onbaseAction = ClassPresenterSelector()
        onbaseAction.addClassPresenter(BaseAction::class.java,
            RecommendationSettingsActionViewPresenter(requireContext()))
        mActionsAdapter = ArrayObjectAdapter(onbaseAction)

        // Every row click, with its item possibly null, is handed to presenter.onItemClick.
        val adapter = CustomBridgeAdapter(mActionsAdapter,
            object : BridgeAdapterClickListener {
                override fun onClick(item: Any?) {
                    mPresenter.onItemClick(item)
                }
            })
        // Passing false turns off scaling of focused rows in the leanback focus highlight.
        FocusHighlightHelper.setupHeaderItemFocusHighlight(adapter, false)
        mLayoutBinding.actionsList.adapter = adapter
        mLayoutBinding.actionsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        parentView?.setBackgroundResource(R.drawable.splash_bg)
        // The presenter is initialized only after the adapter and layout manager are attached, so
        // actions it delivers have a list to land in.
        mPresenter.initialize()
    }

    override fun onStopInner() {
        mPresenter.dispose()
    }

    override fun setContent(content: IContent?) {
        // Null content counts as not local.
        val isLocalContent = content?.isLocalContent ?: false
        // Placeholder card shown while the content is not available yet
        val loadingPresenter = LoadingPosterViewPresenter(1, false, R.style.RecommendationPosterStyle)
        // Local content gets the upright block presenter and is later wrapped in LocalContent. Any
        // other content uses PosterViewPresenter.
        val presenter: BaseCardPresenter<*, *> = if (isLocalContent) {
            PosterUprightBlockViewPresenter(requireContext(), mSubscriptionController, 2)
        } else {
            PosterViewPresenter(requireContext(), mStrings, true, mSubscriptionController)
        }
        var holder: Presenter.ViewHolder
        // When content is null, only the loading placeholder is created. Nothing is bound to it,
        // and the code jumps straight to replacing the poster block.
        if (content == null) {
            holder = loadingPresenter.onCreateViewHolder(mLayoutBinding.posterBlock)
        } else {
            holder = presenter.onCreateViewHolder(mLayoutBinding.posterBlock)
        }
        val cardView: View = holder.view
        // The card is display-only, so D-pad focus and clicks stay on the actions list.
        cardView.isFocusable = false
        cardView.isClickable = false
        if (content != null) {
            // The == true check treats a null value as false.
            if (mPresenter.isFromUnfinished == true) {
                // If the card is some other view type, the safe cast gives null and each setter is
                // skipped.
                val uprightBlockCardView = cardView as? PosterUprightBlockCardView
                // These flags are set before onBindViewHolder, so the bind below runs with title
                // and extra enabled.
                uprightBlockCardView?.setHasTitle(true)
                uprightBlockCardView?.setHasExtra(true)
            }
            presenter.onBindViewHolder(cardView as ViewGroup,
                if (isLocalContent) LocalContent(content) else content)
            if (mPresenter.isFromUnfinished == true) {
                val uprightBlockCardView = cardView as? PosterUprightBlockCardView
                // The unfinished list opens this screen with its LastWatchedVideo
                // (DialogNavigator.showRecommendationSettingsDialog).
                val lastWatchedVideo = content as LastWatchedVideo
                // The cast above throws ClassCastException unless the content is a
                // LastWatchedVideo. The last argument is true only for a positive watchTime: for
                // example, watchTime 0 gives false.
                uprightBlockCardView?.setDateBadge(DateShieldFactory.createFooter(mStrings, lastWatchedVideo,
                    content.watchTime > 0))
                // These calls run after the bind, so their values override what the presenter
                // wrote to the card.
                uprightBlockCardView?.setProgress(lastWatchedVideo.watchPercent)
                uprightBlockCardView?.setType(DsPosterUprightBlock.Type.Vulmar)
                uprightBlockCardView?.setTitle(content.contentTitle ?: "")
                uprightBlockCardView?.setExtras(lastWatchedVideo.description ?: "")
                uprightBlockCardView?.setHasSubscriptionBadge(false)
                uprightBlockCardView?.setDateTextBadgeStyle(R.style.LatoStyle_Small_Constant)
                uprightBlockCardView?.setDateTextBadgeSize(R.dimen.dp15)
                uprightBlockCardView?.setDateTextBadgeOffset(R.dimen.dp10)
            }
        }
        // Clearing first makes each setContent call replace the earlier card, including the
        // loading placeholder, instead of stacking cards.
        mLayoutBinding.posterBlock.removeAllViews()
        mLayoutBinding.posterBlock.addView(cardView)
    }

    override fun setActions(actions: List<*>) {
        // DIFF_CALLBACK diffs the new list against the current items, so only changed rows are
        // rebound.
        mActionsAdapter.setItems(actions, RowUtils.DIFF_CALLBACK)
        mLayoutBinding.actionsList.post {
            // The listener removes itself on its first global layout and does no other work.
            mLayoutBinding.actionsList.getViewTreeObserver().addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mLayoutBinding.actionsList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    override fun updateAction(action: BaseAction) {
        // A linear scan that replaces only the first action whose mType matches, then stops. If
        // nothing matches, the list is left unchanged. Any item that is not a BaseAction throws
        // ClassCastException in the cast.
        val size = mActionsAdapter.size()
        for (i in 0 until size) {
            val actionToChange = mActionsAdapter.get(i) as BaseAction
            if (actionToChange.mType == action.mType) {
                mActionsAdapter.replace(i, action)
                break
            }
        }
    }

    override fun handleBackPressed(): Boolean {
        mPresenter.onBackPressed()
        // true consumes the back press, leaving navigation to the presenter.
        return true
    }

    companion object {
        private const val KEY_FROM = "key_from_unfinished"

        @JvmStatic
        fun newInstance(content: IContent, fromUnfinished: Boolean): RecommendationSettingsFragment {
            val args = Bundle()

            args.putBoolean(KEY_FROM, fromUnfinished)
            // The runtime class name is stored next to the content, which PersistCache writes
            // under its own runtime class.
            args.putString("key_content_class", content.javaClass.name)
            PersistCache.writeToArgs(args, content.javaClass, content, "key_content_info")

            val fragment = RecommendationSettingsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
