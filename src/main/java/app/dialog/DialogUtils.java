package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.Window;

/**
 * Common look of the app's own dialogs (layout dialog_2b and the like): the window gets the given
 * background, the dialog the given layout, and the flag says whether Back or a touch outside may
 * cancel it. Window features must be requested before this call, because it adds the content.
 */
public final class DialogUtils
{
    public static void prepareDialog(Window window, Drawable background, Dialog dialog, int layoutId, boolean cancelable)
    {
        window.setBackgroundDrawable(background);
        dialog.setContentView(layoutId);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    /** A builder that starts with the given texts joined. */
    public static StringBuilder newBuilder(String... parts)
    {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
