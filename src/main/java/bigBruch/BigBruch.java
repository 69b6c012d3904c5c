/*
 * Holds an exact fraction of BigIntegers, normalised in the constructor. It builds one from a
 * decimal string by continued-fraction expansion and prints it as an integer or as
 * numerator/denominator.
 */
package bigBruch;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;

// Bruch aus zwei BigInteger-Zahlen, stets gekürzt mit positivem Nenner
public class BigBruch {
	private final BigInteger zaehler;
	private final BigInteger nenner;

	public BigBruch(BigInteger zaehler, BigInteger nenner) {
		// Moving the sign into the numerator keeps the denominator positive, so -3/-6 becomes 3/6
		// and then 1/2 after reduction.
		if (nenner.signum() < 0) {
			zaehler = zaehler.negate();
			nenner = nenner.negate();
		}
		BigInteger g = zaehler.gcd(nenner);
		if (g.compareTo(BigInteger.ONE) > 0) {
			zaehler = zaehler.divide(g);
			nenner = nenner.divide(g);
		}
		this.zaehler = zaehler;
		this.nenner = nenner;
	}

	// Kettenbruchnäherung, bis der Bruch die Zahl auf Maschinengenauigkeit (double) trifft
	public static BigBruch approxBruchBigMaschGenau(String sx) {
		double x = Double.parseDouble(sx.trim().replace(',', '.'));
		BigInteger h0 = BigInteger.ONE, h1 = BigInteger.ZERO, k0 = BigInteger.ZERO, k1 = BigInteger.ONE;
		double r = x;
		for (int i = 0; i < 100; i++) {
			double fl = Math.floor(r);
			BigInteger a = new BigDecimal(fl).toBigInteger();
			BigInteger h = a.multiply(h0).add(h1), k = a.multiply(k0).add(k1);
			h1 = h0; h0 = h; k1 = k0; k0 = k;
			// Stops when the convergent h/k, divided to 34 digits, rounds back to exactly the
			// parsed double, or when the remainder r is an integer and the expansion has ended.
			if (new BigDecimal(h).divide(new BigDecimal(k), MathContext.DECIMAL128).doubleValue() == x || r == fl)
				break;
			r = 1 / (r - fl);
		}
		return new BigBruch(h0, k0);
	}

	public String brZuString() {
		return nenner.equals(BigInteger.ONE) ? zaehler.toString() : zaehler + "/" + nenner;
	}

	@Override
	public String toString() {
		return brZuString();
	}
}
