/*
 * Collects static helpers of several kinds: turning bundle-backed values into org.json trees,
 * extracting a zip into a directory, finding and backing up road files, small char, span and
 * packed-float checks, date-string parsing, a URL prefetch through a Custom Tabs session, and
 * Compose functions that draw a route summary screen. routeComputerScreen stacks the distance,
 * time, speed, name and description, age and difficulty, and dedicated-for sections, and each
 * section reads its values from the SpeedViewModel passed down. Every Compose function opens with
 * composer.W and a fixed key. It either skips through composer.P or emits its nodes. It then
 * stores on the scope returned by composer.t, when non-null, an object holding its own arguments
 * and changed value. parseExpires depends on dateCharacterOffset to cut its input into tokens.
 */
package app.route.ui;

import kotlin.jvm.internal.Intrinsics;
import A.A_2;
import A.E_2;
import A.q0_2;
import A.r0_2;
import A.s0_2;
import A.t0_2;

import E.P_2;
import E.S_2;
import E.T_2;

import G.G_2;
import G.H_2;
import G.I_2;

import G8.d_2;
import G8.t_2;

import T.S0_2;
import T.a0_2;
import T.p0_2;

import W.V0_2;
import W.c0_2;
import W.h0_2;
import W.k0_2;
import W.o0_2;

import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Spanned;
import android.util.Log;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.android.gms.internal.ads.VG;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p0.L_2;
import p0.u_2;

import dalvenor.kamap.R;

import app.core2.OptionsManager;
import app.dropdown.RouteSettingsContent;
import app.dropdown.NudgeValueAction;
import app.dropdown.SectionContent;
import app.dropdown.SpeedPreviewContent;
import app.dropdown.StepButtonContents;
import app.route.RouteInfo;
import app.viewmodel.SpeedViewModel;

public abstract class RouteUtils {
    /**
     * Returns null for a null bundle. Otherwise it builds one JSON object with an entry for each
     * key of the bundle's w map, passing each value through toJsonValue with the same converter. A
     * key whose value converts to Java null ends up absent, because org.json's put removes a key
     * when given null.
     */
    public static final JSONObject bundleToJson(z3.k bundle, y3.e_2 converter) throws JSONException {
        if (bundle == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        BaseBundle values = bundle.w;
        for (String key : values.keySet()) {
            jsonObject.put(key, toJsonValue(values.get(key), converter));
        }
        return jsonObject;
    }

    /**
     * Strings, Booleans, Doubles, Floats, Integers and Longs come back unchanged, and null becomes
     * JSONObject.NULL. z3.s values go through converter.a. z3.o_2 values become nested JSONObjects
     * and Lists become JSONArrays, both by recursion with the same converter. Any other type, such
     * as a Short or an int array, and any exception thrown while converting, yields Java null.
     * Example: a List holding 3, "x" and null becomes the array [3,"x",null].
     */
    public static final Object toJsonValue(Object value, y3.e_2 converter) {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (!(value instanceof String) && !(value instanceof Boolean) && !(value instanceof Double)
                && !(value instanceof Float) && !(value instanceof Integer) && !(value instanceof Long)) {
            try {
                if (value instanceof z3.s) {
                    return converter.a((z3.s) value);
                }
                if (value instanceof z3.o_2) {
                    BaseBundle values = ((z3.o_2) value).w;
                    JSONObject jsonObject = new JSONObject();
                    for (String key : values.keySet()) {
                        jsonObject.put(key, toJsonValue(values.get(key), converter));
                    }
                    return jsonObject;
                }
                if (value instanceof List) {
                    List list = (List) value;
                    JSONArray jsonArray = new JSONArray();
                    for (Object next : list) {
                        jsonArray.put(toJsonValue(next, converter));
                    }
                    return jsonArray;
                }
            } catch (Exception unused) {
            }
            // Reached for unsupported types and after a swallowed exception; the original value is
            // discarded.
            value = null;
        }
        return value;
    }

    /**
     * Extracts each entry of the archive at _targetLocation + _zipFile into _targetLocation. The
     * two paths are joined by plain concatenation, so _targetLocation needs a trailing separator,
     * as in "/data/x/" with "a.zip". Any exception, including the SecurityException below, ends
     * the extraction at the outer catch and is only passed to f2.a_2.x. Entries written before the
     * failure stay on disk.
     */
    public static void unzip(String _targetLocation, String _zipFile) {
        try (FileInputStream zipFile2 = new FileInputStream(_targetLocation + _zipFile);
             ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(zipFile2))) {
            byte[] buffer = new byte[2048];
            while (true) {
                ZipEntry ze = zipInputStream.getNextEntry();
                if (ze == null) {
                    break;
                }
                String entryName = ze.getName();
                // Entry names are also joined by concatenation; the canonical form resolves ".."
                // segments before the containment test.
                File outPath = new File(_targetLocation + entryName);
                String outCanonical = outPath.getCanonicalPath();
                // Recomputed for each entry; the entry's canonical path must equal this one or lie
                // under it, and its raw name must not start with "../".
                String parent = new File(_targetLocation).getCanonicalPath();
                // entries must stay inside the target directory
                if ((outCanonical.equals(parent) || outCanonical.startsWith(parent + File.separator))
                        && !ze.getName().startsWith("../")) {
                    // Directory entries only create folders. File entries do not create their
                    // parent folders here, so a file whose folder has not come earlier as a
                    // directory entry makes FileOutputStream throw, which stops the whole
                    // extraction.
                    if (ze.isDirectory()) {
                        outPath.mkdirs();
                        continue;
                    }
                    try (FileOutputStream fileOutputStream = new FileOutputStream(outPath)) {
                        while (true) {
                            // Copies the current entry in 2048-byte chunks; read returns -1 at the
                            // end of this entry, not of the archive.
                            int read = zipInputStream.read(buffer);
                            if (read != -1) {
                                fileOutputStream.write(buffer, 0, read);
                                continue;
                            }
                            fileOutputStream.close();
                            zipInputStream.closeEntry();
                            break;
                        }
                    }
                    continue;
                }
                // Reached when the containment test fails; the outer catch takes it, so the method
                // returns normally after reporting.
                throw new SecurityException("Incorrect canonical path");
            }
            zipInputStream.close();
        } catch (Exception e) {
            f2.a_2.x(e, new StringBuilder("Error on unpacking zip. Reason: "), "e");
        }
    }

