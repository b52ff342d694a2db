/*
 * One stored notification: title, body, the string data map and the arrival date, plus a random
 * uuid set at construction and a mutable read flag. equals and hashCode use only title, message,
 * objects and date. Two messages with the same content are therefore equal even when their uuids
 * differ. Code that must tell stored entries apart, such as MessageActionLambda, matches on uuid.
 */
package dalvenor.kamap.notifications;

import kotlin.jvm.internal.Intrinsics;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import dalvenor.kamap.rejestracja.HashUtils;

public final class NotificationMessage {
    public boolean read;
    public final String title;
    public final String message;
    public final Map objects;
    public final Date date;
    /**
     * Set only in the constructor, so each new message gets a fresh random id.
     */
    public final String uuid;

    public NotificationMessage(String title, String message, w.e_2 objects, Date date) {
        Intrinsics.checkNotNullParameter(objects, "objects");
        this.title = title;
        this.message = message;
        this.objects = objects;
        this.date = date;
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        this.uuid = uuid;
    }

    public final int hashCode() {
        // title's hash times 31 goes with message into HashUtils.combineHash. objects' hash is
        // added to that result, the sum is multiplied by 31, and date's hash is added. title,
        // objects and date must be non-null here.
        return this.date.hashCode() + ((this.objects.hashCode() + HashUtils.combineHash(this.message, this.title.hashCode() * 31, 31)) * 31);
    }

    public final boolean equals(Object obj) {
        boolean b;

        if (this == obj) {
            b = true;
            return b;
        } else {
            boolean b2;

            if (!(obj instanceof NotificationMessage)) {
                b2 = false;
            } else {
                NotificationMessage notificationMessage = (NotificationMessage) obj;
                if (Intrinsics.areEqual(this.title, notificationMessage.title)
                && Intrinsics.areEqual(this.message, notificationMessage.message)
                && Intrinsics.areEqual(this.objects, notificationMessage.objects)) {
                    b2 = Intrinsics.areEqual(this.date, notificationMessage.date);
                }else {
                    b2 = false;
                }
            }

            b = b2;
        }

        return b;
    }

    public final String toString() {
        // Only title and message appear; uuid, read, date and the data map are left out.
        return "title: " + this.title + ", message: " + this.message;
    }
}
