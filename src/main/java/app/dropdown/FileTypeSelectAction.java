/*
 * Runs a file-type choice through c: it passes the stored FileType to onTypeSelected and then to
 * onTypeChanged via j, and finally replaces viewModel.sorter with a RouteInfo.copy carrying that
 * type. Both switch branches run these three steps identically, so variants 0 and 1 behave the
 * same.
 */
package app.dropdown;

import app.model.FileType;
import app.route.RouteInfo;
import app.viewmodel.RoutesViewModel;

public final class FileTypeSelectAction extends Q7.k implements P7.a_2 {
   public final int variant;
   public final P7.c_2 onTypeSelected;
   public final FileType fileType;
   public final P7.c_2 onTypeChanged;
   public final RoutesViewModel viewModel;

   public FileTypeSelectAction(P7.c_2 onTypeSelected, FileType fileType, P7.c_2 onTypeChanged, RoutesViewModel viewModel, int variant) {
      super(0);
      this.variant = variant;
      this.onTypeSelected = onTypeSelected;
      this.fileType = fileType;
      this.onTypeChanged = onTypeChanged;
      this.viewModel = viewModel;
   }

   @Override
   public final Object c() {
      switch(this.variant) {
         case 0: {
            // Both callbacks run before sorter is replaced, so a callback that reads
            // viewModel.sorter still sees the previous file type.
            this.onTypeSelected.j(this.fileType);
            this.onTypeChanged.j(this.fileType);
            RoutesViewModel viewModel = this.viewModel;
            // copy the current state with only the file type replaced
            viewModel.sorter = RouteInfo.copy(viewModel.sorter, null, null, this.fileType, false, false, false, false, false, null, null, null, 16379);
            return C7.p_2.a;
         }
         default: {
            this.onTypeSelected.j(this.fileType);
            this.onTypeChanged.j(this.fileType);
            RoutesViewModel viewModel = this.viewModel;
            // Overwrites sorter from its current value each time, so repeating the same choice
            // leaves only the file type changed.
            viewModel.sorter = RouteInfo.copy(viewModel.sorter, null, null, this.fileType, false, false, false, false, false, null, null, null, 16379);
            return C7.p_2.a;
         }
      }
   }
}
