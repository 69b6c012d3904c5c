package regressionLin;

public class LinReg {
	// Lineare Regression y = a + b*x nach der Methode der kleinsten Quadrate
	// Ergebnis: [0] a (Achsenabschnitt), [1] b (Steigung), [2] Mittelwert x, [3] Mittelwert y,
	// [4] Korrelationskoeffizient r
	public static double[] regressionLin(double[] x, double[] y) {
		int n = x.length;
		double xq = 0, yq = 0;
		for (int i = 0; i < n; i++) {
			xq += x[i];
			yq += y[i];
		}
		// With n = 0 both means become NaN.
		xq /= n;
		yq /= n;
		double sxy = 0, sxx = 0, syy = 0;
		for (int i = 0; i < n; i++) {
			sxy += (x[i] - xq) * (y[i] - yq);
			sxx += (x[i] - xq) * (x[i] - xq);
			syy += (y[i] - yq) * (y[i] - yq);
		}
		// If all x are equal, sxx is 0 and a, b and r are not finite.
		double b = sxy / sxx;
		double a = yq - b * xq;
		double r = sxy / Math.sqrt(sxx * syy);
		return new double[] { a, b, xq, yq, r };
	}
}
