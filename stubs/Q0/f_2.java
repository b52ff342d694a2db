// Stand-in for Compose UI's AnnotatedString, renamed by R8.
package Q0;

public class f_2 {
}
