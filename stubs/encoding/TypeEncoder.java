// Stand-in for Firebase encoders' typed ObjectEncoder under a readable name.
package encoding;

public interface TypeEncoder extends BaseEncoder {
}
