// Stand-in for Compose's mutableStateOf as the view models name it: a state that holds its value.
package app.runtime;

public final class Params {
   private Params() {
   }

   public static <T> Holder<T> stateOf(T value, Policy policy) {
      return new Holder<>(value);
   }

   /** The state made by stateOf: holds one value. */
   public static final class Holder<T> implements W.Y_2<T> {
      private T value;

      Holder(T value) {
         this.value = value;
      }

      @Override
      public T getValue() {
         return value;
      }

      @Override
      public void setValue(T value) {
         this.value = value;
      }
   }
}
