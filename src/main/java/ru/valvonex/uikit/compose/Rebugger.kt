package ru.valvonex.uikit.compose

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Компонент `Rebugger` используется для логирования причин рекомпозиции Composable-функции.
 * Он отслеживает изменения переданных параметров и логирует их.
 *
 * Пример простого использования:
 *
 * ```
 * Rebugger(trackMap = mapOf("color" to color))
 * ```
 * Пример использования с указанием имени функции:
 *
 * ```
 * Rebugger(
 *     composableName = "MyComposableFunction",  // Указываем имя функции для отладки, используется для понимания вложенности
 *     trackMap = mapOf("showDetails" to showDetails, "viewModel" to viewModel),
 * )
 * ```
 */
@Composable
fun Rebugger(
    trackMap: Map<String, Any>,
    logger: (String, String) -> Unit = { tag, message -> Log.d(tag, message) },
    composableName: String = Thread.currentThread().stackTrace[3].methodName,
) {
    LaunchedEffect(Unit) {
        logger(
            "Rebugger",
            "\uD83D\uDC1E Rebugger activated on `$composableName`"
        )
    }

    // Счетчик рекомпозиций
    val count = remember { Ref(0) }
    val dirty = remember { Ref(false) }

    SideEffect {
        count.value += 1 // Синхронное увеличение счетчика рекомпозиций
    }
    // Строим лог изменений для всех параметров
    val changedParameters = buildString {
        // remember is called inside the loop, so trackMap must keep the same keys in the same
        // order across compositions.
        trackMap.forEach { (key, value) ->
            val state = remember { mutableStateOf(false) }
            // Flipping state changes this key, so the next composition stores the current value as
            // the new baseline.
            val prev = remember(state.value) { value }
            val result: String? = when {
                prev != value -> {
                    "`$key` changed from `$prev` to `$value`, "
                }

                // Equal by equals() but a different instance.
                prev !== value -> {
                    "`$key` instance changed, but content remains the same -> `$prev`"
                }

                else -> {
                    null
                }
            }
            result?.let { message ->
                append("\n\t " + message) // Добавляем каждое изменение в лог
                dirty.value = true
                state.value = state.value.not()
            }
        }
    }

    // Логируем изменения
    when {
        changedParameters.isNotEmpty() -> {
            logger(
                "Rebugger",
                "\uD83D\uDC1E$composableName recomposed because $changedParameters"
            )
        }

        // count grows only in SideEffect, so the first composition sees 0 and logs nothing here.
        count.value >= 1 && dirty.value.not() -> {
            logger(
                "Rebugger",
                "\uD83D\uDC1E$composableName recomposed, but reason is unknown. Are you sure you added all params to `trackMap`? \uD83E\uDD14"
            )
        }

        else -> {
            dirty.value = false
        }
    }
}
