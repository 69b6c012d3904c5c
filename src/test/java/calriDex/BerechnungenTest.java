/*
 * GUI tests of the computations for one function on the running program: values and derivatives at
 * a, integrals, arc length, tangent, normal, secant, curvature circle, filled areas, volumes of
 * revolution and tables of zeros, extrema, inflection points and values. Inputs go in through the
 * text fields. Results are read from tfTextInGrafik, the PunkteTabelle windows and pixel colours
 * of the graph. Each step builds on the field values left by the step before it, so their order
 * matters.
 */
package calriDex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import punkteArrayListenTools.PunkteTabelle;

class BerechnungenTest extends ProgrammTestBasis {

	/** das Ergebnis im Textfeld; ein Klick im Textmodus setzt eben diesen Text in die Grafik */
	String ergebnis() {
		// The text field and the pending text of the graph must agree, so a later click in text
		// mode would place this same result.
		String s = imEdt(() -> ((JTextField) feld("tfTextInGrafik")).getText());
		assertEquals(s, ((MeinValvoTix) feld("kos")).ketteTextEingabe);
		return s;
	}

	/**
	 * Sets the term of f and the interval ends a and b.
	 */
	void f(String term, String a, String b) {
		eingabe(feld("tfTermf"), term);
		eingabe(feld("tfa"), a);
		eingabe(feld("tfb"), b);
	}

	@Test
	void werteAbleitungenIntegraleUndGeraden() {
		f("x²", "1", "3");
		// The buttons at x = 11, 43 and 75 in Berechnungen / Tools give f(a), f'(a) and f''(a);
		// for x² at a = 1 these are 1, 2 and 2.
		klick(imFeld("Berechnungen / Tools", 11, 46));
		assertEquals("f(1.0) = 1", ergebnis());
		klick(imFeld("Berechnungen / Tools", 43, 46));
		assertEquals("f '(1.0) = 2", ergebnis());
		klick(imFeld("Berechnungen / Tools", 75, 46));
		assertEquals("f ''(1.0) = 2", ergebnis());
		// ∫x² over [1; 3] = (27 - 1)/3 = 8,667; f has no sign change there, so the area is the
		// same.
		klick(mitTooltip("Integral über f,g in [a,b]"));
		assertEquals("\u222Bfdx = 8,667  A = 8,667", ergebnis());
		klick(mitTooltip("Bogenlänge über f in [a,b]"));
		assertEquals("Bogenlänge f = 8,268", ergebnis());
		// The tangent at (1; 1) has slope 2, so y = 2x - 1; (3; 5) lies on the blue line, and the
		// green mark sits at (1; 1).
		klick(mitTooltip("Tangente an P(a;f(a))"));
		assertEquals("Tangente:  y = 2·x - 1", ergebnis());
		assertFarbe(3, 5, Color.BLUE);
		assertFarbe(1, 1, Color.GREEN);
		// The normal slope -1/2 through (1; 1) gives y = -0,5x + 1,5; the secant through (1; 1)
		// and (3; 9) has slope 4, giving y = 4x - 3.
		klick(mitTooltip("Normale an P(a;f(a))"));
		assertEquals("Normale:  y = -0,5·x + 1,5", ergebnis());
		klick(mitTooltip("Sekante durch P(a;f(a)) und Q(b;f(b))"));
		assertEquals("Sekante:  y = 4·x - 3", ergebnis());
		// At a = 0 the slope is 0, so the normal is the vertical line x = 0.
		eingabe(feld("tfa"), "0");
		klick(mitTooltip("Normale an P(a;f(a))"));
		assertEquals("Normale:  x = 0", ergebnis());
		// The curvature radius is 1/f''(0) = 0,5 with centre (0; 0,5), and (0,5; 0,5) lies on that
		// circle.
		klick(mitTooltip("Krümmungskreis von f,g an der Stelle a"));
		assertTrue(ergebnis().endsWith("(y - 0,5)² = 0,5²"), ergebnis());
		assertFarbe(0.5, 0.5, Color.BLUE);

		// f-g: Integral und Fläche zwischen f und g in [-1, 1]
		f("x²", "-1", "1");
		eingabe(feld("tfTermg"), "1");
		imEdt(() -> ((JCheckBox) feld("checkBoxFktg")).setSelected(true));
		klick(mitTooltip("Integral über f,g in [a,b]"));
		// ∫(x² - 1) over [-1; 1] = 2/3 - 2 = -4/3; the area is its absolute value.
		assertEquals("\u222Bf-gdx = -1,333  A = 1,333", ergebnis());
		// Colours are taken before filling: (0,3; 0,6) lies between f and g, while (0,5; 0,1) lies
		// below f(0,5) = 0,25, outside the area.
		Color innen = pixel(0.3, 0.6), aussen = pixel(0.5, 0.1);
		klick(mitTooltip("Fläche füllen zwischen f und g in [a,b]"));
		// Filling must lower the blue channel inside by more than 20 and leave the outside pixel
		// unchanged.
		assertTrue(pixel(0.3, 0.6).getBlue() < innen.getBlue() - 20, pixel(0.3, 0.6).toString());
		assertEquals(aussen, pixel(0.5, 0.1));
		// b links von a: dieselbe Fläche
		eingabe(feld("tfa"), "1");
		// With the ends swapped, a = 1 and b = -1, the area must still be filled; this is checked
		// at x = -0,3.
		eingabe(feld("tfb"), "-1");
		innen = pixel(-0.3, 0.6);
		klick(mitTooltip("Fläche füllen zwischen f und g in [a,b]"));
		assertTrue(pixel(-0.3, 0.6).getBlue() < innen.getBlue() - 10, pixel(-0.3, 0.6).toString());

		// nur g = x²-4: Krümmungskreis in a = 1 mit der Marke auf g
		eingabe(feld("tfTermg"), "x²-4");
		eingabe(feld("tfa"), "1");
		// With f hidden the circle belongs to g, whose point at a = 1 is (1; -3).
		imEdt(() -> ((JCheckBox) feld("checkBoxFktf")).setSelected(false));
		klick(mitTooltip("Krümmungskreis von f,g an der Stelle a"));
		assertFarbe(1, -3, Color.GREEN);
	}

