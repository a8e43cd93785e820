package app.ui;

import java.util.ArrayList;

import continuations.Continuation;
import core.Unit;
import coroutines.DebugMetadata;
import coroutines.SuspendLambda;
import functions.Function2;
import support.Helpers;

@DebugMetadata(c = "live.paleblue.aperture.Calculator$notifyEV$1", f = "Calculator.kt", l = {}, m = "invokeSuspend")
public final class NotifyEvContinuation extends SuspendLambda implements Function2 {

    public NotifyEvContinuation(Continuation<? super NotifyEvContinuation> dVar) {
        super(2, (Continuation) dVar);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Helpers.checkResult(obj);
        // Calls onRefresh on every registered observer in list order. Each entry must be a
        // SpecObserver.
        for (SpecObserver observer : (ArrayList<SpecObserver>) SpecRegistry.spectrumListeners) {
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
        return ((NotifyEvContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
