// Stand-in for AndroidX Fragment's ActivityResultLauncher, renamed by R8: a(request) starts an IntentSenderRequest from the fragment.
package V1;

import android.content.IntentSender;

import java.util.concurrent.atomic.AtomicReference;

public final class m_2 {
    public final AtomicReference reference;

    public m_2(AtomicReference reference) {
        this.reference = reference;
    }

    public final void a(Object input) {
        p_2 registration = (p_2) reference.get();
        if (registration == null) {
            throw new IllegalStateException("Operation cannot be started before fragment is in created state");
        }
        g.k request = (g.k) input;
        try {
            // Unlike AndroidX's registry, starts the sender directly on the fragment, request code
            // 0.
            registration.fragment.startIntentSenderForResult(request.a, 0, request.b, request.c, request.d, 0, null);
        } catch (IntentSender.SendIntentException e) {
            throw new RuntimeException(e);
        }
    }
}
