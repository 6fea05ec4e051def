/*
 * Applies the no-results header state after a delay: motivation and fake view follow hasContent,
 * tabs are hidden, and the header gets another background and takes focus.
 */
package ru.valvonex.client.tv.ui.fragment.profile.userlists.purchases

import androidx.core.content.ContextCompat

import ru.valvonex.client.R
import ru.valvonex.utils.ViewUtils

internal class ShowNoResultsRunnable(private val fragment: PurchasesGridFragment,
                                     private val hasContent: Boolean) : Runnable {
    override fun run() {
        // Skips everything if the fragment's view is gone by the time the post runs.
        if (fragment.view != null) {
            ViewUtils.setViewVisible(fragment.mHeaderBinding!!.motivationContainer, hasContent)
            ViewUtils.setViewVisible(fragment.mHeaderBinding!!.tabsContainer, false)
            ViewUtils.setViewVisible(fragment.mEmptyBinding!!.fakeView, hasContent)
            fragment.mHeaderBinding!!.root.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.metz))
            fragment.mHeaderBinding!!.root.requestFocus()
        }
    }
}
