/*
 * Holds the two static MessagesScreenLambda instances, each wrapped in e0.a_2 with its own fixed
 * integer. MessagesTopBarLambda reads these same objects on every run instead of building new
 * ones.
 */
package dalvenor.kamap.notifications;

public abstract class MessagesScreenLambdas {
    public static final e0.a_2 titleLambda;
    public static final e0.a_2 backLambda;

    static {
        titleLambda = new e0.a_2(
                MessagesScreenLambda.contentLambda,
                false,
                1525671458
        );
        backLambda = new e0.a_2(
                MessagesScreenLambda.backIconLambda,
                false,
                909304001
        );
    }
}
