package tormeLix;

public class MatheBasisApproxTools {	
	public static final double PI = Math.PI;
	static final double E = Math.E;

	static double fak(int n) {
		double fak = 1;
		if (n > 1) {
			for (int i = 2; i <= n; i++)
				fak *= i;
			return fak;
		} else
			return fak;
	}
// --------------------------------------------------------------------------------------------------------------------
// 1.) Numerische Wurzeln
// --------------------------------------------------------------------------------------------------------------------			
// Das Heron-Verfahren zur Bestimmung der Quadratwurzel		
	public static double qWurzel(double a, int digits) {
		// Starting from x0 = a, the loop stops once two successive iterates differ by at most
		// 10^-digits relative to the previous one. Example: a = 2, digits = 6 gives 2, 1.5,
		// 1.41667, 1.414216, 1.414214.
		double xn1 = a, eps = Math.pow(10, -digits), xn = 1.0;
		// The bound is relative, eps * xn, so the precision holds for large and small roots alike.
		// a = 0 would give 0/0, so its root is returned at once.
		if (a == 0) return 0;
		while (Math.abs(xn1 - xn) > eps * xn) {
			xn = xn1;
			xn1 = 0.5 * (xn + a / xn);
		}
		return xn1;
	}
	// Die Newton-Iteration zur Bestimmung n-ter Wurzeln
	public static double nteWurzel(double a, int n, int digits) {
		int n1 = n - 1;
		double xn1 = a, eps = Math.pow(10, -digits), xn = 1.0;
		if (a == 0) return 0;
		while (Math.abs(xn - xn1) > eps * xn) {
			xn = xn1;
			// Newton step for x^n = a: x_{k+1} = ((n-1)*x_k + a/x_k^(n-1))/n. With n = 2 this is
			// the Heron step.
			xn1 = (xn * n1 + a / Math.pow(xn, n1)) / n; // Der Term Math.pow(xn, n1) im Nenner kann sehr gross werden
		}
		return xn1;
	}
	// Quadratwurzel ueber die Iteration fuer 1/Wurzel(d), Ergebnis mal d
	public static double qWurzelNeu(double d, int digits) {
		// The iteration approaches 1/sqrt(d), so the result is multiplied by d at the end.
		// Example: d = 4, the limit is 0.5 and 0.5*4 = 2.
		double xnp1 = 1.0/(d+1), xn = 1.0; // Start unter dem Fixpunkt, von dort konvergiert die Iteration
		double eps = Math.pow(10, -digits);
		while (Math.abs(xnp1 - xn) > eps*xn) { // Rel. Abstand der letzten beiden Iterierten < eps ?
			xn = xnp1;
			// Newton step for 1/sqrt(d) without division: x + x*(1 - d*x^2)/2.
			xnp1 = xn + xn*(1 - d*xn*xn)/2;
			System.out.println("xn = "+xn);
		}
		return xnp1*d;
	}
	// n-te Wurzel nach derselben Iteration wie qWurzelNeu
	public static double nteWurzelNeu(double d, int n, int digits) {  
		double xnp1 = 1.0/(d+1), xn = 1.0; // Start unter dem Fixpunkt, von dort konvergiert die Iteration
		double eps = Math.pow(10, -digits);
		while (Math.abs(xnp1 - xn) > eps*xn) { // Rel. Abstand der letzten beiden Iterierten < eps ?
			xn = xnp1;
			// The fixed point is x with d^(n-1)*x^n = 1, i.e. x = d^(-(n-1)/n). Then x*d =
			// d^(1/n).
			xnp1 = xn + xn*(1 - Math.pow(d,n-1)*Math.pow(xn,n))/n;
			System.out.println("xn = "+xn);
		}
		return xnp1*d;
	}
	
// --------------------------------------------------------------------------------------------------------------------
// 2.) Reihenentwicklungen der Exponentialfunktion und ihrer Inversen der Log.-Funktion, sowie der trigonometrischen Funktionen Sin, Cos und Tan 	    
// --------------------------------------------------------------------------------------------------------------------
	// Taylor-Reihe der Exponentialfunktion bis zur Ordnung n+1 (Horner-Schema)
	public static double expReihe(double x, final int n) {
		if (x == 0) return 1;
		// Negative arguments go through e^-x = 1/e^x, so the series only ever sees positive x.
		if (x < 0) return 1/(expReihe(-x, n));
		// fuer x > 0.2 : x in m = (int)(10*x) gleich grosse Summanden zerlegen 
		boolean reduziert = x > 0.2;
		int m = 1;
		double sum = 0;
		if (reduziert) {
			// Splitting x into m equal parts keeps the series argument in [0.1, 0.2). Example: x =
			// 3.7 gives m = 37 and x = 0.1.
			m = (int) (10*x); x/=m;
		}
		// Horner scheme from the highest order down: sum = 1 + x/k * sum ends as 1 + x + x^2/2! +
		// ... + x^(n+1)/(n+1)!.
		for (int k = n+1 ; k > 0; k--) sum = sum/k*x + 1;
		// fuer den Fall reduzierten x verwende 'Potenzgesetz': e^(x+x+..+x) = (e^x)^m mit m mal summiertem reduzierten x
		if (reduziert)
			sum = Math.pow(sum, m);
		return sum;
	}
	// Euler Konstante e = EXP(1) nach MacLaurin, gleichbedeutend mit Taylor-Reihe für EXP(x) an der Stelle 1
	public static double eulerZahl(int digits){
		// n wird so gross gewaehlt, dass n! gerade noch hoechstens 10^digits * e ist
		int n = 0;
		// The last term 1/n! stays above e*10^-digits, and the search for n stops at the first n!
		// beyond that bound.
		double tmp = 0, grenze = Math.pow(10, digits) *  E;
		while (fak(++n) <= grenze);
		tmp = 1; n--;
		System.out.println("n="+n);
		while(n > 0)
			tmp = tmp / n-- + 1;
		return tmp; 
	}
	// Natuerlicher Logarithmus ueber die Reihe ln(x) = 2 * Summe z^(2k+1)/(2k+1) mit z = (x-1)/(x+1)
	public static double lnReihe(double x, int n) {
		if (x<=0) throw new ArithmeticException("x muss positiv sein !");
		if (x == 1) return 0;
		boolean kleiner1 = false;
		// ln(1/x) = -ln(x), so only x > 1 is summed and the sign is restored at the end.
		if (kleiner1 = x < 1.0) x = 1.0/x;
		// x auf reduzierten Bereich abbilden, soweit notwendig: jede Halbierung wird spaeter als ln(2) = 2*ln(sqrt(2)) addiert
		int m = 0; boolean reduziert = false;		
		// Halving until x <= 1.414 keeps z = (x-1)/(x+1) below about 0.172, so the series
		// converges fast. Each halving adds ln 2.
		if (reduziert = x > 1.414) {
			do {
				x/=2; m++;
			} while (x > 1.414);			
		}
		double z = (x-1)/(x+1), sum;
		int k, expo;
		sum = 0; 
		// Summation vom hoechsten Reihenglied abwaerts
		for (k = n ; k >= 0; k--) {
			expo = 2*k + 1;
			sum += Math.pow( z, expo)/expo;
		}
		// The series yields ln(x)/2, hence the factor 2.
		sum *= 2;
		// Berechne Log(sqrt(2)) fuer stark reduzierte Werte x
		if (reduziert) {
			double sum2=0;
			x = Math.sqrt(2); 
			z = (x-1)/(x+1);
			for (k = n ; k >= 0; k--) {
				expo = 2*k + 1;
				sum2 += Math.pow( z, expo)/expo;
			}
			// Each halving counts ln 2 = 2*ln(sqrt 2), and sum2 is half of ln(sqrt 2), giving
			// 4*m*sum2 = m*ln 2.
			sum += 4*m*sum2;
		}
		if (kleiner1) return -sum;
		else return sum;
	}
	// Version der "Ln-Taylor-Reihe" mit fortlaufend berechneten Potenzen
	public static double lnReihe2(double x, int n) {
		if (x<=0) throw new ArithmeticException("x muss positiv sein !");
		if (x == 1) return 0;
		boolean kleiner1 = false;
		if (kleiner1 = x < 1)
			x = 1.0/x;
		// Auf reduzierten Bereich abbilden, soweit notwendig: jede Halbierung wird spaeter als ln(2) = 2*ln(sqrt(2)) addiert
		int m = 0; boolean reduziert = false;		
		if (reduziert = x> 1.414) {
			do {
				x/=2; m++;
			} while (x > 1.414);			
		}
		// potenz goes through z, z^3, z^5, ... by repeated multiplication with z^2, avoiding
		// Math.pow in every term.
		double z = (x-1)/(x+1), zquad = z*z, potenz = z, sum; 
		int expo;
		sum = potenz;
		for (int k = 1 ; k <= n; k++) {
			potenz*=zquad;
			expo = 2*k + 1;
			sum += potenz/expo;
		}
		sum *= 2;
		// Berechne Log(sqrt(2)) fuer stark reduzierte Werte x
		if (reduziert) {
			x = Math.sqrt(2); 
			z = (x-1)/(x+1); zquad = z*z; potenz= z;
			double sum2 = potenz;
			for (int k = 1 ; k <= n; k++) {
				potenz*=zquad;
				expo = 2*k + 1;
				sum2 += potenz/expo;
			}
			sum += 4*m*sum2;
		}
		if (kleiner1) return -sum;
		else return sum;
	}

// 3.) trigonometrische Winkelfunktionen
	public static double sinReihe(double x, int n) {  
		final double halbePi = PI/2;
		final double doppelPi = 2*PI;
		boolean negativ = false;
		if (x != 0) {
			negativ = x < 0;
			if (negativ) x = -x;        // sin(-x) = -sin(x)
			while (x >= doppelPi) x-= doppelPi; // sin(x + 2*k*PI) = sin(x)
			if (x >= PI) {
				x -= PI;
				negativ = !negativ;     // sin(x + PI) = -sin(x)
			}
			// After these steps x lies in [0, PI/2], where the Taylor series converges well with
			// few terms.
			if (x > halbePi) x = PI - x;  // sin(x) = sin(PI-x) fuer PI/2 < x < PI
		}
		if (x == 0) return 0;
		int vz = 1;
		double sum = 0;
		for (int k = 0; k <= n; k++) {
			sum += vz/fak(2*k+1)*Math.pow(x, 2*k+1);
			vz = -vz;
		}
		if (negativ) return -sum;
		else return sum;
	}
	public static double cosReihe(double x, int n) {
		// cos(x) = sin(x + PI/2).
		return sinReihe(x + PI/2, n);
	}
	public static double tanReihe(double x, int n) {
		// The denominator is cosReihe(x, n); near PI/2 + k*PI it approaches 0 and the quotient
		// grows without bound.
		return sinReihe(x, n)/sinReihe(x+PI/2, n);
	}
	// Arcustangens-Reihe; x wird vorher ueber arctan(x) = 2*arctan(x/(1 + Wurzel(1 + x²))) verkleinert
	public static double arctanReihe(double x, int n) {
		if (x == 0) return 0;
		double faktor = 1;
		boolean  negativ = x < 0;
		if (negativ) x = -x;
		while (x > 0.1) {
			// Halving-angle formula: each step roughly halves the angle, and faktor counts the
			// doublings so the series only sees |x| <= 0.1.
			x = x /(1 + Math.sqrt(1 + x*x));
			faktor = 2*faktor;
		}
		int vz = 1;
		double sum = 0;
		for (int k = 0; k <= n; k++) {
			sum += vz*Math.pow(x, 2*k+1)/(2*k+1);
			vz = - vz;
		}
		sum = faktor * sum;
		if (negativ) return -sum;
		else return sum;
	}
	// k-tes Reihenglied; x wird nicht verwendet
	static public double f(double x, int k) {
		return 2.0/(2*k+1)*Math.pow(0.9801980198019802, 2*k+1);
	}
	public static double taylorReihe(double x, int n) { // n = Berechnung bis k <= n
		double sum = 0;
		// Sums from the smallest term to the largest, which limits rounding loss; taylorReihe2
		// adds in the opposite order for comparison.
		for (int k = n; k >= 0; k--) {
			sum += f(x, k);
		}
		return sum;
	}
	public static double taylorReihe2(double x, int n) { // n = Berechnung bis k <= n
		double sum = 0;
		for (int k = 0; k <= n; k++) {
			sum += f(x, k);
		}
		return sum;
	}
// Stirling-Naeherung fuer z! mit Stieltjes-Kettenbruch als Korrekturterm
public static double StieltjesLnFactorial(double z){ 
	final double a0 = 0.08333333333333333, a1 = 0.03333333333333333, a2 = 0.2523809523809524,
			a3 = 0.5256064690026954, a4 = 1.0115230681268417,
			a5 = 1.5174736491532874,  a6 = 2.2694889742049598;
	// Continued-fraction correction to Stirling's formula; the result is z! = Gamma(z+1), with
	// better precision for larger z.
	double sum =  a0/(z + a1/(z + a2/(z + a3/(z + a4/(z + a5/(z + a6/z))))));
	return Math.exp(Math.log(2*PI)/2 + (z + 0.5)*Math.log(z) - z + sum);
}

