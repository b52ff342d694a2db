/*
 * Handles key presses on dialogs, with the behaviour chosen by kind. Kind 0 marks the task's
 * height map as cancelled on back and consumes every key. Kind 1 dismisses the dialog and calls
 * cancel on the owning activity on back. Any other kind only dismisses the dialog on back.
 */
package app.heightmap;

import android.content.DialogInterface;
import android.view.KeyEvent;

import dalvenor.kamap.wymiana.c_act_wymiana_wyslij;
import dalvenor.kamap_pro.c_act_kamap;

public final class KeyDismissListener implements DialogInterface.OnKeyListener
{
	public final int kind;
	public final Object owner;
	
	public KeyDismissListener(final int kind, final Object owner) {
		super();
		
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event)
	{
		switch (kind) {
		case 0:
		{
			// Returning true for every key stops the dialog closing on back; it stays open until
			// onPostExecute dismisses it.
			HeightMapLoadTask task = (HeightMapLoadTask)owner;
			if (keyCode == KeyEvent.KEYCODE_BACK)
			{
				Request request = task.owner;
				((HeightMap)request.heightMap).cancelled = true;
				((c_act_kamap)request.mainActivity).busy = false;
			}
			return true;
		}
		case 1:
		{
			c_act_wymiana_wyslij activity = (c_act_wymiana_wyslij)owner;
			if (keyCode == KeyEvent.KEYCODE_BACK)
			{
				dialog.dismiss();
				activity.cancel();
			}
			// Returning false lets the dialog handle the key as well.
			return false;
		}
		default:
		{
			if (keyCode == KeyEvent.KEYCODE_BACK)
			{
				dialog.dismiss();
			}
			return false;
		}
		}
	}
}
