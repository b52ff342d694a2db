/*
 * Click handler that opens the purchase page in the in-app web activity c_act_www. It builds the
 * URL from the kamap_zakup string followed by mapId, "&Cl=" with clientId and "&Su=" with
 * serialNumber, and passes it under the extra key "playURL". All three values are fixed when the
 * listener is constructed.
 */
package dalvenor.kamap.rejestracja;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dalvenor.kamap.R;
import dalvenor.kamap.c_act_www;

public final class BuyMapClickListener implements View.OnClickListener {
   public final c_rejestracjaMap activity;
   public final String mapId;
   public final String clientId;
   public final String serialNumber;

   public BuyMapClickListener(c_rejestracjaMap activity, String mapId, String clientId, String serialNumber) {
      this.activity = activity;
      this.mapId = mapId;
      this.clientId = clientId;
      this.serialNumber = serialNumber;
   }

   @Override
   public final void onClick(View view) {
      String registeredMapId = c_rejestracjaMap.registeredMapId;
      final c_rejestracjaMap activity = this.activity;
      final String mapId = this.mapId;
      final String clientId = this.clientId;
      final String serialNumber = this.serialNumber;

      Bundle bundle = (new Bundle());
      bundle.putString("playURL", activity.getString(R.string.kamap_zakup) + mapId + "&Cl=" + clientId + "&Su=" + serialNumber);
      Intent intent = (new Intent(activity.getApplicationContext(), c_act_www.class));
      intent.putExtras(bundle);
      // The intent is started from the activity itself, so it joins the activity's task even
      // though it was built with the application context.
      activity.startActivity(intent);
   }
}
