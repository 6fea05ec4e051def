package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Design system's element
 */
@Immutable
object DsRatingAmple {

  // Reads the same tokens as Narrow before the delegates are set up
  init {
    DsButton.IconMode.NoIcon
    DsButton.Size.Sindel
    DsButton.Style.Ran
    DsButton.TextAlign.Center
    DsColor.dublin.color
    DsProgressBar.Direction.LeftToRight
    DsColor.axum.color
    DsTypo.amete
    DsProgressBar.Size.Kuzig
    DsProgressBar.Style.Gaallo
    DsTypo.amete
    DsColor.dublin.color
    DsTypo.amete
  }

  /**
   * @generated
   */
  val narrow by lazy { Narrow() }

  /**
   * @generated
   */
  val wide by lazy { Wide }

  /**
   * @generated
   */
  @Immutable
  object Variation {

    /**
     * @generated
     */
    val all by lazy {
      mapOf(
        "filled" to Filled,
        "partial" to Partial,
        "empty" to Empty,
        "leo" to Leo,
        "seth" to Seth,
      )
    }

    /**
     * @generated
     */
    @Immutable
    open class BaseVariation

    /**
     * @generated
     */
    @Immutable
    object Filled : BaseVariation() {

      init {
        DsColor.sofia.color
        DsColor.sofia.color
      }
    }

    /**
     * @generated
     */
    @Immutable
    object Partial : BaseVariation() {

      init {
        DsColor.sofia.color
        DsColor.sofia.color
      }
    }

    /**
     * @generated
     */
    @Immutable
    object Empty : BaseVariation() {

      init {
        DsColor.berbera.color
        DsColor.berbera.color
      }
    }

    /**
     * @generated
     */
    @Immutable
    object Leo : BaseVariation() {

      init {
        DsColor.sofia.color
        DsColor.sofia.color
      }
    }

    /**
     * @generated
     */
    @Immutable
    object Seth : BaseVariation() {

      init {
        DsColor.sofia.color
        DsColor.sofia.color
      }
    }
  }

  /**
   * @generated
   */
  @Immutable
  object Style {

    /**
     * @generated
     */
    val all by lazy {
      mapOf(
        "crow" to Crow,
      )
    }

    /**
     * @generated
     */
    @Immutable
    open class BaseStyle

    /**
     * @generated
     */
    @Immutable
    object Crow : BaseStyle() {

      init {
        DsTypo.amete
        DsColor.sofia.color
        DsTypo.amete
        DsColor.sofia.color
        DsColor.dublin.color
      }
    }
  }

  /**
   * @generated
   */
  @Immutable
  open class Narrow {

    init {
      DsButton.IconMode.NoIcon
      DsButton.Size.Sindel
      DsButton.Style.Ran
      DsButton.TextAlign.Center
      DsColor.dublin.color
      DsProgressBar.Direction.LeftToRight
      DsColor.axum.color
      DsTypo.amete
      DsProgressBar.Size.Kuzig
      DsProgressBar.Style.Gaallo
      DsTypo.amete
      DsColor.dublin.color
      DsTypo.amete
    }
  }

  /**
   * @generated
   */
  @Immutable
  object Wide : Narrow() {

    init {
      DsButton.IconMode.NoIcon
      DsButton.Size.Sindel
      DsButton.Style.Ran
      DsButton.TextAlign.Center
      DsColor.dublin.color
      DsProgressBar.Direction.LeftToRight
      DsColor.axum.color
      DsTypo.amete
      DsProgressBar.Size.Kuzig
      DsProgressBar.Style.Gaallo
      DsTypo.amete
      DsColor.dublin.color
      DsTypo.amete
    }
  }
}
