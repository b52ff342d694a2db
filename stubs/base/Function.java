// Stand-in for kotlin.Function under a readable name; hands on to kotlin.Function.
package base;

public interface Function extends kotlin.Function<Object> {
}
