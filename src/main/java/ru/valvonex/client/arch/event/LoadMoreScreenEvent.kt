package ru.valvonex.client.arch.event

/** The list asks for itemsCount more items starting at offset. */
class LoadMoreScreenEvent(val itemsCount: Int, val offset: Int) : ScreenEvent()
