/*
 * Returns a fixed log message: classId 0 gives the first text, and any other value gives the
 * second.
 */
package ru.valvonex.client.appcore.usecase

class UiMapiActionInvokerListenerLambda10(
	// selects which log message is returned
	val classId: Int,
) : () -> Any? {
	override fun invoke(): Any =
		when (classId) {
			0 -> "Приложение активно - игнорируем killX"
			else -> "Не удалось очистить кеш с помощью clearApplicationUserData"
		}
}
