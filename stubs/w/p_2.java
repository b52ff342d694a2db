// Stand-in for androidx.collection's MutableIntObjectMap, renamed by R8, kept in its open-addressing layout (a = metadata, b = keys,
// c = values; f = get, i = set, a() = clear) over a plain map.
package w;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class p_2 {
    public long[] a = new long[0];
    public int[] b = new int[0];
    public Object[] c = new Object[0];
    private final LinkedHashMap<Integer, Object> map = new LinkedHashMap<>();

    public Object f(int key) {
        return map.get(key);
    }

    public void i(int key, Object value) {
        map.put(key, value);
        layout();
    }

    public void a() {
        map.clear();
        layout();
    }

    // one group of 8 slots per 8 entries; a slot byte below 128 marks a used slot, 0x80 an empty one
    private void layout() {
        int groups = map.size() / 8 + 1;
        a = new long[groups + 1];
        Arrays.fill(a, 0x8080808080808080L);
        b = new int[groups * 8];
        c = new Object[groups * 8];
        int index = 0;
        for (Map.Entry<Integer, Object> entry : map.entrySet()) {
            b[index] = entry.getKey();
            c[index] = entry.getValue();
            a[index / 8] &= ~(0x80L << (8 * (index % 8)));
            index++;
        }
    }
}
