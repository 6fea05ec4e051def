package ru.valvonex.client.tv.ui.fragment.sport.fragment

import ru.valvonex.client.tv.ui.fragment.sport.OnBroadcastDetailSelectedListener

/**
 * Holds the fragment it was created with; BroadcastDetailFragment passes itself when wiring the
 * header presenter.
 */
class BroadcastDetailSelectedListener(private val mFragment: BroadcastDetailFragment) :
    OnBroadcastDetailSelectedListener
