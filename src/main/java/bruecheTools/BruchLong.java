/*
 * Does exact long fraction arithmetic; every result goes through the constructor, which moves the
 * sign to the numerator and cancels by the gcd. Two helpers turn decimal input into fractions: one
 * by continued fractions from a double, one exactly from a string with a bracketed period.
 */
package bruecheTools;

// Bruch aus zwei long-Zahlen, stets gekürzt mit positivem Nenner
public class BruchLong {
	public static final BruchLong EINS = new BruchLong(1L, 1L);
	public static final BruchLong NULL = new BruchLong(0L, 1L);

	private long zaehler;
	private long nenner;

	public BruchLong() {
		this(0L, 1L);
	}

	public BruchLong(long zaehler, long nenner) {
		if (nenner < 0) {
			zaehler = -zaehler;
			nenner = -nenner;
		}
		// With a positive denominator, ggT(0, n) is n, so 0/5 ends as 0/1.
		long g = ggT(Math.abs(zaehler), nenner);
		if (g > 1) {
			zaehler /= g;
			nenner /= g;
		}
		this.zaehler = zaehler;
		this.nenner = nenner;
	}

	/**
	 * Euclid's algorithm: ggT(12, 18) passes through (18, 12), (12, 6) and (6, 0), then returns 6.
	 */
	private static long ggT(long a, long b) {
		while (b != 0) {
			long r = a % b;
			a = b;
			b = r;
		}
		return a;
	}

	public long getZaehler() {
		return zaehler;
	}

	public long getNenner() {
		return nenner;
	}

	public BruchLong brAddL(BruchLong b) {
		long g = ggT(nenner, b.nenner);
		// Scaling by the reduced cofactors keeps the products smaller than multiplying the
		// denominators outright: 1/6 + 1/4 has g = 2, giving (1*2 + 1*3)/(3*4) = 5/12.
		return new BruchLong(zaehler * (b.nenner / g) + b.zaehler * (nenner / g), nenner / g * b.nenner);
	}

	public BruchLong brSubL(BruchLong b) {
		return brAddL(new BruchLong(-b.zaehler, b.nenner));
	}

	public BruchLong brMulL(BruchLong b) {
		// Cancelling each numerator against the other denominator first keeps the final products
		// small, e.g. 2/3 * 9/4 gives 1/2 and 3/1, then 3/2.
		BruchLong p = new BruchLong(zaehler, b.nenner);
		BruchLong q = new BruchLong(b.zaehler, nenner);
		return new BruchLong(p.zaehler * q.zaehler, p.nenner * q.nenner);
	}

	public BruchLong brDivL(BruchLong b) {
		return brMulL(new BruchLong(b.nenner, b.zaehler));
	}

	// Näherungsbruch von x mit |x - z/n| <= eps über die Kettenbruchentwicklung
	public BruchLong dezZahlZuApproxBruch(double x, double eps) {
		// These are the seeds of the convergent recurrence h = a*h0 + h1, k = a*k0 + k1; for x =
		// 0.5 the first term a = 0 gives 0/1, then r = 2 gives 1/2.
		long h0 = 1, h1 = 0, k0 = 0, k1 = 1;  // Näherungszähler und -nenner
		double r = x;
		for (int i = 0; i < 64; i++) {
			long a = (long) Math.floor(r);
			long h = a * h0 + h1, k = a * k0 + k1;
			h1 = h0; h0 = h; k1 = k0; k0 = k;
			if (Math.abs(x - (double) h / k) <= eps || r == a) break;
			r = 1 / (r - a);
		}
		return new BruchLong(h0, k0);
	}

	// Dezimalzahl mit Komma oder Punkt, Periode in Klammern: "0,1(6)" -> 1/6
	public BruchLong deziPeriodeStringZuBruch(String s) {
		s = s.trim().replace(',', '.');
		boolean negativ = s.startsWith("-");
		if (negativ || s.startsWith("+")) s = s.substring(1);
		String periode = "";
		int kl = s.indexOf('(');
		if (kl >= 0) {
			periode = s.substring(kl + 1, s.indexOf(')'));
			s = s.substring(0, kl);
		}
		int pkt = s.indexOf('.');
		String ganz = pkt < 0 ? s : s.substring(0, pkt);
		String nachKomma = pkt < 0 ? "" : s.substring(pkt + 1);
		long zehnHoch = (long) Math.pow(10, nachKomma.length());
		String ziffern = ganz + nachKomma;
		BruchLong br = new BruchLong(Long.parseLong(ziffern.isEmpty() ? "0" : ziffern), zehnHoch);
		if (!periode.isEmpty()) {
			// A period of p digits after d shown decimals adds periode / ((10^p - 1) * 10^d); for
			// 0.1(6) that is 1/10 + 6/90 = 15/90 = 1/6.
			long neunen = (long) Math.pow(10, periode.length()) - 1;
			br = br.brAddL(new BruchLong(Long.parseLong(periode), neunen * zehnHoch));
		}
		return negativ ? new BruchLong(-br.zaehler, br.nenner) : br;
	}

	public String brZuString() {
		return nenner == 1 ? Long.toString(zaehler) : zaehler + "/" + nenner;
	}

	@Override
	public String toString() {
		return brZuString();
	}
}
