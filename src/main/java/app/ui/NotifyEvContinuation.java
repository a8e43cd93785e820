package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "live.paleblue.aperture.Calculator$notifyEV$1", f = "Calculator.kt", l = {}, m = "invokeSuspend")
public final class NotifyEvContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public NotifyEvContinuation(Continuation<? super NotifyEvContinuation> dVar) {
        super(2, (Continuation) dVar);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Calls onRefresh on every registered observer in list order. Each entry must be a
        // SpecObserver.
        for (SpecObserver observer : SpecRegistry.specObservers) {
            observer.onRefresh();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        return (Continuation<Unit>) (Continuation) new NotifyEvContinuation((Continuation) dVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs it at once with Unit. The body has no
        // suspension point, so it finishes within this call.
        return ((NotifyEvContinuation) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
