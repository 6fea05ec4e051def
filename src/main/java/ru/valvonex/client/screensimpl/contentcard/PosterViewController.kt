/*
 * Controls the content card's poster page. The page root is shown on start and hidden on stop, and
 * the poster image is released on recycle. Trailer block states meant for this page are bound to
 * the layout.
 */
package ru.valvonex.client.screensimpl.contentcard

import android.view.View

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.models.screen.state.contentcard.TrailerBlockState
import ru.valvonex.screen.databinding.ContentCardPosterItemLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

class PosterViewController(layoutBinding: ContentCardPosterItemLayoutBinding) :
    BasePageViewController<ContentCardPosterItemLayoutBinding>(layoutBinding) {

    override fun onStart() {
        mLayoutBinding.root.visibility = View.VISIBLE
    }

    override fun onStop() {
        mLayoutBinding.root.visibility = View.GONE
    }

    override fun recyclerViews() {
        // Releases the poster image and drops the bus reference, so the recycled controller keeps
        // neither.
        ApplyImageToViewCallback.clearBitmapAndRecycle(mLayoutBinding.poster)
        mBus = null
    }

    override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType(TrailerBlockState::class.java)
                .filter { it.pageId == mUniqueId }
                .onEach { mLayoutBinding.setState(it) },
        )
    }
}
