/*
 * Starts suspend lambdas synchronously on the calling thread, skipping the dispatcher. The
 * file-level suppression opens kotlinx.coroutines internals such as ScopeCoroutine and the
 * thread-context helpers. The two startCoroutineUndispatched overloads differ only by a receiver
 * and report through completion; startUndispatchedOrReturn instead returns an immediate result to
 * its caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverFromStackFrame
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Starts the coroutine in the current thread without dispatching.
 */
fun <T> (suspend () -> T).startCoroutineUndispatched(completion: Continuation<T>) {
    probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // Thread-context elements of the completion's context are installed only while the body
        // runs up to its first suspension; the finally restores them even if the body throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(completion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw before the first suspension goes to the continuation, and the return stops a
        // second resume with a value.
        completion.resumeWithException(e)
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        completion.resume(value as T)
    }
}

/**
 * Starts the coroutine with the given receiver in the current thread without dispatching.
 */
fun <R, T> (suspend (R) -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, completion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        completion.resumeWithException(e)
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        completion.resume(value as T)
    }
}

/**
 * Starts an undispatched coroutine as if in the scope given and returns a result if it has not suspended.
 */
fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    // Links this scope to its parent job first; a throw is wrapped so it completes the job the
    // same way a value would.
    initParentJob()
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // Finishing the job may still wait on child coroutines, in which case the caller sees a
    // suspension rather than a value.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        val uCont = uCont
        // Exceptional completion is rethrown to the caller, with the stack trace rebuilt from the
        // caller's frame when recovery is enabled.
        throw if (RECOVER_STACK_TRACES && uCont is CoroutineStackFrame) recoverFromStackFrame(cause, uCont) else cause
    }
    return state.unboxState()
}
