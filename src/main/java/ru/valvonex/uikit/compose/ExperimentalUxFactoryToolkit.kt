package ru.valvonex.uikit.compose

/** Marks the layout toolkit's API that may still change (the reversable rows and columns). */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalUxFactoryToolkit
