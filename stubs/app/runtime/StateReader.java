// Stand-in for a Compose runtime interface (StateReader); only the members the app implements.
package app.runtime;

import kotlin.jvm.internal.Intrinsics;

public interface StateReader {
   Object read(ReadScope scope);
}
