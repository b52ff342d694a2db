// Stand-in for a Compose runtime interface (StateReader); only the members the app implements.
package app.runtime;

import Q7.j_2;

public interface StateReader {
   Object read(ReadScope scope);
}
