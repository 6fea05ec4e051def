/*
 * Declares field injection for the statement fragment.
 */
package ru.valvonex.client.tv.di.statement.send;

import ru.valvonex.client.tv.presentation.ui.fragment.statement.StatementFragment;

public interface StatementComponent {
  void inject(StatementFragment statementFragment);
}
