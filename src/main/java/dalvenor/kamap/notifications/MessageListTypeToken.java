/*
 * Supplies List<NotificationMessage> as a type argument; MessagingService reads its b field when
 * parsing the stored list.
 */
package dalvenor.kamap.notifications;

import java.util.List;

class MessageListTypeToken extends J6.a_2<List<NotificationMessage>> {
    public MessageListTypeToken() {
    }
}
