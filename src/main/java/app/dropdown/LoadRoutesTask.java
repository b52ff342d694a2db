/*
 * Coroutine body that asks RoutesViewModel.routeNamesFor for the route names matching one FileType
 * and stores the resulting ArrayList into a shared Ref.ObjectRef. invoke clones the task via
 * create and runs invokeSuspend directly, and invokeSuspend completes without suspending.
 */
package app.dropdown;

import app.model.FileType;
import kotlin.ResultKt;
import app.viewmodel.RoutesViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

public final class LoadRoutesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RoutesViewModel repository;
    public final FileType filter;
    public final Ref.ObjectRef owner;

    public LoadRoutesTask(Ref.ObjectRef $owner, RoutesViewModel $repository, FileType $filter, Continuation $completion) {
        super(2, $completion);
        this.owner = $owner;
        this.repository = $repository;
        this.filter = $filter;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        // Each launch gets its own copy tied to the given continuation, while owner, repository
        // and filter stay shared.
        LoadRoutesTask task = (LoadRoutesTask) this.create(scope, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadRoutesTask(this.owner, this.repository, this.filter, completion);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        ResultKt.throwOnFailure(p1);
        ArrayList result = this.repository.routeNamesFor(this.filter);
        // The list replaces the ref's element outright. Readers see the new list only the next
        // time they run, since the ref sends no change notification.
        this.owner.element = result;
        return Unit.INSTANCE;
    }

}
