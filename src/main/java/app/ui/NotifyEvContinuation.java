/*
 * Coroutine body that calls onRefresh on every registered SpecObserver and completes with Unit. It
 * has no suspension points, so it runs to the end in one step.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "live.paleblue.aperture.Calculator$notifyEV$1", f = "Calculator.kt", l = {}, m = "invokeSuspend")
public final class NotifyEvContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public NotifyEvContinuation(Continuation<? super NotifyEvContinuation> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown here, before any observer is called.
        ResultKt.throwOnFailure(result);
        // Observers run in list order. Changing specObservers during the loop makes the iterator
        // throw ConcurrentModificationException.
        for (SpecObserver observer : SpecRegistry.specObservers) {
            observer.onRefresh();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new NotifyEvContinuation((Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke builds a fresh instance and runs it at once with Unit as its result.
        return ((NotifyEvContinuation) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
