/*
 * Tests the start state and the coordinate system: the graph of f drawn on start, range fields,
 * the origin buttons, reset, the size spinner, axis label, the message for a bad range, zooming by
 * wheel and by dragged rectangle, and setting points by mouse click. Fields are read by reflection
 * and changes go through the event thread, and every check looks at the plot panel's range or at
 * colours in its image.
 */
package calriDex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import textFelderTools.MeinDoubleTextFeld;

class StartUndKoordinatensystemTest extends ProgrammTestBasis {

	@Test
	void startZeigtKoordinatensystemMitDemGraphenVonF() {
		assertTrue(gui.isShowing());
		// f(x,t) = tx(25t-x²)/50 mit t = 1: f(3) = 0,96, f(5) = 0
		assertFarbe(3, 0.96, Color.BLUE);
		assertFarbe(5, 0, Color.BLUE);
		// f is 0.96 at x = 3, so (3, 3) must stay free of blue.
		assertFalse(farbeBei(3, 3, Color.BLUE));
		// Achsen schwarz
		assertFarbe(0, 6.5, Color.BLACK);
	}

	@Test
	void bereichUrsprungGroesseUndZuruecksetzen() {
		MeinValvoTix kos = feld("kos");
		eingabe(feld("tfxa"), "-4");
		// The new xa must also appear in tfStartF, and f(-2) = -2·21/50 = -0.84 must still be
		// drawn.
		assertEquals(-4, kos.getXa());
		assertEquals(-4, ((MeinDoubleTextFeld) feld("tfStartF")).getValue());
		assertFarbe(-2, -0.84, Color.BLUE);

		// The button is picked by its position inside the panel titled Koordinatensystem, so
		// moving it in the layout breaks this line.
		klick(imFeld("Koordinatensystem", 196, 67)); // Ursprung Mitte unten
		assertEquals(-6, kos.getXa(), 1e-12);
		assertEquals(-0.5, kos.getYa(), 1e-12);
		assertEquals(15.5, kos.getYe(), 1e-12);

		klick(mitTooltip("Kos zurücksetzen"));
		assertEquals(-8, kos.getXa());
		// Setting the spinner to 15 gives xa = -7.5 from the reset range starting at -8, while the
		// panel stays 600 pixels wide.
		imEdt(() -> ((JSpinner) mitTooltip("x-Bereich des KOS variieren")).setValue(15));
		assertEquals(-7.5, kos.getXa(), 1e-12);
		assertEquals(600, kos.getWidth());

		imEdt(() -> ((JComboBox<?>) feld("comboBoxRaster")).setSelectedIndex(0));
		eingabe(feld("tfRechtsAchse"), "t");
		assertEquals("t", kos.xKet);

		// falsche Eingabe: die eigene Meldung des Programms
		eingabe(feld("tfxe"), "-9");
		// A range with xe below xa is reported in the text field rather than in a dialog.
		assertEquals("xa muss kleiner als xe sein !", ((JTextField) feld("tfTextInGrafik")).getText());
	}

	@Test
	void zoomMitMausradRechteckUndPunkteKlicken() {
		MeinValvoTix kos = feld("kos");
		// One wheel step up at pixel (320, 320) moves xa from the default -8 to -4 and ye to 4.
		imEdt(() -> kos.dispatchEvent(new MouseWheelEvent(kos, MouseEvent.MOUSE_WHEEL, 0, 0, 320, 320, 0, false,
				MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -1)));
		assertEquals(-4, kos.getXa());
		assertEquals(4, kos.getYe());

		// Zoomrechteck von Pixel (80, 80) bis (240, 240): x von -3 bis -1, y von 1 bis 3
		maus(MouseEvent.MOUSE_PRESSED, 80, 80, 0);
		maus(MouseEvent.MOUSE_DRAGGED, 240, 240, MouseEvent.BUTTON1_DOWN_MASK);
		maus(MouseEvent.MOUSE_RELEASED, 240, 240, 0);
		assertEquals(-3, kos.getXa(), 1e-9);
		assertEquals(-1, kos.getXe(), 1e-9);
		assertEquals(1, kos.getYa(), 1e-9);
		assertEquals(3, kos.getYe(), 1e-9);

		klick(mitTooltip("Kos zurücksetzen"));
		klick(mitTooltip("ermöglicht Setzen von Punkten durch Mausklick"));
		// ein Zahlenfeld hat den Fokus; der erste Klick öffnet die Punkteliste, der Punkt bleibt im Bild
		imEdt(() -> ((JTextField) feld("tfyscl")).requestFocusInWindow());
		warte();
		// After reset, at 40 pixels per unit, pixel (400, 200) is (400/40 - 8, 8 - 200/40) = (2,
		// 3); the second click at (240, 440) gives (-2, -3).
		maus(MouseEvent.MOUSE_PRESSED, 400, 200, 0);
		maus(MouseEvent.MOUSE_RELEASED, 400, 200, 0);
		warte();
		assertFarbe(2, 3, Color.RED);
		maus(MouseEvent.MOUSE_PRESSED, 240, 440, 0);
		maus(MouseEvent.MOUSE_RELEASED, 240, 440, 0);
		punkteArrayListenTools.PunkteTabelle tab = feld("pktTab");
		// Column 1 holds x and column 2 holds y; whole numbers appear without a decimal part.
		assertEquals("2", zelle(tab.tablePunkte, 0, 1));
		assertEquals("3", zelle(tab.tablePunkte, 0, 2));
		assertEquals("-2", zelle(tab.tablePunkte, 1, 1));
		assertEquals("-3", zelle(tab.tablePunkte, 1, 2));
		assertFarbe(-2, -3, Color.RED);
	}
}
