// Stand-in for Compose's MutableDoubleState under its real name.
package androidx.compose.runtime;

public interface MutableDoubleState extends State<Double> {
   double getDoubleValue();

   void setDoubleValue(double value);
}
