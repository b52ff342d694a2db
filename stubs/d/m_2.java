// Stand-in for activity's ComponentActivity, renamed by R8: a platform Activity that keeps its view models
// (viewModels()) and composes its content once (setContent); nothing is drawn.
package d;

import java.util.HashMap;

public class m_2 extends android.app.Activity {
   final HashMap<Class, Object> viewModelStore = new HashMap<>();

   /** The view model of the given class kept for this activity, made with the Application when first asked. */
   public Object viewModelOf(Class type) {
      Object viewModel = viewModelStore.get(type);
      if (viewModel == null) {
         try {
            try {
               viewModel = type.getConstructor(android.app.Application.class).newInstance(getApplication());
            } catch (NoSuchMethodException e) {
               viewModel = type.getConstructor().newInstance();
            }
         } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + type, e);
         }
         viewModelStore.put(type, viewModel);
      }
      return viewModel;
   }

   // viewModels(): the class is taken from the delegated property
   public <VM> W3.o_2<VM> viewModels() {
      return new W3.o_2<VM>(null, new l_2(this, 0), null, null);
   }

   // setContent { ... }
   public void setContent(kotlin.jvm.functions.Function0<?> content) {
      e.b_2.a(this, (kotlin.jvm.functions.Function2<Object, Object, Object>) (composer, changed) -> content.invoke());
   }
}
