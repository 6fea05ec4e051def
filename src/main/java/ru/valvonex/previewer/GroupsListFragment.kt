/*
 * Builds the start screen with one button per UI test group and opens that group's test list when
 * a button is tapped. onCreate reads the group map, onCreateView inflates the binding, and
 * onViewCreated relies on both to fill the list. Each tap replaces the content container with a
 * TestsListFragment and puts the transaction on the back stack.
 */
package ru.valvonex.previewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.valvonex.previewer.databinding.FragmentGroupsListBinding
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikittest.TestGroupProvider
import ru.valvonex.uikittest.UiKitTestGroup

class GroupsListFragment : Fragment() {
    private var mBinding: FragmentGroupsListBinding? = null
    /**
     * Filled in onCreate and read with !! in onViewCreated, so that order of lifecycle calls is
     * required.
     */
    private var mGroups: Map<String, UiKitTestGroup>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mGroups = TestGroupProvider.testGroups
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_groups_list, container, false)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding!!.title.setText(R.string.title_groups_list)
        // Buttons follow the iteration order of the map's values.
        val groupsButtons = mGroups!!.values.map { group ->
            val button = UiKitButton(requireContext(), null, 0, R.style.UiKitButton_SecondaryS)
            button.textAlign = UiKitButton.TextAlign.TEXT_ALIGN_LEFT
            button.id = View.generateViewId()
            button.title = group.title
            button.subtitle = group.subtitle
            button.isFocusable = true
            button.setOnClickListener {
                // The cast requires this fragment to be hosted by PreviewerActivity; any other
                // host throws when a button is tapped.
                val fm = (activity as PreviewerActivity).supportFragmentManager
                val ft = fm.beginTransaction()
                // The group title is passed as the id that TestsListFragment looks up as a map
                // key; a title that is not a key leaves that screen blank.
                ft.replace(R.id.content, TestsListFragment.newInstance(group.title))
                // Back navigation then pops the test list and shows this list again.
                ft.addToBackStack(null)
                ft.commit()
            }
            button
        }

        for (b in groupsButtons) {
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes pixels, so neighbouring buttons end up 16 + 16 = 32 px apart.
            layoutParams.setMargins(0, 16, 0, 16)
            mBinding!!.list.addView(b, layoutParams)
        }

        // Focus is requested after the views are attached; with no groups getChildAt(0) is null
        // and nothing is focused.
        view.post {
            mBinding!!.list.getChildAt(0)?.requestFocus()
        }
    }
}
