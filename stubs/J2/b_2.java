// Stand-in for WorkManager's WorkConstraintsCallback, renamed by R8: e = onAllConstraintsMet.
package J2;

import java.util.List;

public interface b_2 {
   void e(List workSpecIds);
}
