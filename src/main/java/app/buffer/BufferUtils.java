/*
 * Splits a line off the front of a segmented byte buffer, and matches the buffer's leading bytes
 * against an encoded trie of options. select follows the buffer's segments through the f links
 * until it returns to the head. It keeps the last full match, so a shorter option still counts
 * when a longer path fails. HEX_DIGITS is built once when the class loads.
 */
package app.buffer;

import y8.f_2;
import y8.o_2;
import y8.r_2;

public abstract class BufferUtils {
  public static final byte[] HEX_DIGITS;

  /**
   * newline is the offset of the LF; e.g. newline 5 with byte 4 equal to 13 decodes 4 bytes with
   * Y7.a_2.a, then skip(2) steps past both break bytes.
   */
  public static final String readUtf8Line(f_2 buffer, long newline) {
    // A CR right before the LF is part of the line break and is skipped with it.
    if (newline > 0L && buffer.h(newline - 1L) == 13) {
      final String utf8 = buffer.n(newline - 1L, Y7.a_2.a);
      buffer.skip(2L);
      return utf8;
    }
    final String line = buffer.n(newline, Y7.a_2.a);
    buffer.skip(1L);
    return line;
  }

  /**
   * Returns the matched option index, the last prefix match when a byte fails, -1 for no match, or
   * -2 when selectTruncated is set and the bytes run out before the path ends.
   */
  public static final int select(f_2 buffer, o_2 options, final boolean selectTruncated) {
    final r_2 head = buffer.w;
    if (head == null) {
      return selectTruncated ? -2 : -1;
    }
    int pos = head.b;
    int limit = head.c;
    byte[] data = head.a;
    r_2 segment = head;
    int triePos = 0;
    // Holds the index of the last option completed along the path, or -1 if none has been
    // completed yet.
    int prefixIndex = -1;
    navigateTrie:
    while (true) {
      final int[] trie = options.x;
      final int scanOrSelect = trie[triePos];
      final int possiblePrefixIndex = trie[triePos + 1];
      triePos += 2;
      if (possiblePrefixIndex != -1) {
        prefixIndex = possiblePrefixIndex;
      }
      // A null segment means every byte was consumed, so the walk stops after recording any prefix
      // index for this node.
      if (segment == null) {
        break;
      }
      int nextStep;
      int nextPos;
      if (scanOrSelect < 0) {
        // Scan: each following byte must match the trie in order.
        final int trieLimit = scanOrSelect * -1 + triePos;
        while (true) {
          nextPos = pos + 1;
          final int byteIn = data[pos] & 0xff;
          final int nextTriePos = triePos + 1;
          if (byteIn != trie[triePos]) {
            return prefixIndex;
          }
          final boolean scanComplete = nextTriePos == trieLimit;
          if (nextPos == limit) {
            segment = segment.f;
            nextPos = segment.b;
            limit = segment.c;
            data = segment.a;
            // Returning to head means the buffer is used up; an unfinished scan ends the walk as
            // truncated.
            if (segment == head) {
              if (!scanComplete) {
                break navigateTrie;
              }
              segment = null;
            }
          }
          if (scanComplete) {
            nextStep = trie[nextTriePos];
            break;
          }
          pos = nextPos;
          triePos = nextTriePos;
        }
      } else {
        // Select: look the current byte up among the choices.
        nextPos = pos + 1;
        final int byteIn = data[pos] & 0xff;
        // Choices sit at trie[triePos..selectLimit-1], and the next step for each sits
        // scanOrSelect slots later.
        final int selectLimit = triePos + scanOrSelect;
        while (true) {
          if (triePos == selectLimit) {
            return prefixIndex;
          }
          if (byteIn == trie[triePos]) {
            nextStep = trie[triePos + scanOrSelect];
            if (nextPos == limit) {
              segment = segment.f;
              nextPos = segment.b;
              limit = segment.c;
              data = segment.a;
              if (segment == head) {
                segment = null;
              }
            }
            break;
          }
          triePos++;
        }
      }
      // A non-negative step is the final option index; a negative one is the negated trie position
      // of the next node.
      if (nextStep >= 0) {
        return nextStep;
      }
      triePos = -nextStep;
      pos = nextPos;
    }
    if (selectTruncated) {
      return -2;
    }
    return prefixIndex;
  }

  static {
    // Indexed by nibble value, so HEX_DIGITS[10] is the byte for 'a'.
    final byte[] bytes = "0123456789abcdef".getBytes(Y7.a_2.a);
    HEX_DIGITS = bytes;
  }
}
