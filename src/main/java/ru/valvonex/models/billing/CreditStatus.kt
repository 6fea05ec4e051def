package ru.valvonex.models.billing

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class CreditStatus : BaseValue() {
  @Value(jsonKey = "bonus")
  @JvmField
  var bonus: BonusStatus? = null

  @Value(jsonKey = "error_code")
  @JvmField
  var errorCode: String? = null

  /**
   * Uses Status, which adds CANCEL, REPEAT and REFUND; bonus uses BonusStatus, which adds NONE.
   */
  @Value(jsonKey = "status")
  @JvmField
  var status: Status? = null

  /** The credit went through (status OK). */
  val isOk: Boolean
    get() = status == Status.OK

  /** The credit failed because the user already had the trial (error code TRIAL_ALREADY_EXISTS). */
  val isTrialAlreadyExists: Boolean
    get() = status == Status.FAIL && errorCode == "TRIAL_ALREADY_EXISTS"
}
