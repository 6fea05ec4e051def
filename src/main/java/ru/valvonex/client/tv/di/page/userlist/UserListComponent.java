/*
 * Declares the field injection entry points for the purchases and queue pages.
 */
package ru.valvonex.client.tv.di.page.userlist;

import ru.valvonex.client.tv.presentation.page.PurchasesPage;
import ru.valvonex.client.tv.presentation.page.QueuePage;

public interface UserListComponent {
  void inject(PurchasesPage purchasesPage);
  void inject(QueuePage queuePage);
}
