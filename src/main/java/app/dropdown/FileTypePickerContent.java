/*
 * Shows a file-type chooser through i: after the skip check it passes the routes_select_file_type
 * title to S0_2.b, then builds one outer node and one child node per FileType entry. Each child
 * carries a FileTypeSelectAction in its modifier (variant 0) and another in the n0_2.a call
 * (variant 1); a type counts as selected when it is identical to selectedType. Both actions run
 * the same steps, so either one reports the type to both callbacks and updates the view model's
 * sorter. Because i only reads the fields, the selection shown changes only when a new instance
 * carries a different selectedType.
 */
package app.dropdown;

import kotlin.jvm.internal.Intrinsics;
import E.P_2;
import E.S_2;

import T.S0_2;
import T.n0_2;

import W.k0_2;

import android.content.Context;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import app.model.FileType;
import app.viewmodel.RoutesViewModel;

import dalvenor.kamap.R;

/**
 * Holds the state for one rendering of the picker; every field is final, so the marked type is
 * fixed per instance.
 */
public final class FileTypePickerContent extends Q7.k implements P7.e_2 {
   public final Context context;
   public final FileType selectedType;
   public final P7.c_2 onTypeSelected;
   public final P7.c_2 onTypeChanged;
   public final RoutesViewModel viewModel;

   public FileTypePickerContent(Context context, FileType selectedType, P7.c_2 onTypeSelected, P7.c_2 onTypeChanged, RoutesViewModel viewModel) {
      super(2);
      this.context = context;
      this.selectedType = selectedType;
      this.onTypeSelected = onTypeSelected;
      this.onTypeChanged = onTypeChanged;
      this.viewModel = viewModel;
   }

   @Override
   public final Object i(Object composerArg, Object changed) {
      W.q_2 composer = (W.q_2)composerArg;
      if ((((Number)changed).intValue() & 11) == 2 && composer.A()) {
         composer.P();
      } else {
         String title = this.context.getString(R.string.routes_select_file_type);
         Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
         S0_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         // layout node holding the list of file types
         i0.g_2 horizontalAlignment = i0.b_2.J;
         HorizontalAlignElement alignElement = new HorizontalAlignElement(horizontalAlignment);
         E.b_2 arrangement = E.i_2.a;
         i0.h alignment = i0.b_2.F;
         S_2 measurePolicy = P_2.a(arrangement, alignment, composer, 0);
         // Read before any node is created, so the key hash stored below comes from the composer's
         // state at this point.
         int keyHash = composer.P;
         k0_2 locals = composer.n();
         i0.q_2 modifier = i0.a_2.d(composer, alignElement);
         H0.j_2.d.getClass();
         H0.n_2 nodeFactory = H0.i_2.b;
         // Computed once and reused by every item in the loop, so the check result cannot change
         // between items.
         boolean hasApplier = composer.a_3 instanceof W.e_2;
         if (!hasApplier) {
            W.d_2.G();
            // If W.d_2.G returns normally, throw null raises a NullPointerException, so no node is
            // built without the applier check passing.
            throw null;
         }

         composer.Y();
         // The same O_3 flag also forces the key-hash write below whenever it is set.
         if (composer.O_3) {
            composer.m(nodeFactory);
         } else {
            composer.h0();
         }

         W.d_2.R(H0.i_2.e, composer, measurePolicy);
         W.d_2.R(H0.i_2.d, composer, locals);
         H0.h setKeyHash = H0.i_2.f;
         // Writes the key hash when O_3 is set or when the stored value differs; for example a
         // stored 5 against keyHash 7 triggers f2.a_2.v, while a stored 7 skips it.
         if (composer.O_3 || !Intrinsics.areEqual(composer.K(), keyHash)) {
            f2.a_2.v(keyHash, composer, keyHash, setKeyHash);
         }

         W.d_2.R(H0.i_2.c, composer, modifier);
         composer.U(214776141);

         // one selectable item with a radio button per file type
         for (FileType fileType : (Iterable<FileType>)FileType.entries) {
            i0.n_2 baseModifier = i0.n_2.b;
            FileType selectedType = this.selectedType;
            // Compared by identity, so when selectedType is null no item is marked.
            boolean selected = fileType == selectedType;
            P7.c_2 onTypeSelected = this.onTypeSelected;
            P7.c_2 onTypeChanged = this.onTypeChanged;
            RoutesViewModel viewModel = this.viewModel;
            // The row's modifier gets FileTypeSelectAction variant 0 through the selection
            // wrapper, then b_2.h with 25.0F.
            i0.q_2 itemModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.selection.c_2.b(baseModifier, selected, new FileTypeSelectAction(onTypeSelected, fileType, onTypeChanged, viewModel, 0)), 25.0F, 0.0F, 2);
            // Each item node repeats the outer node's steps in the same order: measure policy,
            // locals, key hash, then modifier.
            S_2 itemPolicy = P_2.a(E.i_2.a, alignment, composer, 0);
            int itemKeyHash = composer.P;
            k0_2 itemLocals = composer.n();
            i0.q_2 itemNodeModifier = i0.a_2.d(composer, itemModifier);
            H0.j_2.d.getClass();
            H0.n_2 itemNodeFactory = H0.i_2.b;
            if (!hasApplier) {
               W.d_2.G();
               throw null;
            }

            composer.Y();
            if (composer.O_3) {
               composer.m(itemNodeFactory);
            } else {
               composer.h0();
            }

            W.d_2.R(H0.i_2.e, composer, itemPolicy);
            W.d_2.R(H0.i_2.d, composer, itemLocals);
            H0.h setItemKeyHash = H0.i_2.f;
            if (composer.O_3 || !Intrinsics.areEqual(composer.K(), itemKeyHash)) {
               f2.a_2.v(itemKeyHash, composer, itemKeyHash, setItemKeyHash);
            }

            W.d_2.R(H0.i_2.c, composer, itemNodeModifier);
            // The n0_2.a call receives the same selected flag as the row and its own action,
            // variant 1.
            n0_2.a(fileType == selectedType, new FileTypeSelectAction(onTypeSelected, fileType, onTypeChanged, viewModel, 1), null, false, null, null, composer, 0, 60);
            // The label is the enum constant's name, not a string resource, so it is not looked up
            // through the context.
            S0_2.b(fileType.name(), androidx.compose.foundation.layout.b_2.j(baseModifier, 10.0F, 5.0F, 0.0F, 0.0F, 12), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
            // Matches the Y call that opened this item's node, once per loop pass.
            composer.r(true);
         }

         // r(false) matches the U call before the loop, and r(true) matches the outer node opened
         // by the first Y.
         composer.r(false);
         composer.r(true);
      }

      return C7.p_2.a;
   }
}
