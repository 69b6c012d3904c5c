package numerikNullstIntAbl;

import java.util.ArrayList;
import java.util.List;
import java.util.function.DoubleUnaryOperator;

import fktParser.FParser;
import veltaVia.DatenZuString;

/**
 * Numerik zu den Rechenknöpfen: Ableitungen, Integrale, Bogenlänge, Sekante, Tangente, Normale,
 * Krümmungskreis, Nullstellen, Iterationsverfahren, Extrem- und Wendepunkte. Die Terme werden mit
 * FParser.fxt(term, x, t) ausgewertet.
 */
public class NumerikTools {

	// größte Schrittzahl der Iterationen (größte Wahl des Schrittzahl-Auswahlfeldes)
	private static final int ITER_MAX = 1000;

	// Term und Parameter für gaussKronrodIntegral und adaptIntSimpson
	public static double tParam;
	/**
	 * stringFkt and tParam must be set before gaussKronrodIntegral or adaptIntSimpson is called.
	 */
	public static String stringFkt;

	// Ergebnisse von Sekante, Tangente, Normale und Krümmungskreis
	public static double m, b, yp, yq, xm, ym, radius;

	// Nullstellen bzw. Iterationsfolge; null bis zur ersten Berechnung
	public static List<Double> nullSt;
	// Hoch- und Tiefpunkte, Wendepunkte (LR: f'' von + nach -, RL: von - nach +), Mandelbrot-Orbit
	public static List<Double> ePkteHX = new ArrayList<>(), ePkteHY = new ArrayList<>(),
			ePkteTX = new ArrayList<>(), ePkteTY = new ArrayList<>(), wPkteLRX = new ArrayList<>(),
			wPkteLRY = new ArrayList<>(), wPkteRLX = new ArrayList<>(), wPkteRLY = new ArrayList<>();

	private static double f(String term, double x, double t) {
		return FParser.fxt(term, x, t);
	}

	private static double schritt(double x) {
		// The step grows with |x| above 1: x = 5000 gives h = 5, and x = 0.2 gives h = 0.001.
		return 1e-3 * Math.max(1, Math.abs(x));
	}

	// ======================= Ableitungen =======================

	public static double f1Strich(String term, double x, double t) {
		double h = schritt(x);
		// Five-point central difference with error of order h^4.
		return (-f(term, x + 2 * h, t) + 8 * f(term, x + h, t) - 8 * f(term, x - h, t) + f(term, x - 2 * h, t))
				/ (12 * h);
	}

	public static double f2Strich(String term, double x, double t) {
		double h = schritt(x);
		// Five-point second derivative with error of order h^4.
		return (-f(term, x + 2 * h, t) + 16 * f(term, x + h, t) - 30 * f(term, x, t) + 16 * f(term, x - h, t)
				- f(term, x - 2 * h, t)) / (12 * h * h);
	}

	public static double f3Strich(String term, double x, double t) {
		double h = schritt(x);
		// Central third derivative with error of order h^2.
		return (f(term, x + 2 * h, t) - 2 * f(term, x + h, t) + 2 * f(term, x - h, t) - f(term, x - 2 * h, t))
				/ (2 * h * h * h);
	}

	public static double kruemmung(String term, double x, double t) {
		double f1 = f1Strich(term, x, t);
		return f2Strich(term, x, t) / Math.pow(1 + f1 * f1, 1.5);
	}

	// ======================= Integrale =======================

	private static final double[] GK_X = { 0.991455371120812639206854697526329, 0.949107912342758524526189684047851,
			0.864864423359769072789712788640926, 0.741531185599394439863864773280788,
			0.586087235467691130294144845693013, 0.405845151377397166906606412076961,
			0.207784955007898467600689403773245, 0.0 };
	private static final double[] GK_WK = { 0.022935322010529224963732008058970, 0.063092092629978553290700663189204,
			0.104790010322250183839876322541518, 0.140653259715525918745189590510238,
			0.169004726639267902826583426598550, 0.190350578064785409913256402421014,
			0.204432940075298892414161999234649, 0.209482141084727828012999174891714 };
	private static final double[] GK_WG = { 0.129484966168869693270611432679082,
			0.279705391489276667901467771423780, 0.381830050505118944950369775488975,
			0.417959183673469387755102040816327 };

