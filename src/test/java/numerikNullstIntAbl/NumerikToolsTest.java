/*
 * Tests NumerikTools, which keeps its inputs and results in static fields: integrals read the term
 * from stringFkt and the parameter from tParam, and the other methods write lines, circle values
 * and point lists into fields such as m, b, nullSt or ePkteHX. Each call overwrites those results,
 * so every check sets its inputs just before the call and reads the results before the next call.
 * Terms are passed either raw or after FParser.scan, which turns the parameter t into k.
 */
package numerikNullstIntAbl;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import fktParser.FParser;

class NumerikToolsTest {

	/**
	 * For f(x) = x³ - 3x at x = 2: f' = 3·4 - 3 = 9, f'' = 6x = 12 and f''' = 6.
	 */
	private static final String X3_3X = FParser.scan("x³-3x");

	@Test
	void ableitungenUndKruemmung() {
		assertEquals(9, NumerikTools.f1Strich(X3_3X, 2, 0), 1e-8);
		assertEquals(12, NumerikTools.f2Strich(X3_3X, 2, 0), 1e-6);
		assertEquals(6, NumerikTools.f3Strich(X3_3X, 2, 0), 1e-4);
		// The curvature of x² at 0 is 2/(1+0)^1.5 = 2.
		assertEquals(2, NumerikTools.kruemmung("x^2", 0, 0), 1e-6);
		// der Parameter t steht nach scan als k im Term
		assertEquals(3, NumerikTools.f1Strich(FParser.scan("tx"), 5, 3), 1e-9);
	}

	@Test
	void integraleAuchUneigentlichUndBogenlaenge() {
		// Both inputs must be set before each integral call.
		NumerikTools.tParam = 1;
		NumerikTools.stringFkt = "x^2";
		assertEquals(9, NumerikTools.gaussKronrodIntegral(0, 3, 1e-15), 1e-12);
		assertEquals(9, NumerikTools.adaptIntSimpson(0, 3, 1e-10), 1e-9);
		// x^(-1/2) is unbounded at 0 with integral 2 over [0, 1]; Simpson gets the looser 1e-3
		// tolerance.
		NumerikTools.stringFkt = FParser.scan("x^(-1/2)");
		assertEquals(2, NumerikTools.gaussKronrodIntegral(0, 1, 1e-15), 1e-6);
		assertEquals(2, NumerikTools.adaptIntSimpson(0, 1, 1e-10), 1e-3);
		NumerikTools.stringFkt = "abs(" + FParser.scan("tx") + ")";
		NumerikTools.tParam = 2;
		// |2x| from -2 to 1 gives 4 + 1 = 5, so the difference is 4.
		assertEquals(4, NumerikTools.gaussKronrodIntegral(-2, 1, 1e-15) - 1, 1e-9);
		// The line y = 4x/3 from 0 to 3 has length √(3² + 4²) = 5.
		assertEquals(5, NumerikTools.bogenLaenge(FParser.scan("4/3x"), 0, 0, 3, 1e-9), 1e-9);
	}

	@Test
	void sekanteTangenteNormaleKruemmungskreis() {
		// For x² between 1 and 3: slope (9-1)/2 = 4, intercept 1 - 4 = -3, and yq = f(3) = 9.
		NumerikTools.berechneSekantenWerte("x^2", 1, 3, 0);
		assertEquals(4, NumerikTools.m, 1e-12);
		assertEquals(-3, NumerikTools.b, 1e-12);
		assertEquals(9, NumerikTools.yq, 1e-12);
		NumerikTools.berechneTangentenWerte("x^2", 1, 0);
		assertEquals(2, NumerikTools.m, 1e-9);
		assertEquals(-1, NumerikTools.b, 1e-9);
		// At x = 1 the tangent slope is 2, so the normal has slope -1/2 and passes (1, 1): b =
		// 1.5.
		NumerikTools.berechneNormalenWerte("x^2", 1, 0);
		assertEquals(-0.5, NumerikTools.m, 1e-9);
		assertEquals(1.5, NumerikTools.b, 1e-9);
		// At x = 0 the tangent is flat, so the normal slope is not finite.
		NumerikTools.berechneNormalenWerte("x^2", 0, 0);
		assertFalse(Double.isFinite(NumerikTools.m));
		// The curvature circle of x² at 0 has radius 1/2 and centre (0, 1/2).
		NumerikTools.berechneKruemmungsWerte("x^2", 0, 0);
		assertEquals(0, NumerikTools.xm, 1e-9);
		assertEquals(0.5, NumerikTools.ym, 1e-7);
		assertEquals(0.5, NumerikTools.radius, 1e-7);
	}

	@Test
	void nullstellenEinmalAufsteigendAuchBeruehrstellen() {
		// Roots are collected in ascending order; the double root of (x-1)² must appear only once.
		NumerikTools.nullstellenNewton(FParser.scan("x³-x"), -2, 2, 0);
		assertListe(List.of(-1.0, 0.0, 1.0), NumerikTools.nullSt);
		NumerikTools.nullstellenNewton("x*x-2*x+1", -3, 3, 0);
		assertListe(List.of(1.0), NumerikTools.nullSt);
		// Pol und Sprung sind keine Nullstellen
		NumerikTools.nullstellenNewton("1/x", -1, 2, 0);
		assertTrue(NumerikTools.nullSt.isEmpty());
		NumerikTools.nullstellenNewton("floor(x)-0.5", -1, 2, 0);
		assertTrue(NumerikTools.nullSt.isEmpty());
	}

