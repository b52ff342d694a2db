/*
 * Click handler that opens c_act_www, passing a URL in the extras under the key "playURL". Index 0
 * opens the licence page and any other index opens the manual page.
 */
package app.geo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dalvenor.kamap.c_act_info;
import dalvenor.kamap.c_act_www;

public final class InfoLinkListener implements View.OnClickListener
{
   public final int index;
   public final c_act_info activity;

   public InfoLinkListener(final c_act_info activity, final int index)
   {
      this.index=index;
      this.activity=activity;
   }

   @Override
   public final void onClick(View v)
   {
      // The activity itself is the Context that starts c_act_www. The Intent is built from its
      // application context.
      final Context a=this.activity;
      switch(index)
      {
         case 0:
         {
            final Bundle extras=new Bundle();
            final String url="https://www.app-site.example/licence";
            extras.putString("playURL",url);
            final Intent i=new Intent(a.getApplicationContext(),c_act_www.class);
            i.putExtras(extras);
            a.startActivity(i);
            break;
         }
         // Negative indexes also land here, so every index other than 0 opens the manual URL.
         default:
         {
            final Bundle extras=new Bundle();
            final String url="https://www.app-site.example/manual";
            extras.putString("playURL",url);
            final Intent i=new Intent(a.getApplicationContext(),c_act_www.class);
            i.putExtras(extras);
            a.startActivity(i);
            break;
         }
      }
   }
}
