// Stand-in for OkHttp's Address, renamed by R8; nothing of it is called here.
package k8;

public final class a_2 {
}
