/*
 * Shows a TV dialog for reporting a player problem: a title, a message and a list of options, all
 * supplied by an injected presenter. Injection builds the presenter's module from the report data
 * stored in the fragment arguments. The presenter is bound in onAttachView, has its bound flag
 * cleared in onDetachView and is disposed in onStopInner. Option clicks and back presses are
 * forwarded to it, and it fills the view through setTitle, setMessage and setOptions.
 */
package ru.valvonex.client.tv.ui.fragment.player

import android.widget.FrameLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import javax.inject.Inject

import ru.valvonex.client.R
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.databinding.FragmentPlayerProblemsBinding
import ru.valvonex.client.tv.di.player.DaggerPlayerProblemsComponent
import ru.valvonex.client.tv.di.player.PlayerProblemsModule
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsPresenter
import ru.valvonex.client.tv.presentation.view.player.PlayerProblemsView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.player.model.ReportProblemData
import ru.valvonex.db.PersistCache
import ru.valvonex.tools.view.interfaces.BackPressHandler

class PlayerProblemsFragment : BaseTvFragment<ViewDataBinding>(), PlayerProblemsView, BackPressHandler {
    @Inject
    lateinit var mPresenter: PlayerProblemsPresenter

    override fun getLayoutID(): Int {
        return R.layout.fragment_player_problems
    }

    override fun initializeDaggerComponent() {
        // The report data stored under the "data" key is passed to the module as it is; this
        // fragment never dereferences it itself.
        val arg = PersistCache.readFromArgs(arguments, "data", ReportProblemData::class.java)
        DaggerPlayerProblemsComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .playerProblemsModule(PlayerProblemsModule(arg))
                .build()
                .inject(this)
    }

    override fun handleBackPressed(): Boolean {
        mPresenter.onBackPressed()
        // The presenter is notified, but false is returned, while the poll fragment returns true
        // for the same event.
        return false
    }

    override fun onCreateView(binding: ViewDataBinding) {
        val problemsBinding = binding as FragmentPlayerProblemsBinding
        //set view background
        val parentView = this.parentView
        parentView?.setBackgroundResource(R.drawable.dialog_default_bg)
        // Only the clicked index reaches the presenter; the listener's second argument is ignored.
        problemsBinding.options.setOnOptionClickListener { index, _ -> mPresenter.onOptionClick(index) }
        // This runs after the click listener is set, so the presenter's first pass already has
        // option clicks wired.
        mPresenter.initialize(null)
    }

    override fun inflateHeader(inflater: LayoutInflater, parent: FrameLayout?): View? {
        return null
    }

    override fun onDetachView() {
        // Only the presenter's flag is cleared here; full teardown happens through dispose in
        // onStopInner.
        mPresenter.mIsBinded = false
    }

    override fun setInitialFocus() {
        // Posting defers the focus request to the view's message queue, so the action view is
        // looked up and focused after the current layout work.
        view?.post {
            mLayoutBinding.root.findViewById<View>(R.id.action).requestFocus()
        }
    }

    override fun setMessage(message: String) {
        (mLayoutBinding as FragmentPlayerProblemsBinding).message.setText(message)
    }

    override fun setTitle(title: String?) {
        (mLayoutBinding as FragmentPlayerProblemsBinding).title.setText(title)
    }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onStopInner() {
        mPresenter.dispose()
    }

    /**
     * The IntArray is boxed into an Array of the same values. The default index is the last
     * option: with 3 options it is 2, and with an empty array it becomes -1.
     */
    override fun setOptions(options: IntArray) {
        (mLayoutBinding as FragmentPlayerProblemsBinding).options.setOptions(-1, Array(options.size) { options[it] })
        (mLayoutBinding as FragmentPlayerProblemsBinding).options.setDefaultIndex(options.size - 1)
    }
}
