/*
 * Handles the share buttons of FacebookActivity, with each click running a fixed chain of checks
 * before any screen opens. It checks connectivity first, then that b_2.q() returns a value, then
 * publish permission, then that this value is not expired. Only when all of these pass does it
 * start an activity for a result: mode 0 opens GalleryActivity with request code 20, and every
 * other mode opens RouteActivity with request code 50. A failed check shows ConnectionChecker's
 * no-connection notice or a long toast. Missing permission is the exception: it asks
 * FacebookActivity to request the permission and returns.
 */
package dalvenor.kamap.spolecznosciowe;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.Date;

import app.connection.ConnectionChecker;
import clicks.AccessToken;

import dalvenor.kamap.R;
import dalvenor.kamap.spolecznosciowe.gallery.GalleryActivity;

public final class ShareClickListener implements View.OnClickListener
{
  public final int mode;
  public final FacebookActivity activity;

  public ShareClickListener(FacebookActivity activity, int mode)
  {
    super();
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    FacebookActivity activity = this.activity;
    switch (mode)
    {
    case 0:
      {
        int defaultType = FacebookActivity.defaultType;
        if (!ConnectionChecker.isConnected(activity))
        {
          ConnectionChecker.showNoConnection(activity);
        }
        else
        {
          Date date = AccessToken.defaultExpirationTime;
          Toast toast;
          if (android.support.v4.media.session.b_2.q() == null)
          {
            toast = Toast.makeText(activity, R.string.please_log_in, Toast.LENGTH_LONG);
          }
          else
          {
            if (!FacebookActivity.hasPublishPermission())
            {
              // Returns without a toast and leaves the permission request to FacebookActivity.
              activity.requestPublishPermissions();
              return;
            }
            if (!android.support.v4.media.session.b_2.q().isExpired())
            {
              activity.startActivityForResult(new Intent(activity, GalleryActivity.class), 20);
              return;
            }
            toast = Toast.makeText(activity, R.string.expired_token, Toast.LENGTH_LONG);
          }
          // Reached only with the log-in or expired message set, because both start paths return
          // before this line.
          toast.show();
        }
        return;
      }
    // Runs the same checks as mode 0; only the target activity and the request code differ.
    default:
      {
        int defaultType = FacebookActivity.defaultType;
        if (!ConnectionChecker.isConnected(activity))
        {
          ConnectionChecker.showNoConnection(activity);
        }
        else
        {
          Date date = AccessToken.defaultExpirationTime;
          Toast toast;
          if (android.support.v4.media.session.b_2.q() == null)
          {
            toast = Toast.makeText(activity, R.string.please_log_in, Toast.LENGTH_LONG);
          }
          else
          {
            if (!FacebookActivity.hasPublishPermission())
            {
              activity.requestPublishPermissions();
              return;
            }
            if (!android.support.v4.media.session.b_2.q().isExpired())
            {
              activity.startActivityForResult(new Intent(activity, RouteActivity.class), 50);
              return;
            }
            toast = Toast.makeText(activity, R.string.expired_token, Toast.LENGTH_LONG);
          }
          toast.show();
        }
        return;
      }
    }
  }
}
