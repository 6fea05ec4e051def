/*
 * Declares the single injection entry point that fills a StatementSuccessFragment's dependencies.
 */
package ru.valvonex.client.tv.di.statement.success;

import ru.valvonex.client.tv.presentation.ui.fragment.statement.StatementSuccessFragment;

public interface SuccessStatementComponent {
    public void inject(StatementSuccessFragment fragment);
}
