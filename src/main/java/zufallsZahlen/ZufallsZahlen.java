/*
 * Static helpers draw random numbers, each call creating a new Random.
 */
package zufallsZahlen;

import java.util.Random;

public class ZufallsZahlen {
	public static long zufZahlLong(long von, long bis) {
		Random rand = new Random();
		// Adding 1 makes bis inclusive, so von=3, bis=5 gives 0..2, then shifted to 3..5.
		long zuf = rand.nextLong(bis - von + 1);
		return zuf + von;
	}
	
	/**
	 * Result lies in [0.0, 1.0).
	 */
	public static double zufZahlDouble() {
		Random rand = new Random();
		return rand.nextDouble();
	}
}
