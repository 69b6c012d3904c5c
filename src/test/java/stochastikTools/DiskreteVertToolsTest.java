/*
 * Checks binomial, hypergeometric, Poisson and geometric probabilities against closed forms,
 * together with where each reaches its maximum and how high that maximum is.
 */
package stochastikTools;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DiskreteVertToolsTest {

	@Test
	void binomialverteilung() {
		double summe = 0;
		for (int k = 0; k <= 12; k++) summe += DiskreteVertTools.binVert(12, 0.4, k);
		assertEquals(1, summe, 1e-12);
		// 792 is C(12,5); the expected mode is floor((12+1)*0.4) = 5.
		assertEquals(792 * Math.pow(0.4, 5) * Math.pow(0.6, 7), DiskreteVertTools.binVert(12, 0.4, 5), 1e-15);
		assertEquals(5, DiskreteVertTools.kMaxBinVert(12, 0.4));
		assertEquals(DiskreteVertTools.binVert(12, 0.4, 5), DiskreteVertTools.maxBinVert(12, 0.4));
		assertEquals(1, DiskreteVertTools.binVert(5, 0, 0));
		assertEquals(1, DiskreteVertTools.binVert(5, 1, 5));
		// With large n the result must not overflow to infinity or NaN.
		assertTrue(Double.isFinite(DiskreteVertTools.binVert(2000, 0.5, 1000)));
	}

	@Test
	void hypergeometrischPoissonGeometrisch() {
		// C(30,7) C(20,5) / C(50,12)
		assertEquals(2035800.0 * 15504 / 121399651100L, DiskreteVertTools.hyperGeoVert(12, 50, 30, 7), 1e-12);
		// 13 successes are impossible in only 12 draws.
		assertEquals(0, DiskreteVertTools.hyperGeoVert(12, 50, 30, 13));
		// Mean n*M/N = 12*30/50 = 7.2.
		assertEquals(7.2, DiskreteVertTools.erwartungswertHypGeoVert(12, 50, 30), 1e-12);
		assertEquals(7, DiskreteVertTools.kMaxHypGeoVert(12, 50, 30));
		// Poisson with lambda 3 at k=2 gives 3^2/2! * e^-3.
		assertEquals(4.5 * Math.exp(-3), DiskreteVertTools.poissonVert(3, 2), 1e-15);
		assertEquals(3, DiskreteVertTools.kMaxPoissonVert(3.5));
		assertTrue(DiskreteVertTools.poissonVert(3, 800) >= 0);
		assertEquals(0.25, DiskreteVertTools.geometrischeVert(0.25, 0), 1e-15);
		// k counts failures before the first success, so P = 0.75^k * 0.25 and the largest value
		// lies at k=0.
		assertEquals(0.75 * 0.75 * 0.75 * 0.25, DiskreteVertTools.geometrischeVert(0.25, 3), 1e-15);
		assertEquals(0.25, DiskreteVertTools.maxGeometrischeVert(12, 0.25), 1e-15);
	}
}
