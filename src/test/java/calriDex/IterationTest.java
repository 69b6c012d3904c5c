/*
 * GUI tests of the iteration tools: fixed-point iteration, Newton, secant, regula falsi,
 * bisection, the Mandelbrot orbit and the logistic equation. A method is chosen by its name in
 * comboBoxIteration and run with the iterate button, and its values are read from the xiTab table.
 * The graph and cobweb buttons are then checked by pixel colours at points worked out from the
 * first iterates. One test resets the static NumerikTools.nullSt, so the run starts as it would
 * right after the program starts.
 */
package calriDex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;

import javax.swing.JComboBox;
import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

import numerikNullstIntAbl.NumerikTools;
import punkteArrayListenTools.PunkteTabelle;

class IterationTest extends ProgrammTestBasis {

	/**
	 * Chooses the method by its display text, on the event thread.
	 */
	void verfahren(String name) {
		JComboBox<?> box = feld("comboBoxIteration");
		imEdt(() -> box.setSelectedItem(name));
	}

	/**
	 * Scans every row and keeps the last non-null value of column 1, since the table may have more
	 * rows than values.
	 */
	String letzterWert() {
		PunkteTabelle tab = feld("xiTab");
		return imEdt(() -> {
			String letzter = null;
			for (int ze = 0; ze < tab.tablePunkte.getRowCount(); ze++)
				if (tab.tablePunkte.getValueAt(ze, 1) != null) letzter = (String) tab.tablePunkte.getValueAt(ze, 1);
			return letzter;
		});
	}

	@Test
	void fixpunktNewtonUndGraphen() {
		// x = cos(x) from x0 = 1: cos 1 = 0,54, and the fixed point is about 0,739.
		eingabe(feld("tfTermf"), "cos(x)");
		eingabe(feld("tfx0"), "1");
		klick(mitTooltip("Führe Iterationsverfahren aus"));
		PunkteTabelle tab = feld("xiTab");
		assertEquals("1", zelle(tab.tablePunkte, 0, 1));
		assertEquals("0,54", zelle(tab.tablePunkte, 1, 1));
		assertEquals("f=cos(x)", zelle(tab.tablePunkte, 1, 2));
		assertEquals("0,739", letzterWert());

		// The graph plots n against x(n): (1; 0,54) and (2; cos 0,54 = 0,858).
		klick(mitTooltip("Zeichne Graph f(x) der Iteration"));
		assertFarbe(1, 0.54, Color.RED);
		assertFarbe(2, 0.858, Color.RED);
		klick(mitTooltip("Zeichne CobWebGraph x(n);x(n+1) der Iteration"));
		assertFarbe(0.77, 0.54, Color.RED); // waagerecht von (1; 0,54) zur Diagonalen
		assertFarbe(0.54, 0.7, Color.RED); // senkrecht von der Diagonalen zum Graphen

		eingabe(feld("tfTermf"), "x²-2");
		// Newton on x² - 2 from 1: 1 - (-1)/2 = 1,5, converging to √2 = 1,414.
		verfahren("f(x)=0 Newton");
		klick(mitTooltip("Führe Iterationsverfahren aus"));
		assertEquals("1,5", zelle(((PunkteTabelle) feld("xiTab")).tablePunkte, 1, 1));
		assertEquals("1,414", letzterWert());
		klick(mitTooltip("Zeichne CobWebGraph x(n);x(n+1) der Iteration"));
		assertFarbe(1.25, -0.5, Color.RED); // Tangente in (1; -1) bis zur Achse bei 1,5
	}

