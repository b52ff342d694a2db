// Stand-in for an R8-merged composable lambda class (kinds 9 and 10: the text of a difficulty or age item of the route dropdowns).
package C;

public class ItemLambda extends Q7.k implements P7.e_2 {
   public final app.viewmodel.RoutesViewModel model;
   public final int kind;
   public final Object value;

   public ItemLambda(app.viewmodel.RoutesViewModel model, int kind, Object value) {
      super(2);
      this.model = model;
      this.kind = kind;
      this.value = value;
   }

   @Override
   public Object i(Object composer, Object changed) {
      String label = kind == 9 ? model.difficultyLabel((app.model.Difficulty) value) : model.ageLabel((app.model.AgeCategory) value);
      T.S0_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
      return C7.p_2.a;
   }
}
