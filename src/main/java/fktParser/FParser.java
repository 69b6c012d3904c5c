/*
 * Turns a typed function term into a tree of lambdas and evaluates it: scan rewrites the raw text,
 * a recursive-descent parser builds Knoten nodes, and fxt caches each tree by its exact string in
 * a shared synchronized map. Evaluation also writes static jump flags, which fxt resets at the
 * start of each call, so they are read right after fxt returns. syntaxOk runs the same parser only
 * to fill fehlerText.
 */
package fktParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.DoubleUnaryOperator;

import tormeLix.MatheBasisApproxTools;
import tormeLix.MatheBasisOps;

/**
 * Funktionsparser: scan bringt den eingegebenen Term in die Normalform (Kleinschrift, Punkt statt
 * Komma, ausgeschriebene Multiplikation, Parameter t als k), fxt berechnet seinen Wert an der
 * Stelle x mit dem Parameter k = t.
 */
public class FParser {

	/**
	 * Holds the message of the last failed syntaxOk and is emptied when a term parses.
	 */
	public static String fehlerText = "";

	// Schrittweite in x, mit der die Sprungstellen von floor, ceil, hs und sgn gesucht werden
	public static double deltaSprung = 0;
	// Sprung des floor-Arguments zwischen x - deltaSprung und x
	public static boolean floorSprung;
	// Sprung des ceil-, hs- bzw. sgn-Arguments zwischen x und x + deltaSprung
	public static boolean ceilSprung, heavysideSprung, sgnSprung;
	// irgendein Sprung zwischen x - deltaSprung und x
	public static boolean unstetig;

	/**
	 * Tokenising takes the longest matching name from this list and WERTE, so the order here does
	 * not matter: "sqrt" wins over "sqr", "exp" over "e".
	 */
	private static final String[] FUNKTIONEN = { "abs", "sqr", "sqrt", "w", "cbrt", "exp", "ln", "lg", "ld",
			"sgn", "floor", "hs", "ceil", "normal", "gauf", "erf", "gff", "gamma", "sin", "cos", "tan", "cot",
			"arctan", "arcsin", "arccos", "arccot", "sinh", "cosh", "tanh", "coth", "arsinh", "arcosh", "artanh",
			"arcoth" };
	private static final String[] WERTE = { "pi", "p", "e", "x", "t", "k" };

	private interface Knoten {
		double wert(double x, double k);
	}

	/**
	 * Shared by every caller of fxt, hence the lock around lookup and insert.
	 */
	private static final Map<String, Knoten> geparst = new HashMap<>();

	// ======================= scan =======================

	public static String scan(String term) {
		String s = term.replace(" ", "").replace(',', '.').replace('\u00b7', '*').replace("\u00b2", "^2")
				.replace("\u00b3", "^3").replace('[', '(').replace(']', ')');
		// E-notation is expanded before lower-casing, because zahlEnde only accepts an upper-case
		// E and a lower-case e would then read as Euler's number.
		s = schreibeEZahlenAus(s).toLowerCase();
		StringBuilder sb = new StringBuilder();
		String vorher = "";
		for (String tok : zerlege(s)) {
			if (tok.equals("t"))
				tok = "k";
			// A "*" is inserted between a token that ends a factor and one that starts one, e.g.
			// "2x" becomes "2*x" and ")(" becomes ")*(", but "sin(" stays as it is because
			// function names never end a factor.
			if (endetFaktor(vorher) && beginntFaktor(tok))
				sb.append('*');
			sb.append(tok);
			vorher = tok;
		}
		return sb.toString();
	}

	// "2.05E17" -> "205000000000000000", "3.98E-4" -> "0.000398"
	private static String schreibeEZahlenAus(String s) {
		StringBuilder sb = new StringBuilder();
		int i = 0;
		while (i < s.length()) {
			int ende = zahlEnde(s, i);
			// A digit run right after a letter is copied one character at a time, so only numbers
			// standing on their own are expanded.
			if (ende > i && (i == 0 || !Character.isLetter(s.charAt(i - 1)))) {
				String zahl = s.substring(i, ende);
				sb.append(zahl.contains("E") ? new BigDecimal(zahl).toPlainString() : zahl);
				i = ende;
			} else
				sb.append(s.charAt(i++));
		}
		return sb.toString();
	}

