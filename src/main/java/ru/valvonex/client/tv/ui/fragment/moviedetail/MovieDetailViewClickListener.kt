/*
 * Handles two clicks on the movie card, chosen by the id: 0 selects the overview row without
 * animation, and any other id cancels the preorder through the presenter.
 */
package ru.valvonex.client.tv.ui.fragment.moviedetail

import android.view.View

internal class MovieDetailViewClickListener(fragment: MovieDetailFragment, id: Int) : View.OnClickListener {
    private val fragment: MovieDetailFragment
    private val classId: Int
    override fun onClick(v: View?) {
        when (classId) {
            0 -> {
                fragment.rowsSupportFragment.setSelectedPosition(0, false)
            }
            else -> {
                fragment.mPresenter.cancelPreorder()
            }
        }
    }

    init {
        this.fragment = fragment
        classId = id
    }
}
