// Stand-in for a Play services ads query-info callback, renamed by R8.
package com.google.android.gms.internal.ads;

public class Oj extends BE {
}
