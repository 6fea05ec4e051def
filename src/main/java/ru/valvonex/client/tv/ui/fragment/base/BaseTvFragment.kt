/*
 * Wraps each screen's own data-bound layout in a shared frame of header, content container and
 * loader, and switches between content and loader for the presenter through the BaseView calls.
 * onCreate runs the subclass injection and attach hooks, onCreateView builds the frame, header and
 * child layout, and onViewCreated hands the child binding to the subclass and then sets focus.
 * Most members read mBaseBinding with !!, so they must not run before onCreateView.
 */
package ru.valvonex.client.tv.ui.fragment.base

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentBaseBinding
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle
import ru.valvonex.client.tv.presentation.view.base.BaseView
import ru.valvonex.client.tv.presentation.view.base.RetryInterface
import ru.valvonex.client.tv.ui.components.dialog.error.ErrorRetryDialog
import ru.valvonex.utils.ViewUtils

/**
 * Фрагмент с переключением между контентом и лоадером
 */
@StabilityInferred(parameters = 0)
abstract class BaseTvFragment<VB : ViewDataBinding> : StateTvFragment(), BaseView {
    var mBaseBinding: FragmentBaseBinding? = null

    /**
     * These stay null when inflateHeader returns null, and setTitle and setSubtitle then do
     * nothing.
     */
    var mHeaderTitle: TextView? = null
    var mHeaderSubtitle: TextView? = null
    lateinit var mLayoutBinding: VB

    val parentView: RelativeLayout?
        get() = mBaseBinding!!.rootView

    /**
     * Whether the screen stays in the back stack when another opens over it. Result screens
     * (certificate activated or failed) answer false, so Back does not return to them.
     */
    open fun saveInBackStack(): Boolean = true

    /**
     * Asks for focus only when the content holds a focusable view; runs after view creation and
     * after each hideLoading.
     */
    open fun setInitialFocus() {
        if (mBaseBinding!!.fragmentContainer.hasFocusable()) {
            mBaseBinding!!.fragmentContainer.requestFocus()
        }
    }

    abstract fun getLayoutID(): Int

    override fun showLoading() {
        showLoading(null)
    }

    /**
     * Header and content are hidden together while the loader is shown; a null title leaves the
     * caption empty but visible.
     */
    override fun showLoading(title: String?) {
        ViewUtils.setViewVisible(mBaseBinding!!.headerContainer, false)
        ViewUtils.setViewVisible(mBaseBinding!!.fragmentContainer, false)
        ViewUtils.setViewVisible(mBaseBinding!!.progressBar, true)
        ViewUtils.setViewVisible(mBaseBinding!!.progressTitle, true)
        mBaseBinding!!.progressTitle.text = title
    }

    override fun hideLoading() {
        ViewUtils.setViewVisible(mBaseBinding!!.headerContainer, true)
        ViewUtils.setViewVisible(mBaseBinding!!.fragmentContainer, true)
        ViewUtils.setViewVisible(mBaseBinding!!.progressBar, false)
        ViewUtils.setViewVisible(mBaseBinding!!.progressTitle, false)
        // Focus is requested again because the content was hidden while loading.
        setInitialFocus()
    }

    override fun showError(err: DefaultErrorBundle, ri: RetryInterface?) {
        // Each call opens a new dialog; its callback retries through ri and does nothing when ri
        // is null.
        ErrorRetryDialog(
            requireContext(), err
        ) { ri?.retry() }.apply {
            onCancelListener = null
            show()
        }
    }

    open fun inflateHeader(inflater: LayoutInflater, parent: FrameLayout?): View? {
        // The header is attached directly into headerContainer, so the inflater returns the
        // container itself and onCreateView looks up the header ids inside it; subclasses may
        // return null to bind no header.
        return inflater.inflate(R.layout.header_default, parent, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated unattached because the fragment manager adds the returned root to the
        // container.
        mBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base, container, false)
        val headerView = inflateHeader(inflater, mBaseBinding!!.headerContainer)
        if (headerView != null) {
            mHeaderTitle = headerView.findViewById<TextView?>(R.id.header_title)
            mHeaderSubtitle = headerView.findViewById<TextView?>(R.id.header_subtitle)
        }

        val layoutID = getLayoutID()
        // Attached into fragmentContainer, so the loader switch hides and shows it along with that
        // container.
        mLayoutBinding = DataBindingUtil.inflate<VB>(inflater, layoutID, mBaseBinding!!.fragmentContainer, true)

        return mBaseBinding!!.root
    }

    override fun onDetach() {
        onDetachView()
        super.onDetach()
    }

    open fun setSubtitle(text: String?) {
        mHeaderSubtitle?.let {
            it.text = text
            // Visible only for non-null text; an empty string still shows the view.
            ViewUtils.setViewVisible(mHeaderSubtitle!!, text != null)
        }
    }

    open  fun setTitle(text: String?) {
        mHeaderTitle?.let {
            it.text = text
            ViewUtils.setViewVisible(this.mHeaderTitle!!, text != null)
        }
    }

    /**
     * Expects the header to contain back_button and a header_layout inside a FrameLayout. The
     * title block moves by 24 dp to clear the button, for example 48 px at density 2.0.
     */
    fun showBackButton() {
        ViewUtils.setViewVisible(mBaseBinding!!.headerContainer.findViewById<ImageView>(R.id.back_button), true)
        val headerLayout = mBaseBinding!!.headerContainer.findViewById<LinearLayout>(R.id.header_layout)
        val backButtonLeftMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f,
            resources.displayMetrics
        ).toInt()
        val layoutParams: FrameLayout.LayoutParams = headerLayout.layoutParams as FrameLayout.LayoutParams
        layoutParams.marginStart  = backButtonLeftMargin
        headerLayout.layoutParams = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclass setup runs once the view tree exists, and focus comes after it so views the
        // subclass fills in can take focus.
        onCreateView(mLayoutBinding)
        setInitialFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes attach, and both precede super.onCreate, so injected fields are ready
        // in onAttachView and in every later callback.
        initializeDaggerComponent()
        onAttachView()
        super.onCreate(savedInstanceState)
    }

    /** Установить зависимости. Данный метод вызывается из [onCreate]  */
    abstract fun initializeDaggerComponent()

    /** Инициализировать фрагмент. Данный метод вызывается из [onCreate]  */
    abstract fun onAttachView()

    /** Деинициализировать фрагмент. Данный метод вызывается из [onDetach]  */
    abstract fun onDetachView()

    /**
     * Инициализировать представление фрагмента.
     * Данный метод вызывается из [onViewCreated] после создания вью-элементов
     *
     * @param binding - корневое представление дочерних фрагментов
     */
    abstract fun onCreateView(binding: VB)
}
