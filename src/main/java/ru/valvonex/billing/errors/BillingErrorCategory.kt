/*
 * Groups numeric billing error codes into a small set of categories, and a single lookup function
 * resolves a code to its category.
 */
package ru.valvonex.billing.errors

enum class BillingErrorCategory {
	NO_LINK_PAYMENT_METHOD,
	WALLET_BLOCKED,
	TEMPORARY_ERROR,
	FATAL_ERROR,
	AMOUNT_EXCEED,
	TRIAL_ALREADY_EXISTS,
	WALLET_LIMITS,
	;

	companion object {
		/**
		 * Branches are tried from top to bottom, and the single codes and half-open ranges never
		 * overlap. WALLET_BLOCKED covers 2100, 2102 and 2110 to 2119. It is also the fallback for
		 * any code that matches none of the branches, such as 1100 or 2135. For example, 2125
		 * gives TEMPORARY_ERROR and 2145 gives FATAL_ERROR.
		 */
		fun fromCode(code: Long): BillingErrorCategory {
			return when (code) {
				NO_LINK_PAYMENT_METHOD_ERROR_CODE -> NO_LINK_PAYMENT_METHOD
				in CATEGORY_FATAL_ERROR_RANGE -> FATAL_ERROR
				AMOUNT_EXCEED_ERROR_CODE -> AMOUNT_EXCEED
				TRIAL_ALREADY_EXISTS_ERROR_CODE -> TRIAL_ALREADY_EXISTS
				in CATEGORY_WALLET_BLOCKED_RANGE,
				WALLET_BLOCKED_2,
				WALLET_BLOCKED_3 -> WALLET_BLOCKED
				in CATEGORY_TEMPORARY_ERROR_RANGE -> TEMPORARY_ERROR
				in CATEGORY_MONEYSERVER_ERROR_RANGE -> FATAL_ERROR
				in CATEGORY_WALLET_LIMITS_RANGE -> WALLET_LIMITS
				else -> WALLET_BLOCKED
			}
		}

		private const val NO_LINK_PAYMENT_METHOD_ERROR_CODE = 1220L
		private const val AMOUNT_EXCEED_ERROR_CODE = 1241L
		private const val TRIAL_ALREADY_EXISTS_ERROR_CODE = 1453L

		private const val WALLET_BLOCKED_2 = 2100L
		private const val WALLET_BLOCKED_3 = 2102L

		private val CATEGORY_FATAL_ERROR_RANGE = 1000L until 1100L
		private val CATEGORY_WALLET_BLOCKED_RANGE = 2110L until 2120L
		private val CATEGORY_TEMPORARY_ERROR_RANGE = 2120L until 2130L
		private val CATEGORY_MONEYSERVER_ERROR_RANGE = 2140L until 2150L
		private val CATEGORY_WALLET_LIMITS_RANGE = 2150L until 2160L
	}
}
