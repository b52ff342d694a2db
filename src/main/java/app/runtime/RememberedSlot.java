/*
 * Remember observer that, when remembered, fetches a RememberedValue by calling lookup with
 * SlotTableKt.rememberKey. When forgotten, it disposes that value and clears the field; abandoning
 * does nothing.
 */
package app.runtime;

public final class RememberedSlot implements RememberObserver {
    public final P7.c_2 lookup;
    public RememberedValue remembered;

    public RememberedSlot(P7.c_2 lookup) {
        this.lookup = lookup;
    }

    @Override
    public final void onRemembered() {
        RememberKey rememberKey = SlotTableKt.rememberKey;
        Object remembered = this.lookup.j(rememberKey);
        // A non-null result of another type throws a ClassCastException; a null result is stored
        // and later skipped by onForgotten.
        this.remembered = (RememberedValue) (remembered);
    }

    @Override
    public final void onForgotten() {
        final RememberedValue remembered = this.remembered;
        if (remembered != null) {
            remembered.dispose();
        }

        this.remembered = (RememberedValue)null;
    }

    @Override
    public final void onAbandoned() {
    }
}
