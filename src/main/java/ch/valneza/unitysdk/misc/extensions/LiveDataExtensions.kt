package ch.valneza.unitysdk.misc.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow

/**
 * Like liveData, but the block is not cancelled when the last observer goes away.
 */
fun <T> nonCancellingLiveData(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend LiveDataScope<T>.() -> Unit
): LiveData<T> = liveData(context, Long.MAX_VALUE, block)

/**
 * Collects the flow into a non-cancelling LiveData; onEach decides what is emitted. The scope stays
 * open after the flow ends, so emits that onEach starts may still arrive, until the job of
 * [context] is cancelled.
 */
fun <T> Flow<T>.asNonCancellingLiveData(
    context: CoroutineContext = EmptyCoroutineContext,
    onEach: suspend LiveDataScope<T>.(T) -> Unit = { emit(it) }
): LiveData<T> = nonCancellingLiveData(context) { collect { onEach(it) }; awaitCancellation() }