	// Ende einer Zahl wie 12, 1.5, .5, 2.05E17, 3.98E-4 ab Position i (i selbst, wenn keine Zahl)
	private static int zahlEnde(String s, int i) {
		int j = i;
		while (j < s.length() && Character.isDigit(s.charAt(j))) j++;
		if (j < s.length() && s.charAt(j) == '.') {
			j++;
			while (j < s.length() && Character.isDigit(s.charAt(j))) j++;
		}
		if (j == i || (j == i + 1 && s.charAt(i) == '.'))
			return i;
		// The exponent is taken only when E is followed by an optional sign and a digit; "2E" ends
		// after the 2.
		if (j < s.length() && s.charAt(j) == 'E') {
			int m = j + 1;
			if (m < s.length() && (s.charAt(m) == '+' || s.charAt(m) == '-')) m++;
			if (m < s.length() && Character.isDigit(s.charAt(m))) {
				j = m;
				while (j < s.length() && Character.isDigit(s.charAt(j))) j++;
			}
		}
		return j;
	}

	// Zerlegung in Zahlen, Namen (längste Übereinstimmung) und Einzelzeichen
	private static List<String> zerlege(String s) {
		List<String> toks = new ArrayList<>();
		int i = 0;
		while (i < s.length()) {
			int ende = zahlEnde(s, i);
			if (ende == i && Character.isLetter(s.charAt(i))) {
				for (String name : FUNKTIONEN)
					if (s.startsWith(name, i) && i + name.length() > ende) ende = i + name.length();
				for (String name : WERTE)
					if (s.startsWith(name, i) && i + name.length() > ende) ende = i + name.length();
			}
			if (ende == i) ende = i + 1;
			toks.add(s.substring(i, ende));
			i = ende;
		}
		return toks;
	}

	private static boolean istFunktion(String tok) {
		for (String name : FUNKTIONEN)
			if (name.equals(tok)) return true;
		return false;
	}

	private static boolean endetFaktor(String tok) {
		return tok.equals(")") || (!tok.isEmpty() && Character.isLetterOrDigit(tok.charAt(0)) && !istFunktion(tok))
				|| tok.startsWith(".");
	}

	private static boolean beginntFaktor(String tok) {
		return tok.equals("(") || Character.isLetterOrDigit(tok.charAt(0)) || tok.startsWith(".");
	}

	// ======================= Syntax =======================

	public static boolean syntaxOk(String term) {
		try {
			new Zerteiler(term).ganzerTerm();
			fehlerText = "";
			return true;
		} catch (IllegalArgumentException ex) {
			fehlerText = ex.getMessage();
			return false;
		}
	}

	// ======================= Auswertung =======================

	public static double fxt(String term, double x, double t) {
		// The flags are cleared on each call, so they describe only this evaluation.
		floorSprung = ceilSprung = heavysideSprung = sgnSprung = unstetig = false;
		Knoten kn;
		synchronized (geparst) {
			kn = geparst.get(term);
			if (kn == null) {
				try {
					kn = new Zerteiler(term).ganzerTerm();
				} catch (IllegalArgumentException ex) {
					// A term that fails to parse is cached as a node that always yields NaN, so it
					// is not parsed again.
					kn = (xx, kk) -> Double.NaN;
				}
				// The whole cache is dropped once it exceeds 5000 entries, bounding its memory.
				if (geparst.size() > 5000) geparst.clear();
				geparst.put(term, kn);
			}
		}
		return kn.wert(x, t);
	}

	// rekursiver Abstieg: Summe > Produkt > Vorzeichen > Potenz > Faktor
	private static class Zerteiler {
		private final List<String> toks;
		private int pos = 0;

		Zerteiler(String term) {
			toks = zerlege(term.replace(" ", ""));
		}

		private String naechstes() {
			return pos < toks.size() ? toks.get(pos) : "";
		}

