// Stand-in for Compose's Applier under its real name; the same as W.e_2.
package androidx.compose.runtime;

public class Applier extends W.e_2 {
}
