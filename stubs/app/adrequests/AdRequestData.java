// Stand-in for Google Mobile Ads' AdRequest (R8's Q3.e_2), built from AdRequestOptions; holds nothing.
package app.adrequests;

import app.adoptions.AdRequestOptions;

public class AdRequestData {
    public final AdRequestOptions options;

    public AdRequestData(AdRequestOptions options) {
        this.options = options;
    }
}
