/*
 * Keeps the ids of work specs that need one constraint and reports them to a listener as the
 * tracker's state changes. replace() rebuilds the id list and registers with, or unregisters from,
 * the shared tracker. notifyListener() then routes the ids to one of two listener calls depending
 * on the current state. Subclasses decide which specs count and how a state value is judged.
 */
package app.work.constraints;

import E2.n_2;

import N2.i_2;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ConstraintController {
    public final L2.d_2 tracker;
    public Object currentState;
    public b_2 listener;
    public final ArrayList matchingWorkSpecIds = new ArrayList();

    public ConstraintController(L2.d_2 tracker) {
        this.tracker = tracker;
    }

    /**
     * With no matching specs the controller is unregistered from the tracker, while currentState
     * keeps its last value.
     */
    public final void replace(Iterable<i_2> iterable) {
        this.matchingWorkSpecIds.clear();
        for (i_2 workSpec : iterable) {
            if (hasConstraint(workSpec)) {
                this.matchingWorkSpecIds.add(workSpec.a);
            }
        }
        if (this.matchingWorkSpecIds.isEmpty()) {
            this.tracker.b(this);
        } else {
            L2.d_2 repo = this.tracker;
            synchronized (repo.c) {
                // add() returns false for a controller already registered, so a repeat call does
                // not re-read state; only the first registrant makes the tracker load, log and
                // start its initial state.
                if (repo.d.add(this)) {
                    if (repo.d.size() == 1) {
                        repo.e = repo.a();
                        n_2.g().c(L2.d_2.f, String.format("%s: initial state = %s", repo.getClass().getSimpleName(), repo.e));
                        repo.d();
                    }
                    Object valueOf = repo.e;
                    this.currentState = valueOf;
                    notifyListener(this.listener, valueOf);
                }
            }
        }
        // notifyListener is called here after both branches, so a newly registered controller
        // reaches it twice; with no ids it returns at once.
        notifyListener(this.listener, this.currentState);
    }

    public final void notifyListener(b_2 listener, Object object) {
        if (this.matchingWorkSpecIds.isEmpty() || listener == null) {
            return;
        }
        // For a known state that isConditionMet rejects, only ids accepted by callback.a are
        // collected and passed to e, possibly as an empty list; a null state or an accepted one
        // sends all ids to b.
        if (object != null && !isConditionMet(object)) {
            ArrayList workSpecIds = this.matchingWorkSpecIds;
            J2.c_2 callback = (J2.c_2) listener;
            synchronized (callback.c) {
                ArrayList unconstrainedList = new ArrayList();
                Iterator it = workSpecIds.iterator();
                while (it.hasNext()) {
                    String workSpecId = (String) it.next();
                    if (callback.a(workSpecId)) {
                        n_2.g().c(J2.c_2.d, "Constraints met for " + workSpecId);
                        unconstrainedList.add(workSpecId);
                    }
                }
                J2.b_2 workConstraintsCallback = callback.a;
                if (workConstraintsCallback != null) {
                    workConstraintsCallback.e(unconstrainedList);
                }
            }
        } else {
            ArrayList workSpecIds2 = this.matchingWorkSpecIds;
            ((J2.c_2) listener).b(workSpecIds2);
        }
    }

    public abstract boolean hasConstraint(i_2 workSpec);

    public abstract boolean isConditionMet(Object value);
}
