package ru.valvonex.uikit

/** Design-kit API that may still change; its users opt in. */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class UnstableDsAPI
