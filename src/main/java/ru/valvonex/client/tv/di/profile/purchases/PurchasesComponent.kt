package ru.valvonex.client.tv.di.profile.purchases

import ru.valvonex.client.tv.ui.fragment.profile.userlists.purchases.PurchasesGridFragment

/**
 * Injects the purchases screen's presenter, strings, loading cards and column helper.
 */
interface PurchasesComponent {
    fun inject(fragment: PurchasesGridFragment)
}
