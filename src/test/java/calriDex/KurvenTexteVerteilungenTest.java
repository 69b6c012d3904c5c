/*
 * GUI tests of parameter and polar curves with their value table, of text placed into the graph,
 * and of the discrete and continuous distribution dialogs. Check boxes are switched on the event
 * thread, and dialogs are answered through bestaetige and abgebrochen. Results are read from text
 * fields, PunkteTabelle windows and pixels of MeinValvoTix.bufKos. A call of bestaetige with only
 * a dialog resolves to the inherited bestaetige(JDialog), since Java prefers a fixed-arity match
 * over the local varargs overload.
 */
package calriDex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import punkteArrayListenTools.PunkteTabelle;
import punkteArrayListenTools.WerteTabelle_txy;

class KurvenTexteVerteilungenTest extends ProgrammTestBasis {

	/**
	 * Sets a check box, found by field name, on the event thread.
	 */
	void waehle(String name, boolean an) {
		JCheckBox cb = feld(name);
		imEdt(() -> cb.setSelected(an));
	}

	String ergebnis() {
		return imEdt(() -> ((JTextField) feld("tfTextInGrafik")).getText());
	}

	/** füllt die Eingabefelder des Dialogs der Reihe nach und bestätigt ihn */
	static void bestaetige(JDialog d, String... werte) {
		// Fields are filled in component order, so werte needs one value for each text field; the
		// inherited bestaetige(JDialog) then closes the dialog.
		imEdt(() -> {
			int i = 0;
			for (java.awt.Component k : alle(d.getContentPane()))
				if (k instanceof JTextField) ((JTextField) k).setText(werte[i++]);
		});
		bestaetige(d);
	}

	@Test
	void parameterUndPolardarstellungMitWertetabelle() {
		// With f off and parameter mode on, the curve x(t) = 6cos(t), y(t) = 6sin(t) is plotted.
		waehle("checkBoxFktf", false);
		waehle("checkBoxZeichneParamXtYt", true);
		klick(mitSymbol("ok-plotte 55x28.png"));
		// x(t) = 6cos(t), y(t) = 6sin(t): Kreis mit Radius 6
		assertFarbe(6, 0, Color.BLUE);
		// (-4,243; 4,243) = 6·(cos 135°; sin 135°) lies on the circle, while (2; 2) inside it must
		// stay unpainted.
		assertFarbe(-4.243, 4.243, Color.BLUE);
		assertFalse(farbeBei(2, 2, Color.BLUE));
		klick(mitSymbol("tabelle_txy 33x24.png"));
		WerteTabelle_txy tab = feld("werteTabParam");
		// Row 360 holds t = -π/2 with x = 0 and y = -6; this row and row 1080 below both fit t =
		// -π + row·π/720.
		assertEquals("-1,571", zelle(tab.tablePunkte, 360, 1));
		assertEquals("0", zelle(tab.tablePunkte, 360, 2));
		assertEquals("-6", zelle(tab.tablePunkte, 360, 3));

		// With single points every π/4, the point at 3π/4 turns red, and the circle point at π/8,
		// (5,543; 2,296), lies between two of them and gets no line.
		waehle("chckbxEinzelnePunkte", true);
		eingabe(feld("tftWinkelDelta"), "pi/4");
		klick(mitSymbol("ok-plotte 55x28.png"));
		assertFarbe(-4.243, 4.243, Color.RED);
		assertFalse(farbeBei(5.543, 2.296, Color.BLUE)); // t = pi/8: keine Linie
		waehle("chckbxEinzelnePunkte", false);

		// Polarkoordinaten: r(t) = 2,5t·sin(7t); bei t = pi/2 ist r = -3,927, also (0; -3,927)
		waehle("checkBoxWaehlePolarDarstellung", true);
		// Switching to polar mode loads the polar term into tfTermxt.
		assertEquals("2,5t·sin(7t)", ((JTextField) feld("tfTermxt")).getText());
		// sin(7·π/2) = -1, so r(π/2) = -2,5·π/2 = -3,927 at the angle π/2, which is the point (0;
		// -3,927).
		eingabe(feld("tftWinkelDelta"), "pi/720");
		klick(mitSymbol("ok-plotte 55x28.png"));
		assertFarbe(0, -3.927, Color.BLUE);
		klick(mitSymbol("tabelle_txy 33x24.png"));
		assertEquals("-3,927", zelle(tab.tablePunkte, 1080, 3));
	}

