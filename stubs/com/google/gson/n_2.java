// Stand-in for Gson's GsonBuilder, renamed by R8 (e = factories, a() = create); hands on to com.google.gson.GsonBuilder.
package com.google.gson;

import java.util.ArrayList;
import java.util.List;

public class n_2 {
    public final List<TypeAdapterFactory> e = new ArrayList<TypeAdapterFactory>();

    public Gson a() {
        GsonBuilder builder = new GsonBuilder();
        for (TypeAdapterFactory factory : e) {
            builder.registerTypeAdapterFactory(factory);
        }
        return builder.create();
    }
}
