// Stand-in for Gson's @SerializedName, renamed by R8; com.google.gson.m_2 reads it when naming fields.
package D6;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface b_2 {
   String value();
}
