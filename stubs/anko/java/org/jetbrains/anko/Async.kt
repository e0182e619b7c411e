// Stand-in for Anko Commons 0.10.8's async helpers (org.jetbrains.anko): doAsync runs a block on a
// background executor, uiThread/onComplete hop back to the main thread. Only what the app calls.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger

/** The receiver of a doAsync block, held weakly so the block does not keep it alive. */
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

/** Runs doAsync blocks; [awaitIdle] waits until every submitted block has finished (for tests). */
object BackgroundExecutor {
    private val pending = AtomicInteger()
    private val lock = Object()
    private val executor = Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors()) { r ->
        Thread(r, "anko-async").apply { isDaemon = true }
    }

    fun <T> submit(task: () -> T): Future<T> {
        pending.incrementAndGet()
        return executor.submit<T> {
            try {
                task()
            } finally {
                if (pending.decrementAndGet() == 0) synchronized(lock) { lock.notifyAll() }
            }
        }
    }

    /** True when all blocks finished within the timeout. */
    fun awaitIdle(timeoutMs: Long = 10_000): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        synchronized(lock) {
            while (pending.get() > 0) {
                val left = end - System.currentTimeMillis()
                if (left <= 0) return false
                lock.wait(left)
            }
        }
        return true
    }
}

private val crashLogger = { throwable: Throwable -> throwable.printStackTrace() }

/** Runs [task] in the background; a throwable goes to [exceptionHandler] and is never rethrown. */
fun <T> T.doAsync(
    exceptionHandler: ((Throwable) -> Unit)? = crashLogger,
    task: AnkoAsyncContext<T>.() -> Unit
): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return BackgroundExecutor.submit {
        try {
            context.task()
        } catch (thr: Throwable) {
            exceptionHandler?.invoke(thr)
            Unit
        }
    }
}

/** Runs [f] with the receiver on the main thread; false when the receiver is already gone. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    if (Looper.myLooper() == Looper.getMainLooper()) f(ref) else Handler(Looper.getMainLooper()).post { f(ref) }
    return true
}

/** Like [uiThread], but always runs [f], with the receiver or null. */
fun <T> AnkoAsyncContext<T>.onComplete(f: (T?) -> Unit) {
    val ref = weakRef.get()
    if (Looper.myLooper() == Looper.getMainLooper()) f(ref) else Handler(Looper.getMainLooper()).post { f(ref) }
}
