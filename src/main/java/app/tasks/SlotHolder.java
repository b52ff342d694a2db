package app.tasks;

import graphics.Slot;
import text.Strings;

/**
 * Keeps up to nine {@link Slot}s, indexed by their type bit.
 * <p>
 * {@linkplain #assignByMask(int, Slot) assignByMask()} stores a {@link Slot} at the index of
 * every type bit set in the mask. {@linkplain #dispatchSlots() dispatchSlots()} combines
 * slots 0 and 1 for {@link #applyCombined(Slot)} and hands slots 4, 5 and 6 to their hooks.
 */
public abstract class SlotHolder {
	/**
	 * Null until the first assignByMask; dispatchSlots does nothing while it is null. Indices 2,
	 * 3, 7 and 8 are stored but never read in this class.
	 */
	public Slot[] slots;
	public final SlotPool pool;

	public SlotHolder () {
		this(new SlotPool());
	}

	public SlotHolder (final SlotPool pool_) {
		pool =pool_;
	}

	// ── Abstract hooks ───────────────────────────────────────────────────────

	public abstract SlotPool getPool ();

	public abstract void applyType (Slot slot);

	/** Receives the combination of slots 0 and 1. */
	public abstract void applyCombined (Slot slot);

	/** Called for slot index 4. Can be overridden for special handling. */
	public void onSlot4 (final Slot slot4)  {
	}
	/** Called for slot index 5. Can be overridden for special handling. */
	public void onSlot5 (final Slot slot5)  {
	}
	/** Called for slot index 6. Can be overridden for special handling. */
	public void onSlot6 (final Slot slot6)  {
	}
	// ── assignByMask ─────────────────────────────────────────────────────────

	/**
	 * Store a {@link Slot} at the index of each type bit (1 to 256) set in {@code type}.
	 * Initialises the array on first use.
	 *
	 * @param type type bit mask
	 * @param slot slot to store
	 */
	public void assignByMask (final int type, final Slot slot) {
		if (slots == null) {
			slots = new Slot[9];
		}

		// bit takes the nine powers of two from 1 to 256, so higher bits in type are ignored and
		// the default branch is never reached. Example: type 17 stores the slot at indices 0 and
		// 4.
		for (int bit = 1; bit <= 256; bit <<= 1) {
			if ((type & bit) != 0) {
				final int index;
				switch (bit) {
					case 1: index = 0; break;
					case 2: index = 1; break;
					case 4: index = 2; break;
					case 8: index = 3; break;
					case 16: index = 4; break;
					case 32: index = 5; break;
					case 64: index = 6; break;
					case 128: index = 7; break;
					case 256: index = 8; break;
					default:
						throw new IllegalArgumentException(Strings.concat(bit, "type needs to be >= FIRST and <= LAST, type="));
				}
				slots[index] = slot;
			}
		}
	}

	// ── dispatchSlots ────────────────────────────────────────────────────────

	/**
	 * Combine slots 0 and 1, using the pool's defaults for missing ones, then pass
	 * the non-null slots 4, 5 and 6 to their hooks.
	 */
	public final void dispatchSlots () {
		if (slots == null) return;

		final Slot bgSlot = slots [0];
		final Slot canvasSlot = slots [1];
		final SlotPool slotPool = pool;
		// A missing slot 1 is replaced by source.slotFor(2) and a missing slot 0 by slotFor(1).
		// Slot 0 is always the first argument to combine.
		final Slot canvasOrDefault = (canvasSlot != null) ? canvasSlot : slotPool.source.slotFor (2);
		applyCombined (Slot.combine ((bgSlot != null) ? bgSlot : slotPool.source.slotFor (1), canvasOrDefault));
		if (slots [4] != null) { onSlot4 (slots [4]); }
		if (slots [5] != null) { onSlot5 (slots [5]); }
		if (slots [6] != null) { onSlot6 (slots [6]); }
	}

}
