/*
 * Helpers for binary search over a byte string's segment directory and for parsing one hex digit.
 */
package app.buffer;

import y8.t_2;

public abstract class ByteUtils {
  public static final char[] EMPTY_CHARS = new char[0];

  // Binary search of the segment directory for the segment that holds byte [pos].
  public static final int segmentIndexOf(t_2 byteString, int pos) {
    // The search compares against pos + 1: with directory {3, 7}, pos 2 matches exactly at index
    // 0, while pos 3 finds nothing and returns the insertion point 1.
    final int key = pos + 1;
    final int segmentCount = byteString.A.length;
    final int[] directory = byteString.B;
    int low = 0;
    int high = segmentCount - 1;
    while (low <= high) {
      // The unsigned shift keeps the midpoint non-negative even if low + high overflows.
      final int mid = low + high >>> 1;
      final int value = directory[mid];
      if (value < key) {
        low = mid + 1;
      } else {
        if (value <= key) {
          return mid;
        }
        high = mid - 1;
      }
    }
    // Not found: the insertion point.
    return low;
  }


  /**
   * ':' follows '9' and 'g' follows 'f', so digits, a-f and A-F map to 0-15, e.g. 'c' gives 12;
   * any other character throws.
   */
  public static final int hexDigitValue(char digit) {
    if ('0' <= digit && digit < ':') {
      return digit - '0';
    }
    if ('a' <= digit && digit < 'g') {
      return digit - 'a' + 10;
    }
    if ('A' > digit || digit >= 'G') {
      throw new IllegalArgumentException("Unexpected hex digit: " + digit);
    }
    return digit - 'A' + 10;
  }
}