	@Test
	void rotationsvolumenUmDieXAchse() {
		eingabe(feld("tfTermf"), "x");
		eingabe(feld("tfStartF"), "0");
		eingabe(feld("tfEndeF"), "3");
		// π·∫x² over [0; 3] = 9π = 28,274; (2; -2) lies on the graph mirrored at the x-axis.
		klick(mitTooltip("Rotationsintegral; Rotation an der x-Achse;f in [tfStartF;tfEndeF]  g in [tfStartG;tfEndeG]"));
		assertEquals("V = π·∫f ²dx = π·9 = 28,274", ergebnis());
		assertFarbe(2, -2, Color.BLUE);
		// zwischen f = x und g = 1 auf [0; 3]
		eingabe(feld("tfTermg"), "1");
		eingabe(feld("tfStartG"), "0");
		eingabe(feld("tfEndeG"), "3");
		imEdt(() -> ((JCheckBox) feld("checkBoxFktg")).setSelected(true));
		// π·∫(x² - 1) over [0; 3] = π·(9 - 3) = 6π = 18,85.
		klick(mitTooltip("Rotationsintegral; Rotation an der x-Achse;f in [tfStartF;tfEndeF]  g in [tfStartG;tfEndeG]"));
		assertEquals("V = π·∫(f ² - g²)dx = π·6 = 18,85", ergebnis());
	}

	@Test
	void nullstellenExtremaWendepunkteUndWertetabelle() {
		f("x³-3x", "-3", "3");
		// x³ - 3x = x(x² - 3) has the zeros -√3, 0 and √3; row 0 holds the header, with the count
		// in column 2.
		klick(mitTooltip("Nullstellen/Schnittstellen f,g in [a,b]"));
		PunkteTabelle xi = feld("xiTab");
		assertEquals("3 gefunden", zelle(xi.tablePunkte, 0, 2));
		assertEquals("-1,732", zelle(xi.tablePunkte, 1, 1));
		assertEquals("0", zelle(xi.tablePunkte, 2, 1));
		assertEquals("1,732", zelle(xi.tablePunkte, 3, 1));
		// keine Nullstelle in [2; 3]: keine Zeile des ersten Ergebnisses bleibt
		eingabe(feld("tfa"), "2");
		// [2; 3] holds no zero, and the rows of the earlier three-zero result must be cleared.
		klick(mitTooltip("Nullstellen/Schnittstellen f,g in [a,b]"));
		assertEquals("keine gefunden !", zelle(xi.tablePunkte, 0, 1));
		assertEquals("null", zelle(xi.tablePunkte, 0, 2));
		assertEquals("null", zelle(xi.tablePunkte, 1, 1));
		eingabe(feld("tfa"), "-3");

		// f' = 3x² - 3 vanishes at ±1, giving the maximum (-1; 2) and the minimum (1; -2).
		klick(mitTooltip("Rel. Extrempunkte von ft , gt  in [a;b]"));
		PunkteTabelle tab = feld("pktTab");
		assertEquals("Rel.Hochpunkte", zelle(tab.tablePunkte, 0, 1));
		assertEquals("-1", zelle(tab.tablePunkte, 1, 1));
		assertEquals("2", zelle(tab.tablePunkte, 1, 2));
		assertEquals("Rel.Tiefpunkte", zelle(tab.tablePunkte, 2, 1));
		assertEquals("1", zelle(tab.tablePunkte, 3, 1));
		assertEquals("-2", zelle(tab.tablePunkte, 3, 2));

		// f'' = 6x vanishes only at 0, so row 2 stays empty.
		klick(mitTooltip("Wendepunkte von ft , gt  in [a;b]"));
		assertEquals("RL-Wendepunkte", zelle(tab.tablePunkte, 0, 1));
		assertEquals("1 gefunden", zelle(tab.tablePunkte, 0, 2));
		assertEquals("0", zelle(tab.tablePunkte, 1, 1));
		assertEquals("null", zelle(tab.tablePunkte, 2, 1));

		eingabe(feld("tfDeltax"), "1,5");
		// A step of 1,5 from -3 gives the rows -3, -1,5, 0 and 1,5; f(-3) = -18 and f(1,5) = 3,375
		// - 4,5 = -1,125.
		klick(mitTooltip("Wertetabelle von f in [a;b] ; Schrittweite = ∆x"));
		PunkteTabelle werte = feld("werteTab");
		assertEquals("-3", zelle(werte.tablePunkte, 0, 1));
		assertEquals("-18", zelle(werte.tablePunkte, 0, 2));
		assertEquals("1,5", zelle(werte.tablePunkte, 3, 1));
		assertEquals("-1,125", zelle(werte.tablePunkte, 3, 2));

		// Schnittpunkte von f und g
		eingabe(feld("tfTermg"), "x");
		imEdt(() -> ((JCheckBox) feld("checkBoxFktg")).setSelected(true));
		klick(mitTooltip("Nullstellen/Schnittstellen f,g in [a,b]"));
		assertEquals("Schnittpunkte(f,g)", zelle(xi.tablePunkte, 0, 1));
		assertEquals("2", zelle(xi.tablePunkte, 3, 1));
		assertEquals("2", zelle(xi.tablePunkte, 3, 2));
	}
}
