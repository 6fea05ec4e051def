package ru.valvonex.appcore.configuration

import ru.valvonex.appcore.data.CoreDataDao
import ru.valvonex.appcore.initializer.AppKeysInitializer
import ru.valvonex.client.di.ExtractableComponent

/**
 * Базовый компонент с зависимостями.
 */
public interface AppCoreComponent : ExtractableComponent {

    /**
     * Инициализатор ключей приложения.
     *
     * @see AppKeysInitializer
     */
    public fun appKeysInitializer(): AppKeysInitializer

    /**
     * DAO для доступа к данным, используемым в appcore.
     */
    public fun coreDataDao(): CoreDataDao
}
