// Stand-in for Play services' Api.Client, renamed by R8.
package t4;

public interface c_2 {
}
