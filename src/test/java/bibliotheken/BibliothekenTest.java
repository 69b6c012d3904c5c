/*
 * Unit tests that call static math, formatting and complex-number routines directly, without
 * starting the GUI, and compare their results with values worked out by hand. Each test builds its
 * own inputs. The one static result read, NonLinReg.SummeQuadratischerAbweichungen, is checked
 * right after the fit it refers to. Tolerances on doubles range from 1e-6 for the ln series to
 * 1e-12 for exact formulas.
 */
package bibliotheken;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import bruecheTools.BruchLong;
import cydeFen.NonLinReg;
import milaTix.UnicodeTool;
import tormeLix.MatheBasisApproxTools;
import tormeLix.MatheBasisOps;
import veltaVia.DatenZuString;
import veltaVia.Komplex0;
import zufallsZahlen.ZufallsZahlen;

class BibliothekenTest {

	@Test
	void nonLinRegPolynomUndTransformierteModelle() throws Exception {
		// Points are generated from known curves, so each fit must return the generating
		// parameters up to rounding: 2x² - 3x + 1 and 3·e^(0.5x).
		double[] x = { -1, 0, 1, 2, 3 };
		double[] y = new double[5], yExp = new double[5];
		for (int i = 0; i < 5; i++) {
			y[i] = 2 * x[i] * x[i] - 3 * x[i] + 1;
			yExp[i] = 3 * Math.exp(0.5 * x[i]);
		}
		// Coefficients come back in ascending powers: constant 1, then -3, then 2.
		assertArrayEquals(new double[] { 1, -3, 2 }, NonLinReg.regressionPoly(x, y, 2, false), 1e-9);
		assertArrayEquals(new double[] { 3, 0.5 }, NonLinReg.expReg(x, yExp), 1e-9);
		// Read after expReg, whose data lie exactly on the curve, so the sum of squared deviations
		// must be zero.
		assertEquals(0, NonLinReg.SummeQuadratischerAbweichungen, 1e-12);
		// Five points cannot fix the six coefficients of a degree-5 polynomial, and the test
		// expects an exception here.
		assertThrows(Exception.class, () -> NonLinReg.regressionPoly(x, y, 5, false));

		// All x values are positive, so that ln x in the logarithmic data is defined.
		double[] xp = { 1, 2, 4, 8 }, yLog = new double[4], yPot = new double[4], yGebr = new double[4],
				yLogist = new double[4];
		for (int i = 0; i < 4; i++) {
			yLog[i] = 2 + 3 * Math.log(xp[i]);
			yPot[i] = 5 * Math.pow(xp[i], 1.5);
			yGebr[i] = 1 / (2 + 0.5 * xp[i]);
			yLogist[i] = 10 / (1 + 4 * Math.exp(-0.7 * xp[i]));
		}
		assertArrayEquals(new double[] { 2, 3 }, NonLinReg.logReg(xp, yLog), 1e-9);
		assertArrayEquals(new double[] { 5, 1.5 }, NonLinReg.potenzReg(xp, yPot), 1e-9);
		// The rational model y = 1/(a + b·x) must return a = 2 and b = 0.5.
		assertArrayEquals(new double[] { 2, 0.5 }, NonLinReg.gebrRatioReg(xp, yGebr), 1e-9);
		// The saturation 10 is passed in; the fit must return the factor 4 and the rate -0.7 of
		// 10/(1 + 4·e^(-0.7x)), with 10 as the third entry.
		assertArrayEquals(new double[] { 4, -0.7, 10 }, NonLinReg.logistischReg(xp, yLogist, 10), 1e-9);
	}

	@Test
	void matheBasisOpsGanzzahlenPotenzenUndBrueche() {
		assertEquals(12, MatheBasisOps.ggT(36, 84));
		assertEquals(7 * 13, MatheBasisOps.russBauernMult(7, 13));
		assertEquals(6, MatheBasisOps.ggTBinaer(12, 18));
		// assertTimeoutPreemptively runs the call in another thread and fails after 5 seconds, so
		// a zero argument cannot stall the test run; gcd(7, 0) = 7.
		assertEquals(7, assertTimeoutPreemptively(Duration.ofSeconds(5), () -> MatheBasisOps.ggTBinaer(7, 0)));
		// 3^6 ≡ 1 mod 7 and 200 = 6·33 + 2, so 3^200 ≡ 3² = 9 ≡ 2.
		assertEquals(2, MatheBasisOps.powerMod(3, 200, 7));
		// Odd roots of a negative base must stay real: (-8)^(1/3) = -2 and (-8)^(2/3) = (-2)² = 4,
		// while the even root (-8)^(1/2) must give NaN.
		assertEquals(-2, MatheBasisOps.powerAc(-8, 1 / 3.), 1e-12);
		assertEquals(4, MatheBasisOps.powerAc(-8, 2 / 3.), 1e-12);
		assertTrue(Double.isNaN(MatheBasisOps.powerAc(-8, 0.5)));
		// C(10, 5) = 252 and 5! = 120.
		assertEquals(252, MatheBasisOps.nUeberKLong(10, 5));
		assertEquals(120, MatheBasisOps.fak(5));
		// B4 = -1/30, checked both as a fraction string and as a double.
		assertEquals("-1/30", MatheBasisOps.bernoulliZahlRek(4).brZuString());
		assertEquals(-1 / 30., MatheBasisOps.bernoulliZahlDouble(4), 1e-12);
		// The array is indexed by n, with B1 = -1/2 in this sign convention and B6 = 1/42.
		BruchLong[] b = MatheBasisOps.bernoulliZahlIter(6);
		assertEquals("-1/2", b[1].toString());
		assertEquals("1/42", b[6].toString());
		// The value is random, so only the inclusive bounds 3..5 are checked.
		long z = ZufallsZahlen.zufZahlLong(3, 5);
		assertTrue(z >= 3 && z <= 5);
	}

