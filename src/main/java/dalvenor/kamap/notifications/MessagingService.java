/*
 * Handles incoming push messages and keeps the on-device message list. b shows a system
 * notification for each message that carries a notification part and broadcasts
 * REFRESH_MESSAGES_LIST. It then appends a NotificationMessage to notifications_list.json,
 * trimming the list to 100 entries. readMessagesFromFile and saveMessagesToFile always move the
 * whole list, so every caller reads, changes and rewrites it in full. c passes a refreshed token
 * on and attaches a listener to the messaging token task.
 */
package dalvenor.kamap.notifications;

import X2.u_2;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.m_2;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import q1.q_2;
import q1.r_2;

import v6.o_2;

import dalvenor.kamap.R;
import dalvenor.kamap_pro.c_act_kamap;

public class MessagingService extends FirebaseMessagingService {
    private static final String ACTIVITY_NOTIFICATIONS = "MessagesActivity";
    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Returns the stored list in file order, oldest first, since b appends new messages. The empty
     * list returned on failure or an empty file is immutable, so callers that change the list copy
     * it first, as b does.
     */
    public static List readMessagesFromFile(Context context) {
        String sb;
        try {
            FileInputStream fileInputStream = context.openFileInput("notifications_list.json");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder sb2 = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Lines are joined without separators; the whole file becomes one string before
                // parsing.
                sb2.append(readLine);
            }
            bufferedReader.close();
            inputStreamReader.close();
            fileInputStream.close();
            sb = sb2.toString();
        } catch (Exception e) {
            f2.a_2.x(e, new StringBuilder("Error on reading notification from list. Reason: "), TAG);
            // A missing or unreadable file falls back to an empty string, which the check below
            // turns into an empty list.
            sb = "";
        }
        try {
            // An empty string short-circuits to an empty list without parsing. Any parse error is
            // logged, and an empty list is returned too.
            return sb.isEmpty() ? Collections.emptyList() : (List) new m_2().d(new StringReader(sb), new J6.a_2(new MessageListTypeToken().b));
        } catch (Exception e) {
            f2.a_2.x(e, new StringBuilder("Error on parsing notification list. Reason: "), TAG);
            return Collections.emptyList();
        }
    }

    /**
     * Mode 0 replaces the file's contents rather than appending, so callers must pass the complete
     * list. Errors are logged and not rethrown, so callers cannot tell that saving failed.
     */
    public static void saveMessagesToFile(ArrayList arrayList, Context context) {
        String json = new m_2().h(arrayList);
        try {
            FileOutputStream openFileOutput = context.openFileOutput("notifications_list.json", 0);
            try {
                openFileOutput.write(json.getBytes());
            } catch (Throwable th) {
                // On a write failure the stream is still closed, and any close error is attached
                // as suppressed before the original is rethrown to the outer handler.
                if (openFileOutput != null) {
                    try {
                        openFileOutput.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            openFileOutput.close();
        } catch (Exception e) {
            f2.a_2.x(e, new StringBuilder("Error on saving notification in list. Reason: "), TAG);
        }
    }

    @Override
    public final void b(Intent intent) {

        Log.d(TAG, "HANDLING INTENT: " + intent.getExtras());

        // Intents without extras go to the superclass handling. The same happens at the end when
        // the message has no notification part, so such messages are neither shown nor stored
        // here.
        if (intent.getExtras() == null) {
            super.b(intent);
            return;
        }

        Bundle extras = intent.getExtras();
        o_2 remoteMessage = new o_2(extras);
        if (remoteMessage.d() != null) {
            v6.h remoteNotification = remoteMessage.d();
            Intent startAppIntent = new Intent(this, c_act_kamap.class);
            startAppIntent.putExtra("target_activity", ACTIVITY_NOTIFICATIONS);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
            stackBuilder.addNextIntentWithParentStack(startAppIntent);
            // 67108864 is PendingIntent.FLAG_IMMUTABLE and 134217728 is FLAG_UPDATE_CURRENT. With
            // request code 0 and the same intent each time, every notification shares one
            // PendingIntent, updated in place.
            PendingIntent pending = stackBuilder.getPendingIntent(0, 67108864 | 134217728);

            String channelId = getString(R.string.default_notification_channel_id);
            // 2 is RingtoneManager.TYPE_NOTIFICATION, the default notification sound.
            Uri defaultUri = RingtoneManager.getDefaultUri(2);
            r_2 notificationBuilder = new r_2(this, channelId);
            notificationBuilder.t.icon = R.drawable.icon_36;
            notificationBuilder.f = r_2.b((String) remoteNotification.b);
            notificationBuilder.e = r_2.b((String) remoteNotification.a);
            notificationBuilder.c(16, true);
            Notification notification = notificationBuilder.t;
            notification.sound = defaultUri;
            notification.audioStreamType = -1;
            notification.audioAttributes = q_2.a(q_2.e(q_2.c(q_2.b(), 4), 5));
            notificationBuilder.g_3 = pending;
            notificationBuilder.m = "KAMAP_GROUP";
            NotificationManager notificationManager = (NotificationManager) getSystemService("notification");

            // Channels exist only from API 26 on. Creating a channel with an id that already
            // exists updates it rather than adding a second one, so this runs on every message.
            if (Build.VERSION.SDK_INT >= 26) {
                R0.f_2.l();
                notificationManager.createNotificationChannel(NotificationChannels.createChannel(channelId, getString(R.string.default_notification_channel_name)));
            }

            // The millisecond clock cast to int wraps around, and adding a random 0 to 9999 makes
            // back-to-back ids unlikely to match. Each notification is therefore posted separately
            // instead of replacing the previous one.
            int currentTimeMillis = (int) System.currentTimeMillis();
            notificationManager.notify(new Random().nextInt(10000) + currentTimeMillis, notificationBuilder.a());
            // MessagesRefreshReceiver listens for this action while MessagesActivity is started.
            c2.c_2.a(getApplicationContext()).c(new Intent("REFRESH_MESSAGES_LIST"));

            w.e_2 map = remoteMessage.x;
            if (map == null) {
                // Keep only the custom data entries of the message
                w.e_2 data = new w.e_2(0);
                for (String key : extras.keySet()) {
                    Object obj = extras.get(key);
                    // Only String values are kept, and keys starting with google. or gcm., or
                    // named from, message_type or collapse_key, are dropped. For example, extras
                    // {from: "x", gcm.n.e: "1", promo: "yes"} leave only {promo: "yes"}.
                    if ((obj instanceof String) && !key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                        String value = (String) obj;
                        data.put(key, value);
                    }
                }
                // The built map is kept on the message object, so later reads of x skip this loop.
                remoteMessage.x = data;
                map = data;
            }

            w.e_2 map2 = map;
            NotificationMessage notificationMessage = new NotificationMessage(
                    remoteNotification.a == null ? "" : (String) remoteNotification.a,
                    remoteNotification.b == null ? "" : (String) remoteNotification.b,
                    map2,
                    new Date());
            ArrayList messages = null;
            List readMessagesFromFile = readMessagesFromFile(getApplicationContext());
            if (readMessagesFromFile != null) {
                // The result is copied because readMessagesFromFile can return an immutable empty
                // list.
                messages = new ArrayList(readMessagesFromFile);
            }
            if (messages == null) {
                messages = new ArrayList();
            }
            messages.add(notificationMessage);
            // New messages go at the end, so removing index 0 drops the oldest. For example, a
            // 100-entry list becomes 101 here and goes back to 100. Only one entry is removed per
            // message.
            if (messages.size() > 100) {
                messages.remove(0);
            }
            saveMessagesToFile(messages, getApplicationContext());
            return;
        }
        super.b(intent);
    }

    /**
     * The new token goes to G8.d_2.t with the application context. The rest wraps a fresh u_2 in
     * an h5.m_2 listener, attaches it to the task held in messaging.h_2 and calls q on that task.
     */
    @Override
    public final void c(String str) {

        Log.i(TAG, "Refreshed token");

        G8.d_2.t(getApplicationContext(), str);
        FirebaseMessaging messaging = FirebaseMessaging.c();
        u_2 completable = new u_2();
        h5.o_2 tokenTask = messaging.h_2;
        Objects.requireNonNull(tokenTask);
        D4.a_2 executor = h5.j_2.a;
        h5.o_2 resultTask = new h5.o_2();
        h5.m_2 listener = new h5.m_2(executor, completable, resultTask);
        tokenTask.b.p(listener);
        tokenTask.q();
    }
}
