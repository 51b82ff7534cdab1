package ch.valneza.unity.push.misc

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes only a continuation that is still waiting, so a late answer after a cancellation is
 * dropped instead of throwing.
 */
fun <T> CancellableContinuation<T>.resumeActive(value: T) {
    if (isActive) resume(value)
}