	// Ziffernweise Berechnung von log_b(x) als String
	public static String logb(double x, double b, int stellen) {
		if (x <= 0) throw new ArithmeticException("x muss positiv sein !");
		String s = "";
		int z, zae = 1;
		if (x == 1) return "0";		
		if (x < 1) {
			x = 1.0/x;
			s += "-";
		}
		for (int i = 1; i <= stellen; i++) {			
			z = 0;
			// The number of divisions by b is the integer part of log_b(x) for the current digit.
			while (x >= b) {
				x = x/b;
				z++;				
			}
			s += String.valueOf(z);
			// The decimal comma is placed only after the first digit, the integer part.
			if (zae == 1) s+= ",";
			zae++;
			// x^10 shifts log_b(x) one decimal place to the left, so the next pass produces the
			// next digit. With a large x, Math.pow can overflow to Infinity.
			x = Math.pow(x, 10);
		}
		return s;	
	}

	// Näherung für EXP(x)
	public static double ehoch(double x, int n) {
		double s = x / Math.pow(3., n );
		for (int i = 1; i <= n; i++)
			s*= 3. + 4 * s * s;
		// s + sqrt(s^2+1) = e^asinh(s), which turns the sinh approximation into an exp value.
		return s +  Math.sqrt( s * s +1);
	}

}