	// adaptive Gauß-Kronrod-Quadratur (7/15 Punkte); die Knoten treffen die Intervallenden nie,
	// daher auch für Integranden, die an einem Ende unendlich sind
	private static double gaussKronrod(DoubleUnaryOperator fu, double a, double b, double eps, int tiefe) {
		double mitte = (a + b) / 2, halb = (b - a) / 2;
		double kronrod = 0, gauss = 0;
		for (int i = 0; i < 8; i++) {
			// The centre (i = 7) is counted once; every other node enters as a symmetric pair.
			double y = i == 7 ? fu.applyAsDouble(mitte)
					: fu.applyAsDouble(mitte - halb * GK_X[i]) + fu.applyAsDouble(mitte + halb * GK_X[i]);
			kronrod += GK_WK[i] * y;
			// Odd i are Gauss nodes: i = 1, 3, 5, 7 map to GK_WG[0..3].
			if (i % 2 == 1) gauss += GK_WG[i / 2] * y;
		}
		kronrod *= halb;
		gauss *= halb;
		// Stops on a non-finite value, at depth above 60, or when Gauss and Kronrod agree within
		// eps or within 50 machine epsilons relative.
		if (!Double.isFinite(kronrod) || tiefe > 60
				|| Math.abs(kronrod - gauss) <= Math.max(eps, 50 * DatenZuString.MACHINE_EPS * Math.abs(kronrod)))
			return kronrod;
		// eps is halved, so the two halves together stay within eps.
		return gaussKronrod(fu, a, mitte, eps / 2, tiefe + 1) + gaussKronrod(fu, mitte, b, eps / 2, tiefe + 1);
	}

	public static double gaussKronrodIntegral(double a, double b, double eps) {
		// The statics are copied into locals, so the integrand keeps the values from call time.
		String term = stringFkt;
		double t = tParam;
		return gaussKronrod(x -> f(term, x, t), a, b, eps, 0);
	}

	// adaptive Simpsonregel; ein unendlicher Wert an einem Ende wird knapp daneben genommen
	public static double adaptIntSimpson(double a, double b, double eps) {
		String term = stringFkt;
		double t = tParam;
		double fa = f(term, a, t), fb = f(term, b, t), fm = f(term, (a + b) / 2, t);
		// The replacement point lies 1e-9 of the interval length inside the endpoint.
		if (Double.isInfinite(fa)) fa = f(term, a + (b - a) * 1e-9, t);
		if (Double.isInfinite(fb)) fb = f(term, b - (b - a) * 1e-9, t);
		return simpson(term, t, a, b, fa, fm, fb, (b - a) / 6 * (fa + 4 * fm + fb), eps, 0);
	}

	private static double simpson(String term, double t, double a, double b, double fa, double fm, double fb,
			double ganz, double eps, int tiefe) {
		double m1 = (3 * a + b) / 4, m2 = (a + 3 * b) / 4;
		double f1 = f(term, m1, t), f2 = f(term, m2, t);
		// Each half uses Simpson's rule with step (b-a)/4, hence the factor (b-a)/12.
		double links = (b - a) / 12 * (fa + 4 * f1 + fm), rechts = (b - a) / 12 * (fm + 4 * f2 + fb);
		double diff = links + rechts - ganz;
		if (!Double.isFinite(diff) || tiefe > 40 || Math.abs(diff) <= 15 * eps)
			return links + rechts + diff / 15;
		return simpson(term, t, a, (a + b) / 2, fa, f1, fm, links, eps / 2, tiefe + 1)
				+ simpson(term, t, (a + b) / 2, b, fm, f2, fb, rechts, eps / 2, tiefe + 1);
	}

	public static double bogenLaenge(String term, double a, double t, double b, double eps) {
		// Arc-length integrand sqrt(1 + f'^2).
		return gaussKronrod(x -> Math.hypot(1, f1Strich(term, x, t)), a, b, eps, 0);
	}

	// ======================= Geraden und Kreis =======================

