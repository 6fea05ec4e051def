package ru.valvonex.compose.debug

import java.io.PrintStream

/**
 * Function object that prints each message as one line on the given stream.
 */
internal class TrafficLightModifierKtLogRecompositionPerSecond1 public constructor(
	private val printStream: PrintStream
) : Function1<String, Unit> {
	override fun invoke(message: String) {
		this.printStream.println(message)
	}
}
