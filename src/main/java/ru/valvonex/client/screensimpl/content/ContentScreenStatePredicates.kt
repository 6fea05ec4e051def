package ru.valvonex.client.screensimpl.content

import io.reactivex.rxjava3.functions.Predicate

// classId selects which of the merged lambda bodies runs
class ContentScreenStatePredicates(val presenter: ContentScreenPresenter, val classId: Int) : Predicate<Any> {
    override fun test(o: Any): Boolean {
        return when (classId) {
            // Branch 0 passes only once seasons are set. The other branch passes only while no
            // new-series subscription status is pending.
            0 -> presenter.seasons != null
            else -> presenter.mPendingSubscriptionOnNewSeriesStatus == null
        }
    }
}
