package app.text;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
    public final CharSequence text;
    public final int beginPosition;
    public final int endPosition;
    public int position;

    /**
     * Iteration starts at 0. endPosition is taken as given, so it must not exceed text.length(),
     * or charAt throws when that index is reached.
     */
    public CharSequenceIterator(int endPosition, CharSequence text) {
        this.text = text;
        beginPosition = 0;
        this.endPosition = endPosition;
        position = 0;
    }

    /**
     * Shallow copy, so a clone shares the text but moves its own position.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            throw new InternalError();
        }
    }

    public char current() {
        char currentChar;
        if (position == endPosition) {
            currentChar = '\uffff';
        } else {
            currentChar = text.charAt(position);
        }
        return currentChar;
    }

    public char first() {
        position = beginPosition;
        return current();
    }

    public int getBeginIndex() {
        return beginPosition;
    }

    public int getEndIndex() {
        return endPosition;
    }

    public int getIndex() {
        return position;
    }

    /**
     * An empty range returns DONE and leaves position at the end.
     */
    public char last() {
        char currentChar;
        if (beginPosition == endPosition) {
            currentChar = '\uffff';
            position = endPosition;
        } else {
            position = endPosition - 1;
            currentChar = text.charAt(position);
        }
        return currentChar;
    }

    /**
     * For example, over "ab" with end 2 and starting at 0, next returns 'b', the next call returns
     * DONE and clamps position to 2, and previous then returns 'b'.
     */
    public char next() {
        position++;
        if (position >= endPosition) {
            position = endPosition;
            return '\uffff';
        }
        return text.charAt(position);
    }

    public char previous() {
        if (position <= beginPosition) {
            return '\uffff';
        } else {
            return text.charAt(--position);
        }
    }

    public char setIndex(int i) {
        // Accepts begin through end inclusive, so setIndex(end) is allowed and returns DONE.
        if (i <= endPosition && beginPosition <= i) {
            position = i;
            return current();
        } else {
            throw new IllegalArgumentException("invalid position");
        }
    }
}
