// Stand-in for Firebase's FirebaseMessagingService (b = handleIntent, c = onNewToken): a plain platform Service; nothing arrives by push.
package com.google.firebase.messaging;

public abstract class FirebaseMessagingService extends android.app.Service {
   // handleIntent: messages without a notification part are not shown
   public void b(android.content.Intent intent) {
   }

   // onNewToken
   public void c(String token) {
   }

   @Override
   public android.os.IBinder onBind(android.content.Intent intent) {
      return null;
   }
}
