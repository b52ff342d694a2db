/*
 * Counts the bytes read from a response body and publishes the running total. Each read adds to
 * bytesRead, stores the total in OptionsManager.currentLoadedMap.bytesTotal and sends an
 * "org.me.mapa.action_new_data" broadcast through the c_pobierz_serwis service behind the body's
 * progress listener. Totals from earlier transfers are kept in currentLoadedMap.files.
 */
package app.download;

import android.content.Intent;

import app.core2.OptionsManager;
import app.io.Buffer;
import app.io.BufferedSource;
import app.io.ForwardingSource;
import util.Logger;
import app.social.share.ProxyDispatcher;
import kotlin.jvm.internal.Intrinsics;

import dalvenor.kamap.pobieranie_map.c_pobierz_serwis;

public final class ProgressSource extends ForwardingSource {
   public long bytesRead;
   public final ProgressBody body;

   public ProgressSource(ProgressBody resp, BufferedSource delegate) {
      super(delegate);
      this.body = resp;
      this.bytesRead = 0L;
   }

   @Override
   public final long read(Buffer sink, long byteCount) {
      long bytesRead;
      try {
         Intrinsics.checkNotNullParameter(sink, "sink");
         // Each call asks the delegate for up to 8192 bytes. A failed read is rethrown unchecked,
         // and a checked exception is wrapped in a RuntimeException.
         bytesRead = delegate.read(sink, 8192L);
      } catch (Exception e) {
         Logger.logException(e, new StringBuilder("exception "), "ProgressResponseBody");
         // A failed read is logged and then passed on to the caller.
         if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
         }
         throw new RuntimeException(e);
      }

      // A result of -1 marks the end of the stream and adds nothing, so the total stays at its
      // last value.
      long bytesReadTotal = this.bytesRead + (bytesRead != -1L ? bytesRead : 0L);
      this.bytesRead = bytesReadTotal;
      ProgressBody body = this.body;
      ProxyDispatcher listener = body.progressListener;
      body.delegate.contentLength();
      ManifestReader loadedMap = OptionsManager.currentLoadedMap;
      long previousTotal = loadedMap.bytesTotal;
      // A smaller count than the stored one means a new transfer started; keep the finished total
      if (previousTotal != 0L && bytesReadTotal < previousTotal) {
         // For example, after one transfer stored 50000, the next transfer's first read brings the
         // total to only 8192. Since 8192 is less than 50000, 50000 is appended before bytesTotal
         // becomes 8192.
         loadedMap.files.add(Long.valueOf(previousTotal));
      }

      OptionsManager.currentLoadedMap.bytesTotal = bytesReadTotal;
      // A broadcast is sent on every read, including the final one that returns -1.
      Intent intent = new Intent("org.me.mapa.action_new_data");
      ((c_pobierz_serwis)((SignalGenerator)listener.delegate).service).sendBroadcast(intent);
      return bytesRead;
   }
}
