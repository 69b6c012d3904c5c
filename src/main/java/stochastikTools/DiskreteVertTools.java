package stochastikTools;

/**
 * Diskrete Verteilungen: P(X = k), Erwartungswert, wahrscheinlichstes k und seine
 * Wahrscheinlichkeit. Gerechnet wird mit Logarithmen, damit auch große n endlich bleiben.
 */
public class DiskreteVertTools {

	private static double lnFak(int n) {
		double s = 0;
		for (int i = 2; i <= n; i++) s += Math.log(i);
		return s;
	}

	private static double lnBinom(int n, int k) {
		if (k < 0 || k > n) return Double.NEGATIVE_INFINITY;
		return lnFak(n) - lnFak(k) - lnFak(n - k);
	}

	// k * ln(q) mit 0 * ln(0) = 0
	private static double kLn(int k, double q) {
		return k == 0 ? 0 : k * Math.log(q);
	}

	public static double binVert(int n, double p, int k) {
		return Math.exp(lnBinom(n, k) + kLn(k, p) + kLn(n - k, 1 - p));
	}

	// n Ziehungen aus N Elementen, von denen M das Merkmal tragen
	public static double hyperGeoVert(int n, int N, int M, int k) {
		return Math.exp(lnBinom(M, k) + lnBinom(N - M, n - k) - lnBinom(N, n));
	}

	public static double poissonVert(double µ, int k) {
		return k < 0 ? 0 : Math.exp(kLn(k, µ) - µ - lnFak(k));
	}

	// k = Nummer des Versuchs mit dem ersten Erfolg
	public static double geometrischeVert(double p, int k) {
		return k < 1 ? 0 : Math.exp(kLn(k - 1, 1 - p)) * p;
	}

	public static double erwartungswertHypGeoVert(int n, int N, int M) {
		return (double) n * M / N;
	}

	public static int kMaxBinVert(int n, double p) {
		int kMax = 0;
		for (int k = 1; k <= n; k++)
			if (binVert(n, p, k) > binVert(n, p, kMax)) kMax = k;
		return kMax;
	}

	public static double maxBinVert(int n, double p) {
		return binVert(n, p, kMaxBinVert(n, p));
	}

	public static int kMaxHypGeoVert(int n, int N, int M) {
		int kMax = 0;
		for (int k = 1; k <= n; k++)
			if (hyperGeoVert(n, N, M, k) > hyperGeoVert(n, N, M, kMax)) kMax = k;
		return kMax;
	}

	public static double maxHypGeoVert(int n, int N, int M) {
		return hyperGeoVert(n, N, M, kMaxHypGeoVert(n, N, M));
	}

	public static int kMaxPoissonVert(double µ) {
		return (int) Math.floor(µ);
	}

	public static double maxPoissonvert(double µ) {
		return poissonVert(µ, kMaxPoissonVert(µ));
	}

	public static double maxGeometrischeVert(int n, double p) {
		double max = 0;
		for (int k = 0; k <= n; k++)
			max = Math.max(max, geometrischeVert(p, k));
		return max;
	}
}
