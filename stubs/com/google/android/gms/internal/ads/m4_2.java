// Stand-in for a Play services ads protobuf log record, renamed by R8 (z = newBuilder; F/A/G/B/C/D/E set package, time, state, stack trace, exception, label, note).
package com.google.android.gms.internal.ads;

public class m4_2 {
    public String packageName;
    public long timeMillis;
    public int state;
    public String stackTrace;
    public String exceptionName;
    public String label;
    public String note;

    public static JD z() {
        return new JD(new m4_2());
    }

    public static void F(m4_2 record, String value) { record.packageName = value; }
    public static void A(m4_2 record, long value) { record.timeMillis = value; }
    public static void G(m4_2 record, int value) { record.state = value; }
    public static void B(m4_2 record, String value) { record.stackTrace = value; }
    public static void C(m4_2 record, String value) { record.exceptionName = value; }
    public static void D(m4_2 record, String value) { record.label = value; }
    public static void E(m4_2 record, String value) { record.note = value; }
}
