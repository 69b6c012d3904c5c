/*
 * Tests the static parser FParser: scan turns user input into the form the evaluator reads, with t
 * renamed to k, implicit products made explicit and ² written as ^2, and fxt evaluates such a
 * string at given x and t. Syntax checks report through syntaxOk and fehlerText, and fxt sets
 * static jump flags whose range depends on the static deltaSprung, so this state is shared between
 * calls and tests. The number text fields are tested too, since they parse terms and clamp to
 * their bounds.
 */
package fktParser;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import textFelderTools.MeinDoubleTextFeld;
import textFelderTools.MeinNatzahlTextFeld;

class FParserTest {

	private static double wert(String eingabe, double x, double t) {
		// Follows the scan, lowercase, fxt sequence that every term passes through in these tests.
		return FParser.fxt(FParser.scan(eingabe).toLowerCase(), x, t);
	}

	@Test
	void scanNormalisiertDieEingabe() {
		assertEquals("k*x*(25*k-x^2)/50", FParser.scan("tx(25t-x²)/50"));
		assertEquals("6*cos(k)", FParser.scan("6·cos(t)"));
		assertEquals("sqrt(x)+artanh(x)-cbrt(k)", FParser.scan("Sqrt(X) + artanh(x) - cbrt(t)"));
		// With x = 2 and t = 1: 2·(25-4)/50 = 0.84; a decimal comma and an E exponent are both
		// accepted.
		assertEquals(0.84, wert("tx(25t-x²)/50", 2, 1), 1e-12);
		assertEquals(2.05E17, wert("2,05E17x", 1, 0), 1);
		assertEquals(3.98E-4, wert("3.98E-4", 0, 0), 1e-18);
		// k here takes the value of t, so with t = 0 the term is 4 - 1/2 - 1/5 - 1/6 = 47/15.
		assertEquals(47 / 15., wert("[4/(8k+1)-2/(8k+4)-1/(8k+5)-1/(8k+6)]/16^k", 1, 0), 1e-12);
		assertEquals(3, wert("Ln(eee)", 0, 0), 1e-12);
		// der Schieberegler ersetzt k im gescannten Term durch den Wert
		assertEquals(3.68, FParser.fxt(FParser.scan("tx(25t-x²)/50").replaceAll("k", "2.0"), 2, 0), 1e-12);
	}

	@Test
	void vorrangUndImpliziteMultiplikation() {
		// The minus binds weaker than the power: -(2²) = -4.
		assertEquals(-4, wert("-x²", 2, 0), 1e-12);
		assertEquals(5, wert("(x-1)(x+3)", 2, 0), 1e-12);
		assertEquals(8, wert("xxx", 2, 0), 1e-12);
		assertEquals(2 * Math.PI, wert("2pi", 0, 0), 1e-12);
		assertEquals(2 * Math.sin(1), wert("2sin(x)", 1, 0), 1e-12);
		// Powers group from the right: 2^(3^2) = 512, not 8^2 = 64.
		assertEquals(512, wert("2^3^2", 0, 0), 1e-9);
		assertEquals(0.5, wert("2^-1", 0, 0), 1e-12);
		assertEquals(1.5, wert("3/2x", 1, 0), 1e-12);
		// fxt also takes a term that did not go through scan: 2.8·0.4·0.6 = 0.672.
		assertEquals(0.24 * 2.8, FParser.fxt("2.8*x*(1-x)", 0.4, 0), 1e-12);
		// A negative base with an odd root stays real: (-8)^(1/3) = -2 and (-8)^(-2/3) = 1/4.
		assertEquals(0.25, wert("x^(-2/3)", -8, 0), 1e-12);
		assertEquals(-2, wert("x^(1/3)", -8, 0), 1e-12);
		assertFalse(FParser.syntaxOk(FParser.scan("(x+1")));
		assertFalse(FParser.fehlerText.isEmpty());
		assertFalse(FParser.syntaxOk(FParser.scan("x+")));
		assertFalse(FParser.syntaxOk(FParser.scan("y+1")));
		// A broken term gives NaN from fxt instead of an exception.
		assertTrue(Double.isNaN(FParser.fxt("sin(", 1, 0)));
		assertTrue(FParser.syntaxOk(FParser.scan("2,5sgn(x)-x")));
	}