	@Test
	void lineareGleichungssystemeMitBruechenUndReell() {
		// The arguments read as a11, a12, a21, a22, b1, b2: 2·x1 + 3·x2 = 8 and x1 - x2 = -1,
		// solved by x1 = 1 and x2 = 2.
		String s = MatheBasisOps.loeseLGS2x3("2", "3", "1", "-1", "8", "-1");
		assertTrue(s.contains("x1 = 1") && s.contains("x2 = 2"), s);
		// Dezimalzahlen mit Periode: 0,(3)x + y = 1,5 ; x - y = 0,5
		s = MatheBasisOps.loeseLGS2x3("0,(3)", "1", "1", "-1", "1,5", "0,5");
		// 0,(3) is the repeating decimal 1/3; adding x/3 + y = 1,5 and x - y = 0,5 gives 4x/3 = 2,
		// so x1 = 3/2 and x2 = 1, printed as exact fractions.
		assertTrue(s.contains("x1 = 3/2") && s.contains("x2 = 1"), s);
		// x + y = 1 and 2x + 2y = 3 are parallel lines; with 2 as the second right side, the
		// second equation is the first one doubled.
		assertEquals("Keine Lösung !", MatheBasisOps.loeseLGS2x3("1", "1", "2", "2", "1", "3"));
		assertEquals("Unendlich viele Lösungen !", MatheBasisOps.loeseLGS2x3("1", "1", "2", "2", "1", "2"));
		// x = 1 und 2x = 3: det1 = 0, aber det2 nicht
		assertEquals("Keine Lösung !", MatheBasisOps.loeseLGS2x3("1", "0", "2", "0", "1", "3"));
		// The real-number variant must reach the same verdict for x = 1 and 2x = 3.
		assertEquals("Keine Lösung !", MatheBasisOps.loeseLGSreell2x3("1", "0", "2", "0", "1", "3"));
	}

	@Test
	void approxToolsWurzelnUndReihen() {
		assertEquals(Math.sqrt(2), MatheBasisApproxTools.qWurzel(2, 12), 1e-11);
		// 81^(1/4) = 3.
		assertEquals(3, MatheBasisApproxTools.nteWurzel(81, 4, 12), 1e-10);
		// A root of 0 must come back as exactly 0, with no tiny residue.
		assertEquals(0, MatheBasisApproxTools.qWurzel(0, 12));
		assertEquals(0.5, MatheBasisApproxTools.qWurzelNeu(0.25, 12), 1e-11);
		assertEquals(3, MatheBasisApproxTools.nteWurzelNeu(81, 4, 12), 1e-10);
		assertEquals(Math.exp(2), MatheBasisApproxTools.ehoch(2, 12), 1e-8);
		assertEquals(Math.exp(1.5), MatheBasisApproxTools.expReihe(1.5, 30), 1e-10);
		// Only 1e-6 is required from the ln series, even with 200 terms.
		assertEquals(Math.log(3), MatheBasisApproxTools.lnReihe(3, 200), 1e-6);
		assertEquals(Math.sin(1), MatheBasisApproxTools.sinReihe(1, 15), 1e-12);
		assertEquals(Math.cos(1), MatheBasisApproxTools.cosReihe(1, 15), 1e-12);
		assertEquals(Math.tan(0.5), MatheBasisApproxTools.tanReihe(0.5, 15), 1e-12);
		assertEquals(Math.atan(0.5), MatheBasisApproxTools.arctanReihe(0.5, 60), 1e-12);
		assertEquals(Math.E, MatheBasisApproxTools.eulerZahl(12), 1e-11);
		// log₂ 8 = 3, returned as text with a decimal comma.
		assertEquals("3,000", MatheBasisApproxTools.logb(8, 2, 4));
	}

