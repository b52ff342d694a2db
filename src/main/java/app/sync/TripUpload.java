/*
 * Holds a trip upload record with a kind, a label and an uploaded flag. upload sends a trip file
 * through RequestBuilder with usercode and sum form fields and records the outcome in uploaded. It
 * also writes to the shared OptionsManager.tourManager. toString gives a classification text only
 * for kind 0.
 */
package app.sync;

import http.RequestBuilder;

import android.util.Log;

import java.io.File;
import java.io.IOException;

import app.context.AppContextHolder;
import app.core2.OptionsManager;

import com.twitter.sdk.android.core.identity.a_2;

public final class TripUpload {
    public final int kind;
    public String label;
    public boolean uploaded;
    public void upload(String tripFilePath){
        File tripFile = new File(tripFilePath);
        try {
            RequestBuilder mb2 = new RequestBuilder(this);
            // Resets endTime and stores the file's byte length in startTime on the shared
            // tourManager. A missing file has length 0, so the length sent is "0".
            OptionsManager.tourManager.endTime = 0;
            long fileLength = tripFile.length();
            OptionsManager.tourManager.startTime = fileLength;
            String length = Long.toString(fileLength);
            String usercode = OptionsManager.tourManager.draft.abbreviation;
            a_2 hashCreator = (a_2) new AppContextHolder(OptionsManager.appContext).generator;
            // The input is the usercode followed by the decimal length; for example, usercode "AB"
            // and 1234 bytes give "AB1234".
            String sum = hashCreator.o(usercode + length + "");

            mb2.addHeaderField("User-Agent", "CodeJava");
            mb2.addHeaderField("Test-Header", "Header-Value");
            mb2.addFormField("usercode", usercode);
            mb2.addFormField("sum", sum);
            mb2.addFilePart(tripFile);
            mb2.finish();
            // Set only when finish returns without an IOException; other exceptions leave uploaded
            // unchanged and propagate.
            uploaded=true;
        } catch (IOException e) {
            Log.e("", "Error on uploading trips. Reason: " + e.getLocalizedMessage());
            uploaded=false;
        }
    }

    /**
     * Kind is fixed at 1, so toString returns the default Object text.
     */
    public TripUpload(String label,boolean uploaded){
        kind = 1;
        this.uploaded=uploaded;
        this.label=label;
    }
    public TripUpload(int kind){
        this.kind = kind;
        // An empty label, not null, makes a kind 0 instance print "Unclassified()".
        label="";
        uploaded=false;
    }
    public TripUpload(String label, boolean uploaded, int kind){
        this.kind = kind;
        this.label = label;
        this.uploaded = uploaded;
    }

    @Override
    public String toString(){
        // Only kind 0 is rendered as a link classification
        if (kind != 0)
            return super.toString();
        // For example, uploaded true with label "x" gives "Applink(x)", and a null label gives
        // just the bare word.
        String result = "Unclassified";
        if(uploaded)
            result = "Applink";
        if(label != null) {
            return result + "(" + label + ")";
        } else
            return result;

    }
}
