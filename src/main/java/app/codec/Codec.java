/*
 * Converts a value to a string with encode and back with decode.
 */
package app.codec;

public interface Codec {

  String encode(Object decoded);
  Object decode(String string);
}
