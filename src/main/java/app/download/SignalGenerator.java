package app.download;

import android.app.Service;

import java.io.IOException;

import app.social.share.ProxyDispatcher;

import route.Interceptor;
import route.Response;

/**
 * Network interceptor of the map download service. It wraps each response body in a ProgressBody,
 * so every read is counted and broadcast through service.
 */
public final class SignalGenerator implements Interceptor {
   public final Service service;

   public SignalGenerator(Service service) {
      this.service = service;
   }

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Response response = chain.proceed();
      response.body = new ProgressBody(response.body, new ProxyDispatcher(0, this));
      return response;
   }
}
