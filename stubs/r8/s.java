// Stand-in for okio's Source, renamed by R8; is an okio.Source.
package r8;

public interface s extends okio.Source {
}
