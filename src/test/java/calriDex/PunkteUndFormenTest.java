/*
 * Tests drawing from the point list: punkte writes coordinates into the table, then buttons found
 * by their tooltips draw points, centroid, regression line, segments, an arrow, rectangles,
 * ellipses and Bezier curves, each checked by the colour near an expected point. punkte clears the
 * table before writing, so every group starts from exactly the points it lists. The program's own
 * messages for an empty list and for too few points are read from their dialogs.
 */
package calriDex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class PunkteUndFormenTest extends ProgrammTestBasis {

	@Test
	void punkteSchwerpunktUndRegressionsgerade() {
		klick(mitTooltip("PunkteListe erstellen"));
		punkteArrayListenTools.PunkteTabelle tab = feld("pktTab");
		assertTrue(tab.pktFrame.isShowing());
		// All four points lie on y = 2x + 1, and their centroid is (12/4, 28/4) = (3, 7).
		punkte(1, 3, 2, 5, 3, 7, 6, 13);
		klick(mitTooltip("Punkte aus Punkteliste einzeichnen"));
		assertFarbe(2, 5, Color.RED);
		klick(mitTooltip("Schwerpunkt einzeichnen"));
		assertFarbe(3, 7, Color.RED);
		klick(mitTooltip("Regressionsgerade einzeichnen"));
		// The label text must appear both in the text field and in the string the plot panel
		// draws; r = 1 because the fit is exact.
		assertEquals("LinReg:   y = 2·x + 1   r = 1", ((JTextField) feld("tfTextInGrafik")).getText());
		assertEquals("LinReg:   y = 2·x + 1   r = 1", ((MeinValvoTix) feld("kos")).ketteTextEingabe);
		// (-3, -5) lies on y = 2x + 1 well away from the points, so blue there comes from the
		// drawn line.
		assertFarbe(-3, -5, Color.BLUE);

		// leere Punkteliste: die Meldung des Programms
		punkte();
		// The dialog is modal, so the click is posted later and the dialog is found by polling.
		JDialog d = klickMitDialog(() -> ((javax.swing.JButton) mitTooltip("Regressionsgerade einzeichnen")).doClick());
		assertEquals("Punkteliste leer !", text(d));
		bestaetige(d);
	}

	@Test
	void formenAusDerPunkteliste() {
		// P0 = (-6, -6), P1 = (-2, -2), P2 = (2, 6), P3 = (6, -2); the midpoints of the two
		// segments are (-4, -4) and (4, 2).
		punkte(-6, -6, -2, -2, 2, 6, 6, -2);
		klick(mitTooltip("Strecke - von P0 nach P1"));
		assertFarbe(-4, -4, Color.BLUE);
		klick(mitTooltip("Strecke - von P2 nach P3"));
		assertFarbe(4, 2, Color.BLUE);
		klick(mitTooltip("Pfeil - von P0 nach P1"));
		assertFarbe(-2.3, -2.3, Color.BLUE);
		klick(mitTooltip("Rechteck - Eckpunkte P0,P1"));
		assertFarbe(-6, -4, Color.BLUE);
		// Before filling, the inside of the rectangle must still be white; afterwards the test
		// requires red above 230 and blue below 230 at the same pixel.
		assertEquals(Color.WHITE, pixel(-3.7, -3.3));
		klick(mitTooltip("gefülltes Rechteck - Eckpunkte P0,P1"));
		Color innen = pixel(-3.7, -3.3);
		assertTrue(innen.getBlue() < 230 && innen.getRed() > 230, innen.toString());

		// The corners (-6, 6) and (6, -6) give a circle of radius 6 around the origin; (-5.5, 5.5)
		// lies about 7.8 from the centre, outside the outline.
		punkte(-6, 6, 6, -6, 0, 6, 0, 0);
		klick(mitTooltip("Ellipse - Eckpunkte(linksoben, rechtsunten) P0,P1"));
		assertFarbe(0, 6, Color.BLUE);
		assertFarbe(-6, 0, Color.BLUE);
		assertFalse(farbeBei(-5.5, 5.5, Color.BLUE));
		klick(mitTooltip("gefüllte Ellipse - Eckpunkte(linksoben, rechtsunten) P0,P1"));
		assertTrue(pixel(3.3, 3.7).getBlue() < 230);

		// Bezierkurven: durch P0 und P2 mit Kontrollpunkt P1 bzw. durch P0 und P3
		punkte(-4, 0, 0, 8, 4, 0, 6, 6);
		klick(mitTooltip("Bezierkurve durch P0,P2; Kontrollpunkt: P1"));
		assertFarbe(0, 4, Color.BLUE);
		// For the cubic curve, (P0 + 3P1 + 3P2 + P3)/8 = (0, -1.5).
		punkte(-6, -6, -6, 0, 6, 0, 6, -6);
		klick(mitTooltip("Bezierkurve durch P0,P3; Kontrollpunkte: P1,P2"));
		assertFarbe(0, -1.5, Color.BLUE);

		// zu wenige Punkte: die Meldung des Programms
		punkte(1, 1);
		JDialog d = klickMitDialog(() -> ((javax.swing.JButton) mitTooltip("Strecke - von P0 nach P1")).doClick());
		assertEquals("Erst 2 Punkte in der Punkteliste definieren !", text(d));
		bestaetige(d);

		// gefülltes Pixel-Rechteck: innen die verlangte Farbe, nicht die zuletzt gesetzte
		MeinValvoTix kos = feld("kos");
		// Works in pixels directly: the fill must use the colour passed in, so pixel (20, 20) must
		// match green exactly.
		imEdt(() -> kos.zeichneRechteck2DPix(10, 10, 30, 30, 1f, MeinValvoTix.LinienArt.SOLID, Color.GREEN, true));
		assertEquals(Color.GREEN.getRGB(), MeinValvoTix.bufKos.getRGB(20, 20));
	}
}
