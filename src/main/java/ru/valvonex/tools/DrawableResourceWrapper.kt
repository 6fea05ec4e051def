package ru.valvonex.tools

import android.graphics.drawable.Drawable

/**
 * Gives drawables by resource id (the states' icons).
 */
public interface DrawableResourceWrapper {
    fun getDrawable(id: Int): Drawable?
}
