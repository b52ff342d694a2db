/*
 * Callable that executes the given request with the given client and reads a package id from the
 * JSON reply. The body is parsed with a parser from the com.google.gson package into
 * BaseApiResponse<MapPackageIdResponse>, using the Type held by PackageIdResponseType. It returns
 * the id, or null after logging any exception.
 */
package dalvenor.kamap.rejestracja;

import P8.w_2;

import android.util.Log;

import com.google.gson.m_2;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import route.q_2;
import route.u_2;

import app.net.g_2;

import dalvenor.kamap.api.model.BaseApiResponse;
import dalvenor.kamap.api.model.MapPackageIdResponse;

public final class MapPackageIdFetcher implements Callable {
    public final c_rejestracjaMap activity;
    public final q_2 client;
    public final w_2 request;

    public MapPackageIdFetcher(c_rejestracjaMap activity, q_2 client, w_2 request) {
        this.activity = activity;
        this.client = client;
        this.request = request;
    }

    @Override
    public final Object call() {
        q_2 client = this.client;
        w_2 request = this.request;
        String registeredMapId = c_rejestracjaMap.registeredMapId;
        c_rejestracjaMap activity = this.activity;
        Integer packageId;

        // try-with-resources closes the response whether parsing succeeds or fails.
        try (u_2 response = new g_2(client, request).c()) {
            m_2 gson = new m_2();
            Type type = (new PackageIdResponseType()).b;
            BaseApiResponse apiResponse = (BaseApiResponse) gson.d(new StringReader(response.C.i()), new J6.a_2<>(type));
            MapPackageIdResponse data = (MapPackageIdResponse) apiResponse.getData();
            // A reply without data throws here on the null, and the catch turns that into a null
            // result.
            packageId = data.getPackageId();
        } catch (Exception e) {
            Log.e(c_rejestracjaMap.TAG, "Error on getting map package id. Reason: " + e.getLocalizedMessage());
            packageId = null;
        }
        return packageId;
    }
}
