// Stand-in for osmdroid's tile-iterator lock, renamed by R8.
package org.osmdroid.util;

public class i_2 {
}
