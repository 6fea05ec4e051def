/*
 * An extractable component that only carries a Context for others.
 */
package ru.valvonex.appcontext

import android.content.Context
import ru.valvonex.client.di.ExtractableComponent

class ContextComponent(val context: Context) : ExtractableComponent
