/*
 * Shows the tests of one group: each test's title, then a padded card holding the view the test
 * inflates. onCreate resolves the group from the "group_id" argument, onViewCreated fills the list
 * once unfiltered, and text typed into the filter schedules showTests again through the
 * main-thread handler. mTests holds the tests currently shown, and onStop both cancels a pending
 * update and calls clear on those tests. A test whose inflation throws shows as a tappable error
 * line.
 */
package ru.valvonex.previewer

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import ru.valvonex.previewer.databinding.FragmentTestsListBinding
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikittest.TestGroupProvider
import ru.valvonex.uikittest.UiKitTest
import ru.valvonex.uikittest.UiKitTestGroup
import ru.valvonex.utils.CollectionUtils
import ru.valvonex.utils.ExceptionsUtils
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ThreadUtils

class TestsListFragment : Fragment() {
    private var mBinding: FragmentTestsListBinding? = null
    /**
     * The update runnable is posted here, so showTests always runs on the main thread where it
     * touches views.
     */
    private val mHandler = ThreadUtils.getMainThreadHandler()

    private var mTestGroup: UiKitTestGroup? = null
    /**
     * Holds the filtered subset, not the whole group, so onStop clears only the tests that were
     * last shown.
     */
    private var mTests: List<UiKitTest> = ArrayList()

    /**
     * Reads the filter text at the moment it runs, not when it was posted.
     */
    private val mUpdateRunnable = Runnable {
        showTests(mBinding!!.filter.editText!!.text.toString())
    }

    companion object {
        /**
         * A null id is stored as-is; onCreate then leaves the group null and the screen stays
         * empty.
         */
        fun newInstance(id: String?): TestsListFragment {
            val fragment = TestsListFragment()
            val args = Bundle()
            args.putString("group_id", id)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val id = arguments?.get("group_id") as String? ?: return
        mTestGroup = TestGroupProvider.testGroups[id]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tests_list, container, false)
        return mBinding!!.root
    }

