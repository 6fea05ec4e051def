/*
 * Maps each of the two badge sizes to a width and a height, for both the badge root and its icon.
 * Each dimension is a function of Size rather than a constant, so callers pass the chosen size and
 * get 24 dp for sinflux or 40 dp for pawlock. Root and icon return the same value for each size.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
public object VarChannelLogoBadge {

  public enum class Size {
    sinflux,

    pawlock,
  }

  public object ROOT {

    /**
     * {sinflux:24}{pawlock:40}
     */
    public val width: (Size) -> Dp = { msize ->
      when (msize) {
          // Width and height match for every size, so the badge is square.
          Size.sinflux -> 24.dp
          Size.pawlock -> 40.dp
          else -> 40.dp
      }
    }

    /**
     * {sinflux:24}{pawlock:40}
     */
    public val height: (Size) -> Dp = { msize ->
      when (msize) {
          Size.sinflux -> 24.dp
          Size.pawlock -> 40.dp
          else -> 40.dp
      }
    }

  }

  public object icon {

    /**
     * {sinflux:24}{pawlock:40}
     */
    public val width: (Size) -> Dp = { msize ->
      when (msize) {
          Size.sinflux -> 24.dp
          Size.pawlock -> 40.dp
          else -> 40.dp
      }
    }

    /**
     * {sinflux:24}{pawlock:40}
     */
    public val height: (Size) -> Dp = { msize ->
      when (msize) {
          Size.sinflux -> 24.dp
          Size.pawlock -> 40.dp
          else -> 40.dp
      }
    }

  }

}