		Knoten ganzerTerm() {
			if (toks.isEmpty()) throw new IllegalArgumentException("Der Term ist leer !");
			Knoten kn = summe();
			if (pos < toks.size())
				throw new IllegalArgumentException(naechstes().equals(")") ? "Klammerfehler: zu viele ')' !"
						: "Syntaxfehler bei '" + naechstes() + "' (Zeichen " + (pos + 1) + ") !");
			return kn;
		}

		private Knoten summe() {
			Knoten links = produkt();
			while (naechstes().equals("+") || naechstes().equals("-")) {
				boolean plus = toks.get(pos++).equals("+");
				Knoten a = links, b = produkt();
				// a and b are fresh effectively-final copies for the lambda; the loop builds
				// left-associative trees, so 5-2-1 is (5-2)-1 = 2.
				links = plus ? (x, k) -> a.wert(x, k) + b.wert(x, k) : (x, k) -> a.wert(x, k) - b.wert(x, k);
			}
			return links;
		}

		private Knoten produkt() {
			Knoten links = vorzeichen();
			while (true) {
				String op = naechstes();
				if (op.equals("*") || op.equals("/")) pos++;
				else if (op.isEmpty() || !beginntFaktor(op)) return links;
				Knoten a = links, b = vorzeichen();
				links = op.equals("/") ? (x, k) -> a.wert(x, k) / b.wert(x, k) : (x, k) -> a.wert(x, k) * b.wert(x, k);
			}
		}

		private Knoten vorzeichen() {
			if (naechstes().equals("-")) {
				pos++;
				// A unary minus wraps a whole power, because vorzeichen calls potenz, so -x^2 is
				// -(x^2).
				Knoten a = vorzeichen();
				return (x, k) -> -a.wert(x, k);
			}
			if (naechstes().equals("+")) pos++;
			return potenz();
		}

		private Knoten potenz() {
			Knoten basis = faktor();
			if (!naechstes().equals("^")) return basis;
			pos++;
			// The exponent is parsed through vorzeichen, which leads back to potenz, so powers are
			// right-associative (2^3^2 is 2^(3^2)) and 2^-1 is accepted.
			Knoten expo = vorzeichen();
			return (x, k) -> MatheBasisOps.powerAc(basis.wert(x, k), expo.wert(x, k));
		}

		private Knoten faktor() {
			String tok = naechstes();
			if (tok.isEmpty()) throw new IllegalArgumentException("Der Term endet unvollständig !");
			pos++;
			if (tok.equals("(")) {
				Knoten kn = summe();
				if (!naechstes().equals(")")) throw new IllegalArgumentException("Klammerfehler: ')' fehlt !");
				pos++;
				return kn;
			}
			if (zahlEnde(tok, 0) == tok.length()) {
				double c = Double.parseDouble(tok);
				return (x, k) -> c;
			}
			switch (tok) {
			case "x": return (x, k) -> x;
			case "k": case "t": return (x, k) -> k;
			case "e": return (x, k) -> Math.E;
			case "pi": case "p": return (x, k) -> Math.PI;
			}
			if (!istFunktion(tok))
				throw new IllegalArgumentException("Unbekanntes Zeichen bzw. unbekannte Funktion '" + tok + "' !");
			// With a bracket the function takes only that factor, so sin(x)^2 squares the sine;
			// without one it takes a power, so sin x^2 is sin(x^2).
			return funktionsKnoten(tok, naechstes().equals("(") ? faktor() : potenz());
		}
	}

	private static Knoten funktionsKnoten(String name, Knoten arg) {
		DoubleUnaryOperator f = funktion(name);
		switch (name) {
		// Step functions also probe x - deltaSprung and x + deltaSprung; a changed value on the
		// left sets unstetig and floorSprung, and on the right the flag of ceil, hs or sgn. The
		// flags are only ORed here, never cleared.
		case "floor": case "ceil": case "hs": case "sgn":
			return (x, k) -> {
				double u = arg.wert(x, k), y = f.applyAsDouble(u);
				if (deltaSprung > 0) {
					boolean links = f.applyAsDouble(arg.wert(x - deltaSprung, k)) != y;
					boolean rechts = f.applyAsDouble(arg.wert(x + deltaSprung, k)) != y;
					unstetig |= links;
					if (name.equals("floor")) floorSprung |= links;
					else if (name.equals("ceil")) ceilSprung |= rechts;
					else if (name.equals("hs")) heavysideSprung |= rechts;
					else sgnSprung |= rechts;
				}
				return y;
			};
		default:
			return (x, k) -> f.applyAsDouble(arg.wert(x, k));
		}
	}

