/*
 * Screen that lists problem options for a playback report and passes the chosen index to
 * PlayerProblemsPresenter. newInstance stores ReportProblemData in the arguments through
 * PersistCache. initializeDaggerComponent reads it back and builds the component that injects
 * mPresenter, so it has to run before onCreateView uses the presenter. After initialize, the
 * presenter fills the view through setTitle, setMessage and setOptions. The presenter is bound on
 * attach, marked unbound on detach and disposed on stop.
 */
package ru.valvonex.client.player

import ru.valvonex.client.appcore.AppComponentHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import javax.inject.Inject
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentPlayerProblemsBinding
import ru.valvonex.client.tv.di.player.DaggerPlayerProblemsComponent
import ru.valvonex.client.tv.di.player.PlayerProblemsModule
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsPresenter
import ru.valvonex.client.tv.presentation.view.player.PlayerProblemsView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.player.model.ReportProblemData
import ru.valvonex.storage.PersistCache
import ru.valvonex.tools.view.interfaces.BackPressHandler

class PlayerProblemsFragment : BaseTvFragment<FragmentPlayerProblemsBinding>(), PlayerProblemsView, BackPressHandler {
    @Inject
    lateinit var mPresenter: PlayerProblemsPresenter

    override fun getLayoutID(): Int {
        return R.layout.fragment_player_problems
    }

    override fun initializeDaggerComponent() {
        val args = arguments
        // This needs arguments written by newInstance. If readFromArgs returns null, casting it to
        // the non-null type throws.
        val data = PersistCache.readFromArgs(ARG_DATA, ReportProblemData::class.java, args) as ReportProblemData
        val component = DaggerPlayerProblemsComponent.builder()
            .playerProblemsModule(PlayerProblemsModule(data))
            .mainComponent(AppComponentHolder.getInstance().mainComponent)
            .build()
        // Injection fills mPresenter, which later callbacks use without any check.
        component.inject(this)
    }

    override fun onCreateView(binding: FragmentPlayerProblemsBinding) {
        binding as FragmentPlayerProblemsBinding

        parentView?.setBackgroundResource(R.drawable.layout_to_the_dark_background)

        val optionSelector = binding.options
        // The click listener is set before initialize, so clicks on options the presenter fills in
        // are already forwarded.
        optionSelector.setOnOptionClickListener { index, _ -> mPresenter.onOptionClick(index.toInt()) }
        mPresenter.initialize()
    }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun inflateHeader(inflater: LayoutInflater, layout: FrameLayout?) = null

    override fun setInitialFocus() {
        // Posting the request defers it to a later pass of the main loop, after the options view
        // has been laid out.
        view?.post { (mLayoutBinding as FragmentPlayerProblemsBinding).options.requestFocus() }
    }

    override fun setTitle(text: String) {
        (mLayoutBinding as FragmentPlayerProblemsBinding).title.text = text
    }

    override fun setMessage(text: String) {
        (mLayoutBinding as FragmentPlayerProblemsBinding).message.text = text
    }

    override fun setOptions(options: IntArray) {
        val binding = (mLayoutBinding as FragmentPlayerProblemsBinding)
        // The int array is spread into the selector's vararg parameter.
        binding.options.setOptions(-1, *options.toTypedArray())
        // The last option becomes the default. For example, four options give defaultIndex 3, and
        // an empty array gives -1.
        binding.options.defaultIndex = options.size - 1
    }

    override fun onStopInner() {
        // Stopping ends the presenter's work. On a later start the presenter is not initialized
        // again here.
        mPresenter.dispose()
    }

    override fun onDetachView() {
        // Detaching only clears the binding flag. Disposal happens separately in onStopInner.
        mPresenter.mIsBinded = false
    }

    override fun handleBackPressed(): Boolean {
        mPresenter.onBackPressed()
        // The presenter is told about the press, yet false is returned. The poll screen returns
        // true instead.
        return false
    }

    companion object {
        /**
         * The same key is used for writing in newInstance and for reading in
         * initializeDaggerComponent.
         */
        private const val ARG_DATA = "data"

        @JvmStatic
        fun newInstance(data: ReportProblemData): PlayerProblemsFragment {
            val fragment = PlayerProblemsFragment()
            val args = Bundle()
            PersistCache.writeToArgs(args, ReportProblemData::class.java, data, ARG_DATA)
            fragment.arguments = args
            return fragment
        }
    }
}