	@Test
	void einschliessendeVerfahren() {
		eingabe(feld("tfTermf"), "x²-2");
		eingabe(feld("tfa"), "1");
		eingabe(feld("tfb"), "2");
		// With f(1) = -1 and f(2) = 2, the secant and regula falsi give 1 + 1/3 = 1,333 as the
		// third value and bisection gives the midpoint 1,5; row 1 holds b = 2 for all three.
		String[] verfahren = { "f(x)=0 Sekante", "f(x)=0 reg.falsi", "f(x)=0 Bisektion" };
		String[] dritter = { "1,333", "1,333", "1,5" };
		for (int i = 0; i < 3; i++) {
			verfahren(verfahren[i]);
			klick(mitTooltip("Führe Iterationsverfahren aus"));
			PunkteTabelle tab = feld("xiTab");
			assertEquals("2", zelle(tab.tablePunkte, 1, 1));
			assertEquals(dritter[i], zelle(tab.tablePunkte, 2, 1));
			assertEquals("1,414", letzterWert());
		}
		// After the loop the cobweb belongs to bisection.
		klick(mitTooltip("Zeichne CobWebGraph x(n);x(n+1) der Iteration"));
		// gestrichelt senkrecht bei der ersten Mitte 1,5 bis f(1,5) = 0,25
		assertTrue(farbeBei(1.5, 0.05, Color.RED) || farbeBei(1.5, 0.2, Color.RED));

		// a und b schließen keine Nullstelle ein: die Meldung des Programms
		eingabe(feld("tfa"), "2");
		// f(2) = 2 and f(3) = 7 share a sign, so the program answers with a message dialog instead
		// of iterating.
		eingabe(feld("tfb"), "3");
		JDialog d = klickMitDialog(() -> ((javax.swing.JButton) mitTooltip("Führe Iterationsverfahren aus")).doClick());
		assertTrue(text(d).startsWith("f(a) und f(b) haben dasselbe Vorzeichen"), text(d));
		bestaetige(d);
	}

	@Test
	void mandelbrotOrbitUndLogistischeGleichung() {
		NumerikTools.nullSt = null; // wie nach dem Start: der Orbit ist die erste Iteration
		// z starts at 0, so row 1 is c = -0,5 + 0,3i; z² + c has the real part 0,25 - 0,09 - 0,5 =
		// -0,34 and the imaginary part -0,3 + 0,3 = 0.
		verfahren("z=z²+c Mandel");
		klick(mitTooltip("Führe Iterationsverfahren aus"));
		PunkteTabelle tab = feld("xiTab");
		assertEquals("zRe(i)", tab.tablePunkte.getColumnName(1));
		assertEquals("-0,5", zelle(tab.tablePunkte, 1, 1));
		assertEquals("0,3", zelle(tab.tablePunkte, 1, 2));
		assertEquals("-0,34", zelle(tab.tablePunkte, 2, 1));
		klick(mitTooltip("Zeichne CobWebGraph x(n);x(n+1) der Iteration"));
		// The cobweb view is expected to start at x = -2,12; (0; 2) is the point where |z| = 2
		// meets the imaginary axis.
		assertEquals(-2.12, ((MeinValvoTix) feld("kos")).getXa(), 1e-12);
		assertFarbe(-0.5, 0.3, Color.RED);
		assertFarbe(0, 2, Color.GRAY);

		// c = 1 + i entkommt nach zwei Schritten: die Tabelle hat mehr Zeilen als Werte
		eingabe(feld("tfMandelcRe"), "1");
		eingabe(feld("tfMandelcIm"), "1");
		klick(mitTooltip("Führe Iterationsverfahren aus"));
		klick(mitTooltip("Zeichne Graph f(x) der Iteration"));
		assertFarbe(2, 1, Color.RED);

		// x(n+1) = 2,8·x(n)·(1 - x(n)) from 0,2 gives 2,8·0,2·0,8 = 0,448 and settles at 1 - 1/2,8
		// = 0,643, still there in row 1000.
		verfahren("x=kx(1-x) Log.Gl");
		klick(mitTooltip("Führe Iterationsverfahren aus"));
		tab = feld("xiTab");
		assertEquals("0,2", zelle(tab.tablePunkte, 0, 1));
		assertEquals("0,448", zelle(tab.tablePunkte, 1, 1));
		assertEquals("k = 2,8", zelle(tab.tablePunkte, 1, 2));
		assertEquals("0,643", zelle(tab.tablePunkte, 4, 2));
		assertEquals("0,643", zelle(tab.tablePunkte, 1000, 1));
		klick(mitTooltip("Zeichne CobWebGraph x(n);x(n+1) der Iteration"));
		// f(0,5) = 2,8·0,25 = 0,7 lies on the blue parabola.
		assertEquals(-0.05, ((MeinValvoTix) feld("kos")).getXa(), 1e-12);
		assertFarbe(0.5, 0.7, Color.BLUE); // f(x) = 2,8x(1-x)
		assertFarbe(0.3, 0.448, Color.RED); // waagerecht von (0,2; 0,448) zur Diagonalen
	}
}
