/*
 * Reads the stored message list and publishes it, newest first, into the view model's
 * messagesFlow. MessagesViewModel.refreshMessages launches it. k builds a fresh instance bound to
 * a continuation, i runs that instance's q, and q does the file read, reorder and publish in one
 * pass.
 */
package dalvenor.kamap.notifications;

import kotlin.jvm.internal.Intrinsics;
import C7.p_2;

import a8.y_2;

import android.content.Context;

import d8.T_2;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class LoadMessagesCoroutine extends I7.j_2 implements P7.e_2 {
    public final MessagesViewModel viewModel;
    public final Context context;

    public LoadMessagesCoroutine(MessagesViewModel messagesViewModel, Context context, G7.e_2 continuation) {
        super(2, continuation);
        this.viewModel = messagesViewModel;
        this.context = context;
    }

    @Override
    public final Object i(Object coroutineScopeObj, Object continuationObj) {
        y_2 coroutineScope = (y_2) coroutineScopeObj;
        // A new instance is built for each run instead of reusing this one, so viewModel and
        // context are carried over through k.
        LoadMessagesCoroutine loadMessagesCoroutine = (LoadMessagesCoroutine) k((G7.e_2) continuationObj, coroutineScope);
        p_2 result = p_2.a;
        loadMessagesCoroutine.q(result);
        return result;
    }

    @Override
    public final G7.e_2 k(G7.e_2 continuation, Object obj) {
        return new LoadMessagesCoroutine(viewModel, context, continuation);
    }

    @Override
    public final Object q(Object resultObj) {
        K4.f_2.C(resultObj);
        T_2 messagesFlow = viewModel.messagesFlow;
        List readMessagesFromFile = MessagingService.readMessagesFromFile(context);
        Intrinsics.checkNotNullExpressionValue(readMessagesFromFile, "readMessagesFromFile(...)");
        Iterable iterable = (Iterable) readMessagesFromFile;
        List finalList;
        // MessagingService appends new messages at the end, so the file is oldest first. A list of
        // zero or one element needs no reordering and goes through D7.l_2.T. Any larger list is
        // turned into a list by D7.l_2.V and reversed in place, e.g. [a, b, c] becomes [c, b, a].
        if (iterable instanceof Collection && ((Collection) iterable).size() <= 1) {
            finalList = D7.l_2.T(iterable);
        } else {
            List list = D7.l_2.V(iterable);
            Collections.reverse(list);
            finalList = list;
        }
        messagesFlow.getClass();
        // The view model's flow gets the whole reordered list; the first argument passed is null.
        messagesFlow.g(null, finalList);
        return p_2.a;
    }
}
