// Stand-in for Firebase's FirebaseMessaging; no token is ever handed out; only the members the app calls.
package com.google.firebase.messaging;

public class FirebaseMessaging {
   public FirebaseMessaging() {}
   public static com.google.firebase.messaging.FirebaseMessaging c() { return new com.google.firebase.messaging.FirebaseMessaging(); }
   public h5.o_2 h_2;
   // the FirebaseApp it belongs to
   public appcore.AppHandle a;
   // the executor its token work runs on
   public final java.util.concurrent.Executor f = java.util.concurrent.Executors.newSingleThreadExecutor();
}
