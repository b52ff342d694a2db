// Stand-in for Gson's JsonIOException, renamed by R8.
package com.google.gson;

public class r_2 extends JsonParseException {
    public r_2(String message) {
        super(message);
    }
}