	public static void berechneSekantenWerte(String term, double a, double bb, double t) {
		yp = f(term, a, t);
		yq = f(term, bb, t);
		// If a == bb, m is infinite or NaN.
		m = (yq - yp) / (bb - a);
		// b is the y-intercept; the parameter is named bb so that it differs from this static
		// field.
		b = yp - m * a;
	}

	public static void berechneTangentenWerte(String term, double x0, double t) {
		yp = f(term, x0, t);
		m = f1Strich(term, x0, t);
		b = yp - m * x0;
	}

	// Normale: m = -1/f'(x0), bei f'(x0) = 0 unendlich (senkrechte Normale)
	public static void berechneNormalenWerte(String term, double x0, double t) {
		yp = f(term, x0, t);
		m = -1 / f1Strich(term, x0, t);
		b = yp - m * x0;
	}

	public static void berechneKruemmungsWerte(String term, double x0, double t) {
		double f1 = f1Strich(term, x0, t), f2 = f2Strich(term, x0, t);
		double q = 1 + f1 * f1;
		// If f'' = 0, the radius is infinite.
		radius = Math.pow(q, 1.5) / Math.abs(f2);
		// The centre lies on the normal at distance radius, on the side where the curve bends.
		xm = x0 - f1 * q / f2;
		ym = f(term, x0, t) + q / f2;
	}

	// ======================= Nullstellen =======================

	// Bisektion auf einem Vorzeichenwechsel von g in [links, rechts] bis auf Maschinengenauigkeit
	private static double bisektion(DoubleUnaryOperator g, double links, double rechts) {
		double gl = g.applyAsDouble(links);
		for (int i = 0; i < 200; i++) {
			double mitte = (links + rechts) / 2;
			// Stops once the midpoint is no longer strictly between the ends, i.e. the doubles are
			// exhausted.
			if (mitte <= Math.min(links, rechts) || mitte >= Math.max(links, rechts)) break;
			double gm = g.applyAsDouble(mitte);
			if (gm == 0) return mitte;
			// The left end always keeps the sign of gl, so the sign change stays inside [links,
			// rechts].
			if (Math.signum(gm) == Math.signum(gl)) {
				links = mitte;
				gl = gm;
			} else
				rechts = mitte;
		}
		return (links + rechts) / 2;
	}

	// Stellen in [a, b], an denen g das Vorzeichen wechselt (Nullstellen von g an Stützstellen
	// werden übersprungen); vorzeichen[i] = Vorzeichen von g links der Stelle i
	private static List<double[]> vorzeichenWechsel(DoubleUnaryOperator g, double a, double b, int n) {
		List<double[]> wechsel = new ArrayList<>();
		double xAlt = a, sAlt = Math.signum(g.applyAsDouble(a));
		for (int i = 1; i <= n; i++) {
			double x = a + (b - a) * i / n;
			double s = Math.signum(g.applyAsDouble(x));
			// At a zero, xAlt is kept, so the following change is bisected across it. After NaN,
			// sAlt becomes 0, so no change is reported across an undefined gap.
			if (s == 0 || Double.isNaN(s)) {
				if (Double.isNaN(s)) sAlt = 0;
				continue;
			}
			if (sAlt != 0 && s != sAlt) {
				// Rundungsrauschen der Differenzenquotienten: eine Stelle dicht bei 0 ist 0
				double x0 = bisektion(g, xAlt, x);
				// w[1] > 0 means g goes from + to −.
				wechsel.add(new double[] { Math.abs(x0) < 1e-9 * (b - a) ? 0 : x0, sAlt });
			}
			xAlt = x;
			sAlt = s;
		}
		return wechsel;
	}

