package ru.valvonex.client.screensimpl.verticalseries.player

/**
 * Zero-argument factory that builds a new constants object on every call.
 */
class CommonVerticalSeriesConstantsFactory : Function0<Any> {

    override fun invoke(): Any {
        // Every constructor argument keeps its default value
        return VerticalSeriesPlayerScreen.CommonVerticalSeriesConstants()
    }
}
