package cydeFen;

import veltaVia.DatenZuString;

import matrizen.MatrixAc;

import regressionLin.LinReg;

/**
 * Least-squares fits for several nonlinear models; each fit method stores its residual sum of
 * squares in the static field SummeQuadratischerAbweichungen, so concurrent calls overwrite each
 * other's result.
 */
public class NonLinReg {
	
	public enum RegModell { POLY, EXP, LOG, POT, GEBR, GEBR2, LOGIST };
	
	public static RegModell regModell = RegModell.EXP;  // Default
	public static double SummeQuadratischerAbweichungen;
	
	/**
	 * Square-and-multiply, about log2(n) multiplications: for n = 5 (binary 101) erg picks up x
	 * and x^4, giving x^5. For n <= 0 the loop never runs and the result is 1.
	 */
	static double xHochN(double x, int n) {
		// Binärpotenzierung x^n für n >= 0
		double erg=1;
		while (n>0) {
			if ( (n&1) == 1) erg = erg*x;
			x = x*x;
			n = n >> 1; }
		return erg; }
	
	/**
	 * The exponent 2k-sp-ze fills the normal-equation matrix in descending powers: for k = 2, row
	 * 0, column 0 gives sum x^4, and the corner row 2, column 2 gives sum x^0 = n.
	 */
	static double sumxhochj( double[] xDat, int k, int ze, int sp ) {
		// berechnet SUMME( x^(2k-sp-ze) )
		double sum = 0;
		for ( int i=0; i < xDat.length; i++) 
			sum += xHochN(xDat[i], 2*k-sp-ze);
		return sum; }

	static double sumxhochkmaly(double[] xDat, double[] yDat, int k ) {
		// berechnet SUMME( x^k*y )
		double sum = 0;
		for ( int i=0; i < xDat.length; i++) 
			sum += xHochN(xDat[i], k) * yDat[i];
		return sum; }	
	
	/**
	 * Throws ArrayIndexOutOfBoundsException on an empty array; NaN entries are never picked
	 * because comparisons with NaN are false.
	 */
	public static double maxDat (double[] dat) {
		double max = dat[0];
		for (int i = 1; i < dat.length; i++)
			if (dat[i] > max) max = dat[i];
		return max;
	}
	
	public static double minDat (double[] dat) {
		double min = dat[0];
		for (int i = 1; i < dat.length; i++)
			if (dat[i] < min) min = dat[i];
		return min;
	}
	
	public static double quadr( double x ) { return x*x; }
	
	/**
	 * Returns the sum of (y - f(x))^2 over all points, with f chosen by regM. The x and y arrays
	 * must have the same length, and a must hold as many coefficients as the model reads.
	 */
	public static double sumQuadrAbw(double[] x, double[] y, double[] a, RegModell regM) {
		int n= x.length;
		double sumQuAbw = 0;
		double fxi = 0;
		for (int i = 0; i<n; i++) {
			switch (regM) {
				case POLY:	
					// Horner scheme: a[k] is the coefficient of x^k, so grad 2 evaluates (a2*x +
					// a1)*x + a0.
					int grad= a.length -1;
					fxi = a[grad];
					for (int k= grad-1; k>=0; k--)
						fxi = fxi*x[i] + a[k];
					break;
				case EXP: fxi = a[0] * Math.exp(a[1] * x[i]); 	break;
				case LOG: fxi = a[0] + a[1] * Math.log(x[i]); 	break;
				// Written as exp(a1*ln x), which equals x^a1 only for x > 0; x <= 0 yields NaN or
				// 0.
				case POT: fxi = a[0] * Math.exp(a[1] * Math.log(x[i])); 	break;
				case GEBR: fxi = 1d / (a[0] + a[1] * x[i]); 	break;
				case GEBR2: fxi = x[i] / (a[0] + a[1] * x[i]); 	break;
				case LOGIST: fxi = a[2]/( 1 + a[0]*Math.exp(a[1]*x[i])); break;
				default: break;
				}
		sumQuAbw += ((y[i] - fxi) * (y[i] - fxi));
		}
		return sumQuAbw;
}
	