	@Test
	void iterationsverfahren() throws Exception {
		// nullSt starts with the start value 1; Newton must reach √2 within fewer than 12 entries.
		NumerikTools.zeroNewtonIter("x^2-2", 1, 0);
		assertEquals(1.0, NumerikTools.nullSt.get(0));
		assertEquals(Math.sqrt(2), last(NumerikTools.nullSt), 1e-15);
		assertTrue(NumerikTools.nullSt.size() < 12);
		NumerikTools.fixpunktIter("cos(x)", 1, 0);
		assertEquals(0.7390851332151607, last(NumerikTools.nullSt), 1e-14);
		// The first secant step from 1 and 2 is 2 - 2·1/(2-(-1)) = 4/3; regula falsi starts the
		// same way.
		NumerikTools.zeroSekanteIter("x^2-2", 1, 2, 0);
		assertEquals(List.of(1.0, 2.0), NumerikTools.nullSt.subList(0, 2));
		assertEquals(4 / 3., NumerikTools.nullSt.get(2), 1e-15);
		assertEquals(Math.sqrt(2), last(NumerikTools.nullSt), 1e-15);
		// f(1.5) = 0.25 > 0 keeps [1, 1.5], so the next midpoint is 1.25.
		NumerikTools.zeroBisektionIter("x^2-2", 1, 2, 0);
		assertEquals(1.5, NumerikTools.nullSt.get(2));
		assertEquals(1.25, NumerikTools.nullSt.get(3));
		assertEquals(Math.sqrt(2), last(NumerikTools.nullSt), 1e-15);
		NumerikTools.zeroRegulaFalsiIter("x^2-2", 1, 2, 0);
		assertEquals(4 / 3., NumerikTools.nullSt.get(2), 1e-15);
		assertEquals(Math.sqrt(2), last(NumerikTools.nullSt), 1e-14);
		// x² - 2 has the same sign at both ends of [2, 3] and of [-3, 3], so both calls must
		// throw.
		assertThrows(Exception.class, () -> NumerikTools.zeroBisektionIter("x^2-2", 2, 3, 0));
		assertThrows(Exception.class, () -> NumerikTools.zeroRegulaFalsiIter("x^2-2", -3, 3, 0));
		// Divergenz: der nicht endliche Wert bleibt als letzter in der Liste
		NumerikTools.fixpunktIter("x^2", 3, 0);
		assertTrue(Double.isInfinite(last(NumerikTools.nullSt)));
		// The list holds the start value and 1000 steps, which settle at the fixed point 1 -
		// 1/2.8.
		NumerikTools.logistischeGleichung(2.8, 0.2);
		assertEquals(1001, NumerikTools.nullSt.size());
		assertEquals(1 - 1 / 2.8, last(NumerikTools.nullSt), 1e-12);
		// For c = 1 + i: z1 = 1 + i and z2 = (1+i)² + c = 1 + 3i, whose size is above 2, so the
		// orbit stops after three entries; c = -0.5 + 0.3i stays bounded for all 300 steps.
		NumerikTools.orbitMandelbrot(1, 1, 300);
		assertEquals(List.of(0.0, 1.0, 1.0), NumerikTools.ePkteHX.subList(0, 3));
		assertEquals(List.of(0.0, 1.0, 3.0), NumerikTools.ePkteHY.subList(0, 3));
		assertEquals(3, NumerikTools.ePkteHX.size());
		NumerikTools.orbitMandelbrot(-0.5, 0.3, 300);
		assertEquals(301, NumerikTools.ePkteHX.size());
	}

	@Test
	void extremUndWendepunkteAuchFuerScharen() {
		// Both precision settings must give the maximum (-1, 2), the minimum (1, -2) and one
		// inflection at the origin in the RL lists.
		for (boolean genau : new boolean[] { true, false }) {
			NumerikTools.relEPWP(X3_3X, -3, 3, 1, 1, 1, genau);
			assertListe(List.of(-1.0), NumerikTools.ePkteHX);
			assertListe(List.of(2.0), NumerikTools.ePkteHY);
			assertListe(List.of(1.0), NumerikTools.ePkteTX);
			assertListe(List.of(-2.0), NumerikTools.ePkteTY);
			assertListe(List.of(0.0), NumerikTools.wPkteRLX);
			assertListe(List.of(0.0), NumerikTools.wPkteRLY);
			assertTrue(NumerikTools.wPkteLRX.isEmpty());
		}
		// -x³+kx für k = 1, 2, 3: Hochpunkt bei sqrt(k/3), LR-Wendepunkt bei 0; Pol ohne Extremum
		NumerikTools.relEPWP(FParser.scan("-x³+tx"), -3, 3, 1, 3, 1, false);
		assertListe(List.of(Math.sqrt(1 / 3.), Math.sqrt(2 / 3.), 1.0), NumerikTools.ePkteHX);
		assertEquals(3, NumerikTools.wPkteLRX.size());
		// The pole of 1/x² must not produce an extremum, nor the pole of 1/x an inflection point.
		NumerikTools.relEPWP("1/x^2", -1, 1.5, 0, 0, 0, false);
		assertTrue(NumerikTools.ePkteHX.isEmpty() && NumerikTools.ePkteTX.isEmpty());
		NumerikTools.relEPWP("1/x", -1, 1.5, 0, 0, 0, true);
		assertTrue(NumerikTools.wPkteLRX.isEmpty() && NumerikTools.wPkteRLX.isEmpty());
	}

	private static double last(List<Double> l) {
		return l.get(l.size() - 1);
	}

	/**
	 * Sizes are compared first so a missing or extra point fails clearly; elements are then
	 * compared with tolerance 5e-7.
	 */
	private static void assertListe(List<Double> erwartet, List<Double> ist) {
		assertEquals(erwartet.size(), ist.size(), ist.toString());
		for (int i = 0; i < ist.size(); i++)
			assertEquals(erwartet.get(i), ist.get(i), 5e-7, ist.toString());
	}
}
