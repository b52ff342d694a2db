// Stand-in for Kotlin's IntRange, renamed by R8 (m = contains).
package V7;

public class g_2 {
   public final int first;
   public final int last;

   public g_2(int first, int last, int step) {
      this.first = first;
      this.last = last;
   }

   public boolean m(int value) {
      return first <= value && value <= last;
   }

   @Override
   public String toString() {
      return first + ".." + last;
   }
}
