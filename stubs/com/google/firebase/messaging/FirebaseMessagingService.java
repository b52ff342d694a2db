// Stand-in for renamed library code (com.google.firebase.messaging.FirebaseMessagingService); only the members the app calls.
package com.google.firebase.messaging;

public abstract class FirebaseMessagingService {
   public FirebaseMessagingService() {}
}
