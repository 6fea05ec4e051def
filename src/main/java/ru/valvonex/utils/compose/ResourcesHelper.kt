package ru.valvonex.utils.compose

import android.content.res.Resources
import android.util.TypedValue

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/** Читает float-значение ресурса по [id] */
@Composable
public fun integerResourceAsFloat(id: Int): Float {
    LocalContext.current.resources.apply {
        // Keyed on id, resources and configuration, so the value is re-read after an id or
        // configuration change.
        val tv = remember(id, this, this.configuration) {
            TypedValue().also { getValue(id, it, true) }
        }

        // Other types fail here rather than having their data read as a float.
        if (tv.type != TypedValue.TYPE_FLOAT) {
            throw Resources.NotFoundException(
                "Переданный ресурс является типом #0x${tv.type.toString(16)}, ожидается float (0x04)"
            )
        }
        return tv.float
    }
}
