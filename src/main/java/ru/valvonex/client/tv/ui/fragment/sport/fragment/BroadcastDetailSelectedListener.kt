package ru.valvonex.client.tv.ui.fragment.sport.fragment

import ru.valvonex.client.tv.ui.components.rows.broadcasts.BroadcastDetailHeaderRowPresenter
import ru.valvonex.client.tv.ui.fragment.sport.OnBroadcastDetailSelectedListener

/**
 * Holds the fragment it was created with; BroadcastDetailFragment passes itself when wiring the
 * header presenter. The header's selection reaches the fragment's presenter.
 */
class BroadcastDetailSelectedListener(private val mFragment: BroadcastDetailFragment) :
    OnBroadcastDetailSelectedListener, BroadcastDetailHeaderRowPresenter.OnBroadcastSelectedListener {
    override fun onBroadcastSelected() {
        mFragment.mPresenter.onBroadcastSelected()
    }
}