	// Regression: Funktion ist Summe von Termen  f(x) = a0 + a1*x + a2*x² +...
	// Die Koeffizienten werden als Lösung der Normalgleichungen A*x = b
	// per Gauß-Jordan (rref) bestimmt.
	public static double[] regressionPoly(double[] datX, double[] datY, int grad, boolean matAausgeben) 
	throws Exception {
		int n=datX.length;
		// At least grad+1 data pairs are needed, otherwise the normal equations are singular.
		if (n <= grad) throw new Exception ("zu wenige Datenpaare !!");
		
		double[][] matrix = new double [grad+1][grad+2]; 
		// Rows 0 ... grad, 
		// Columns 0 ... grad+1; die letzte Spalte ist die Ergebnisspalte
		for (int ze=0; ze<=grad; ze++) {
			// Row ze corresponds to power grad-ze, so the unknowns come out in descending order;
			// the loop below reverses them into a[i] = coefficient of x^i.
			matrix[ze][grad+1] = sumxhochkmaly (datX,datY,grad-ze);
			for (int sp=0; sp<=grad; sp++) matrix[ze][sp] = sumxhochj (datX,grad,ze,sp);
			}
		MatrixAc matA = new MatrixAc(matrix);
		if (matAausgeben) System.out.print(DatenZuString.matrixZuString("Matrix A", matA.getFeld(), 4));
		MatrixAc matRref = matA.rref();
		// matRref hat Ergebnis in letzter Spalte
		double[] a = new double[grad+1];
		for (int i=0; i<=grad; i++) 
			a[i] = matRref.getElem(grad-i, grad+1);
		SummeQuadratischerAbweichungen = sumQuadrAbw(datX, datY, a, RegModell.POLY);
		return a;
	}
	
	// Regression: f(x) = a0 * e ^ (a1 x) 
	// transformiert  ln f(x)  = ln a0 +  a1 * x
	// D.h. man ruft lineare Regression auf mit x, ln(y) als Eingang
	// und bekommt 2 Parameter mit a_neu[0] = exp( a[0] )
	public static double[] expReg(double[] datX, double[] datY) {
		int n= datX.length;
		double[] lnDatY = new double[n];
			for (int i = 0; i < n; i ++) 
				lnDatY[i] = Math.log(datY[i]);
		// The fit minimises squared error of ln y, not of y, so the stored deviation sum is
		// generally not the least-squares optimum in y. Every y must be > 0, otherwise ln gives
		// NaN or -infinity.
		double[] koeff_a_k = LinReg.regressionLin(datX, lnDatY);
		double[] aNeu = { Math.exp( koeff_a_k[0]), koeff_a_k[1] } ;
		SummeQuadratischerAbweichungen = sumQuadrAbw(datX, datY, aNeu, RegModell.EXP);
		return aNeu;
	}
	
	// Regression: f(x) = a + c * ln(x) 
	// lineare Regression mit x' = ln(x)
	public static double[] logReg(double[] datX, double[] datY) {
		int n = datX.length;
		double[] lnDatX = new double[n];
			for (int i = 0; i < n; i ++) 
				lnDatX[i] = Math.log(datX[i]);
		double[] koeff_a_c = LinReg.regressionLin(lnDatX, datY);
		SummeQuadratischerAbweichungen = sumQuadrAbw(datX, datY, koeff_a_c, RegModell.LOG);
		return new double[] {koeff_a_c[0], koeff_a_c[1]};
	}
	
	// Regression: f(x) = a0 * x^a1, transformiert ln f(x) = ln a0 + a1 * ln(x)
	public static double[] potenzReg(double[] datX, double[] datY) {
		int n= datX.length;
		double[] lnDatX = new double[n];
			// Both x and y must be > 0; the exponent a1 is the slope in log-log space.
			for (int i = 0; i < n; i ++) lnDatX[i] = Math.log(datX[i]);
		double[] lnDatY = new double[n];
			for (int i = 0; i < n; i ++) lnDatY[i] = Math.log(datY[i]);
		double[] koeff_a_c = LinReg.regressionLin(lnDatX, lnDatY);
		double[] aNeu = { Math.exp( koeff_a_c[0]), koeff_a_c[1] } ;
		SummeQuadratischerAbweichungen = sumQuadrAbw(datX, datY, aNeu, RegModell.POT);
		return aNeu;
	}
	
