/*
 * Builds a ResponseStream from a collector's source, passes it to transform and yields the stream,
 * as a two-step coroutine state machine. create and invoke start a fresh instance at label 0; if
 * transform suspends, the resume at label 1 returns the stream kept in collectorValue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow.collect

import app.modelloader.ModelLoaderFactory
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda that wraps the collector's source in a [ResponseStream], hands that stream
 * to [transform] and returns the stream.
 */
class SuspendCollectLambda(
    private val transform: (ResponseStream, Continuation<Any?>) -> Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * Any value other than 0 or 1 on entry makes invokeSuspend throw.
     */
    @JvmField
    var label = 0

    /**
     * Holds the HourlyAdapter before the first step and the ResponseStream after it.
     */
    @JvmField
    var collectorValue: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val newInstance = SuspendCollectLambda(transform, completion as Continuation<Any?>)
        newInstance.collectorValue = value
        return newInstance as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as HourlyAdapter, completion as Continuation<*>) as SuspendCollectLambda)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resumed after the transform suspended: the stream is kept in collectorValue.
            val sink = collectorValue as ResponseStream
            // A failure delivered on resume is rethrown here instead of returning the stream.
            result.getOrThrow()
            return sink
        }
        result.getOrThrow()
        val collector = collectorValue as HourlyAdapter
        val sink = ResponseStream(ModelLoaderFactory.build(collector.source()), false)
        // Stored before transform runs so a resume can still return it.
        collectorValue = sink
        label = 1
        if (transform(sink, this) === suspended) {
            return suspended
        }
        return sink
    }
}
