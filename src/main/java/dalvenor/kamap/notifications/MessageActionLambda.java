/*
 * Holds the two per-message actions of the messages list, chosen by kind: 0 removes the message
 * from storage and any other value marks it read. Both take the same read, change and write path.
 * They read every stored message through MessagingService, build the changed list, save it back,
 * then ask the view model to refresh so LoadMessagesCoroutine republishes it. Messages are matched
 * by uuid rather than equals, since equals ignores uuid and read.
 */
package dalvenor.kamap.notifications;

import kotlin.jvm.internal.Intrinsics;
import C7.p_2;

import D7.n_2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class MessageActionLambda extends Q7.k implements P7.a_2 {
    public final MessagesViewModel viewModel;
    public final NotificationMessage message;
    public final Context context;
    /**
     * MessageItemLambda passes 0 and 1; every value other than 0 takes the mark-read branch.
     */
    public final int kind;

    public MessageActionLambda(MessagesViewModel messagesViewModel, NotificationMessage notificationMessage, Context context, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = messagesViewModel;
        this.message = notificationMessage;
        this.context = context;
    }

    @Override
    public final Object c() {
        p_2 result;
        switch (kind) {
            case 0: {
                String uuid = message.uuid;
                MessagesViewModel messagesViewModel = viewModel;
                Intrinsics.checkNotNullParameter(uuid, "uuid");
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                List readMessagesFromFile = MessagingService.readMessagesFromFile(context);
                Intrinsics.checkNotNull(readMessagesFromFile);
                // Keeps each message whose uuid differs, so every entry with that uuid is dropped.
                // If none match, the same list is written back unchanged.
                ArrayList remainingMessages = new ArrayList();
                for (Object obj : (Iterable) readMessagesFromFile) {
                    if (!Intrinsics.areEqual(((NotificationMessage) obj).uuid, uuid)) {
                        remainingMessages.add(obj);
                    }
                }
                // The whole remaining list is written, replacing the file, so this must be the
                // complete list and not only the changes.
                MessagingService.saveMessagesToFile(remainingMessages, context);
                messagesViewModel.refreshMessages(context);
                result = p_2.a;
                break;
            }
            default: {
                String uuid = message.uuid;
                MessagesViewModel messagesViewModel = viewModel;
                Intrinsics.checkNotNullParameter(uuid, "uuid");
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                List readMessagesFromFile = MessagingService.readMessagesFromFile(context);
                Intrinsics.checkNotNull(readMessagesFromFile);
                Iterable iterable = (Iterable) readMessagesFromFile;
                ArrayList arrayList = new ArrayList(n_2.C(iterable));
                for (Object obj : iterable) {
                    NotificationMessage notificationMessage = (NotificationMessage) obj;
                    if (Intrinsics.areEqual(notificationMessage.uuid, uuid)) {
                        // The flag is set on the object read from the file and that same object is
                        // kept. The saved list therefore has the same size and order, with only
                        // matching entries now read.
                        notificationMessage.read = true;
                    }
                    arrayList.add(obj);
                }
                MessagingService.saveMessagesToFile(arrayList, context);
                // The refresh rereads the file just saved, so the screen shows the new read state.
                messagesViewModel.refreshMessages(context);
                result = p_2.a;
                break;
            }
        }
        return result;
    }
}
