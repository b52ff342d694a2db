/*
 * One-argument function object that packs many unrelated callbacks into one class. The kind chosen
 * at construction picks a case in j, and that case casts target and arg to the types it expects,
 * so a kind paired with the wrong target fails with a ClassCastException. Most cases return
 * C7.p_2.a; cases 6, 8, 11 and the default return computed values.
 */
package app.runtime;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.draw.ShadowGraphicsLayerElement;

import com.google.android.gms.internal.ads.Bd;

/** Single-argument lambda whose behaviour is selected by {@link #kind}. */
public final class DispatchingLambda extends Q7.k implements P7.c_2 {
    public final int kind;
    public final Object target;

    public DispatchingLambda(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object j(Object arg) {
        // Kinds 0 to 14 have their own case; any other value, negative ones included, falls to
        // default.
        switch (kind) {
            case 0: {
                double value = ((Number) arg).doubleValue();
                ((DoubleSink)this.target).accept(value);
                return C7.p_2.a;
            }
            case 1: {
                float value = ((Number) arg).floatValue();
                ((FloatSink)this.target).accept(value);
                return C7.p_2.a;
            }
            case 2: {
                // Number conversion narrows as Java does: a Double 3.9 reaches the int sink as 3,
                // and a Long above Integer.MAX_VALUE wraps around.
                int value = ((Number) arg).intValue();
                ((IntSink)this.target).accept(value);
                return C7.p_2.a;
            }
            case 3: {
                long value = ((Number) arg).longValue();
                ((LongSink)this.target).accept(value);
                return C7.p_2.a;
            }
            case 4:
                ((MutableState)this.target).setValue(arg);
                return C7.p_2.a;
            case 5: {
                // Only a g0.t_2 argument gets f(4) called on it first; every argument is then
                // passed to the target's a.
                if (arg instanceof g0.t_2) {
                    ((g0.t_2) arg).f(4);
                }
                ((w.A_2)this.target).a(arg);
                return C7.p_2.a;
            }
            case 6: {
                V7.g_2 match = (V7.g_2) arg;
                // The cast lets null through, so the null check happens here and reports the
                // parameter name "it".
                Intrinsics.checkNotNullParameter(match, "it");
                return Y7.f_2.y0((CharSequence) this.target, match);
            }
            case 7: {
                Throwable throwable = (Throwable) arg;
                C7.p_2 unit = C7.p_2.a;
                ((a8.f_2)this.target).g(unit);
                return unit;
            }
            case 8: {
                f0.i_2 predicate = ((f0.g_2)this.target).c;
                // A missing predicate accepts everything by returning true.
                return predicate != null ? predicate.a(arg) : true;
            }
            case 9: {
                Bd node = (Bd) this.target;
                // Nothing happens while node.b is set. Otherwise the lookup and update run under
                // the lock on node.h_2, so calls on the same node are serialized.
                if (!node.b) {
                    synchronized ((Y.d_2) node.h_2) {
                        g0.r_2 entry = (g0.r_2) node.j;
                        Intrinsics.checkNotNull(entry);
                        Object key = entry.b;
                        Intrinsics.checkNotNull(key);
                        int keyVersion = entry.d;
                        w.u_2 batch = entry.c;
                        // The batch is created once per entry and stored both in entry.c and in
                        // entry.f under key, so later calls reuse it.
                        if (batch == null) {
                            batch = new w.u_2();
                            entry.c = batch;
                            entry.f.i(key, batch);
                        }

                        entry.c(arg, keyVersion, key, batch);
                    }
                }

                return C7.p_2.a;
            }
            case 10: {
                Throwable cause = (Throwable) arg;
                ((i8.h)this.target).b();
                return C7.p_2.a;
            }
            case 11: {
                H0.u0_2 result;
                l0.c_2 node = (l0.c_2) arg;
                // A node whose w.I is false makes the walk skip its subtree. Otherwise a new
                // lambda with the same target first visits the K link, recursing through the whole
                // chain, and H0.f_2.x runs on that parent only if the inner call returned
                // ContinueTraversal. Clearing K and J afterwards leaves a later visit no link to
                // follow.
                if (!node.w.I) {
                    result = H0.u0_2.SkipSubtreeAndContinueTraversal;
                } else {
                    l0.c_2 parent = node.K;
                    result = H0.u0_2.ContinueTraversal;
                    if (parent != null) {
                        DispatchingLambda visitDescendants = new DispatchingLambda(11, (com.twitter.sdk.android.core.identity.a_2) this.target);
                        if (visitDescendants.j(parent) == result) {
                            H0.f_2.x(parent, visitDescendants);
                        }
                    }

                    node.K = null;
                    node.J = null;
                }

                return result;
            }
            case 12: {
                p0.N_2 layer = (p0.N_2) arg;
                ShadowGraphicsLayerElement element = (ShadowGraphicsLayerElement) this.target;
                layer.g(layer.O.a() * element.b);
                layer.h(element.c);
                if (layer.L != element.d) {
                    // Each flag bit in w is set only when the property actually changes, so an
                    // unchanged value leaves w as it was. L uses bit 16384 here and in case 13.
                    layer.w |= 16384;
                    layer.L = element.d;
                }
                layer.c(element.e);
                layer.k(element.f);
                return C7.p_2.a;
            }
            case 13: {
                p0.N_2 layer = (p0.N_2) arg;
                p0.Q element = (p0.Q) this.target;
                layer.e(element.J);
                layer.f(element.K);
                layer.b(element.L);
                if (layer.A != element.M) {
                    layer.w |= 8;
                    layer.A = element.M;
                }
                if (layer.B != element.N) {
                    layer.w |= 16;
                    layer.B = element.N;
                }
                layer.g(element.O);
                if (layer.F != element.P) {
                    layer.w |= 256;
                    layer.F = element.P;
                }
                if (layer.G != element.Q) {
                    layer.w |= 512;
                    layer.G = element.Q;
                }
                if (layer.H != element.R) {
                    layer.w |= 1024;
                    layer.H = element.R;
                }
                if (layer.I != element.S) {
                    layer.w |= 2048;
                    layer.I = element.S;
                }
                layer.l(element.T);
                layer.h(element.U);
                if (layer.L != element.V) {
                    layer.w |= 16384;
                    layer.L = element.V;
                }

                if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                    layer.w |= 131072;
                }

                layer.c(element.W);
                layer.k(element.X);
                // M is compared with p0.L_2.p rather than !=, and a difference sets bit 32768.
                if (!p0.L_2.p(layer.M, element.Y)) {
                    layer.w |= 32768;
                    layer.M = element.Y;
                }

                return C7.p_2.a;
            }
            case 14: {
                v0.B_2 change = (v0.B_2) arg;
                v0.b_2 recorder = (v0.b_2) this.target;
                // The change is recorded through g before the optional callback i sees it; a null
                // callback is skipped.
                recorder.g(change);
                P7.c_2 callback = recorder.i;
                if (callback != null) {
                    callback.j(change);
                }
                return C7.p_2.a;
            }
            default: {
                z.p_2 vector = (z.p_2) arg;
                // Clamp each component into its valid range before building the colour.
                float first = vector.b;
                if (first < 0.0F) {
                    first = 0.0F;
                }
                if (first > 1.0F) {
                    first = 1.0F;
                }
                float second = vector.c;
                if (second < -0.5F) {
                    second = -0.5F;
                }
                if (second > 0.5F) {
                    second = 0.5F;
                }
                float third = vector.d;
                if (third < -0.5F) {
                    third = -0.5F;
                }
                if (third > 0.5F) {
                    third = 0.5F;
                }
                float alpha = vector.a;
                if (alpha < 0.0F) {
                    alpha = 0.0F;
                }
                if (alpha > 1.0F) {
                    alpha = 1.0F;
                }
                // The clamped values go to p0.L_2.b with q0.d_2.t, with alpha passed last. That
                // result is passed to p0.u_2.a with the target as q0.c_2, and the returned long is
                // wrapped in a new p0.u_2.
                long color = p0.u_2.a(p0.L_2.b(first, second, third, alpha, q0.d_2.t), (q0.c_2) this.target);
                return new p0.u_2(color);
            }
        }
    }

}
