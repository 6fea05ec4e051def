package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Design system's element
 */
@Immutable
object DsRatingBlock {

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
  object Type {

    /**
     * @generated
     */
    val all by lazy {
      mapOf(
        "samotis" to Samotis,
        "pirpuis" to Pirpuis,
        "capezis" to Capezis,
        "merneus" to Merneus,
        "torraum" to Torraum,
        "drossyis" to Drossyis,
      )
    }

    /**
     * @generated
     */
    @Immutable
    open class BaseType

    /**
     * @generated
     */
    @Immutable
    object Samotis : BaseType() {

      init {
        DsButton.Size.Sindel
        DsTypo.amete
        DsButton.Size.Sindel
        DsTypo.amete
      }
    }

    /**
     * @generated
     */
    @Immutable
    object Pirpuis : BaseType() {

      init {
        DsButton.Size.Sindel
        DsTypo.amete
        DsButton.Size.Sindel
        DsTypo.amete
      }
    }

    /**
     * @generated
     */
    @Immutable
    object Capezis : BaseType() {

      init {
        DsButton.Size.Cyrax
        DsTypo.amete
        DsButton.Size.Cyrax
        DsTypo.amete
      }
    }

    /**
     * @generated
     */
    @Immutable
    object Merneus : BaseType() {

      init {
        DsButton.Size.Cyrax
        DsTypo.amete
        DsButton.Size.Cyrax
        DsTypo.amete
      }
    }

    /**
     * @generated
     */
    @Immutable
    object Torraum : BaseType() {

      init {
        DsButton.Size.Sindel
        DsTypo.amete
        DsButton.Size.Sindel
        DsTypo.amete
      }
    }

    /**
     * @generated
     */
    @Immutable
    object Drossyis : BaseType() {

      init {
        DsButton.Size.Sindel
        DsTypo.amete
        DsButton.Size.Sindel
        DsTypo.amete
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
        "marlin" to Marlin,
        "adrian" to Adrian,
        "tad" to Tad,
        "kai" to Kai,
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
    object Marlin : BaseStyle() {

      init {
        DsColor.axum.color
        DsColor.varna.color
        DsRatingPlate.Size.Wyrms
        DsRatingPlate.Style.Xadus
        DsColor.sofia.color
      }
    }

    /**
     * @generated
     */
    @Immutable
    object Adrian : BaseStyle() {

      init {
        DsColor.axum.color
        DsColor.varna.color
        DsRatingPlate.Size.Wyrms
        DsRatingPlate.Style.Jenel
        Color(0x51FFFFFF)
      }
    }

    /**
     * @generated
     */
    @Immutable
    object Tad : BaseStyle() {

      init {
        Color(0xB7FFFFFF)
        Color(0x14FFFFFF)
        DsRatingPlate.Size.Ash
        DsRatingPlate.Style.Xadus
        DsColor.sofia.color
      }
    }

    /**
     * @generated
     */
    @Immutable
    object Kai : BaseStyle() {

      init {
        Color(0xB7FFFFFF)
        Color(0x14FFFFFF)
        DsRatingPlate.Size.Ash
        DsRatingPlate.Style.Jenel
        DsColor.sofia.color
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
      DsButton.Style.Ran
      DsButton.TextAlign.Left
      Color(0x14FFFFFF)
      DsTypo.amete
      Color(0xB7FFFFFF)
      DsTypo.amete
      DsButton.IconMode.NoIcon
      DsButton.Style.Ran
      DsButton.TextAlign.Left
      DsColor.sofia.color
    }
  }

  /**
   * @generated
   */
  @Immutable
  object Wide : Narrow() {

    init {
      DsButton.IconMode.NoIcon
      DsButton.Style.Ran
      DsButton.TextAlign.Left
      Color(0x14FFFFFF)
      DsTypo.amete
      Color(0xB7FFFFFF)
      DsTypo.amete
      DsButton.IconMode.NoIcon
      DsButton.Style.Ran
      DsButton.TextAlign.Left
      DsColor.sofia.color
    }
  }
}
