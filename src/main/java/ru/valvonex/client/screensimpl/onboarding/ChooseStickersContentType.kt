package ru.valvonex.client.screensimpl.onboarding

class ChooseStickersContentType(val items: Array<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The item is looked up, but no content type is reported for it
        items[index]
        return null
    }
}
