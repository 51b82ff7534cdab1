/*
 * Bundles the coroutine dispatchers for I/O work and main-thread work; callers may pass others
 * instead of the defaults.
 */
package ch.valneza.unitysdk.data

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class AppDispatchers(
    val io: CoroutineDispatcher = Dispatchers.IO,
    val main: CoroutineDispatcher = Dispatchers.Main
)
