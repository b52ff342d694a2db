// Stand-in for Compose's mutableDoubleStateOf as the view models name it: a state that holds one double.
package app.runtime;

public final class Cell implements W.c0_2 {
   private double value;

   public Cell(double value) {
      this.value = value;
   }

   @Override
   public Double getValue() {
      return value;
   }

   public void setValue(double value) {
      this.value = value;
   }

   @Override
   public double getDoubleValue() {
      return value;
   }

   @Override
   public void setDoubleValue(double value) {
      this.value = value;
   }
}
