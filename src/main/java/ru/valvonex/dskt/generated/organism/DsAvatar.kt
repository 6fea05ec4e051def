/*
 * Holds fixed style tokens for an avatar: colours, text placement and opacities in Narrow and its
 * Wide subclass, and per-size dimensions and typography in Size. Callers pick a style through
 * narrow or wide. They then get a state-dependent opacity by passing an AvailabilityState to
 * bodyOpacityByState or textBadgeOpacityByState, which read the instance's open properties at call
 * time. Sizes are singletons reached directly or by string key through Size.all.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.AvailabilityState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
public object DsAvatar {
  /**
   * Created on first access and then reused, so every read returns the same Narrow instance.
   */
  public val narrow: DsAvatar.Narrow by lazy {
    Narrow()
  }

  /**
   * Returns the Wide singleton itself; the lazy wrapper only defers touching it until first read.
   */
  public val wide: DsAvatar.Wide by lazy {
    Wide
  }

  /**
   * Open so a subclass can override any token; the two lookup lambdas below go through these
   * properties, so overrides change their results.
   */
  @Immutable
  public open class Narrow {
    public open val availableBodyOpacity: Float = 1.0f

    public open val availableTextBadgeOpacity: Float = 1.0f

    public open val bodyFillColor: Color = DsColor.varna.color

    /**
     * Taken and Unavailable both dim the body to 0.32, while only Unavailable also dims the text
     * badge.
     */
    public open val takenBodyOpacity: Float = 0.32f

    public open val takenTextBadgeOpacity: Float = 1.0f

    public open val textColor: Color = DsColor.sofia.color

    public open val textGravityX: String = "center"

    public open val textGravityY: String = "center"

    public open val textLineCount: Int = 1

    public open val unavailableBodyOpacity: Float = 0.32f

    public open val unavailableTextBadgeOpacity: Float = 0.32f

    /**
     * Reads the matching property when invoked, not when built, so a subclass override is seen
     * even though this lambda is created during Narrow's construction. Any state other than the
     * three listed falls back to the unavailable value. Example: Taken gives 1.0 here but 0.32
     * from bodyOpacityByState.
     */
    public val textBadgeOpacityByState: (state: AvailabilityState) -> Float = { state ->
      when (state) {
        AvailabilityState.Available -> availableTextBadgeOpacity
        AvailabilityState.Taken -> takenTextBadgeOpacity
        AvailabilityState.Unavailable -> unavailableTextBadgeOpacity
        else -> unavailableTextBadgeOpacity
      }
    }

    /**
     * Same lookup as textBadgeOpacityByState but for the avatar body; for example Available gives
     * 1.0 and Unavailable gives 0.32.
     */
    public val bodyOpacityByState: (state: AvailabilityState) -> Float = { state ->
      when (state) {
        AvailabilityState.Available -> availableBodyOpacity
        AvailabilityState.Taken -> takenBodyOpacity
        AvailabilityState.Unavailable -> unavailableBodyOpacity
        else -> unavailableBodyOpacity
      }
    }
  }

  @Immutable
  public object Size {
    /**
     * Maps each lowercase key to its size object and is built once on first access; a key not
     * listed gives null from get, so callers must handle a miss.
     */
    public val all: Map<String, BaseSize> by lazy {
      mapOf("raffle" to Raffle,
        "rona" to Rona,
        "cloven" to Cloven,
        "sheza" to Sheza,
        "eros" to Eros,
        "kira" to Kira,
        "esprit" to Esprit,
        "toric" to Toric,
        "dolby" to Dolby,
        "snowey" to Snowey,
        "athena" to Athena,
        "judd" to Judd,
        "lugano" to Lugano)
    }

    /**
     * Defaults to zero dimensions, zero aspect ratio and no typography; aspectRatio and textTypo
     * are computed getters, while the others have backing fields that subclasses replace.
     */
    @Immutable
    public open class BaseSize {
      public open val aspectRatio: Float
        get() = 0.0f

      public open val height: Dp = 0.dp

      public open val iconSize: Dp = 0.dp

      public open val rounding: Dp = 0.dp

      public open val textTypo: DsTypo?
        get() = null

      public open val width: Dp = 0.dp
    }

    @Immutable
    public object Athena : BaseSize() {
      override val aspectRatio: Float = 1.0f

      override val height: Dp = 24.0.dp

      override val iconSize: Dp = 12.0.dp

      override val rounding: Dp = 6.0.dp

      override val textTypo: DsTypo = DsTypo.petraea

      /**
       * Declared after height so it copies the already-set 24 dp; moved above height, it would
       * call the overridden getter before that field is set and get 0 dp.
       */
      override val width: Dp = height
    }

    @Immutable
    public object Judd : BaseSize() {
      override val aspectRatio: Float = 1.0f

      override val height: Dp = 24.0.dp

      override val iconSize: Dp = 12.0.dp

      override val rounding: Dp = 6.0.dp

      override val textTypo: DsTypo = DsTypo.petraea

      override val width: Dp = height
    }

    @Immutable
    public object Cloven : BaseSize() {
      override val aspectRatio: Float = 1.0f

      override val height: Dp = 88.0.dp

      override val iconSize: Dp = 40.0.dp

      override val rounding: Dp = 20.0.dp

      override val textTypo: DsTypo = DsTypo.menippe

      override val width: Dp = height
    }

    @Immutable
    public object Dolby : BaseSize() {
      override val aspectRatio: Float = 1.0f

      override val height: Dp = 36.0.dp

      override val iconSize: Dp = 16.0.dp

      override val rounding: Dp = 8.0.dp

      override val textTypo: DsTypo = DsTypo.clymenti

      override val width: Dp = height
    }

    @Immutable
    public object Eros : BaseSize() {
      override val aspectRatio: Float = 1.0f

      override val height: Dp = 56.0.dp

      override val iconSize: Dp = 20.0.dp

      override val rounding: Dp = 16.0.dp

      override val textTypo: DsTypo = DsTypo.thebe

      override val width: Dp = height
    }

    @Immutable
    public object Esprit : BaseSize() {
      override val aspectRatio: Float = 1.0f

      override val height: Dp = 44.0.dp

      override val iconSize: Dp = 20.0.dp

      override val rounding: Dp = 12.0.dp

      override val textTypo: DsTypo = DsTypo.melia

      override val width: Dp = height
    }

    @Immutable
    public object Kira : BaseSize() {
      override val aspectRatio: Float = 1.0f

      override val height: Dp = 48.0.dp

      override val iconSize: Dp = 20.0.dp

      override val rounding: Dp = 12.0.dp

      override val textTypo: DsTypo = DsTypo.crephusa

      override val width: Dp = height
    }

    @Immutable
    public object Lugano : BaseSize() {
      override val aspectRatio: Float = 1.0f

      override val height: Dp = 20.0.dp

      override val iconSize: Dp = 12.0.dp

      override val rounding: Dp = 6.0.dp

      override val textTypo: DsTypo = DsTypo.maira

      override val width: Dp = height
    }

    @Immutable
    public object Raffle : BaseSize() {
      override val aspectRatio: Float = 1.0f

      override val height: Dp = 0.0.dp

      override val iconSize: Dp = 72.0.dp

      override val rounding: Dp = 32.0.dp

      override val textTypo: DsTypo = DsTypo.bormea

      override val width: Dp = height
    }

    @Immutable
    public object Rona : BaseSize() {
      override val aspectRatio: Float = 1.0f

      override val height: Dp = 124.0.dp

      override val iconSize: Dp = 56.0.dp

      override val rounding: Dp = 24.0.dp

      override val textTypo: DsTypo = DsTypo.pareia

      override val width: Dp = height
    }

    @Immutable
    public object Sheza : BaseSize() {
      override val aspectRatio: Float = 1.0f

      override val height: Dp = 72.0.dp

      override val iconSize: Dp = 32.0.dp

      override val rounding: Dp = 16.0.dp

      override val textTypo: DsTypo = DsTypo.nomira

      override val width: Dp = height
    }

    @Immutable
    public object Snowey : BaseSize() {
      override val aspectRatio: Float = 1.0f

      override val height: Dp = 32.0.dp

      override val iconSize: Dp = 16.0.dp

      override val rounding: Dp = 8.0.dp

      override val textTypo: DsTypo = DsTypo.clymenti

      override val width: Dp = height
    }

    @Immutable
    public object Toric : BaseSize() {
      override val aspectRatio: Float = 1.0f

      override val height: Dp = 40.0.dp

      override val iconSize: Dp = 20.0.dp

      override val rounding: Dp = 8.0.dp

      override val textTypo: DsTypo = DsTypo.melia

      override val width: Dp = height
    }
  }

  /**
   * Overrides every token with the same value Narrow already uses, so both styles currently
   * resolve identically; changing a value here affects only wide, including what the inherited
   * lambdas return.
   */
  @Immutable
  public object Wide : Narrow() {
    override val availableBodyOpacity: Float = 1.0f

    override val availableTextBadgeOpacity: Float = 1.0f

    override val bodyFillColor: Color = DsColor.varna.color

    override val takenBodyOpacity: Float = 0.32f

    override val takenTextBadgeOpacity: Float = 1.0f

    override val textColor: Color = DsColor.sofia.color

    override val textGravityX: String = "center"

    override val textGravityY: String = "center"

    override val textLineCount: Int = 1

    override val unavailableBodyOpacity: Float = 0.32f

    override val unavailableTextBadgeOpacity: Float = 0.32f
  }
}
