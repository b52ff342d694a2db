/*
 * Coroutine body that, when launched, replaces a text field's MutableState with a new
 * TextFieldValue built from the captured text. invoke clones the task through create and runs
 * invokeSuspend at once, and invokeSuspend finishes without suspending.
 */
package app.dropdown;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClearTextTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final MutableState state;

    public ClearTextTask(String $text, MutableState<TextFieldValue> $state, Continuation $completion) {
        super(2, $completion);
        this.text = $text;
        this.state = $state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        // Each launch gets a fresh copy bound to the caller's continuation, so the captured text
        // and state are shared but no run state is reused.
        ClearTextTask task = (ClearTextTask) this.create(scope, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearTextTask(this.text, this.state, completion);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        // Rethrows the failure if the coroutine was resumed with one, before any state is written.
        ResultKt.throwOnFailure(p1);
        TextFieldValue value = new TextFieldValue(this.text, 0L, 6);
        // Writing the MutableState makes every composable that reads it recompose with the new
        // text.
        this.state.setValue(value);
        return Unit.INSTANCE;
    }

}
