/*
 * Wraps a double array by reference and computes its reduced row echelon form on a row-by-row
 * copy, leaving the stored array unchanged.
 */
package matrizen;

public class MatrixAc {
	private final double[][] feld;

	public MatrixAc(double[][] feld) {
		this.feld = feld;
	}

	public double[][] getFeld() {
		return feld;
	}

	public double getElem(int ze, int sp) {
		return feld[ze][sp];
	}

	// reduzierte Zeilenstufenform nach Gauß-Jordan mit Spaltenpivotsuche
	public MatrixAc rref() {
		int zeM = feld.length, spM = feld[0].length;
		double[][] a = new double[zeM][];
		for (int ze = 0; ze < zeM; ze++) a[ze] = feld[ze].clone();
		int pivZe = 0;
		for (int sp = 0; sp < spM && pivZe < zeM; sp++) {
			int maxZe = pivZe;
			for (int ze = pivZe + 1; ze < zeM; ze++)
				if (Math.abs(a[ze][sp]) > Math.abs(a[maxZe][sp])) maxZe = ze;
			// A column whose largest remaining entry is below 1e-300 has no pivot; it is skipped
			// and the pivot row stays the same.
			if (Math.abs(a[maxZe][sp]) < 1e-300) continue;
			double[] tmp = a[pivZe]; a[pivZe] = a[maxZe]; a[maxZe] = tmp;
			double piv = a[pivZe][sp];
			for (int j = sp; j < spM; j++) a[pivZe][j] /= piv;
			// Eliminating in every other row, above as well as below, yields the reduced form;
			// columns left of sp are already zero in the pivot row.
			for (int ze = 0; ze < zeM; ze++) {
				double fak = a[ze][sp];
				if (ze == pivZe || fak == 0) continue;
				for (int j = sp; j < spM; j++) a[ze][j] -= fak * a[pivZe][j];
			}
			pivZe++;
		}
		return new MatrixAc(a);
	}
}
