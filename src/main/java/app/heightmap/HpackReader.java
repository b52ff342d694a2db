/*
 * Decodes HPACK header blocks. readInt reads prefixed integers and readStringLiteral reads plain
 * or Huffman-coded strings from a source wrapping the input. getHeader resolves an index against
 * the static table r8.d_2.a first, then against the dynamic table. insertEntry records each
 * decoded entry and keeps the dynamic table within headerTableSizeSetting bytes by evicting the
 * oldest entries. The dynamic table fills from the array's end toward index 0, so nextIndex is the
 * next free slot and live entries occupy nextIndex+1 to the end. The second constructor puts int
 * arrays into headers and source for setEntryTriple instead.
 */
package app.heightmap;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;

public final class HpackReader { //decompresses HPACK header blocks
	public int headerTableSizeSetting; //maximum size in bytes of the dynamic header table
	public final Object headers;
	public final Object source;
	public Object dynamicTable;
	public int nextIndex; //the dynamic table is filled from its end
	public int entryCount;
	public int dynamicTableByteCount; //size in bytes of the dynamic header table

	public HpackReader(r8.s input) {
		// Byte limit the table starts with in the first constructor.
		this.headerTableSizeSetting = 4096;
		this.headers = new ArrayList<>();
		this.source = new y8.q_2(input);
		this.dynamicTable = new r8.b_2[8];
		// Eight empty slots, with the last slot as the first one to fill.
		this.nextIndex = 7;
	}
	
	/**
	 * Removes entries from the array end, oldest first, until number bytes are freed, and returns
	 * how many were removed. Example: sizes 50 then 40 at the end with number 60: 60-50=10, then
	 * 10-40=-30, so it returns 2.
	 */
	public int evictEntries(int number) {
		int removed = 0;
		
		if (number > 0) {
			int index = ((r8.b_2[]) this.dynamicTable).length-1;
			
			while (index >= this.nextIndex && number > 0) {
				r8.b_2 headerEntry = ((r8.b_2[]) this.dynamicTable)[index];
				
				number -= headerEntry.c;
				this.dynamicTableByteCount -= headerEntry.c;
				this.entryCount -=1;
				removed +=1;
				index -=1;
			}
			int j = this.nextIndex;
			r8.b_2[] table = (r8.b_2[]) this.dynamicTable;
			// Shifts the surviving entries toward the end by the removed count, so they stay
			// contiguous up to the last slot.
			System.arraycopy(table, j + 1, table, j + 1 + removed, this.entryCount);
			this.nextIndex += removed;
		}

		return removed;
	}
	 
	public y8.i_2 getHeader(int index) throws IOException {
		if ((index >= 0) && (index <= r8.d_2.a.length-1)) {
			r8.b_2 headerEntry = r8.d_2.a[index];
			return headerEntry.a;
		}

		// Dynamic indices follow the static ones, newest first. Example: static length 61 and
		// nextIndex 5 make index 61 map to slot 6.
		int i = this.nextIndex+1+(index-r8.d_2.a.length);
		if (i >= 0) {
			r8.b_2[] table = (r8.b_2[]) this.dynamicTable;
			if (i < table.length) {
				r8.b_2 headerEntry = table[i];
				return headerEntry.a;
			}
		}
		throw new IOException("Header index too large " + (index + 1));
	}
	 