	private static DoubleUnaryOperator funktion(String name) {
		switch (name) {
		case "abs": return Math::abs;
		case "sqr": return u -> u * u;
		case "sqrt": case "w": return Math::sqrt;
		case "cbrt": return Math::cbrt;
		case "exp": return Math::exp;
		case "ln": return Math::log;
		case "lg": return Math::log10;
		case "ld": return u -> Math.log(u) / Math.log(2);
		case "sgn": return Math::signum;
		case "floor": return Math::floor;
		case "ceil": return Math::ceil;
		// NaN is neither >= 0 nor < 0, so hs(NaN) stays NaN.
		case "hs": return u -> u >= 0 ? 1 : (u < 0 ? 0 : Double.NaN);
		case "normal": return u -> Math.exp(-u * u / 2) / Math.sqrt(2 * Math.PI);
		case "gauf": return u -> 0.5 * (1 + erf(u / Math.sqrt(2)));
		case "erf": case "gff": return FParser::erf;
		case "gamma": return FParser::gamma;
		case "sin": return Math::sin;
		case "cos": return Math::cos;
		case "tan": return Math::tan;
		case "cot": return u -> 1 / Math.tan(u);
		case "arctan": return Math::atan;
		case "arcsin": return Math::asin;
		case "arccos": return Math::acos;
		case "arccot": return u -> Math.PI / 2 - Math.atan(u);
		case "sinh": return Math::sinh;
		case "cosh": return Math::cosh;
		case "tanh": return Math::tanh;
		case "coth": return u -> 1 / Math.tanh(u);
		case "arsinh": return u -> Math.log(u + Math.sqrt(u * u + 1));
		case "arcosh": return u -> Math.log(u + Math.sqrt(u * u - 1));
		case "artanh": return u -> 0.5 * Math.log((1 + u) / (1 - u));
		// Every other FUNKTIONEN entry has its own case, so only arcoth reaches the default.
		default: return u -> 0.5 * Math.log((u + 1) / (u - 1)); // arcoth
		}
	}

	// Fehlerfunktion: Taylorreihe für |u| < 3, sonst Kettenbruch der komplementären Funktion
	private static double erf(double u) {
		if (Double.isNaN(u)) return u;
		double a = Math.abs(u);
		if (a < 3) {
			double glied = a, summe = a;
			// glied carries (-1)^n a^(2n+1)/n!, and dividing by 2n+1 gives the n-th series term;
			// the loop stops once glied falls to 1e-17 of the sum.
			for (int n = 1; Math.abs(glied) > 1e-17 * summe; n++) {
				glied *= -a * a / n;
				summe += glied / (2 * n + 1);
			}
			return Math.signum(u) * 2 / Math.sqrt(Math.PI) * summe;
		}
		double kb = a;
		// The continued fraction for erfc is evaluated from its 60th level upwards; erf is odd, so
		// the sign of u is applied at the end.
		for (int n = 60; n >= 1; n--) kb = a + n / 2.0 / kb;
		return Math.signum(u) * (1 - Math.exp(-a * a) / (Math.sqrt(Math.PI) * kb));
	}

	// Gammafunktion über die Stirling-Näherung für u! mit Verschiebung und Spiegelung
	private static double gamma(double u) {
		// The reflection Γ(u) = π / (sin(πu) Γ(1-u)) moves arguments below 0.5 into the range
		// handled below.
		if (u < 0.5) return Math.PI / (Math.sin(Math.PI * u) * gamma(1 - u));
		double produkt = 1;
		// Shifts u up to at least 10 and collects the skipped factors, e.g. u = 3.5 multiplies
		// 3.5*4.5*...*9.5 and ends at u = 10.5. Dividing u! by u and by that product gives Γ of
		// the original u.
		for (; u < 10; u++) produkt *= u;
		return MatheBasisApproxTools.StieltjesLnFactorial(u) / u / produkt;
	}
}