	@Test
	void funktionenUndKonstanten() {
		assertEquals(4, wert("w(4x+8)", 2, 0), 1e-12);
		assertEquals(-1.5, wert("2,5sgn(x)-x", -1, 0), 1e-12);
		assertEquals(3, wert("ld(8)+lg(1)", 0, 0), 1e-12);
		assertEquals(1, wert("hs(0)", 0, 0));
		assertEquals(0, wert("hs(-0,1)", 0, 0));
		// gamma(5) = 4! = 24 and gamma(1/2) = √π; "1,96" inside a function call is one decimal
		// number, not two arguments.
		assertEquals(24, wert("gamma(5)", 0, 0), 1e-9);
		assertEquals(Math.sqrt(Math.PI), wert("gamma(0,5)", 0, 0), 1e-9);
		assertEquals(0.8427007929497149, wert("erf(1)", 0, 0), 1e-12);
		assertEquals(0.9999779095030014, wert("gff(3)", 0, 0), 1e-12);
		assertEquals(0.9750021048517795, wert("gauf(1,96)", 0, 0), 1e-12);
		assertEquals(1 / Math.sqrt(2 * Math.PI), wert("normal(x)", 0, 0), 1e-12);
		assertEquals(Math.PI / 4, wert("arccot(1)", 0, 0), 1e-12);
		assertEquals(0.5, wert("artanh(tanh(0,5))+arsinh(sinh(0))+arcosh(cosh(0))", 0, 0), 1e-12);
		assertEquals(2, wert("arcoth(coth(2))", 0, 0), 1e-12);
		assertEquals(1, wert("cot(p/4)", 0, 0), 1e-12);
		assertEquals(Math.E, wert("e^(1)", 0, 0), 1e-12);
		// Out-of-domain and division by zero give NaN or infinity, not exceptions.
		assertTrue(Double.isNaN(wert("sqrt(x)", -1, 0)));
		assertTrue(Double.isInfinite(wert("1/x", 0, 0)));
	}

	@Test
	void sprungstellenFlags() {
		// deltaSprung is static, so it is set back to 0 at the end to keep it from leaking into
		// other tests.
		FParser.deltaSprung = 0.01;
		// 2.005 is within 0.01 of the floor jump at 2, so both flags are set; at 2.5 the next call
		// must clear them.
		FParser.fxt("floor(x)", 2.005, 0);
		assertTrue(FParser.floorSprung && FParser.unstetig);
		FParser.fxt("floor(x)", 2.5, 0);
		assertFalse(FParser.floorSprung || FParser.unstetig);
		// Near a ceil jump only ceilSprung is expected, with unstetig left false.
		FParser.fxt("ceil(x)", 1.995, 0);
		assertTrue(FParser.ceilSprung);
		assertFalse(FParser.unstetig);
		FParser.fxt("hs(x)", -0.005, 0);
		assertTrue(FParser.heavysideSprung);
		FParser.fxt(FParser.scan("2,5sgn(x)-x"), -0.005, 0);
		assertTrue(FParser.sgnSprung && !FParser.unstetig);
		FParser.fxt(FParser.scan("2,5sgn(x)-x"), 0.005, 0);
		assertTrue(FParser.unstetig && !FParser.sgnSprung);
		// A term without step functions must clear every flag left by earlier calls.
		FParser.fxt("x*x", 0, 0);
		assertFalse(FParser.floorSprung || FParser.ceilSprung || FParser.heavysideSprung || FParser.sgnSprung
				|| FParser.unstetig);
		FParser.deltaSprung = 0;
	}

	@Test
	void zahlenfelderLesenTermeUndGrenzen() {
		assertEquals(-0.75, new MeinDoubleTextFeld("-3/4").getValue(), 1e-15);
		assertEquals(Math.PI / 720, new MeinDoubleTextFeld("pi/720").getValue(), 1e-15);
		// Bounds 0 and 4: text that cannot be read keeps the last valid 2.8, and 7 is clamped to
		// 4.
		MeinDoubleTextFeld tf = new MeinDoubleTextFeld("2,8", "0.0", "4.0");
		assertEquals(2.8, tf.getValue(), 1e-15);
		tf.setText("abc");
		assertEquals(2.8, tf.getValue(), 1e-15);
		tf.setText("7");
		assertEquals(4, tf.getValue());
		tf.setValue(1e-5);
		assertEquals(1e-5, tf.getValue());
		// -0.25 is below the bound 0, so re-reading its text with bounds 0 and 1 gives 0.
		tf.setValue(-0.25);
		assertEquals(0, new MeinDoubleTextFeld(tf.getText(), "0", "1").getValue());
		// The natural-number field behaves the same way: bad text keeps 10, and 20000 is clamped
		// to 10000.
		MeinNatzahlTextFeld nf = new MeinNatzahlTextFeld("10", "0", "10000");
		assertEquals(10, nf.getValue());
		nf.setText("x");
		assertEquals(10, nf.getValue());
		nf.setText("20000");
		assertEquals(10000, nf.getValue());
	}
}
