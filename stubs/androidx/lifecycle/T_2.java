// Stand-in for lifecycle's ViewModelProvider.Factory, renamed by R8.
package androidx.lifecycle;

public interface T_2 {
    Q create(Class modelClass);
}