    override fun onStop() {
        super.onStop()
        // Cancelling the pending update keeps showTests from running while the fragment is
        // stopped.
        mHandler.removeCallbacks(mUpdateRunnable)
        for (t in mTests) {
            t.clear()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a resolved group nothing is bound, no filter listener is added and the list
        // stays empty.
        if (mTestGroup == null) return

        mBinding!!.title.text = mTestGroup!!.title
        mBinding!!.filter.editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mHandler.removeCallbacks(mUpdateRunnable)
                // Each edit cancels the pending update and restarts the 3000 ms wait, so typing
                // "abc" quickly filters once, 3 s after the last key.
                mHandler.postDelayed(mUpdateRunnable, 3000)
            }
        })
        showTests(null)

        view.post {
            mBinding!!.list.requestFocus()
        }
    }

    fun showTests(filterString: String?) {
        // Starts from the group's full list each time, so successive filters do not narrow each
        // other.
        mTests = mTestGroup!!.tests
        if (!TextUtils.isEmpty(filterString)) {
            // Case-insensitive substring match using the default locale: filter "But" keeps a test
            // titled "Primary button".
            mTests = CollectionUtils.filter(mTests) { input ->
                input.title.lowercase(Locale.getDefault())
                    .contains(filterString!!.lowercase(Locale.getDefault()))
            }
        }
        // All earlier titles and cards are dropped before the list is rebuilt.
        mBinding!!.list.removeAllViews()
        for (test in mTests) {
            val cont = FrameLayout(requireContext())
            cont.clipChildren = false
            cont.clipToPadding = false
            cont.isFocusable = true
            // The card itself takes focus only when no descendant accepts it.
            cont.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            // Lets the card's background reflect the drawable state of its children, such as focus
            // or press on the inner view.
            cont.setAddStatesFromChildren(true)
            cont.setBackgroundResource(R.drawable.card_background)
            val container_padding = cont.resources.getDimensionPixelSize(R.dimen.ui_kit_test_container_base_padding)
            // Indices 0 to 3 map to left, top, right, bottom, so containerPaddingDp needs at least
            // four entries; each side is the base padding plus the converted extra.
            cont.setPadding(
                container_padding + ResourceUtils.dipToPx(cont.context, test.containerPaddingDp[0]),
                container_padding + ResourceUtils.dipToPx(cont.context, test.containerPaddingDp[1]),
                container_padding + ResourceUtils.dipToPx(cont.context, test.containerPaddingDp[2]),
                container_padding + ResourceUtils.dipToPx(cont.context, test.containerPaddingDp[3])
            )

            var layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val horizontal_margin = resources.getDimensionPixelSize(R.dimen.grid_component_margin)
            layoutParams.setMargins(horizontal_margin, 0, horizontal_margin, 0)
            val title = UiKitTextView(requireContext(), R.style.UiKitSnippetTitle_Info)
            title.text = test.title
            title.setTextColor(ContextCompat.getColor(title.context, R.color.brightness_cp))
            mBinding!!.list.addView(title, layoutParams)

            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Tests without a grid margin span the list's full width with no side margin.
            val grid_margin =
                if (test.hasGridMargin) resources.getDimensionPixelSize(R.dimen.grid_component_margin) else 0
            // The bottom margin separates this card from the next test's title.
            layoutParams.setMargins(
                grid_margin,
                0,
                grid_margin,
                resources.getDimensionPixelSize(R.dimen.component_margin)
            )

            // Positive width is in dp, negative is used as a layout constant, zero falls back to grid columns
            var width =
                cont.paddingLeft + cont.paddingRight
            if (test.containerWidthDp != 0) {
                if (test.containerWidthDp > 0) {
                    width += ResourceUtils.dipToPx(resources, test.containerWidthDp)
                } else {
                    // The negative constant replaces the whole width, so the card's padding is not
                    // added.
                    width = test.containerWidthDp
                }
            } else if (test.containerGridColumns > 0) {
                // Example: 3 columns of 100 px with 20 px gaps give 300 + 2 × 20 = 340 px, added
                // to the card's horizontal padding.
                width += GridHelper.getColumnWidth(test.containerGridType, context) * test.containerGridColumns +
                        GridHelper.getMarginBetweenColumns(
                            test.containerGridType,
                            context
                        ) * (test.containerGridColumns - 1)
            } else {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            layoutParams.width = width

            // Try inflating against the window first, then against the container; show the error if both fail
            var view: View? = try {
                // If this first attempt throws, its exception is discarded and only a failure of
                // the second attempt is reported.
                test.inflate(context, requireActivity().window.decorView)
            } catch (e: Exception) {
                try {
                    test.inflate(context, cont)
                } catch (e: Exception) {
                    var ex: Throwable = e
                    // A reflective call wraps the real error, so the wrapped cause is shown
                    // instead.
                    if (ex is InvocationTargetException) {
                        ex = ex.targetException
                    }
                    ex.printStackTrace()
                    val title1 = "Failed to run test \"" + test.title + "\""
                    val message = ExceptionsUtils.getStackTrace(ex)
                    val errorMessage = UiKitTextView(requireContext(), R.style.UiKitTextView_Body4)
                    errorMessage.setTextColor(ContextCompat.getColor(errorMessage.context, R.color.brightness_v))
                    errorMessage.text = title1
                    // The line itself shows only the title; tapping it opens a dialog with the
                    // full stack trace.
                    errorMessage.setOnClickListener {
                        AlertDialog.Builder(errorMessage.context)
                            .setTitle(title1)
                            .setMessage(message)
                            .show()
                    }
                    errorMessage
                }
            }

            if (view is ComposeView) {
                // Ties disposal of the composition to the fragment's view lifecycle, so it is
                // released when the view is destroyed even while the fragment stays on the back
                // stack.
                view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            }

            // If inflating against the card already put a child into it, the returned view is not
            // added a second time.
            if (cont.childCount <= 0) {
                // Default params: a wrap-content card wraps the view, any other card width makes
                // the view fill the card, and the height always wraps.
                if (view!!.layoutParams == null) {
                    view.layoutParams = FrameLayout.LayoutParams(
                        if (layoutParams.width
                            == ViewGroup.LayoutParams.WRAP_CONTENT
                        ) ViewGroup.LayoutParams.WRAP_CONTENT
                        else ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }

                cont.addView(view)
            }

            // The card gets the width and margins computed above, not the test view's own params.
            mBinding!!.list.addView(cont, layoutParams)
        }
    }
}
