package tormeLix;

import bruecheTools.BruchLong;

import java.util.Random;

public class MatheBasisOps {			
//Multiplizieren und dividieren mit den Ganzzahlpotenzen von 2   
	public static int mal2(int k){		
		return k << 1;
	}
	public static int durch2(int k){		
		// Arithmetic shift: for negative odd k it rounds toward minus infinity, e.g. durch2(-3) =
		// -2 instead of -1.
		return k >> 1;
	}
	// 2 hoch k per Shift OHNE Ueberlaufprüfung	
	public static int zweiHoch(int k){		
		// Java uses only the low 5 bits of k, so zweiHoch(32) = 1 and zweiHoch(31) is negative.
		return 1 << k;
	}
	//Multiplizieren mit 3
	public static int mal3(int k){
		// 2k + k, overflows silently like ordinary int multiplication.
		return (k << 1) + k;
	}
	//Multiplizieren mit 10
	public static int mal10(int k){
		// 8k + 2k = 10k.
		return (k << 3) + (k << 1);
	}
	// Multipliziert k mit 2 hoch n
	public static int kMal2HochN(int k, int n){
		return k << n;
	}
	// Multipliziert k mit 1/2 hoch n
	public static int kDurch2HochN(int k, int n){
		return k >> n;
	}
	// Test, ob gerade/ungerade
	public static boolean istGerade(int n) {
		if (((n & 1) == 0)) return true;
		else return false;
	}
	public static boolean istUngerade(int n) {
		// For negative odd n, n & 1 is also 1, so the test holds for every sign.
		if (((n & 1) == 1)) return true;
		else return false;
	}
	// Pruefe, ob x Potenz von 2 ist
	public static boolean istPotenzVon2(int x) {
		// x & (x-1) clears the lowest set bit; only powers of two become 0. x > 0 excludes 0 and
		// Integer.MIN_VALUE.
		if (x>0 && (x & (x - 1)) == 0)
			return true; 
		else
			return false;
	} 
	// Russische Bauernmultiplikation	a, b > 0
	public static int russBauernMult(int a, int b) {  
		int prod = 0;
		while (b > 0) {
			// Each set bit of b contributes the correspondingly shifted a. Example: 5*6: b = 6 =
			// 110b gives 10 + 20 = 30.
			if (!istGerade(b))
				// b ist ungerade
				prod = prod + a;
			a = a << 1;
			b = b >> 1;
		}
		return prod;
	}
	// Verfahren zur Bestimmung der Absolutbetrages einer ganzen Zahl ohne "if"
	// x = -1, y = 0xFFFFFFFF (-1)
	// x = 4, y = 0x00000000
	// x = 0, y = 0x00000000
	public static int abs(int x) {
		// y is 0 for x >= 0 and -1 for x < 0. (x-1)^-1 is the two's complement -x.
		// Integer.MIN_VALUE stays negative.
		final int y = x >> 31;
		return (x + y) ^ y;       //Absolutbetrag von x
	}
	// Vorzeichenfunktion einer ganzen Zahl x OHNE IF
	public static int signum(int x) {
		// The first part gives -1 for negative x, the second gives 1 for positive x.
		// Integer.MIN_VALUE becomes -1 because -x stays negative.
		return (x >> 31) | (-x >>> 31);
	}
	//vertausche zwei Werte a und b via einem Hilfswert
	public static int[] vertausche(int a, int b) { 
		int h = a;
		a = b;
		return new int[] { a, h };
	}
	// vertausche zwei Werte a und b OHNE Hilfsvariable (per XOR)
	public static int[] vertausche2(int a, int b) { 
		// XOR swap: since the parameters are distinct variables, the values never collapse to 0.
		a ^= b;
		b ^= a; // b erhaelt den alten Wert von a
		a ^= b; // a erhaelt den alten Wert von b
		return new int[] {a, b};
	}
	// Euklidischer Algorithmus
	public static int ggT(int a, int b) {
		a = Math.abs(a);
		b = Math.abs(b);
		int tmp;
		// ggT(0, 0) returns 0. For a or b = Integer.MIN_VALUE, Math.abs stays negative and the
		// loop is skipped.
		while (b > 0) {
			tmp = a%b;
			a = b;
			b = tmp;
        }
		return a;
	}
	// Binaerer Euklid.Algorithmus: Division durch Shift ersetzt, Modulo durch Subtraktion
	public static int ggTBinaer(int x, int y) {
		int d;
		x = Math.abs(x);
		y = Math.abs(y);
		if (y == 0) return x;
		d = 1;	
		// solange x/2 UND y/2 ganz, erhöhe Divisor d
		while ( ((x & 1) == 0) && ((y & 1) == 0)) {
			x = x >> 1;
			y = y >> 1;
			d = d << 1;
		}
		// y = 0 has returned above. After the first loop at least one of them is odd, so
		// the inner loops terminate while x and y stay nonzero.
		while (x != 0) {	
			while ((x & 1) == 0) {
				x = x >> 1;
			}
			while ((y & 1) == 0) {
				y = y >> 1;
			}
			if (x < y) {
				x = x ^ y;
				y = y ^ x;
				x = x ^ y;
			} // x >= y
			// The difference of two odd numbers is even, so x is shifted again in the next pass.
			x = x-y;	
		}
		return y * d;
	}
	// Berechne x hoch n mit n Schleifendurchläufen
	public static double xHochN(double x, int n) {
		double erg = 1.0;
		boolean negativ = n < 0;
		if (negativ)
			n = -n;
		for (int i = 1 ; i <= n; i++)
			erg *= x;
		if (negativ)
			return 1/erg;
		else
			return erg;
	}
	// Schnelles Potenzieren ueber die Binaerdarstellung des Exponenten
	// Anzahl 'log2(n)' Schleifendurchlaeufe
	public static double xHochNschnell(double x, int n) {
		double y = 1.0;
		boolean negativ = n < 0;
		if (negativ)
			n = -n;
		while(n > 0) {
			// Binary exponentiation: x runs through x, x^2, x^4, ... and is multiplied in where n
			// has a 1 bit. Example: n = 13 = 1101b gives x^8 * x^4 * x.
			if ((n & 1) == 1)
				y = y*x;
			x = x*x;
			n = n >> 1;
		}
		if (negativ)
			return 1/y;
		else
			return y;
	}
	// Zufallszahl im Bereich [von, bis]
	public static long zufZahl(long von, long bis) {
		Random rand = new Random();
		// Math.abs(Long.MIN_VALUE) stays negative, which can yield a value below von. The modulo
		// method is not exactly uniform.
		long zuf = Math.abs(rand.nextLong())%(bis - von + 1);
		return zuf + von;
	}
	// Potenzierung mit Restwertbildung (modulo)
	public static long powerMod(long basis, long expo, long m) {
		long erg = 1L;
		while (expo > 0) {
			// erg*basis and basis*basis must fit in a long, so m should stay below about 3.04e9.
			// expo <= 0 gives 1.
			if (expo%2 == 1)
				erg = (erg * basis)%m;
			expo >>= 1;
			basis = (basis * basis)%m;
		}
		return erg;
	}
	// Potenz, die fuer x < 0 auch Exponenten mit ungeradem Nenner (z. B. 1/3, 1/5, 11/5) auswertet
	public static double powerAc(double x, double z) {
		double d = Math.pow(x,z);
		// Math.pow returns NaN for negative x with a non-integer exponent; only then does the
		// fraction approximation of z decide.
		if ( Double.isNaN(d) && x < 0) {
			BruchLong bruL = new BruchLong();
			bruL= bruL.dezZahlZuApproxBruch(z, 1e-11);			
			if (bruL.getNenner() % 2 == 1) {  // ungerader Nenner
				d = Math.pow( -x, z);
				// An odd numerator gives a negative result, e.g. (-8)^(1/3) = -2; an even one
				// gives a positive result, e.g. (-8)^(2/3) = 4.
				if (Math.abs(bruL.getZaehler()) % 2 == 1) // UNGERADER Zaehler
					d = -d;
			}
		}
		return d;
	}
	// Funktionen zur Fakultätsberechnung
	// Anzahl der Stellen von n! nach der Formel von Stirling
	public static int fakLaengeStirling(int n) {
		if (n < 2) return 1;
		double lnnFak = n * ( Math.log(n) - 1 ) + Math.log( 2 * Math.PI * n ) / 2. + 0/n;
		double lgnFak = lnnFak / Math.log(10);
		// Digits = floor(log10 n!) + 1.
		return 1 + (int) lgnFak;
	}
	// Anzahl d. Stellen von n! über die Summe der Logarithmen
	public static int fakLaenge(int n) {
		if (n < 2) return 1;
		// n >= 2
		double erg = 1.0;
		for(int i = 2; i <= n; i++)
			erg += Math.log10(i);
		return (int) erg;
	}
	// Fakultaetsfunktion
	public static double fak(int n) {
		double fak = 1;
		if (n > 1) {
			for (int i = 2; i <= n; i++)
				fak *= i;
			return fak;
		} else
			return fak;
	}
	// Berechnung des Binomialkoeffizienten (n ueber k) mit long
	public static long nUeberKLong(int n, int k) {
		if (n < k) return 0;
		// Symmetry (n over k) = (n over n-k) keeps the loop short.
		if (n<  2*k) k = n-k;
		if (k == 1) return n;
		if (k == 0) return 1;
		long nMinusk = n - k;
		long bin = n - k + 1;
		for(int i=2; i<=k; i++)
			bin = bin * (nMinusk + i) / i;
		return bin;
	}
	// Bernoulli-Zahl B(k) rekursiv als double
	public static double bernoulliZahlDouble(int k) {
		if (k == 0) return 1;
		double sum = 0;
		// k >= 1
		for (int j = 0 ; j < k; j++)
			sum -= nUeberKLong(k+1, j) * bernoulliZahlDouble(j);
		return sum/(k + 1);
	}
	// Bernoulli-Zahl B(n) rekursiv als Bruch: B(n) = -1/(n+1) * Summe[k=0..n-1] (n+1 ueber k) * B(k)
	public static BruchLong bernoulliZahlRek(int n) {
		BruchLong br1 = new BruchLong(1L,1L);  
		if (n == 0) return br1;
		// n > 0
		BruchLong brnplus1 = new BruchLong(-1L, 1L + n); 
		BruchLong sum = new BruchLong(0L, 1L), brnUeberk;
		for(int k = 0; k < n; k++) {
			brnUeberk = new BruchLong(nUeberKLong(1+n, k), 1L);  // Binomialkoeffizient (n+1 ueber k)
			BruchLong brProd = brnUeberk.brMulL(bernoulliZahlRek(k));
			sum = sum.brAddL(brProd);
		}
		sum = sum.brMulL(brnplus1);
		return sum;
	}
	// Nicht rekursive Berechnung der Bernoulli-Zahlen B0 bis Bn
	public static BruchLong[] bernoulliZahlIter(int n) {
		BruchLong[] brB = new BruchLong[n+1];
    	brB[0] = BruchLong.EINS;
    	System.out.println("B0 = "+brB[0].toString());
		BruchLong brSum, brProd, brnUeberk;
    	for(int i = 1; i <= n; i++) {
        	brSum = BruchLong.NULL;
			for (int k = 0; k < i; k++) {
     			brnUeberk = new BruchLong( nUeberKLong(1 + i, k), 1L);  // Binomialkoeffizient (i+1 ueber k)
    			brProd = brnUeberk.brMulL(brB[k]);
    			brSum = brSum.brAddL(brProd);
			}
			// Division by (i+1)/(-1) is the factor -1/(i+1) of the recursion. Each value is
			// computed only once here.
			brB[i] = brSum.brDivL(new BruchLong(1L + i, -1L)); // neue Bernoullizahl
    		System.out.println("B"+i+" = "+brB[i].toString());
		}    	
    	return brB;
	}	
    // Winkel des Punktes (x, y) mit dem Wertebereich [0, 2*pi)
	public static double atan2Ac(double x, double y) {
		double winkel = 0;
		if (x == 0) {
			if (y == 0)
				winkel = Double.NaN;
			else {
				if (y > 0)
					winkel = Math.PI / 2;
				else
					winkel = 1.5 * Math.PI;
			}
		} else {
			if (x > 0) {
				if (y >= 0)
					winkel = Math.atan(y / x);
				else
					winkel = Math.atan(y / x) + 2 * Math.PI;
			} else
				winkel = Math.atan(y / x) + Math.PI;
		}
		return winkel;
	}
	// Reihenglied x^k / k!
	public static double f(double x, int k) {
		return Math.pow(x, k) / fak(k);
	}
	// Summe der Reihenglieder von n0 bis n
	public static double sum(double x, int n0, int n) {
		double sum = 0;
		for (int k = n0; k <= n; k++) {
			sum += f(x, k);
		}
		return sum;
	}
	// Produkt der Reihenglieder von n0 bis n
	public static double prod(double x, int n0, int n) {
		double prod = 1;
		for (int k = n0; k <= n; k++) {
			prod *= f(x, k);
		}
		return prod;
	}
	public static double chaos(double k, double x, int n) {
		x = k * x * (1 - x);
		return x;
	}
	// Lineare Gleichungssysteme (2 Gleichungen, 2 Unbekannte) nach Cramer mit Bruechen
	public static String loeseLGS2x3(String a, String b, String c, String d, String e, String f) {
		String s = "";
		BruchLong bra = new BruchLong(); bra = bra.deziPeriodeStringZuBruch(a);
		BruchLong brb = new BruchLong(); brb = brb.deziPeriodeStringZuBruch(b);
		BruchLong brc = new BruchLong(); brc = brc.deziPeriodeStringZuBruch(c);
		BruchLong brd = new BruchLong(); brd = brd.deziPeriodeStringZuBruch(d);
		BruchLong bre = new BruchLong(); bre = bre.deziPeriodeStringZuBruch(e);
		BruchLong brf = new BruchLong(); brf = brf.deziPeriodeStringZuBruch(f);
		// Determinante und ihre modifizierten Varianten 
		BruchLong brDet = bra.brMulL(brd).brSubL(brb.brMulL(brc));
		// Cramer's numerator for x1 with the equations a*x1 + b*x2 = e and c*x1 + d*x2 = f.
		BruchLong brDetx1 = brd.brMulL(bre).brSubL(brb.brMulL(brf));
		System.out.println("det1 = "+brDetx1.brZuString());
		BruchLong brDetx2 = bra.brMulL(brf).brSubL(brc.brMulL(bre));
		System.out.println("det2 = "+brDetx2.brZuString());
		if (brDet.getZaehler() == 0) {
			// With det = 0, infinitely many solutions are reported when det1 = det2 = 0.
			if (brDetx1.getZaehler() == 0 && brDetx2.getZaehler() == 0)
				return "Unendlich viele Lösungen !";
			else
				return "Keine Lösung !";
		}
		else {
		    s += "det = "+brDet.brZuString();	
		    BruchLong brx1 = brDetx1.brDivL(brDet);
		    BruchLong brx2 = brDetx2.brDivL(brDet);
		    s += "     x1 = "+brx1.brZuString();
		    s += "     x2 = "+brx2.brZuString();
		}
		return s;
	}
	// Lineares Gleichungssystem (2 Gleichungen, 2 Unbekannte) mit reellen Dezimalzahlen
	public static String loeseLGSreell2x3(String a, String b, String c, String d, String e, String f) {
		String s = "";
		double a1 = Double.parseDouble(a); double b1 = Double.parseDouble(b);
		double c1 = Double.parseDouble(c); double d1 = Double.parseDouble(d);
		double e1 = Double.parseDouble(e); double f1 = Double.parseDouble(f);
		double det = a1 * d1 - b1 * c1;
		double det1 = d1 * e1 - b1 * f1;
		double det2 = a1 * f1 - c1 * e1;
		System.out.println("det1 = "+det1);
		System.out.println("det2 = "+det2);
		// Exact comparison with 0: nearly singular systems give very large x1, x2 rather than the
		// messages below.
		if (det == 0) {
			if (det1 == 0 && det2 == 0)
				return "Unendlich viele Lösungen !";
			else
				return "Keine Lösung !";
		}
		else {
		    s += "det = "+det;	
		    double x1 = det1 / det; double x2 = det2 / det;
		    s += "     x1 = "+x1;
		    s += "     x2 = "+x2;
		}
		return s;
	}
}
