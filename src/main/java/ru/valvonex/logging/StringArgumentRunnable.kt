package ru.valvonex.logging

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.util.Calendar
import java.util.GregorianCalendar
import javax.security.auth.x500.X500Principal
import ru.valvonex.statistics.tasks.TnsEventAction

/**
 * Kind 1 sends value as a TnsEventAction, and a failure is only printed. Any other kind except 0
 * generates an RSA key pair in AndroidKeyStore under the alias value. (Kind 0, L's info log, is
 * InfoLogTask.)
 */
class StringArgumentRunnable(val value: String?, val kind: Int) : Runnable {
    override fun run()
    {
	val some = value
	when (kind) {
	    0 -> {
	    }
	    1 -> {
		val evt = TnsEventAction(some)
		try {
		    evt.send()
		} catch (e: Exception) {
		    e.printStackTrace()
		}
	    }
	    else -> {

		//`some` is an alias for a keystore entry
		val startDate: Calendar = GregorianCalendar()
		val endDate: Calendar = GregorianCalendar()
		endDate.add(Calendar.YEAR, 100)

		// The alias must not be null. The certificate runs from now to 100 years ahead, uses PKCS1
		// padding and has randomized encryption turned off.
		val builder = KeyGenParameterSpec.Builder(some!!, KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT)
		    .setCertificateSubject(X500Principal("CN=" + some))
		    .setCertificateSerialNumber(BigInteger.ONE)
		    .setCertificateNotBefore(startDate.time)
		    .setCertificateNotAfter(endDate.time)
		    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
		    .setRandomizedEncryptionRequired(false)

		val spec = builder.build()
		try {
		    val generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
		    generator.initialize(spec)
		    // The pair is stored in the keystore under the alias. Any failure is only printed.
		    generator.generateKeyPair()
		} catch (t: Throwable) {
		    t.printStackTrace()
		}
	    }
	}
    }
}