	@Test
	void textInDerGrafik() {
		waehle("checkBoxTextModus", true);
		MeinValvoTix kos = feld("kos");
		assertTrue(kos.textModus);
		JTextField tf = feld("tfTextInGrafik");
		// Text height 24 is chosen; then a key release makes the field content the pending text.
		imEdt(() -> ((JComboBox<?>) feld("comboBoxTextHoehe")).setSelectedItem(24));
		imEdt(() -> {
			tf.setText("Hallo");
			tf.dispatchEvent(new KeyEvent(tf, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_O, 'o'));
		});
		assertEquals("Hallo", kos.ketteTextEingabe);
		assertEquals(24, kos.fontTextEingabe.getSize());
		// Choosing a special character appends it to the pending text.
		imEdt(() -> ((JComboBox<?>) mitTooltip("Sonderzeichen auswählen")).setSelectedIndex(3));
		assertTrue(kos.ketteTextEingabe.startsWith("Hallo") && kos.ketteTextEingabe.length() > 5);
		// A press at pixel (100; 300) must place the text; the band of 20 pixel rows above it must
		// hold dark-red (139, 0, 0) text pixels.
		maus(MouseEvent.MOUSE_PRESSED, 100, 300, 0);
		int dunkelrot = 0;
		for (int x = 100; x < 160; x++)
			for (int y = 280; y < 300; y++)
				if (MeinValvoTix.bufKos.getRGB(x, y) == new Color(139, 0, 0).getRGB()) dunkelrot++;
		assertTrue(dunkelrot > 20, "Textpixel: " + dunkelrot);
		// Clearing must empty the pending text.
		klick(mitTooltip("Textfeld löschen"));
		assertEquals("", kos.ketteTextEingabe);
	}

	@Test
	void diskreteVerteilungenTabelleUndHistogramm() {
		JComboBox<?> vert = mitTooltip("Stochastische Verteilungen");
		// The expected maximum and P(X = 2) for the four discrete distributions with their preset
		// inputs; the geometric one with p = 0,4 gives 0,4·0,6² = 0,144.
		String[] kmax = { "kmax=5  Pmax=0,227", "kmax=7  Pmax=0,26", "kmax=3  Pmax=0,224", "kmax=0  Pmax=0,4" };
		String[] p2 = { "0,064", "0,001", "0,224", "0,144" };
		for (int nr = 0; nr < 4; nr++) {
			int i = nr;
			// Each dialog is confirmed unchanged; row k holds k in column 1, so row 2 is k = 2.
			bestaetige(klickMitDialog(() -> vert.setSelectedIndex(i)));
			assertTrue(ergebnis().endsWith(kmax[nr]), ergebnis());
			PunkteTabelle tab = feld("pktTab");
			assertEquals("2", zelle(tab.tablePunkte, 2, 1));
			assertEquals(p2[nr], zelle(tab.tablePunkte, 2, 2));
		}
		// geometrisch: P(X=k) = p(1-p)^k, am größten bei k = 0
		assertEquals("0,4", zelle(((PunkteTabelle) feld("pktTab")).tablePunkte, 0, 2));
		// Histogramm der geometrischen Verteilung mit p = 0,4: Säulen 0 bis 3 gefüllt (k1 = 0 bis k2 = 3)
		klick(mitTooltip("Verteilung gemäß Punktetabelle zeichnen"));
		// Bar 0 has height 0,4, so (0,5; 0,3) lies inside it; the bar at 1 must be filled and the
		// one at 6 must not.
		assertFarbe(0.5, 0.3, Color.BLUE);
		assertTrue(pixel(1, 0.1).getBlue() < 230);
		assertFalse(pixel(6, 0.01).getBlue() < 230);

		// B(3; 0,5) danach: keine Zeile der längeren Tabelle bleibt stehen
		bestaetige(klickMitDialog(() -> vert.setSelectedIndex(0)), "0,5", "3", "0", "3");
		// B(3; 0,5) has rows only for k = 0..3, so row 4 left from the longer geometric table must
		// be cleared.
		assertEquals("null", zelle(((PunkteTabelle) feld("pktTab")).tablePunkte, 4, 2));

		// die Verteilung schaltet das Raster aus, "Kos zurücksetzen" wieder ein
		klick(mitTooltip("Kos zurücksetzen"));
		// Counts grey (200, 200, 200) pixels along pixel row 5 to see the grid back after the
		// reset.
		int raster = 0;
		for (int x = 0; x < MeinValvoTix.bufKos.getWidth(); x++)
			if (MeinValvoTix.bufKos.getRGB(x, 5) == new Color(200, 200, 200).getRGB()) raster++;
		assertTrue(raster > 10, "Rasterpixel: " + raster);

		// abgebrochene Eingabe: die Meldung des Programms
		assertEquals("falsche Eingabe", abgebrochen(() -> vert.setSelectedIndex(0)));
	}

