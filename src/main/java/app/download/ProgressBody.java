/*
 * Wraps a response body so that reading it reports progress. Length and media type come from the
 * wrapped body. source() hands out a buffered ProgressSource that counts bytes as they pass
 * through and reaches progressListener on each read.
 */
package app.download;

import route.MediaType;
import route.ResponseBody;

import app.io.BufferedSource;
import app.io.BufferedSource2;
import app.social.share.ProxyDispatcher;

public final class ProgressBody extends ResponseBody {
   public BufferedSource2 bufferedSource;
   public final ResponseBody delegate;
   public final ProxyDispatcher progressListener;

   public ProgressBody(ResponseBody responseBody, ProxyDispatcher progressListener) {
      this.delegate = responseBody;
      this.progressListener = progressListener;
   }

   @Override
   public final long contentLength() {
      return this.delegate.contentLength();
   }

   @Override
   public final MediaType contentType() {
      return this.delegate.contentType();
   }

   @Override
   public final BufferedSource source() {
      // The source is built once and cached, so every caller shares one stream and one running
      // byte count. Building a second source would restart the count at zero.
      if (this.bufferedSource == null) {
         ProgressSource progressSource = new ProgressSource(this, this.delegate.source());
         this.bufferedSource = new BufferedSource2(progressSource);
      }

      return this.bufferedSource;
   }
}