    /**
     * Emits one a.a_2.a call whose modifier is c_2.c(...,2) over a u_2.c background, filled with
     * c_2.a. When changed is 0 and composer.A() returns true, it calls composer.P instead. The
     * scope gets a K.i_2 with the same changed value and tag 1, where verticalDivider uses tag 2.
     */
    public static final void horizontalDivider(int changed, W.q_2 composer) {
        composer.W(2038979877);
        if (changed == 0 && composer.A()) {
            composer.P();
        } else {
            a.a_2.a(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.a_2.a(i0.n_2.b, u_2.c, L_2.a),
                    2).d(androidx.compose.foundation.layout.c_2.a), 0L, 0.0F, 0.0F, composer, 6);
        }
        o0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new K.i_2(changed, 1);
        }
    }

    public static final void saveableStateHolderProvider(e0.a_2 content, W.q_2 composer, int changed) {
        composer.W(674185128);
        // When both bits of changed & 6 are clear, composer.i(content) picks the low bits: 4 if it
        // returns true, 2 if false. Example: changed 0 with composer.i false gives 2, and 2 & 3 ==
        // 2 lets composer.A() decide on skipping. With composer.i true it gives 4, and the body
        // always runs. A changed value with bit 2 or 4 already set is used as given.
        if ((((changed & 6) == 0 ? (composer.i(content) ? 4 : 2) | changed : changed) & 3) == 2 && composer.A()) {
            composer.P();
        } else {
            V0_2 registryLocal = f0.k.a;
            f0.i_2 registry = (f0.i_2) composer.l(registryLocal);
            Object[] inputs = {registry};
            H_2 saveFunction = H_2.x;
            G_2 restoreFunction = new G_2(registry, 1);
            VG defaultSaver = f0.m_2.a;
            VG saver = new VG(saveFunction, 5, restoreFunction);
            boolean registryChanged = composer.i(registry);
            Object initializer = composer.K();
            // The initializer is rebuilt and stored with composer.e0 when composer.i(registry)
            // returns true or the slot read by composer.K holds the W.m_2.a marker. This keeps the
            // A.a_2 bound to the registry read in this pass.
            if (registryChanged || initializer == W.m_2.a) {
                initializer = new A.a_2(6, registry);
                composer.e0(initializer);
            }
            // The registry is the only input. The saver pairs H_2.x with a G_2 bound to that same
            // registry. The resulting I_2 goes both to registryLocal.a and into the C.I_2 that
            // wraps content.
            I_2 stateHolder = (I_2) t_2.s(inputs, saver, (P7.a_2) initializer, composer, 0, 4);
            W.d_2.a(registryLocal.a(stateHolder), e0.f_2.d(1863926504, new C.I_2(stateHolder, 4, content), composer),
                    composer, 56);
        }
        o0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new E.k(content, changed, 2);
        }
    }

    // Packs two floats into one long, the first one in the high 32 bits.
    public static final long packFloats(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

    /**
     * Lays out one row with three parts. First, a column with the hintsShown and speedMode
     * options. Second, verticalDivider. Third, a box whose column shows the targetSpeed value
     * between minus and plus buttons. Each node opened here follows the same sequence: applier
     * check, composer.Y, then m(nodeFactory) or h0 depending on composer.O_3, then measure policy,
     * locals, key hash and modifier. Each must be matched by one composer.r(true); six are opened
     * and six closed.
     */
    public static final void speedSection(SpeedViewModel viewModel, W.q_2 composer, int changed) {
        composer.W(-461339412);
        h0_2 primaryOption = viewModel.hintsShown;
        h0_2 secondaryOption = viewModel.speedMode;
        c0_2 averagedSpeed = viewModel.targetSpeed;
        i0.n_2 modifier = i0.n_2.b;
        FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
        i0.q_2 sectionModifier = androidx.compose.foundation.layout.c_2.c(fillMaxWidth, 100);
        E.b_2 rowArrangement = E.i_2.a;
        i0.h rowAlignment = i0.b_2.F;
        S_2 rowPolicy = P_2.a(rowArrangement, rowAlignment, composer, 0);
        int rowKeyHash = composer.P;
        k0_2 rowLocals = composer.n();
        i0.q_2 rowModifier = i0.a_2.d(composer, sectionModifier);
        H0.j_2.d.getClass();
        H0.n_2 nodeFactory = H0.i_2.b;
        // The applier must be a W.e_2; otherwise W.d_2.G is called and, if it returns, throw null
        // raises a NullPointerException.
        boolean validApplier = composer.a_3 instanceof W.e_2;
        if (!validApplier) {
            W.d_2.G();
            throw null;
        }
        composer.Y();
        if (composer.O_3) {
            composer.m(nodeFactory);
        } else {
            composer.h0();
        }
        H0.h setMeasurePolicy = H0.i_2.e;
        W.d_2.R(setMeasurePolicy, composer, rowPolicy);
        H0.h setLocals = H0.i_2.d;
        W.d_2.R(setLocals, composer, rowLocals);
        H0.h setKeyHash = H0.i_2.f;
        // The key hash is written through f2.a_2.v only when composer.O_3 is set or the value read
        // by composer.K differs from it.
        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), rowKeyHash)) {
            f2.a_2.v(rowKeyHash, composer, rowKeyHash, setKeyHash);
        }
        H0.h setModifier = H0.i_2.c;
        W.d_2.R(setModifier, composer, rowModifier);
        T_2 rowScope = T_2.a;
        i0.q_2 weightedOptions = f2.a_2.F(rowScope, modifier).d(fillMaxWidth);
        float padding = 5;
        i0.q_2 optionsModifier = androidx.compose.foundation.layout.b_2.j(weightedOptions, 0.0F, padding, 0.0F, 0.0F, 13);
        E.d_2 columnArrangement = E.i_2.d;
        i0.g_2 columnAlignment = i0.b_2.J;
        E.t_2 optionsPolicy = E.r_2.a(columnArrangement, columnAlignment, composer, 54);
        int optionsKeyHash = composer.P;
        k0_2 optionsLocals = composer.n();
        i0.q_2 optionsMaterialized = i0.a_2.d(composer, optionsModifier);
        if (!validApplier) {
            W.d_2.G();
            throw null;
        }
        composer.Y();
        if (composer.O_3) {
            composer.m(nodeFactory);
        } else {
            composer.h0();
        }
        W.d_2.R(setMeasurePolicy, composer, optionsPolicy);
        W.d_2.R(setLocals, composer, optionsLocals);
        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), optionsKeyHash)) {
            f2.a_2.v(optionsKeyHash, composer, optionsKeyHash, setKeyHash);
        }
        W.d_2.R(setModifier, composer, optionsMaterialized);
        // The toggle row's modifier takes the current hintsShown value and an A.S_2 bound to the
        // view model and that option.
        i0.q_2 toggleModifier = androidx.compose.foundation.selection.c_2.b(fillMaxWidth, (Boolean) primaryOption.getValue(),
                new A.S_2(viewModel, 14, primaryOption));
        S_2 toggleRowPolicy = P_2.a(rowArrangement, rowAlignment, composer, 0);
        int toggleKeyHash = composer.P;
        k0_2 toggleLocals = composer.n();
        i0.q_2 toggleMaterialized = i0.a_2.d(composer, toggleModifier);
        if (!validApplier) {
            W.d_2.G();
            throw null;
        }
        composer.Y();
        if (composer.O_3) {
            composer.m(nodeFactory);
        } else {
            composer.h0();
        }
        W.d_2.R(setMeasurePolicy, composer, toggleRowPolicy);
        W.d_2.R(setLocals, composer, toggleLocals);
        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), toggleKeyHash)) {
            f2.a_2.v(toggleKeyHash, composer, toggleKeyHash, setKeyHash);
        }
        W.d_2.R(setModifier, composer, toggleMaterialized);
        V0_2 providedLocal = a0_2.a;
        Boolean disabled = Boolean.FALSE;
        // Both option contents run with a0_2.a given FALSE. The first is closed into the toggle
        // row by the next r(true); the second sits directly in the options column, which the
        // following r(true) closes.
        W.d_2.a(providedLocal.a(disabled), e0.f_2.d(-2033805078, new RouteSettingsContent(primaryOption, viewModel, 0), composer),
                composer, 56);
        composer.r(true);
        W.d_2.a(providedLocal.a(disabled), e0.f_2.d(-968971642, new RouteSettingsContent(secondaryOption, viewModel, 1), composer),
                composer, 56);
        composer.r(true);
        verticalDivider(0, composer);
        i0.q_2 boxModifier = androidx.compose.foundation.layout.b_2.j(f2.a_2.F(rowScope, modifier).d(fillMaxWidth), 0.0F,
                padding, 0.0F, 0.0F, 13);
        F0.G_2 boxPolicy = E.n_2.e(i0.b_2.w, false);
        int boxKeyHash = composer.P;
        k0_2 boxLocals = composer.n();
        i0.q_2 boxMaterialized = i0.a_2.d(composer, boxModifier);
        if (!validApplier) {
            W.d_2.G();
            throw null;
        }
        composer.Y();
        if (composer.O_3) {
            composer.m(nodeFactory);
        } else {
            composer.h0();
        }
        W.d_2.R(setMeasurePolicy, composer, boxPolicy);
        W.d_2.R(setLocals, composer, boxLocals);
        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), boxKeyHash)) {
            f2.a_2.v(boxKeyHash, composer, boxKeyHash, setKeyHash);
        }
        W.d_2.R(setModifier, composer, boxMaterialized);
        E.t_2 speedColumnPolicy = E.r_2.a(columnArrangement, columnAlignment, composer, 54);
        int speedColumnKeyHash = composer.P;
        k0_2 speedColumnLocals = composer.n();
        i0.q_2 speedColumnMaterialized = i0.a_2.d(composer, fillMaxWidth);
        if (!validApplier) {
            W.d_2.G();
            throw null;
        }
        composer.Y();
        if (composer.O_3) {
            composer.m(nodeFactory);
        } else {
            composer.h0();
        }
        W.d_2.R(setMeasurePolicy, composer, speedColumnPolicy);
        W.d_2.R(setLocals, composer, speedColumnLocals);
        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), speedColumnKeyHash)) {
            f2.a_2.v(speedColumnKeyHash, composer, speedColumnKeyHash, setKeyHash);
        }
        W.d_2.R(setModifier, composer, speedColumnMaterialized);
        // Titles come from the Context read from the composition, so they follow that context's
        // resources.
        String speedTitle = ((Context) composer.l(AndroidCompositionLocals_androidKt.b))
                .getString(R.string.routes_computer_averaged_speed);
        long fontSize = Y2.m_2.i(14);
        long lineHeight = Y2.m_2.i(16);
        V0.k fontWeight = V0.k.B;
        S0_2.b(speedTitle, null, 0L, fontSize, null, fontWeight, null, 0L, null, null, lineHeight, 0, false, 0, 0, null,
                null, composer, 199680, 6, 130006);
        S_2 stepperPolicy = P_2.a(rowArrangement, rowAlignment, composer, 0);
        int stepperKeyHash = composer.P;
        k0_2 stepperLocals = composer.n();
        i0.q_2 stepperMaterialized = i0.a_2.d(composer, modifier);
        if (!validApplier) {
            W.d_2.G();
            throw null;
        }
        composer.Y();
        if (composer.O_3) {
            composer.m(nodeFactory);
        } else {
            composer.h0();
        }
        W.d_2.R(setMeasurePolicy, composer, stepperPolicy);
        W.d_2.R(setLocals, composer, stepperLocals);
        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), stepperKeyHash)) {
            f2.a_2.v(stepperKeyHash, composer, stepperKeyHash, setKeyHash);
        }
        W.d_2.R(setModifier, composer, stepperMaterialized);
        // Both buttons get a NudgeValueAction on the same view model: tag 0 with the minusButton
        // content and tag 1 with the plusButton content.
        p0_2.b(new NudgeValueAction(viewModel, 0), null, false, null, null, null, null, null, null,
                StepButtonContents.minusButton, composer, 805306368, 510);
        // Shows the value of targetSpeed.h() with one decimal in the default locale. For example,
        // 12.34 becomes "12.3", with a decimal comma in locales that use one.
        S0_2.b(String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(averagedSpeed.h())}, 1)),
                androidx.compose.foundation.layout.b_2.j(modifier, padding, 15, padding, 0.0F, 8), 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
        p0_2.b(new NudgeValueAction(viewModel, 1), null, false, null, null, null, null, null, null,
                StepButtonContents.plusButton, composer, 805306368, 510);
        // Closes, innermost first, the stepper row, the speed column, the box and the outer row.
        composer.r(true);
        composer.r(true);
        composer.r(true);
        composer.r(true);
        o0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new SpeedPreviewContent(viewModel, changed, 0);
        }
    }

    /**
     * Shows a bold title and one row of icons, one for each flag set on viewModel.settings, in the
     * order on foot, cyclist, scooter, stroller, disabled. checkNotNullExpressionValue throws when
     * settings is null, after composer.W has already run.
     */
    public static final void routeDedicatedForSection(SpeedViewModel viewModel, W.q_2 composer, int changed) {
        composer.W(-181715983);
        RouteInfo routeDetails = viewModel.settings;
        Intrinsics.checkNotNullExpressionValue(routeDetails, "routeDetails");
        i0.q_2 sectionModifier = androidx.compose.foundation.layout.b_2.f(i0.n_2.b, 5)
                .d(androidx.compose.foundation.layout.c_2.c);
        E.t_2 columnPolicy = E.r_2.a(E.i_2.c, i0.b_2.I, composer, 0);
        int columnKeyHash = composer.P;
        k0_2 columnLocals = composer.n();
        i0.q_2 columnModifier = i0.a_2.d(composer, sectionModifier);
        H0.j_2.d.getClass();
        H0.n_2 nodeFactory = H0.i_2.b;
        boolean validApplier = composer.a_3 instanceof W.e_2;
        if (!validApplier) {
            W.d_2.G();
            throw null;
        }
        composer.Y();
        if (composer.O_3) {
            composer.m(nodeFactory);
        } else {
            composer.h0();
        }
        H0.h setMeasurePolicy = H0.i_2.e;
        W.d_2.R(setMeasurePolicy, composer, columnPolicy);
        H0.h setLocals = H0.i_2.d;
        W.d_2.R(setLocals, composer, columnLocals);
        H0.h setKeyHash = H0.i_2.f;
        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), columnKeyHash)) {
            f2.a_2.v(columnKeyHash, composer, columnKeyHash, setKeyHash);
        }
        H0.h setModifier = H0.i_2.c;
        W.d_2.R(setModifier, composer, columnModifier);
        String title = ((Context) composer.l(AndroidCompositionLocals_androidKt.b))
                .getString(R.string.routes_computer_route_dedicated_for);
        S0_2.b(title, null, 0L, 0L, null, V0.k.B, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608,
                0, 131038);
        FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
        S_2 iconsPolicy = P_2.a(E.i_2.a, i0.b_2.F, composer, 0);
        int iconsKeyHash = composer.P;
        k0_2 iconsLocals = composer.n();
        i0.q_2 iconsModifier = i0.a_2.d(composer, fillMaxWidth);
        if (!validApplier) {
            W.d_2.G();
            throw null;
        }
        composer.Y();
        if (composer.O_3) {
            composer.m(nodeFactory);
        } else {
            composer.h0();
        }
        W.d_2.R(setMeasurePolicy, composer, iconsPolicy);
        W.d_2.R(setLocals, composer, iconsLocals);
        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), iconsKeyHash)) {
            f2.a_2.v(iconsKeyHash, composer, iconsKeyHash, setKeyHash);
        }
        W.d_2.R(setModifier, composer, iconsModifier);
        // Each optional icon sits between its own composer.U with a distinct key and a
        // composer.r(false). The pair runs even when the flag is false, so keep them balanced when
        // adding or removing a flag.
        composer.U(235301326);
        if (routeDetails.isOnFoot) {
            friendlyIcon(R.drawable.walk_friendly, composer, 0);
        }
        composer.r(false);
        composer.U(235305170);
        if (routeDetails.isForCyclist) {
            friendlyIcon(R.drawable.bike_friendly, composer, 0);
        }
        composer.r(false);
        composer.U(235309150);
        if (routeDetails.isForScooter) {
            friendlyIcon(R.drawable.electric_scooter_friendly, composer, 0);
        }
        composer.r(false);
        composer.U(235313492);
        if (routeDetails.isForStroller) {
            friendlyIcon(R.drawable.child_friendly, composer, 0);
        }
        composer.r(false);
        composer.U(235317535);
        if (routeDetails.isForDisabled) {
            friendlyIcon(R.drawable.available_for_whell_chair, composer, 0);
        }
        composer.r(false);
        // Closes the icon row, then the outer column.
        composer.r(true);
        composer.r(true);
        o0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new SpeedPreviewContent(viewModel, changed, 1);
        }
    }

    /**
     * Passes the drawable resource through W4.a_2.o to G4.h.b, with an empty description and a
     * b_2.j padding modifier. Dirty bits example: changed 0 with composer.e(iconRes) true gives 4,
     * and 4 & 0xb is 0, so the icon is emitted. With composer.e false it gives 2, which lets
     * composer.A() decide on skipping. Only dirty & 0xe is forwarded to W4.a_2.o.
     */
    public static final void friendlyIcon(int iconRes, W.q_2 composer, int changed) {
        composer.W(-1129607375);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.e(iconRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 0xb) == 2 && composer.A()) {
            composer.P();
        } else {
            G4.h.b(W4.a_2.o(iconRes, composer, dirty & 0xe), "",
                    androidx.compose.foundation.layout.b_2.j(i0.n_2.b, 0.0F, 0.0F, 25, 0.0F, 11), null, null, 0.0F,
                    null, composer, 440);
        }
        o0_2 scope = composer.t();
        if (scope != null) {
            // SectionContent receives the original changed, not dirty.
            scope.d = new SectionContent(iconRes, changed);
        }
    }

    /**
     * Builds a padded column with two labelled rows, the age category and the difficulty from
     * viewModel.settings. In each row, E.c_2.a with a weighted modifier sits between the bold
     * title and the value.
     */
    public static final void ageAndDifficultySection(SpeedViewModel viewModel, W.q_2 composer, int changed) {
        composer.W(807900792);
        i0.n_2 modifier = i0.n_2.b;
        FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
        float padding = 5;
        i0.q_2 sectionModifier = androidx.compose.foundation.layout.b_2.f(fillMaxWidth, padding);
        E.t_2 columnPolicy = E.r_2.a(E.i_2.c, i0.b_2.I, composer, 0);
        int columnKeyHash = composer.P;
        k0_2 columnLocals = composer.n();
        i0.q_2 columnModifier = i0.a_2.d(composer, sectionModifier);
        H0.j_2.d.getClass();
        H0.n_2 nodeFactory = H0.i_2.b;
        boolean validApplier = composer.a_3 instanceof W.e_2;
        if (!validApplier) {
            W.d_2.G();
            throw null;
        }
        composer.Y();
        if (composer.O_3) {
            composer.m(nodeFactory);
        } else {
            composer.h0();
        }
        H0.h setMeasurePolicy = H0.i_2.e;
        W.d_2.R(setMeasurePolicy, composer, columnPolicy);
        H0.h setLocals = H0.i_2.d;
        W.d_2.R(setLocals, composer, columnLocals);
        H0.h setKeyHash = H0.i_2.f;
        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), columnKeyHash)) {
            f2.a_2.v(columnKeyHash, composer, columnKeyHash, setKeyHash);
        }
        H0.h setModifier = H0.i_2.c;
        W.d_2.R(setModifier, composer, columnModifier);
        E.b_2 rowArrangement = E.i_2.a;
        i0.h rowAlignment = i0.b_2.F;
        S_2 ageRowPolicy = P_2.a(rowArrangement, rowAlignment, composer, 0);
        int ageRowKeyHash = composer.P;
        k0_2 ageRowLocals = composer.n();
        i0.q_2 ageRowModifier = i0.a_2.d(composer, modifier);
        if (!validApplier) {
            W.d_2.G();
            throw null;
        }
        composer.Y();
        if (composer.O_3) {
            composer.m(nodeFactory);
        } else {
            composer.h0();
        }
        W.d_2.R(setMeasurePolicy, composer, ageRowPolicy);
        W.d_2.R(setLocals, composer, ageRowLocals);
        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), ageRowKeyHash)) {
            f2.a_2.v(ageRowKeyHash, composer, ageRowKeyHash, setKeyHash);
        }
        W.d_2.R(setModifier, composer, ageRowModifier);
        T_2 rowScope = T_2.a;
        V0_2 localContext = AndroidCompositionLocals_androidKt.b;
        String ageTitle = ((Context) composer.l(localContext)).getString(R.string.routes_computer_route_age_category);
        V0.k fontWeight = V0.k.B;
        S0_2.b(ageTitle, null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                196608, 0, 131038);
        E.c_2.a(composer, f2.a_2.F(rowScope, modifier));
        // Ordinals map 0 to "0+", 1 to "7+", 2 to "12+" and 3 to "18+". Any other ordinal throws
        // C7.e_2, so a new age category needs its own branch here.
        int ageOrdinal = viewModel.settings.ageCategory.ordinal();
        String ageText;
        if (ageOrdinal != 0) {
            if (ageOrdinal != 1) {
                if (ageOrdinal != 2) {
                    if (ageOrdinal != 3) {
                        throw new C7.e_2();
                    }
                    ageText = "18+";
                } else {
                    ageText = "12+";
                }
            } else {
                ageText = "7+";
            }
        } else {
            ageText = "0+";
        }
        S0_2.b(ageText, androidx.compose.foundation.layout.b_2.j(modifier, padding, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068);
        // Closes the age row before the difficulty row opens in the same column.
        composer.r(true);
        S_2 difficultyRowPolicy = P_2.a(rowArrangement, rowAlignment, composer, 0);
        int difficultyRowKeyHash = composer.P;
        k0_2 difficultyRowLocals = composer.n();
        i0.q_2 difficultyRowModifier = i0.a_2.d(composer, modifier);
        if (!validApplier) {
            W.d_2.G();
            throw null;
        }
        composer.Y();
        if (composer.O_3) {
            composer.m(nodeFactory);
        } else {
            composer.h0();
        }
        W.d_2.R(setMeasurePolicy, composer, difficultyRowPolicy);
        W.d_2.R(setLocals, composer, difficultyRowLocals);
        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), difficultyRowKeyHash)) {
            f2.a_2.v(difficultyRowKeyHash, composer, difficultyRowKeyHash, setKeyHash);
        }
        W.d_2.R(setModifier, composer, difficultyRowModifier);
        String difficultyTitle = ((Context) composer.l(localContext)).getString(R.string.routes_computer_route_difficulty);
        S0_2.b(difficultyTitle, null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 196608, 0, 131038);
        E.c_2.a(composer, f2.a_2.F(rowScope, modifier));
        // Ordinals 0, 1 and 2 map to the beginner, intermediate and advanced strings, and any
        // other throws C7.e_2. These strings come from viewModel.context, while the titles use the
        // Context read from the composition.
        int difficultyOrdinal = viewModel.settings.difficulty.ordinal();
        Context context = viewModel.context;
        String difficultyText;
        if (difficultyOrdinal != 0) {
            if (difficultyOrdinal != 1) {
                if (difficultyOrdinal != 2) {
                    throw new C7.e_2();
                }
                difficultyText = context.getString(R.string.routes_difficulty_advanced);
            } else {
                difficultyText = context.getString(R.string.routes_difficulty_intermediate);
            }
        } else {
            difficultyText = context.getString(R.string.routes_difficulty_beginner);
        }
        S0_2.b(difficultyText, androidx.compose.foundation.layout.b_2.j(modifier, padding, 0.0F, 0.0F, 0.0F, 14), 0L, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068);
        composer.r(true);
        composer.r(true);
        o0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new SpeedPreviewContent(viewModel, changed, 2);
        }
    }

    /**
     * Builds a row of two weighted columns split by verticalDivider. The left column shows
     * averageSpeed under the route distance title, the right shows maxSpeed under the
     * distance-left title.
     */
    public static final void distanceSection(SpeedViewModel viewModel, W.q_2 composer, int changed) {
        composer.W(113799948);
        c0_2 routeDistance = viewModel.averageSpeed;
        c0_2 distanceLeft = viewModel.maxSpeed;
        i0.n_2 modifier = i0.n_2.b;
        FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
        i0.q_2 sectionModifier = androidx.compose.foundation.layout.c_2.c(fillMaxWidth, 80);
        S_2 rowPolicy = P_2.a(E.i_2.a, i0.b_2.F, composer, 0);
        int rowKeyHash = composer.P;
        k0_2 rowLocals = composer.n();
        i0.q_2 rowModifier = i0.a_2.d(composer, sectionModifier);
        H0.j_2.d.getClass();
        H0.n_2 nodeFactory = H0.i_2.b;
        boolean validApplier = composer.a_3 instanceof W.e_2;
        if (!validApplier) {
            W.d_2.G();
            throw null;
        }
        composer.Y();
        if (composer.O_3) {
            composer.m(nodeFactory);
        } else {
            composer.h0();
        }
        H0.h setMeasurePolicy = H0.i_2.e;
        W.d_2.R(setMeasurePolicy, composer, rowPolicy);
        H0.h setLocals = H0.i_2.d;
        W.d_2.R(setLocals, composer, rowLocals);
        H0.h setKeyHash = H0.i_2.f;
        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), rowKeyHash)) {
            f2.a_2.v(rowKeyHash, composer, rowKeyHash, setKeyHash);
        }
        H0.h setModifier = H0.i_2.c;
        W.d_2.R(setModifier, composer, rowModifier);
        T_2 rowScope = T_2.a;
        i0.q_2 distanceColumnModifier = f2.a_2.F(rowScope, modifier).d(fillMaxWidth);
        E.d_2 columnArrangement = E.i_2.d;
        i0.g_2 columnAlignment = i0.b_2.J;
        E.t_2 distanceColumnPolicy = E.r_2.a(columnArrangement, columnAlignment, composer, 54);
        int distanceColumnKeyHash = composer.P;
        k0_2 distanceColumnLocals = composer.n();
        i0.q_2 distanceColumnMaterialized = i0.a_2.d(composer, distanceColumnModifier);
        if (!validApplier) {
            W.d_2.G();
            throw null;
        }
        composer.Y();
        if (composer.O_3) {
            composer.m(nodeFactory);
        } else {
            composer.h0();
        }
        W.d_2.R(setMeasurePolicy, composer, distanceColumnPolicy);
        W.d_2.R(setLocals, composer, distanceColumnLocals);
        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), distanceColumnKeyHash)) {
            f2.a_2.v(distanceColumnKeyHash, composer, distanceColumnKeyHash, setKeyHash);
        }
        W.d_2.R(setModifier, composer, distanceColumnMaterialized);
        V0_2 localContext = AndroidCompositionLocals_androidKt.b;
        String distanceTitle = ((Context) composer.l(localContext)).getString(R.string.routes_computer_route_distance);
        long fontSize = Y2.m_2.i(14);
        long lineHeight = Y2.m_2.i(16);
        V0.k fontWeight = V0.k.B;
        S0_2.b(distanceTitle, fillMaxWidth, 0L, fontSize, null, fontWeight, null, 0L, null, new b1.i_2(3), lineHeight, 0,
                false, 0, 0, null, null, composer, 199728, 6, 129492);
        // Three decimals in the default locale, so 1.5 becomes "1.500".
        S0_2.b(String.format("%.3f", Arrays.copyOf(new Object[]{Double.valueOf(routeDistance.h())}, 1)), fillMaxWidth,
                0L, 0L, null, null, null, 0L, null, new b1.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 48, 0,
                130556);
        // Closes the first column so the divider and the second column are children of the row.
        composer.r(true);
        verticalDivider(0, composer);
        i0.q_2 leftColumnModifier = f2.a_2.F(rowScope, modifier).d(fillMaxWidth);
        E.t_2 leftColumnPolicy = E.r_2.a(columnArrangement, columnAlignment, composer, 54);
        int leftColumnKeyHash = composer.P;
        k0_2 leftColumnLocals = composer.n();
        i0.q_2 leftColumnMaterialized = i0.a_2.d(composer, leftColumnModifier);
        if (!validApplier) {
            W.d_2.G();
            throw null;
        }
        composer.Y();
        if (composer.O_3) {
            composer.m(nodeFactory);
        } else {
            composer.h0();
        }
        W.d_2.R(setMeasurePolicy, composer, leftColumnPolicy);
        W.d_2.R(setLocals, composer, leftColumnLocals);
        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), leftColumnKeyHash)) {
            f2.a_2.v(leftColumnKeyHash, composer, leftColumnKeyHash, setKeyHash);
        }
        W.d_2.R(setModifier, composer, leftColumnMaterialized);
        String leftTitle = ((Context) composer.l(localContext)).getString(R.string.routes_computer_route_distance_left);
        long leftFontSize = Y2.m_2.i(14);
        long leftLineHeight = Y2.m_2.i(16);
        S0_2.b(leftTitle, fillMaxWidth, 0L, leftFontSize, null, fontWeight, null, 0L, null, new b1.i_2(3),
                leftLineHeight, 0, false, 0, 0, null, null, composer, 199728, 6, 129492);
        S0_2.b(String.format("%.3f", Arrays.copyOf(new Object[]{Double.valueOf(distanceLeft.h())}, 1)), fillMaxWidth,
                0L, 0L, null, null, null, 0L, null, new b1.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 48, 0,
                130556);
        composer.r(true);
        composer.r(true);
        o0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new SpeedPreviewContent(viewModel, changed, 3);
        }
    }

    /**
     * Builds a padded column. It holds a row with the bold name title and settings.name, then a
     * column filling the rest with the bold description title and settings.description.
     */
    public static final void nameAndDescriptionSection(SpeedViewModel viewModel, W.q_2 composer, int changed) {
        composer.W(1335890534);
        i0.n_2 modifier = i0.n_2.b;
        FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
        i0.q_2 sizedModifier = androidx.compose.foundation.layout.c_2.c(fillMaxWidth, 200);
        float padding = 5;
        i0.q_2 sectionModifier = androidx.compose.foundation.layout.b_2.f(sizedModifier, padding);
        E.b_2 columnArrangement = E.i_2.c;
        i0.g_2 columnAlignment = i0.b_2.I;
        E.t_2 columnPolicy = E.r_2.a(columnArrangement, columnAlignment, composer, 0);
        int columnKeyHash = composer.P;
        k0_2 columnLocals = composer.n();
        i0.q_2 columnModifier = i0.a_2.d(composer, sectionModifier);
        H0.j_2.d.getClass();
        H0.n_2 nodeFactory = H0.i_2.b;
        boolean validApplier = composer.a_3 instanceof W.e_2;
        if (!validApplier) {
            W.d_2.G();
            throw null;
        }
        composer.Y();
        if (composer.O_3) {
            composer.m(nodeFactory);
        } else {
            composer.h0();
        }
        H0.h setMeasurePolicy = H0.i_2.e;
        W.d_2.R(setMeasurePolicy, composer, columnPolicy);
        H0.h setLocals = H0.i_2.d;
        W.d_2.R(setLocals, composer, columnLocals);
        H0.h setKeyHash = H0.i_2.f;
        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), columnKeyHash)) {
            f2.a_2.v(columnKeyHash, composer, columnKeyHash, setKeyHash);
        }
        H0.h setModifier = H0.i_2.c;
        W.d_2.R(setModifier, composer, columnModifier);
        S_2 nameRowPolicy = P_2.a(E.i_2.a, i0.b_2.F, composer, 0);
        int nameRowKeyHash = composer.P;
        k0_2 nameRowLocals = composer.n();
        i0.q_2 nameRowModifier = i0.a_2.d(composer, fillMaxWidth);
        if (!validApplier) {
            W.d_2.G();
            throw null;
        }
        composer.Y();
        if (composer.O_3) {
            composer.m(nodeFactory);
        } else {
            composer.h0();
        }
        W.d_2.R(setMeasurePolicy, composer, nameRowPolicy);
        W.d_2.R(setLocals, composer, nameRowLocals);
        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), nameRowKeyHash)) {
            f2.a_2.v(nameRowKeyHash, composer, nameRowKeyHash, setKeyHash);
        }
        W.d_2.R(setModifier, composer, nameRowModifier);
        T_2 rowScope = T_2.a;
        V0_2 localContext = AndroidCompositionLocals_androidKt.b;
        String nameTitle = ((Context) composer.l(localContext)).getString(R.string.routes_computer_route_name);
        V0.k fontWeight = V0.k.B;
        S0_2.b(nameTitle, null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                196608, 0, 131038);
        E.c_2.a(composer, f2.a_2.F(rowScope, modifier));
        S0_2.b(viewModel.settings.name, androidx.compose.foundation.layout.b_2.j(modifier, padding, 0.0F, 0.0F, 0.0F, 14),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068);
        composer.r(true);
        FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
        E.t_2 descriptionPolicy = E.r_2.a(columnArrangement, columnAlignment, composer, 0);
        int descriptionKeyHash = composer.P;
        k0_2 descriptionLocals = composer.n();
        i0.q_2 descriptionModifier = i0.a_2.d(composer, fillMaxSize);
        if (!validApplier) {
            W.d_2.G();
            throw null;
        }
        composer.Y();
        if (composer.O_3) {
            composer.m(nodeFactory);
        } else {
            composer.h0();
        }
        W.d_2.R(setMeasurePolicy, composer, descriptionPolicy);
        W.d_2.R(setLocals, composer, descriptionLocals);
        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), descriptionKeyHash)) {
            f2.a_2.v(descriptionKeyHash, composer, descriptionKeyHash, setKeyHash);
        }
        W.d_2.R(setModifier, composer, descriptionModifier);
        String descriptionTitle = ((Context) composer.l(localContext)).getString(R.string.routes_computer_route_description);
        S0_2.b(descriptionTitle, null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 196608, 0, 131038);
        S0_2.b(viewModel.settings.description, d_2.C(modifier, d_2.s(composer)).d(fillMaxSize), 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
        composer.r(true);
        composer.r(true);
        o0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new SpeedPreviewContent(viewModel, changed, 4);
        }
    }

    /**
     * Uses the same row layout as distanceSection. The left column shows averageRatio under the
     * route time title and the right shows maxRatio under the time-left title, both formatted by
     * SpeedViewModel.formatHours. Unlike distanceSection, both columns also get the padding value
     * 5 through b_2.j.
     */
    public static final void timeSection(SpeedViewModel viewModel, W.q_2 composer, int changed) {
        composer.W(1597292388);
        c0_2 routeTime = viewModel.averageRatio;
        c0_2 timeLeft = viewModel.maxRatio;
        i0.n_2 modifier = i0.n_2.b;
        FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
        i0.q_2 sectionModifier = androidx.compose.foundation.layout.c_2.c(fillMaxWidth, 80);
        S_2 rowPolicy = P_2.a(E.i_2.a, i0.b_2.F, composer, 0);
        int rowKeyHash = composer.P;
        k0_2 rowLocals = composer.n();
        i0.q_2 rowModifier = i0.a_2.d(composer, sectionModifier);
        H0.j_2.d.getClass();
        H0.n_2 nodeFactory = H0.i_2.b;
        boolean validApplier = composer.a_3 instanceof W.e_2;
        if (!validApplier) {
            W.d_2.G();
            throw null;
        }
        composer.Y();
        if (composer.O_3) {
            composer.m(nodeFactory);
        } else {
            composer.h0();
        }
        H0.h setMeasurePolicy = H0.i_2.e;
        W.d_2.R(setMeasurePolicy, composer, rowPolicy);
        H0.h setLocals = H0.i_2.d;
        W.d_2.R(setLocals, composer, rowLocals);
        H0.h setKeyHash = H0.i_2.f;
        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), rowKeyHash)) {
            f2.a_2.v(rowKeyHash, composer, rowKeyHash, setKeyHash);
        }
        H0.h setModifier = H0.i_2.c;
        W.d_2.R(setModifier, composer, rowModifier);
        T_2 rowScope = T_2.a;
        i0.q_2 weightedColumn = f2.a_2.F(rowScope, modifier).d(fillMaxWidth);
        float padding = 5;
        i0.q_2 timeColumnModifier = androidx.compose.foundation.layout.b_2.j(weightedColumn, 0.0F, padding, 0.0F, 0.0F, 13);
        E.d_2 columnArrangement = E.i_2.d;
        i0.g_2 columnAlignment = i0.b_2.J;
        E.t_2 timeColumnPolicy = E.r_2.a(columnArrangement, columnAlignment, composer, 54);
        int timeColumnKeyHash = composer.P;
        k0_2 timeColumnLocals = composer.n();
        i0.q_2 timeColumnMaterialized = i0.a_2.d(composer, timeColumnModifier);
        if (!validApplier) {
            W.d_2.G();
            throw null;
        }
        composer.Y();
        if (composer.O_3) {
            composer.m(nodeFactory);
        } else {
            composer.h0();
        }
        W.d_2.R(setMeasurePolicy, composer, timeColumnPolicy);
        W.d_2.R(setLocals, composer, timeColumnLocals);
        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), timeColumnKeyHash)) {
            f2.a_2.v(timeColumnKeyHash, composer, timeColumnKeyHash, setKeyHash);
        }
        W.d_2.R(setModifier, composer, timeColumnMaterialized);
        V0_2 localContext = AndroidCompositionLocals_androidKt.b;
        String timeTitle = ((Context) composer.l(localContext)).getString(R.string.routes_computer_route_time);
        long fontSize = Y2.m_2.i(14);
        long lineHeight = Y2.m_2.i(16);
        V0.k fontWeight = V0.k.B;
        S0_2.b(timeTitle, fillMaxWidth, 0L, fontSize, null, fontWeight, null, 0L, null, new b1.i_2(3), lineHeight, 0,
                false, 0, 0, null, null, composer, 199728, 6, 129492);
        S0_2.b(SpeedViewModel.formatHours(routeTime.h()), fillMaxWidth, 0L, 0L, null, null, null, 0L, null,
                new b1.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130556);
        composer.r(true);
        verticalDivider(0, composer);
        i0.q_2 leftColumnModifier = androidx.compose.foundation.layout.b_2.j(
                f2.a_2.F(rowScope, modifier).d(fillMaxWidth), 0.0F, padding, 0.0F, 0.0F, 13);
        E.t_2 leftColumnPolicy = E.r_2.a(columnArrangement, columnAlignment, composer, 54);
        int leftColumnKeyHash = composer.P;
        k0_2 leftColumnLocals = composer.n();
        i0.q_2 leftColumnMaterialized = i0.a_2.d(composer, leftColumnModifier);
        if (!validApplier) {
            W.d_2.G();
            throw null;
        }
        composer.Y();
        if (composer.O_3) {
            composer.m(nodeFactory);
        } else {
            composer.h0();
        }
        W.d_2.R(setMeasurePolicy, composer, leftColumnPolicy);
        W.d_2.R(setLocals, composer, leftColumnLocals);
        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), leftColumnKeyHash)) {
            f2.a_2.v(leftColumnKeyHash, composer, leftColumnKeyHash, setKeyHash);
        }
        W.d_2.R(setModifier, composer, leftColumnMaterialized);
        String leftTitle = ((Context) composer.l(localContext)).getString(R.string.routes_computer_route_time_left);
        long leftFontSize = Y2.m_2.i(14);
        long leftLineHeight = Y2.m_2.i(16);
        S0_2.b(leftTitle, fillMaxWidth, 0L, leftFontSize, null, fontWeight, null, 0L, null, new b1.i_2(3),
                leftLineHeight, 0, false, 0, 0, null, null, composer, 199728, 6, 129492);
        S0_2.b(SpeedViewModel.formatHours(timeLeft.h()), fillMaxWidth, 0L, 0L, null, null, null, 0L, null,
                new b1.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130556);
        composer.r(true);
        composer.r(true);
        o0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new SpeedPreviewContent(viewModel, changed, 5);
        }
    }

    /**
     * Requires a non-null viewModel. Sections are drawn top to bottom with horizontalDivider
     * between them, except that none separates the age and difficulty section from the
     * dedicated-for section. Each section gets changed 8 and each divider 0. host is only kept in
     * the A_2 stored on the scope, together with viewModel and changed.
     */
    public static final void routeComputerScreen(SpeedViewModel viewModel, Y0.e_2 host, W.q_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        composer.W(-1819066022);
        i0.q_2 screenModifier = androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.c, 10), u_2.d, L_2.a);
        E.t_2 columnPolicy = E.r_2.a(E.i_2.c, i0.b_2.I, composer, 0);
        int columnKeyHash = composer.P;
        k0_2 columnLocals = composer.n();
        i0.q_2 columnModifier = i0.a_2.d(composer, screenModifier);
        H0.j_2.d.getClass();
        H0.n_2 nodeFactory = H0.i_2.b;
        if (!(composer.a_3 instanceof W.e_2)) {
            W.d_2.G();
            throw null;
        }
        composer.Y();
        if (composer.O_3) {
            composer.m(nodeFactory);
        } else {
            composer.h0();
        }
        W.d_2.R(H0.i_2.e, composer, columnPolicy);
        W.d_2.R(H0.i_2.d, composer, columnLocals);
        H0.h setKeyHash = H0.i_2.f;
        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), columnKeyHash)) {
            f2.a_2.v(columnKeyHash, composer, columnKeyHash, setKeyHash);
        }
        W.d_2.R(H0.i_2.c, composer, columnModifier);
        distanceSection(viewModel, composer, 8);
        horizontalDivider(0, composer);
        timeSection(viewModel, composer, 8);
        horizontalDivider(0, composer);
        speedSection(viewModel, composer, 8);
        horizontalDivider(0, composer);
        nameAndDescriptionSection(viewModel, composer, 8);
        horizontalDivider(0, composer);
        ageAndDifficultySection(viewModel, composer, 8);
        routeDedicatedForSection(viewModel, composer, 8);
        // Closes the screen column opened above.
        composer.r(true);
        o0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new A_2(viewModel, host, changed, 8);
        }
    }

    /**
     * Works like horizontalDivider but uses c_2.k and c_2.b in place of c_2.c and c_2.a.
     * speedSection, distanceSection and timeSection call it inside their rows.
     */
    public static final void verticalDivider(int changed, W.q_2 composer) {
        composer.W(-1252844553);
        if (changed == 0 && composer.A()) {
            composer.P();
        } else {
            a.a_2.a(androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.a_2.a(i0.n_2.b, u_2.c, L_2.a),
                    2).d(androidx.compose.foundation.layout.c_2.b), 0L, 0.0F, 0.0F, composer, 6);
        }
        o0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new K.i_2(changed, 2);
        }
    }

    public static void checkRadix(int radix) {
        // Builds a V7.g_2 from 2 to 36 with step 1 and checks radix with m. On failure, the
        // message from g.e_2.o gets the range's text appended before IllegalArgumentException is
        // thrown, so for example 10 passes and 37 throws.
        if (!new V7.g_2(2, 36, 1).m(radix)) {
            throw new IllegalArgumentException(g.e_2.o("radix ", " was not in valid range ", radix)
                    .append(new V7.g_2(2, 36, 1)).toString());
        }
    }

    /**
     * Returns a road folder path that ends in "road/", or the empty string after a logged failure.
     * The first branch runs when Y7.f_2.g0 is false for the current and default map paths;
     * otherwise the default-map branch runs.
     */
    public static String getRoadDirectory() {
        String separator = File.separator;
        String lowerAppFolder = g.e_2.l(separator, "kamap", separator);
        String appFolder = g.e_2.l(separator, "Kamap", separator);
        Object result;
        try {
            String dataFolder = OptionsManager.currentMap.path;
            String defaultDataFolder = OptionsManager.defaultMap.path;
            Intrinsics.checkNotNull(dataFolder);
            Intrinsics.checkNotNull(defaultDataFolder);
            String roadPath;
            if (!Y7.f_2.g0(dataFolder, defaultDataFolder)) {
                Locale locale = Locale.getDefault();
                String lowerDataFolder = dataFolder.toLowerCase(locale);
                // The index from Y7.f_2.p0 for lowerAppFolder in the lower-cased path is offset by
                // 7, the length of "/kamap/" with a one-character separator. The search runs on
                // the lower-cased copy, so "/Kamap/" matches too, while substring keeps the
                // original case.
                String basePath = dataFolder.substring(0, Y7.f_2.p0(lowerDataFolder, lowerAppFolder, 6) + 7);
                roadPath = basePath.concat("road/");
                result = roadPath;
                File file = new File(roadPath);
                // Creates only the last level with mkdir, while the default-map branch uses
                // mkdirs. The path is returned whether or not the directory exists afterwards.
                if (!file.isDirectory()) {
                    file.mkdir();
                }
            } else {
                // Appends "/Kamap/road/" directly to OptionsManager.sdCardDir, with no separator
                // of its own between them.
                roadPath = OptionsManager.sdCardDir + appFolder + "road/";
                result = roadPath;
                new File(roadPath).mkdirs();
            }
        } catch (Throwable e) {
            // Any Throwable, including one from checkNotNull on a null map path, replaces result
            // with the value from K4.f_2.k.
            result = K4.f_2.k(e);
        }
        Throwable failure = C7.m_2.a(result);
        if (failure != null) {
            // Logs under the tag "FileManager", with "Unknown error" when the failure carries no
            // message.
            String localizedMessage = failure.getLocalizedMessage();
            Log.e("FileManager", localizedMessage == null ? "Unknown error" : localizedMessage);
        }
        // A C7.l_2 result becomes the empty string, so callers get "" instead of an exception.
        return (String) (result instanceof C7.l_2 ? "" : result);
    }

    // Returns the first index in [pos, limit) whose character is (or, when invert is set, is not) a date character.
    public static int dateCharacterOffset(String input, int pos, int limit, boolean invert) {
        // Date characters are control characters other than tab, characters from DEL upward, ASCII
        // digits and letters, and ':'. Delimiters are tab, space and the other printable ASCII
        // punctuation. Example on "Wed, 09": from 0 with invert false it returns 0. From 1 with
        // invert true it returns 3, the comma. It returns limit when nothing in range qualifies.
        for (; pos < limit; pos++) {
            char charAt = input.charAt(pos);
            if ((charAt < ' ' && charAt != '\t' || charAt >= '\u007f' || '0' <= charAt && charAt < ':'
                    || 'a' <= charAt && charAt < '{' || 'A' <= charAt && charAt < '[' || charAt == ':') == !invert) {
                return pos;
            }
        }
        return limit;
    }

    /**
     * Renames baseRoad.kml in the app's file-stream directory to baseRoad.kml1, deleting any
     * previous baseRoad.kml1 first. The results of delete and renameTo are not checked. A
     * Throwable is logged only when it carries a message.
     */
    public static void backupBaseRoad(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            File baseRoad = context.getFileStreamPath("baseRoad.kml");
            File backup = new File(baseRoad.getPath() + "1");
            backup.delete();
            baseRoad.renameTo(backup);
        } catch (Throwable e) {
            String localizedMessage = e.getLocalizedMessage();
            if (localizedMessage != null) {
                Log.e("FileManager", localizedMessage);
            }
        }
    }

    /**
     * Exact matches return at once. With ignoreCase, the characters also count as equal when their
     * upper-case forms match, or when the lower-case forms of those upper-case forms match.
     * Example: 'a' and 'A' with ignoreCase give true and without it give false.
     */
    public static final boolean charEquals(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
    }

    public static boolean objectsEqual(Object first, Object second) {
        // Two nulls are equal; a null first with a non-null second is not; otherwise first.equals
        // decides.
        return first == second || first != null && first.equals(second);
    }

    public static final Object getOrNull(O0.i_2 configuration, O0.r_2 key) {
        // Reads key from configuration.w; a missing entry gives null.
        Object value = configuration.w.get(key);
        return value == null ? null : value;
    }

    public static final boolean hasSpan(Spanned spanned, Class type) {
        // nextSpanTransition returns the limit when no span of the type starts or ends after -1
        // and before the limit. So this is true when at least one such boundary exists, and false
        // for an empty string.
        return spanned.nextSpanTransition(-1, spanned.length(), type) != spanned.length();
    }

    // The packed value with both halves set to the special NaN pattern means "unspecified".
    public static final boolean isSpecified(long packed) {
        // The mask clears the sign bit of each 32-bit half, so a value that differs from the
        // pattern only in those sign bits still counts as unspecified.
        return (packed & 0x7fffffff7fffffffL) != 9205357640488583168L;
    }

    public static final boolean isUnspecified(long packed) {
        // Exact negation of isSpecified with the same mask and pattern; the two constants must
        // stay in step.
        return (packed & 0x7fffffff7fffffffL) == 9205357640488583168L;
    }

    public static boolean isWhitespace(char c) {
        // Also counts characters that are Unicode space characters but not Java whitespace, such
        // as the no-break space U+00A0.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static void mayLaunchUrl(Uri uri) {
        // Under u3.d_2.z, u3.d_2.y is filled from the value client.b(null) returns, and only when
        // it is null and u3.d_2.x is non-null.
        ReentrantLock lock = u3.d_2.z;
        lock.lock();
        if (u3.d_2.y == null) {
            t.h client = u3.d_2.x;
            if (client != null) {
                u3.d_2.y = client.b(null);
            }
        }
        lock.unlock();
        // The lock is released and taken again, so u3.d_2.y is read afresh under the second hold;
        // with no session nothing is sent.
        lock.lock();
        W3.o_2 session = u3.d_2.y;
        if (session != null) {
            Bundle bundle = new Bundle();
            PendingIntent sessionId = (PendingIntent) session.B;
            // The session id extra, keyed by the Custom Tabs session id name, is added only when
            // the session holds a PendingIntent in B.
            if (sessionId != null) {
                bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionId);
            }
            try {
                // Calls p0 on the session's y with its z, the URI and the bundle. A
                // RemoteException is ignored, so the URL is then simply not sent.
                b.d_2 service = (b.d_2) session.y;
                b.a_2 callback = (b.a_2) session.z;
                ((b.b_2) service).p0((t.d_2) callback, uri, bundle);
            } catch (RemoteException ignored) {
            }
        }
        u3.d_2.z.unlock();
    }

    /**
     * Scans input[0, limit) token by token and returns epoch milliseconds in the zone of l8.b_2.e.
     * A token runs from a date character up to the next delimiter found by dateCharacterOffset.
     * The matcher is limited to that region before each test.
     */
    public static long parseExpires(int limit, String input) {
        int pos = dateCharacterOffset(input, 0, limit, false);
        Matcher matcher = k8.h.m.matcher(input);
        int year = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int month = -1;
        int minute = -1;
        int second = -1;
        int end;
        for (; pos < limit; pos = dateCharacterOffset(input, end, limit, false)) {
            end = dateCharacterOffset(input, pos + 1, limit, true);
            matcher.region(pos, end);
            // Each field is filled by the first token matching its pattern, tried in the order
            // time, day of month, month, year. A token is tested only against patterns whose field
            // is still -1. Groups 1 to 3 of k8.h.m give hour, minute and second.
            if (hour == -1 && matcher.usePattern(k8.h.m).matches()) {
                hour = Integer.parseInt(matcher.group(1));
                minute = Integer.parseInt(matcher.group(2));
                second = Integer.parseInt(matcher.group(3));
            } else if (dayOfMonth == -1 && matcher.usePattern(k8.h.l).matches()) {
                dayOfMonth = Integer.parseInt(matcher.group(1));
            } else if (month == -1 && matcher.usePattern(k8.h.k).matches()) {
                Pattern monthPattern = k8.h.k;
                String monthName = matcher.group(1).toLowerCase(Locale.US);
                String pattern = monthPattern.pattern();
                // The month number is the value from Y7.f_2.m0 over k8.h.k's own pattern text and
                // the lower-cased name, divided by 4. It is used as 1-based, since month - 1 goes
                // into Calendar.MONTH.
                month = Y7.f_2.m0(pattern, monthName, 0, false, 6) / 4;
            } else if (year == -1 && matcher.usePattern(k8.h.j).matches()) {
                year = Integer.parseInt(matcher.group(1));
            }
            // Moves past the delimiter at end; the loop's dateCharacterOffset then finds the start
            // of the next token.
            end++;
        }
        // Two-digit years 70 to 99 become 1970 to 1999, and 0 to 69 become 2000 to 2069, so 98
        // gives 1998 and 25 gives 2025. A missing year stays -1 and fails the next check.
        if (70 <= year && year < 100) {
            year += 1900;
        }
        if (year >= 0 && year < 70) {
            year += 2000;
        }
        // Each missing or out-of-range field throws IllegalArgumentException with the same
        // message. The limits are: year below 1601, no month, day outside 1..31, hour outside
        // 0..23, and minute or second outside 0..59.
        if (year < 1601) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (month == -1) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (1 > dayOfMonth || dayOfMonth >= 32) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (hour < 0 || hour >= 24) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (minute < 0 || minute >= 60) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (second < 0 || second >= 60) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Fields 1, 2, 5, 11, 12, 13 and 14 are Calendar.YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY,
        // MINUTE, SECOND and MILLISECOND. With leniency off, a date that passes the checks above
        // but does not exist, such as 31 April, makes getTimeInMillis throw
        // IllegalArgumentException.
        Calendar calendar = new GregorianCalendar(l8.b_2.e);
        calendar.setLenient(false);
        calendar.set(1, year);
        calendar.set(2, month - 1);
        calendar.set(5, dayOfMonth);
        calendar.set(11, hour);
        calendar.set(12, minute);
        calendar.set(13, second);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Reads the Context and an r0_2 from the composition. With a non-null r0_2 it uses a cached
     * A.n_2; without one it uses q0_2.y. The modifier chain is E_2.c for vertical or E_2.b
     * otherwise, then overscrollEffect.e(), then gestures a_2.b.
     */
    public static final i0.q_2 scrollableWithOverscroll(i0.q_2 modifier, C.p0_2 state, C.T_2 orientation, boolean enabled,
            boolean reverseDirection, C.o_2 flingBehavior, D.k interactionSource, W.q_2 composer) {
        Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
        r0_2 overscrollConfig = (r0_2) composer.l(s0_2.a);
        t0_2 overscrollEffect;
        if (overscrollConfig != null) {
            composer.U(1586021609);
            boolean inputsChanged = composer.g(context) | composer.g(overscrollConfig);
            Object cached = composer.K();
            // The A.n_2 is rebuilt and stored with composer.e0 when composer.g returns true for
            // the context or the config, or when the slot holds the W.m_2.a marker. Both branches
            // open and close their own U group so the two paths stay balanced.
            if (inputsChanged || cached == W.m_2.a) {
                cached = new A.n_2(context, overscrollConfig);
                composer.e0(cached);
            }
            overscrollEffect = (A.n_2) cached;
            composer.r(false);
        } else {
            composer.U(1586120933);
            composer.r(false);
            overscrollEffect = q0_2.y;
        }
        C.T_2 vertical = C.T_2.Vertical;
        // The direction flag is passed unchanged only for a horizontal orientation when the value
        // read from I0.p0_2.l is c1.k.Rtl, and is inverted in every other case. Example:
        // horizontal, not Rtl, reverseDirection false passes true.
        return androidx.compose.foundation.gestures.a_2.b(
                modifier.d(orientation == vertical ? E_2.c : E_2.b).d(overscrollEffect.e()), state, orientation,
                overscrollEffect, enabled,
                (c1.k) composer.l(I0.p0_2.l) == c1.k.Rtl && orientation != vertical ? reverseDirection : !reverseDirection,
                flingBehavior, interactionSource, null);
    }
}