	/** bricht den Eingabedialog ab, den die Aktion öffnet, und liefert die Meldung des Programms */
	static String abgebrochen(Runnable aktion) {
		// Opens the input dialog through the action.
		JDialog d = klickMitDialog(aktion);
		// Every button except OK is clicked later on the event thread, cancelling the input and
		// bringing up the program's message dialog.
		SwingUtilities.invokeLater(() -> alle(d.getContentPane()).stream()
				.filter(k -> k instanceof AbstractButton && !"OK".equals(((AbstractButton) k).getText()))
				.forEach(k -> ((AbstractButton) k).doClick()));
		// Waits for the message dialog that follows d, then reads and closes it.
		JDialog meldung = dialog(d);
		String text = text(meldung);
		bestaetige(meldung);
		return text;
	}

	@Test
	void stetigeVerteilungen() {
		JComboBox<?> vert = mitTooltip("Stochastische Verteilungen");
		// The normal density peaks at 1/(σ·√(2π)) = 1/(2·2,507) = 0,199 at µ = 3,5; one σ away, at
		// 5,5, it is 0,199·e^(-0,5) = 0,121.
		bestaetige(klickMitDialog(() -> vert.setSelectedIndex(4)));
		assertEquals("Normalverteilung:  µ=3,5  σ=2  f(µ)=0,199", ergebnis());
		klick(mitTooltip("Stetige Verteilung zeichnen"));
		assertFarbe(3.5, 0.1995, Color.BLUE);
		assertFarbe(5.5, 0.121, Color.BLUE);

		bestaetige(klickMitDialog(() -> vert.setSelectedIndex(5)));
		// For λ = 0,004 the mean is 1/λ = 250, and f(250) = 0,004·e^(-1) ≈ 0,0015, shown as 0,001.
		assertEquals("Exponentialvert.:  λ=0,004  f(µ)=0,001", ergebnis());
		// Zahlen unter der t-Achse
		int zahlen = 0;
		// Counts dark pixels (red below 100) in the band 5 to 15 pixels under the t-axis, between
		// t = 10 and t = 450, where the axis numbers stand.
		for (int x = MeinValvoTix.xPix(10); x < MeinValvoTix.xPix(450); x++)
			for (int y = MeinValvoTix.yPix(0) + 5; y < MeinValvoTix.yPix(0) + 16; y++)
				if (new Color(MeinValvoTix.bufKos.getRGB(x, y)).getRed() < 100) zahlen++;
		assertTrue(zahlen > 50, "Pixel der Zahlen: " + zahlen);
		klick(mitTooltip("Stetige Verteilung zeichnen"));
		assertFarbe(250, 0.004 * Math.exp(-1), Color.BLUE);
		// Cancelling the exponential dialog must give the same message as for the discrete ones.
		assertEquals("falsche Eingabe", abgebrochen(() -> vert.setSelectedIndex(5)));
	}
}
