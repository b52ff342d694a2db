// Stand-in for protobuf-lite's MessageLite (clearcut copy), renamed by R8.
package com.google.android.gms.internal.clearcut;

public class g_2 {
}
