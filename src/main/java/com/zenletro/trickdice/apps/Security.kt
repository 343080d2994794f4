package com.zenletro.trickdice.apps

import android.util.Base64
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Checks the store's signature on a purchase against the app's Base64 (X.509) RSA public key.
 */
object Security {
    /**
     * True only when signature is a valid SHA1withRSA signature of signedData. Throws IOException
     * when the key itself cannot be read.
     */
    @Throws(IOException::class)
    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        val publicKey = try {
            val keyBytes = Base64.decode(base64PublicKey, Base64.DEFAULT)
            KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
        } catch (e: IllegalArgumentException) {
            throw IOException("The public key is not valid Base64", e)
        } catch (e: GeneralSecurityException) {
            throw IOException("The public key is not an RSA key", e)
        }

        return try {
            val verifier = Signature.getInstance("SHA1withRSA")
            verifier.initVerify(publicKey)
            verifier.update(signedData.toByteArray())
            verifier.verify(Base64.decode(signature, Base64.DEFAULT))
        } catch (e: IllegalArgumentException) {
            false
        } catch (e: GeneralSecurityException) {
            false
        }
    }
}
