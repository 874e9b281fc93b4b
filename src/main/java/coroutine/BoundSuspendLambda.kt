package coroutine

/**
 * Suspendable block that calls [function] with the stored [receiver] and returns its result.
 */
class BoundSuspendLambda(
    private val function: suspend (Any?) -> Any?,
    private val receiver: Any?,
) {
    /**
     * Each call reruns function with the same stored receiver.
     */
    suspend fun invokeSuspend(): Any? = function(receiver)
}