	// alle Nullstellen in [a, b] aufsteigend, auch Berührstellen (x² bei 0)
	public static void nullstellenNewton(String term, double a, double b, double t) {
		List<Double> liste = new ArrayList<>();
		// Two sign changes within one grid step of (b-a)/2000 cancel each other and are not seen.
		int n = 2000;
		double h = (b - a) / n;
		for (int i = 0; i <= n; i++)
			if (f(term, a + h * i, t) == 0) liste.add(a + h * i);
		for (double[] w : vorzeichenWechsel(x -> f(term, x, t), a, b, n)) {
			double x = w[0], y = f(term, x, t);
			// Polstellen und Sprünge wechseln das Vorzeichen ohne Nullstelle
			if (Math.abs(y) < 1e-6) liste.add(x);
		}
		// Berührstellen: Extremstellen mit dem Funktionswert 0
		for (double[] w : vorzeichenWechsel(x -> f1Strich(term, x, t), a, b, n)) {
			// A touching root: f' changes sign where |f| < 1e-9.
			if (Math.abs(f(term, w[0], t)) < 1e-9) liste.add(w[0]);
		}
		liste.sort(null);
		nullSt = new ArrayList<>();
		for (double x : liste)
			if (nullSt.isEmpty() || x - nullSt.get(nullSt.size() - 1) > 1e-6 * Math.max(1, Math.abs(x)))
				nullSt.add(Math.abs(x) < 1e-12 * Math.max(Math.abs(a), Math.abs(b)) ? 0.0 : x);
	}

	// ======================= Iterationsverfahren =======================

	// true, wenn die Folge endet: Schritt unter Maschinengenauigkeit (bei |x| < 1 absolut),
	// kein endlicher Wert mehr, oder die größte Schrittzahl erreicht
	private static boolean fertig(double alt, double neu) {
		// Reads nullSt.size(), so nullSt must already be filled; the sequence holds at most
		// ITER_MAX + 2 values.
		return !Double.isFinite(neu) || Math.abs(neu - alt) <= DatenZuString.MACHINE_EPS * Math.max(1, Math.abs(alt))
				|| nullSt.size() > ITER_MAX;
	}

	public static void fixpunktIter(String term, double x0, double t) {
		folge(x0, x -> f(term, x, t));
	}

	public static void zeroNewtonIter(String term, double x0, double t) {
		// If f' = 0, the step is not finite and the sequence ends.
		folge(x0, x -> x - f(term, x, t) / f1Strich(term, x, t));
	}

	// x0, x1 = schritt(x0), x2 = schritt(x1), ... in nullSt
	private static void folge(double x0, DoubleUnaryOperator schritt) {
		nullSt = new ArrayList<>();
		nullSt.add(x0);
		double x = x0, neu;
		do {
			neu = schritt.applyAsDouble(x);
			nullSt.add(neu);
		} while (!fertig(x, x = neu));
	}

	public static void zeroSekanteIter(String term, double a, double b, double t) {
		nullSt = new ArrayList<>();
		nullSt.add(a);
		nullSt.add(b);
		double x0 = a, x1 = b, f0 = f(term, a, t), f1 = f(term, b, t), neu;
		do {
			// If f1 == f0, neu is not finite and fertig ends the loop.
			neu = x1 - f1 * (x1 - x0) / (f1 - f0);
			nullSt.add(neu);
			x0 = x1;
			f0 = f1;
			x1 = neu;
			f1 = f(term, neu, t);
		} while (!fertig(x0, neu) && f1 != 0);
	}

	public static void zeroRegulaFalsiIter(String term, double a, double b, double t) throws Exception {
		einschliessendeIter(term, a, b, t, true);
	}

	public static void zeroBisektionIter(String term, double a, double b, double t) throws Exception {
		einschliessendeIter(term, a, b, t, false);
	}

	// Regula falsi bzw. Bisektion: a, b, dann jeder neue Teilungspunkt des Einschlussintervalls
	private static void einschliessendeIter(String term, double a, double b, double t, boolean regulaFalsi)
			throws Exception {
		double fa = f(term, a, t), fb = f(term, b, t);
		// A product of 0 is allowed, since it means an endpoint is already a root.
		if (fa * fb > 0)
			throw new Exception("f(a) und f(b) haben dasselbe Vorzeichen: a und b müssen eine Nullstelle einschließen !");
		nullSt = new ArrayList<>();
		nullSt.add(a);
		nullSt.add(b);
		double alt = b, neu;
		do {
			// Regula falsi takes the point where the chord through (a, fa) and (b, fb) crosses the
			// x-axis.
			neu = regulaFalsi ? (a * fb - b * fa) / (fb - fa) : (a + b) / 2;
			nullSt.add(neu);
			double fn = f(term, neu, t);
			if (fn == 0) break;
			if (Math.signum(fn) == Math.signum(fa)) {
				a = neu;
				fa = fn;
			} else {
				b = neu;
				fb = fn;
			}
		} while (!fertig(alt, alt = neu));
	}

