/*
 * Connects Android's view translation callbacks to the app's items. requestTranslations turns each
 * requested virtual id into one text request. dispatchTranslations applies the responses at once
 * when on the main thread and otherwise posts them to the view, and applyTranslations passes each
 * translated text to the matching item's text action. Virtual ids are matched to items by casting
 * them to int and looking them up in appState.currentItems().
 */
package ui.translation;

import kotlin.jvm.internal.Intrinsics;
import app.route.ui.RouteUtils;

import viewitems.ViewTranslationItem;

import translationdata.TranslationData;
import translationdata.TranslationEntry;
import translationdata.TranslationFields;
import translationdata.TranslationKeys;

import textvalues.TranslationValue;

import files.FileUtil;

import runnables.MainThreadRunnable;

import functions.UnaryFunction;

import android.os.Build;
import android.os.Looper;
import android.util.LongSparseArray;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

import com.google.android.gms.internal.ads.EH;

import java.util.List;
import java.util.function.Consumer;

public final class TranslationHelper {
    public static final TranslationHelper INSTANCE = new TranslationHelper();

    /**
     * A missing link for a key, whether response, value, text, item, data, text action entry or
     * function, skips only that key; the other keys are still applied.
     */
    public static void applyTranslations(AppState appState, LongSparseArray longSparseArray) {
        for (int i = 0; i < longSparseArray.size(); i++) {
            long keyAt = longSparseArray.keyAt(i);
            ViewTranslationResponse viewTranslationResponse = (ViewTranslationResponse) longSparseArray.get(keyAt);
            if (viewTranslationResponse != null) {
                TranslationResponseValue responseValue = EH.e(viewTranslationResponse);
                if (responseValue != null) {
                    CharSequence text = responseValue.getText();
                    if (text != null) {
                        // The long key is cast to int, which keeps only its low 32 bits, so an id
                        // must fit in an int to find its item.
                        ViewTranslationItem viewTranslationItem = (ViewTranslationItem) appState.currentItems().get((int) keyAt);
                        if (viewTranslationItem != null) {
                            TranslationData translationData = viewTranslationItem.data;
                            if (translationData != null) {
                                TranslationEntry translationEntry = (TranslationEntry) RouteUtils.getOrNull(translationData.config, TranslationKeys.textAction);
                                if (translationEntry != null) {
                                    UnaryFunction unaryFunction = (UnaryFunction) translationEntry.action;
                                    if (unaryFunction != null) {
                                        // toString turns the translated CharSequence into a plain
                                        // String, so any styling spans in the response are
                                        // dropped.
                                        Boolean invoke = (Boolean) unaryFunction.apply(new TranslationValue(6, text.toString(), null));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * jArr holds the virtual ids. Ids with no item or no data get no request, and each builder is
     * made from the view's autofill id and the item's data id.
     */
    public final void requestTranslations(AppState appState, long[] jArr, int[] iArr, Consumer<ViewTranslationRequest> consumer) {
        for (long j : jArr) {
            ViewTranslationItem viewTranslationItem = (ViewTranslationItem) appState.currentItems().get((int) j);
            if (viewTranslationItem != null) {
                TranslationData translationData = viewTranslationItem.data;
                if (translationData != null) {
                    EH.k();
                    ViewTranslationRequest.Builder builder = EH.f(appState.view.getAutofillId(), translationData.id);
                    // Items without a text list get no request; the list's entries are joined with
                    // a newline separator into one request text.
                    List list = (List) RouteUtils.getOrNull(translationData.config, TranslationFields.text);
                    if (list != null) {
                        String joined = FileUtil.join("\n", list);
                        if (joined != null) {
                            EH.o(builder, TranslationRequestValue.forText(new TranslationValue(6, joined, null)));
                            // The consumer receives at most one request per id, in the order of
                            // jArr.
                            consumer.accept(builder.build());
                        }
                    }
                }
            }
        }
    }

    public final void dispatchTranslations(AppState appState, LongSparseArray<ViewTranslationResponse> longSparseArray) {
        // The view translation classes exist from API 31, so on older devices the responses are
        // ignored.
        if (Build.VERSION.SDK_INT < 31) {
            return;
        }
        // On the main thread the responses are applied at once; from any other thread the work is
        // posted to the view, whose queue runs on the UI thread.
        if (Intrinsics.areEqual(Looper.getMainLooper().getThread(), Thread.currentThread())) {
            applyTranslations(appState, longSparseArray);
        } else {
            appState.view.post(new MainThreadRunnable(appState, 20, longSparseArray));
        }
    }
}
