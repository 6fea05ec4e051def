/*
 * Declares the one injection method the purchases component offers for PurchasesGridFragment.
 */
package ru.valvonex.client.tv.di.purchases;

import ru.valvonex.client.tv.redesign.ui.fragment.profile.userlists.PurchasesGridFragment;

public interface PurchasesComponent {

  void inject(PurchasesGridFragment fragment);

}
