/*
 * Lists the tokens a broadcast promo slide uses in its narrow and wide variants, and maps status
 * names to status objects. The variants have no properties; their init blocks only evaluate
 * tokens.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsBroadcastPromoSlide {
	val narrow by lazy { Narrow() }
	val wide by lazy { Wide }

	@Immutable
	open class Narrow {
		// Design tokens this variant is built from
		init {
			DsTextBadge.Size.Klemud
			DsButton.IconMode.NoIcon
			DsButton.Size.Shinnok
			DsButton.Style.Kioshi
			DsButton.TextAlign.Center
			DsTypo.amete
			DsColor.sofia.color
			DsTypo.amete
			DsColor.sofia.color
			DsTypo.amete
		}
	}

	@Immutable
	object Wide : Narrow() {
		// Design tokens this variant is built from
		init {
			DsTextBadge.Size.Dadom
			DsButton.IconMode.NoIcon
			DsButton.Size.Shinnok
			DsButton.Style.Kioshi
			DsButton.TextAlign.Center
			DsTypo.amete
			DsColor.sofia.color
			DsTypo.amete
			DsColor.sofia.color
			DsTypo.amete
		}
	}

	@Immutable
	object Status {
		@Immutable
		open class BaseStatus

		@Immutable
		object Paid : BaseStatus() {
			init {
				DsColor.alexandria.color
			}
		}

		@Immutable
		object Subscription : BaseStatus() {
			init {
				DsColor.madrid.color
			}
		}

		/**
		 * The keys are lowercase, and any other string gives null from get.
		 */
		val all by lazy { mapOf("paid" to Paid, "subscription" to Subscription) }
	}

}