	/**
	 * Prefix integer: a value below the mask is returned as is. Otherwise each continuation byte
	 * adds 7 bits, low-order first. Example: mask 31 and bytes 0x9A, 0x0A give 31+26+(10<<7)=1337.
	 * Results over Integer.MAX_VALUE are rejected.
	 */
	public int readInt(int firstByte, int prefixMask) throws EOFException {
		int i = firstByte & prefixMask;
		int j;
		int k = 0;
		if (i < prefixMask) {
			return i;
		}

		long value = prefixMask;
		for (;; k += 7) {
			if (k > 28) {
				throw new EOFException("HPACK integer too large");
			}

			j = ((y8.q_2) this.source).readByte();
			if ((j & 0x80) == 0) {
				value += ((long) j) << k;
				if (value > Integer.MAX_VALUE) {
					throw new EOFException("HPACK integer too large");
				}
				return (int) value;
			}

			value += ((long) (j & 0x7F)) << k;
			if (value > Integer.MAX_VALUE) {
				throw new EOFException("HPACK integer too large");
			}
		}
	}
	 
	 
	 /**
	  * The entry is always appended to headers, even when it is too large to keep in the table.
	  */
	 public void insertEntry(r8.b_2 headerEntry) {
		 ((ArrayList) this.headers).add(headerEntry);
		 
		int size = headerEntry.c;
		int maxSize = this.headerTableSizeSetting;
	
		if (size > maxSize) { // Clear the table instead of keeping the entry that is too large.
			D7.k.M((r8.b_2[]) this.dynamicTable);
			nextIndex = (((r8.b_2[]) this.dynamicTable).length - 1);
			this.entryCount = 0;
			this.dynamicTableByteCount = 0;
		} else {
			// Frees only the bytes above the limit. A zero or negative argument evicts nothing.
			evictEntries(this.dynamicTableByteCount + size - maxSize);
			int count = this.entryCount + 1;
	
			r8.b_2[] mm = ((r8.b_2[]) this.dynamicTable);
			// A full table doubles in size and its contents are copied into the upper half.
			// Offsets from the end are kept, and the lower half becomes free.
			if (count > mm.length) {
				r8.b_2[] arrayOfHeaderEntry = new r8.b_2[mm.length * 2];
				System.arraycopy(mm, 0, arrayOfHeaderEntry, mm.length, mm.length);
				this.nextIndex = mm.length - 1;
				
				this.dynamicTable = arrayOfHeaderEntry; 
	
			}
	
			int i = this.nextIndex;
			this.nextIndex = i - 1;
			((r8.b_2[]) this.dynamicTable)[i] = headerEntry;
			this.entryCount = this.entryCount + 1;
			this.dynamicTableByteCount += size;
		}
	 }	
	 
	 public y8.i_2 readStringLiteral() throws EOFException {
		 y8.q_2 source = (y8.q_2) this.source;
		 byte byte1 = source.readByte();
		 boolean pom = true;
		 // The top bit of the first byte flags Huffman coding. The other 7 bits are the length
		 // prefix.
		 if ((byte1 & 0x80) != 128) {
			 pom = false;
		 }
		 long l = readInt(byte1 & 0xFF, 127);
		if (pom) {
			// dekodowanie Huffmana
			y8.f_2 buffer = new y8.f_2();
			a7.a_2 huffmans = r8.z_2.c;
			a7.a_2 node = huffmans;
			int i = 0;
			int j = 0;
	
			for (long read = 0L; read < l; read++) {
				byte b = source.readByte();
				// j collects input bits and i counts those not yet decoded. Each 8-bit lookup
				// either reaches a leaf, which consumes only its y bits, or descends a level.
				j = j << 8 | b & 0xFF;
				i += 8;
				while (i >= 8) {
					a7.a_2[] children = (a7.a_2[]) node.z;
					node = children[(j >>> (i - 8)) & 0xFF];
	
					if (node.z == null) {
						buffer.D(node.x);
						i -= node.y;
						node = huffmans;
					} else {
						i -= 8;
					}
				}
			}
	
			// Leftover bits are zero-padded to a byte. A symbol is emitted only if its code fits
			// in the remaining bits, and otherwise the rest is treated as padding.
			while (i > 0) {
				a7.a_2[] children = (a7.a_2[]) node.z;
				a7.a_2 child = children[(j << (8 - i)) & 0xFF];
	
				if (child.z != null)
					break;
				if (child.y > i)
					break;
				buffer.D(child.x);
				i -= child.y;
				node = huffmans;
			}
	
			return buffer.g(buffer.x);
		}
		return source.g(l);
	 }
	 

	 /**
	  * Works only after the second constructor, where headers is a 6-int array. Index 0 writes
	  * slots 0–2, and any index above 1 writes slots 3–5.
	  */
	 public void setEntryTriple(final int[] entry, final int index) { 
         int m = index;
         if (index > 1) m = 1;
         int ll = m;
         
         int[] store = (int[]) this.headers;
         
         store[ll*3] = entry[0];
         store[ll*3+1] = entry[1];
         store[ll*3+2] = entry[2];
     }
	 
    /**
     * Starts with entryCount 1 and puts int arrays in source and headers, unlike the first
     * constructor.
     */
    public HpackReader(byte[] dynamicHeaderTable, int packetSize, int nextIndex) {
        this.entryCount = 1;
        this.dynamicTableByteCount = 0;
        this.headerTableSizeSetting = packetSize;
        this.nextIndex = nextIndex;
        this.dynamicTable = dynamicHeaderTable;
        this.source = new int[]{1, 1};
        this.headers = new int[]{0, 0, 0, 0, 0, 0};
    }
}
