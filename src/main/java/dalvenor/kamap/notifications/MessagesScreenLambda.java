/*
 * Two fixed pieces of the messages top bar, selected by kind. Kind 0 passes the
 * title_activity_messages string to S0_2.b, and kind 1 passes a back-arrow vector with the
 * description "Back button" to Z_2.a. Both exist as single static instances that
 * MessagesScreenLambdas wraps. The arrow vector is built on first use and kept in the static
 * s8.d_2.a, so later runs reuse the same object.
 */
package dalvenor.kamap.notifications;

import C7.p_2;

import T.S0_2;
import T.Z_2;

import W.q_2;

import java.util.ArrayList;

import p0.S_2;
import p0.u_2;

import v0.F_2;
import v0.m_2;
import v0.t_2;
import v0.y_2;

import dalvenor.kamap.R;

public final class MessagesScreenLambda extends Q7.k implements P7.e_2 {

    /**
     * Both instances use arity 2, matching the composer and changed-flags arguments that i
     * receives.
     */
    public static final MessagesScreenLambda contentLambda = new MessagesScreenLambda(2, 0);
    public static final MessagesScreenLambda backIconLambda = new MessagesScreenLambda(2, 1);
    public final int kind;

    public MessagesScreenLambda(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        q_2 composer = (q_2) composerObj;
        int changed = ((Number) changedObj).intValue();
        p_2 result = p_2.a;

        switch (kind) {
            case 0:
                // As in the other lambdas, the body is skipped only when the 0xB bits equal 2 and
                // composer.A() is true.
                if ((changed & 0xB) == 2 && composer.A()) {
                    composer.P();
                } else {
                    S0_2.b(
                            X4.d_2.B(R.string.title_activity_messages, composer),
                            null,
                            u_2.d,
                            0L,
                            null,
                            V0.k.B,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            196992,
                            0,
                            131034
                    );
                }
                return result;
            default: {
                if ((changed & 0xB) == 2 && composer.A()) {
                    composer.P();
                } else {
                    v0.e_2 imageVector = s8.d_2.a;
                    // The build below runs only while the shared static field is still null. Once
                    // it is stored, every later composition skips straight to Z_2.a.
                    if (imageVector == null) {
                        String name = "AutoMirrored.Filled.ArrowBack";
                        float defaultWidth = 24.0f;
                        float defaultHeight = 24.0f;
                        float viewportWidth = 24.0f;
                        float viewportHeight = 24.0f;
                        long tintColor = 0L;
                        int tintBlendMode = 0;
                        boolean autoMirror = true;
                        // Default width, height and viewport are all 24, so the path coordinates
                        // below map one to one onto the default size.
                        v0.d_2 builder = new v0.d_2(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, 96);

                        int defaultFillType = F_2.a;

                        S_2 path = new S_2(u_2.b);
                        // The initial capacity of 32 leaves room beyond the eleven entries added.
                        ArrayList icon = new ArrayList(32);
                        // The entries are handed to v0.d_2.a as one ordered sequence together with
                        // path, so their order is part of the icon.
                        icon.add(new m_2(20.0F, 11.0F));
                        icon.add(new v0.k(7.83F));
                        icon.add(new t_2(5.59F, -5.59F));
                        icon.add(new v0.l_2(12.0F, 4.0F));
                        icon.add(new t_2(-8.0F, 8.0F));
                        icon.add(new t_2(8.0F, 8.0F));
                        icon.add(new t_2(1.41F, -1.41F));
                        icon.add(new v0.l_2(7.83F, 13.0F));
                        icon.add(new v0.k(20.0F));
                        icon.add(new y_2(-2.0F));
                        icon.add(v0.i_2.c);
                        v0.d_2.a(builder, icon, path);
                        imageVector = builder.b();
                        // Storing the result is what makes the null check above skip this block
                        // next time.
                        s8.d_2.a = imageVector;
                    }

                    Z_2.a(
                            imageVector,
                            "Back button",
                            null,
                            u_2.d,
                            composer,
                            3120,
                            4
                    );
                }
                return result;
            }
        }
    }
}
