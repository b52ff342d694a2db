/*
 * Checks the push messages inbox under Robolectric. MessagingService.saveMessagesToFile and
 * readMessagesFromFile keep the messages in a file, oldest first. MessagesActivity shows them
 * through its MessagesViewModel, whose messagesFlow holds the on-screen list, newest first. The
 * push tests give intents with gcm.notification extras to the service and then read the file back.
 * That file is the state shared by the service, the view model and the tests, and setUp rewrites
 * it before each test.
 */
package dalvenor.kamap.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;

import android.app.NotificationManager;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The messages inbox: stored push messages listed newest first, deleted and marked read, reloaded on broadcast. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private Context context;

    @Before
    public void storeTwoMessages() {
        context = RuntimeEnvironment.getApplication();
        // Saved oldest first: Stara at 1000 ms and Nowa at 2000 ms after the epoch.
        ArrayList messages = new ArrayList();
        messages.add(new NotificationMessage("Stara", "pierwsza", new w.e_2(), new Date(1000)));
        messages.add(new NotificationMessage("Nowa", "druga", new w.e_2(), new Date(2000)));
        MessagingService.saveMessagesToFile(messages, context);
    }

    /**
     * Reads the list the view model holds at this moment, which is what the screen shows.
     */
    private static List shown(MessagesActivity activity) {
        return (List) ((MessagesViewModel) activity.viewModel$delegate.getValue()).messagesFlow.getValue();
    }

    @Test
    public void inboxListsNewestFirst() {
        MessagesActivity activity = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        List list = shown(activity);
        assertEquals(2, list.size());
        // Nowa, dated 2000 ms, comes before Stara at 1000 ms.
        assertEquals("Nowa", ((NotificationMessage) list.get(0)).title);
    }

    @Test
    public void deleteAndMarkReadRewriteTheFile() {
        MessagesActivity activity = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        MessagesViewModel viewModel = (MessagesViewModel) activity.viewModel$delegate.getValue();
        // Index 0 on screen is Nowa, which sits at index 1 in the file, hence get(1) below.
        NotificationMessage newest = (NotificationMessage) shown(activity).get(0);
        // With 1 as the last argument, the newest message is expected to come back from the file
        // marked read; with 0 below it is expected gone from both the file and the screen.
        new MessageActionLambda(viewModel, newest, context, 1).c();
        assertTrue(((NotificationMessage) MessagingService.readMessagesFromFile(context).get(1)).read);
        new MessageActionLambda(viewModel, newest, context, 0).c();
        List stored = MessagingService.readMessagesFromFile(context);
        assertEquals(1, stored.size());
        assertEquals("Stara", ((NotificationMessage) stored.get(0)).title);
        assertEquals(1, shown(activity).size());
    }

    @Test
    public void reloadsOnRefreshBroadcastOnlyWhileStarted() {
        ActivityController<MessagesActivity> controller = Robolectric.buildActivity(MessagesActivity.class).setup();
        // Starts from the two stored messages and adds a third dated 3000 ms.
        ArrayList messages = new ArrayList(MessagingService.readMessagesFromFile(context));
        messages.add(new NotificationMessage("Trzecia", "", new w.e_2(), new Date(3000)));
        MessagingService.saveMessagesToFile(messages, context);
        // After this intent the screen must hold all 3 messages, read again from the file.
        c2.c_2.a(context).c(new Intent("REFRESH_MESSAGES_LIST"));
        assertEquals(3, shown(controller.get()).size());
        // Once the activity is stopped, a fourth stored message and the same intent leave the
        // screen at 3.
        controller.stop();
        messages.add(new NotificationMessage("Czwarta", "", new w.e_2(), new Date(4000)));
        MessagingService.saveMessagesToFile(messages, context);
        c2.c_2.a(context).c(new Intent("REFRESH_MESSAGES_LIST"));
        assertEquals(3, shown(controller.get()).size());
    }

    @Test
    public void pushWithNotificationIsStoredAndShown() {
        // Exactly one service of this package must answer the messaging event intent.
        assertEquals(1, context.getPackageManager().queryIntentServices(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0).size());
        Intent push = new Intent();
        push.putExtra("gcm.notification.title", "Nowa trasa");
        push.putExtra("gcm.notification.body", "Szlak do schroniska");
        push.putExtra("route", "alps");
        push.putExtra("google.sent_time", "123");
        Robolectric.setupService(MessagingService.class).b(push);
        List stored = MessagingService.readMessagesFromFile(context);
        // The new message follows the two from setUp, so it lands at index 2.
        NotificationMessage last = (NotificationMessage) stored.get(2);
        assertEquals("Nowa trasa", last.title);
        // Of the extras, only route is kept among the objects; the gcm. and google. keys are not.
        assertEquals(1, last.objects.size());
        assertEquals("alps", last.objects.get("route"));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The push must also post exactly one notification.
        assertEquals(1, Shadows.shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void pushStoreKeepsTheNewestHundredAndIgnoresDataOnlyPushes() {
        ArrayList messages = new ArrayList();
        // Fills the store with 100 messages, m0 to m99, dated 0 to 99 ms.
        for (int i = 0; i < 100; i++) {
            messages.add(new NotificationMessage("m" + i, "", new w.e_2(), new Date(i)));
        }
        MessagingService.saveMessagesToFile(messages, context);
        Intent dataOnly = new Intent();
        dataOnly.putExtra("route", "alps");
        MessagingService service = Robolectric.setupService(MessagingService.class);
        // An intent with no notification title adds nothing, so the count stays at 100.
        service.b(dataOnly);
        assertEquals(100, MessagingService.readMessagesFromFile(context).size());
        Intent push = new Intent();
        push.putExtra("gcm.notification.title", "m100");
        // m100 is added and m0, the oldest, is dropped, so the file holds m1 to m100.
        service.b(push);
        List stored = MessagingService.readMessagesFromFile(context);
        assertEquals(100, stored.size());
        assertEquals("m1", ((NotificationMessage) stored.get(0)).title);
        assertEquals("m100", ((NotificationMessage) stored.get(99)).title);
    }

    // a file cut short by an interrupted write reads as empty, so the next push is still stored
    @Test
    public void pushIsStoredOverATruncatedFile() throws Exception {
        // Mode 0 replaces the two messages from setUp with a JSON array that is cut off.
        try (FileOutputStream out = context.openFileOutput("notifications_list.json", 0)) {
            out.write("[{\"title\":\"Sta".getBytes());
        }
        Intent push = new Intent();
        push.putExtra("gcm.notification.title", "Nowa trasa");
        Robolectric.setupService(MessagingService.class).b(push);
        List stored = MessagingService.readMessagesFromFile(context);
        // Only the new message is left, because the two cut-off messages are lost.
        assertEquals(1, stored.size());
        assertEquals("Nowa trasa", ((NotificationMessage) stored.get(0)).title);
    }
}