	// f(x) = 1/(a + b*x) mit y' = 1/y und a0=a, a1=b
	public static double[] gebrRatioReg(double[] datX, double[] datY) {
		int n= datX.length;
		double[] kWertDatY = new double[n];
			for (int i = 0; i < n; i ++) 
				kWertDatY[i] = 1 / datY[i];
		double[] koeff_a_c = LinReg.regressionLin(datX, kWertDatY);
		double[] aNeu = { koeff_a_c[0], koeff_a_c[1] } ;
		SummeQuadratischerAbweichungen = sumQuadrAbw(datX, datY, aNeu, RegModell.GEBR);
		return aNeu;
	}
	
	// f(x) = x/(a + b*x) mit y' = x/y und a0=a, a1=b
	public static double[] gebrRatio2Reg(double[] datX, double[] datY) {
		int n= datX.length;
		double[] datXdurchDatY = new double[n];
			for (int i = 0; i < n; i ++) 
				datXdurchDatY[i] = datX[i] / datY[i];
		double[] koeff_a_c = LinReg.regressionLin(datX, datXdurchDatY);
		double[] aNeu = { koeff_a_c[0], koeff_a_c[1] } ;
		SummeQuadratischerAbweichungen = sumQuadrAbw(datX, datY, aNeu, RegModell.GEBR2);
		return aNeu;
	}
	
	// a[0],[1],[2] = Parameter a, b, g  der Funktion  g / (1 + a*exp(b*x))
	public static double[] logistischReg(double[] datX, double[] datY, double g) {
		int n= datX.length;
		double[] lngDivDatY = new double[n];
			for (int i = 0; i < n; i ++) 
				lngDivDatY[i] = Math.log ( g / datY[i] - 1);
		double[] koeff_a_d = LinReg.regressionLin(datX, lngDivDatY);
		double[] a = { Math.exp( koeff_a_d[0]), koeff_a_d[1], g } ;
		SummeQuadratischerAbweichungen = sumQuadrAbw(datX, datY, a, RegModell.LOGIST);
		return a;
	}
	
	// wie logistischReg, nur wird g schrittweise oberhalb von max(y) gesucht
	public static double[] logistischReg2(double[] datX, double[] datY) {
		int n= datX.length;
		double minY = minDat (datY);
		double maxY = maxDat (datY);
		// Candidate g runs from max(y) + step to max(y) + 120 * step, i.e. up to 12 % of the y
		// range above the maximum. Starting above max(y) keeps g/y - 1 > 0. If all y are equal,
		// step is 0 and every candidate g equals max(y), so ln(0) gives -infinity.
		double step = (maxY - minY) / 1000;
		
		double[] lngDivDatY = new double[n]; // vorläufig
		double[] koeff_a_d = {0,0};
		double minimum = 1e100;
		double[] optiFeld = {0,0,0};  // a,b,g ; vorläufig

		// Das Min von (gWert)-(zugeh.a,b) wird gesucht
			double g = maxDat(datY);
			for (int gStep = 1; gStep < 121; gStep++) {
				g += step;
				for (int i = 0; i < n; i ++) 
					lngDivDatY[i] = Math.log ( g / datY[i] - 1); 
				// Wichtig: datX bleibt!
				koeff_a_d = LinReg.regressionLin(datX, lngDivDatY);
				double[] a = { Math.exp( koeff_a_d[0]), koeff_a_d[1], g }; // zu ermitteln ist a,b,g
				double sumQA = sumQuadrAbw(datX, datY, a, RegModell.LOGIST);
				// NaN deviation sums never compare below minimum, so if no candidate is finite
				// optiFeld stays {0,0,0}.
				if (sumQA < minimum) { 
					minimum = sumQA;
					optiFeld = a.clone();   // a, b, g
					 }
				}
		SummeQuadratischerAbweichungen = sumQuadrAbw(datX, datY, optiFeld, RegModell.LOGIST);
		return optiFeld; 
	}
}