	// logistische Gleichung x <- kx(1-x) mit der größten Schrittzahl
	public static void logistischeGleichung(double k, double x0) {
		nullSt = new ArrayList<>();
		nullSt.add(x0);
		double x = x0;
		// Always ITER_MAX steps, so nullSt holds ITER_MAX + 1 values.
		for (int i = 0; i < ITER_MAX; i++) {
			x = k * x * (1 - x);
			nullSt.add(x);
		}
	}

	// Orbit z0 = 0, z <- z² + c bis |z| > 2 oder iterMax Schritte; nullSt ist die Folge der Realteile
	public static void orbitMandelbrot(double cRe, double cIm, int iterMax) {
		// nullSt and ePkteHX are the same list of real parts, ePkteHY holds the imaginary parts,
		// and the earlier extreme-point lists are replaced.
		nullSt = ePkteHX = new ArrayList<>();
		ePkteHY = new ArrayList<>();
		double zRe = 0, zIm = 0;
		ePkteHX.add(zRe);
		ePkteHY.add(zIm);
		// Continues while |z|² ≤ 4, i.e. |z| ≤ 2.
		for (int i = 0; i < iterMax && zRe * zRe + zIm * zIm <= 4; i++) {
			// re is held in a temporary because zIm needs the old zRe.
			double re = zRe * zRe - zIm * zIm + cRe;
			zIm = 2 * zRe * zIm + cIm;
			zRe = re;
			ePkteHX.add(zRe);
			ePkteHY.add(zIm);
		}
	}

	// ======================= Extrem- und Wendepunkte =======================

	// Nahe einer Polstelle wechseln die Differenzenquotienten f' bzw. f'' das Vorzeichen, ohne
	// dass dort ein Extrem- oder Wendepunkt liegt: f springt dann innerhalb der Schrittweite
	private static boolean stetig(String term, double x, double y, double t) {
		// Looks at twice the derivative step on each side; the tolerance is 10 % of max(1, |y|).
		double d = 2 * schritt(x), tol = 0.1 * Math.max(1, Math.abs(y));
		return Double.isFinite(y) && Math.abs(f(term, x - d, t) - y) <= tol && Math.abs(f(term, x + d, t) - y) <= tol;
	}

	// relative Extrem- und Wendepunkte in [a, b] für t = ta, ta + dt, ..., te
	public static void relEPWP(String term, double a, double b, double ta, double te, double dt, boolean genau) {
		ePkteHX = new ArrayList<>();
		ePkteHY = new ArrayList<>();
		ePkteTX = new ArrayList<>();
		ePkteTY = new ArrayList<>();
		wPkteLRX = new ArrayList<>();
		wPkteLRY = new ArrayList<>();
		wPkteRLX = new ArrayList<>();
		wPkteRLY = new ArrayList<>();
		int n = genau ? 4000 : 1000;
		// The 1e-9 guards floor against quotients just below an integer: ta = 0, te = 0.3, dt =
		// 0.1 gives 2.9999999999999996, which must count as 3 steps.
		int tSchritte = dt > 0 && te > ta ? (int) Math.floor((te - ta) / dt + 1e-9) : 0;
		for (int j = 0; j <= tSchritte; j++) {
			double t = ta + j * dt;
			for (double[] w : vorzeichenWechsel(x -> f1Strich(term, x, t), a, b, n)) {
				double y = f(term, w[0], t);
				if (!stetig(term, w[0], y, t)) continue;
				(w[1] > 0 ? ePkteHX : ePkteTX).add(w[0]);
				(w[1] > 0 ? ePkteHY : ePkteTY).add(y);
			}
			for (double[] w : vorzeichenWechsel(x -> f2Strich(term, x, t), a, b, n)) {
				double y = f(term, w[0], t);
				if (!stetig(term, w[0], y, t)) continue;
				(w[1] > 0 ? wPkteLRX : wPkteRLX).add(w[0]);
				(w[1] > 0 ? wPkteLRY : wPkteRLY).add(y);
			}
		}
	}
}
