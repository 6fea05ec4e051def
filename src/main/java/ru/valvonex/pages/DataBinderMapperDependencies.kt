@file:JvmName("DataBinderMapperDependencies")

package ru.valvonex.pages

import androidx.databinding.DataBinderMapper

/**
 * Adds the mappers that the screen modules' bindings rest on: the data binding base adapters,
 * arch, pages and screen. Each screen module's DataBinderMapperImpl.collectDependencies calls it.
 */
fun addDependencies(result: MutableList<DataBinderMapper>) {
    result.add(androidx.databinding.library.baseAdapters.DataBinderMapperImpl())
    result.add(ru.valvonex.arch.DataBinderMapperImpl())
    result.add(DataBinderMapperImpl())
    result.add(ru.valvonex.screen.DataBinderMapperImpl())
}
