package ru.welsavia.channelone.tv1player.di.module

import android.content.Context
import kotlin.reflect.KClass
import ru.welsavia.channelone.tv1player.ValvoroSDK
import ru.welsavia.channelone.tv1player.player.VideoPlayerImpl
import ru.welsavia.channelone.tv1player.ui.VideoPlayer
import ru.welsavia.channelone.tv1player.util.Loggi

/**
 * Модуль для регистрации всяких там контекстов и прочего.
 * Поставляется с набором провайдеров по умолчанию.
 */
internal interface AppModule {
    /**
     * Достает провайдер по запрашиваемому классу.
     */
    fun <T : Any> getProvider(clazz: KClass<T>): () -> T

    /**
     * Экземпляр SDK.
     */
    fun provideApplication(): ValvoroSDK = ValvoroSDK

    /**
     * Контекст приложения.
     */
    fun provideContext(application: ValvoroSDK): Context? = application.instance?.applicationContext

    /**
     * Видеоплеер, созданный на переданном контексте.
     */
    fun provideVideoPlayer(context: Context): VideoPlayer = VideoPlayerImpl(context, Loggi)

}
