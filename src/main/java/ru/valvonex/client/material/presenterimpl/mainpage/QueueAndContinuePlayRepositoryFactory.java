/*
 * Creates a new QueueAndContinuePlayRepositoryImpl on every call to create; the factory has no
 * fields and keeps no reference.
 */
package ru.valvonex.client.material.presenterimpl.mainpage;

import java.io.Serializable;

import ru.valvonex.client.material.presenter.mainpage.QueueAndContinuePlayRepository;

public final class QueueAndContinuePlayRepositoryFactory implements Serializable {

    public static QueueAndContinuePlayRepository create() {
        return new QueueAndContinuePlayRepositoryImpl();
    }
}
