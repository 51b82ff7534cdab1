/*
 * Declares the authentication contract: login and logout each pair a suspend method that returns
 * an Intent with one that takes the ActivityResult and reports failure through Result.
 */
package ch.brivetro.auth.domain

import android.content.Intent
import androidx.activity.result.ActivityResult
import ch.brivetro.auth.domain.entity.IdentityToken

interface AuthRepository {
    fun migrateAuthState()

    fun isLoggedIn(): Boolean

    fun loadDeviceId(): String

    suspend fun loadIdToken(): Result<IdentityToken>

    /**
     * Success can still carry a null id.
     */
    suspend fun loadBrivetroId(): Result<String?>

    suspend fun getLoginIntent(source: String): Intent

    suspend fun processLoginResult(result: ActivityResult): Result<Unit>

    suspend fun getLogoutIntent(): Intent

    suspend fun processLogoutResult(result: ActivityResult): Result<Unit>

    suspend fun insertRefreshTokenCookie(): Result<Unit>
}
