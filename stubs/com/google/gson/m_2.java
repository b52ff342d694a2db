// Stand-in for Gson, renamed by R8 (d = fromJson); hands on to com.google.gson.Gson, naming fields by the renamed @SerializedName (D6.b_2).
package com.google.gson;

public class m_2 {
   public m_2() {}
   /** fromJson(reader, typeToken). */
   public Object d(java.io.Reader reader, J6.a_2 typeToken) {
      Gson gson = new GsonBuilder().setFieldNamingStrategy(field -> {
         D6.b_2 name = field.getAnnotation(D6.b_2.class);
         return name != null ? name.value() : field.getName();
      }).create();
      return gson.fromJson(reader, com.google.gson.reflect.TypeToken.get(typeToken.b));
   }
   /** toJson(src). */
   public String h(Object p0) { return new Gson().toJson(p0); }
}
