package stochastikTools;

import java.util.function.IntToDoubleFunction;

/**
 * Diskrete Verteilungen: P(X = k), Erwartungswert, wahrscheinlichstes k und seine
 * Wahrscheinlichkeit. Gerechnet wird mit Logarithmen, damit auch große n endlich bleiben.
 */
public class DiskreteVertTools {

	/**
	 * ln n! as a sum of logs, so the cost grows linearly with n; n < 2 gives 0.
	 */
	private static double lnFak(int n) {
		double s = 0;
		for (int i = 2; i <= n; i++) s += Math.log(i);
		return s;
	}

	private static double lnBinom(int n, int k) {
		// An out-of-range k yields ln 0, so the probability becomes exp(-inf) = 0.
		if (k < 0 || k > n) return Double.NEGATIVE_INFINITY;
		return lnFak(n) - lnFak(k) - lnFak(n - k);
	}

	// k * ln(q) mit 0 * ln(0) = 0
	private static double kLn(int k, double q) {
		return k == 0 ? 0 : k * Math.log(q);
	}

	public static double binVert(int n, double p, int k) {
		// For p = 0 or 1, the rule 0 * ln(0) = 0 gives exactly 1 for the certain k.
		return Math.exp(lnBinom(n, k) + kLn(k, p) + kLn(n - k, 1 - p));
	}

	// n Ziehungen aus N Elementen, von denen M das Merkmal tragen
	public static double hyperGeoVert(int n, int N, int M, int k) {
		return Math.exp(lnBinom(M, k) + lnBinom(N - M, n - k) - lnBinom(N, n));
	}

	public static double poissonVert(double µ, int k) {
		return k < 0 ? 0 : Math.exp(kLn(k, µ) - µ - lnFak(k));
	}

	// k = Zahl der Misserfolge vor dem ersten Erfolg: P(X = k) = p (1 - p)^k
	public static double geometrischeVert(double p, int k) {
		return k < 0 ? 0 : Math.exp(kLn(k, 1 - p)) * p;
	}

	public static double erwartungswertHypGeoVert(int n, int N, int M) {
		// The cast comes first, so n * M is a double product, neither truncated nor overflowing
		// int.
		return (double) n * M / N;
	}

	// das kleinste k in 0..n mit der größten Wahrscheinlichkeit P(k)
	private static int kMax(int n, IntToDoubleFunction P) {
		int kMax = 0;
		double max = P.applyAsDouble(0);
		for (int k = 1; k <= n; k++) {
			double Pk = P.applyAsDouble(k);
			// The strict comparison keeps the first maximum.
			if (Pk > max) {
				kMax = k;
				max = Pk;
			}
		}
		return kMax;
	}

	public static int kMaxBinVert(int n, double p) {
		return kMax(n, k -> binVert(n, p, k));
	}

	public static double maxBinVert(int n, double p) {
		return binVert(n, p, kMaxBinVert(n, p));
	}

	public static int kMaxHypGeoVert(int n, int N, int M) {
		return kMax(n, k -> hyperGeoVert(n, N, M, k));
	}

	public static double maxHypGeoVert(int n, int N, int M) {
		return hyperGeoVert(n, N, M, kMaxHypGeoVert(n, N, M));
	}

	public static int kMaxPoissonVert(double µ) {
		// For an integer µ, P(µ - 1) equals P(µ); this returns µ.
		return (int) Math.floor(µ);
	}

	public static double maxPoissonvert(double µ) {
		return poissonVert(µ, kMaxPoissonVert(µ));
	}

	public static double maxGeometrischeVert(int n, double p) {
		// P falls with k for 0 < p < 1, so the scan stops at k = 0 and the result is p.
		return geometrischeVert(p, kMax(n, k -> geometrischeVert(p, k)));
	}
}