	@Test
	void datenZuStringZahlenBruecheUndMatrizen() {
		// 0.75 = 3/4; eighteen 3s must be accepted as 1/3, and the comma decimal -2,5 must give
		// -5/2.
		assertEquals("3/4", DatenZuString.formatZuBruchStr("0.75"));
		assertEquals("1/3", DatenZuString.formatZuBruchStr("0.333333333333333333"));
		assertEquals("-5/2", DatenZuString.formatZuBruchStr("-2,5"));
		assertEquals("0,0", DatenZuString.formatStr(0, 3));
		// Only the leading name line and the presence of the last entry are checked, not the
		// layout.
		String m = DatenZuString.matrixZuString("A", new double[][] { { 1, 2 }, { 3, 4 } }, 1);
		assertTrue(m.startsWith("A\n") && m.contains("4"), m);
		String p = DatenZuString.polKoeffZuString("p", new double[] { 1, -3, 2 }, 0, 8, 2);
		assertTrue(p.contains("x"), p);
		String e7 = DatenZuString.doubleZuFormatStr(1e7, 0, 2);
		assertTrue(e7.contains("E+07"), e7);
		// An imaginary part of -1e-16 vanishes at three digits, leaving only the real part.
		assertEquals("z=2", DatenZuString.komplexZuString("z=", 2, -1e-16, 3));
		// Coefficients run in ascending powers: 2i is the constant, 3i the x term, 1 + 2i the x²
		// term and 1 the leading x³ term.
		Komplex0[] k = { new Komplex0(0, 2), new Komplex0(0, 3), new Komplex0(1, 2), new Komplex0(1, 0) };
		assertEquals("p = x^3 + (1 + 2·i)·x^2 + (3·i)·x + (2·i)",
				DatenZuString.polKoeffCplZuString("p", k, new Komplex0(0, 0), 3));
		// A coefficient of -1 prints as a bare minus; the centre 0 - 2i turns x into (x+2·i), and
		// the centre 1 + 2i turns it into (x-1 - 2·i).
		k[2] = new Komplex0(-1, 0);
		assertEquals("p = (x+2·i)^3 - (x+2·i)^2 + (3·i)·(x+2·i) + (2·i)",
				DatenZuString.polKoeffCplZuString("p", k, new Komplex0(0, -2), 3));
		assertEquals("p = (x-1 - 2·i)^3 - (x-1 - 2·i)^2 + (3·i)·(x-1 - 2·i) + (2·i)",
				DatenZuString.polKoeffCplZuString("p", k, new Komplex0(1, 2), 3));
	}

	@Test
	void komplexRechnenWurzelnUndPotenzen() {
		Komplex0 z = new Komplex0(3, 4);
		// |3 + 4i| = 5, and multiplying and then dividing by 1 - 2i must restore 3 + 4i.
		assertEquals(5, z.kplBetrag(), 1e-12);
		Komplex0 q = z.kplMul(new Komplex0(1, -2)).kplDiv(new Komplex0(1, -2));
		assertEquals(3, q.getRe(), 1e-12);
		assertEquals(4, q.getIm(), 1e-12);
		// (2 + i)² = 4 - 1 + 4i = 3 + 4i, so the first square root must be 2 + i.
		Komplex0 w = z.kplSqrt()[0];
		assertEquals(2, w.getRe(), 1e-12);
		assertEquals(1, w.getIm(), 1e-12);
		// (1 + i)² = 2i, so (1 + i)⁴ = -4 and (1 + i)⁻² = 1/(2i) = -0.5i.
		Komplex0 p = new Komplex0(1, 1).kplHoch(4);
		assertEquals(-4, p.getRe(), 1e-12);
		assertEquals(0, p.getIm(), 1e-12);
		p = new Komplex0(1, 1).kplHoch(-2);
		assertEquals(0, p.getRe(), 1e-12);
		assertEquals(-0.5, p.getIm(), 1e-12);
		assertEquals("2", new Komplex0(2, -1e-16).komplexZuString(3));
		// The cube roots of -8 are 2·e^(iπ/3), -2 and 2·e^(-iπ/3); the test expects -2 at index 1.
		Komplex0[] wurzeln = new Komplex0(-8, 0).kplNteWurzel(3);
		assertEquals(3, wurzeln.length);
		assertEquals(-2, wurzeln[1].getRe(), 1e-12);
	}

	@Test
	void unicodeToolListetZeichen() {
		// The range 0..2 is inclusive, giving 3 items; a range far outside the table is cut down
		// to all of unicodeFeld, whose entries must all differ.
		assertEquals(3, UnicodeTool.createComboBoxUCode(0, 2).getItemCount());
		assertEquals(UnicodeTool.unicodeFeld.length, UnicodeTool.createComboBoxUCode(-5, 1000).getItemCount());
		assertEquals(UnicodeTool.unicodeFeld.length, Arrays.stream(UnicodeTool.unicodeFeld).distinct().count());
	}
}
