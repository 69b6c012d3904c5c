/*
 * Drives the real plot window through its own controls and checks the drawn image by colour near
 * points in user coordinates, using the search in the base class. nurKurve is the core step: it
 * clears every checkbox in KURVEN, selects one and clicks the plot button, so each case is drawn
 * alone. waehle and plotte read GUI fields by reflection and change them on the event thread, so
 * they only work after the base class has opened the window. The tests also cover the message for
 * a bad term, the line colour dialog, the curve family with its slider, and plotting without
 * clearing first.
 */
package calriDex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;

import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JScrollBar;

import org.junit.jupiter.api.Test;

import punkteArrayListenTools.PunkteTabelle;

class PlottenTest extends ProgrammTestBasis {

	/**
	 * Field names that nurKurve clears before each plot; a curve checkbox left out of this list
	 * would stay selected, and its drawing could satisfy or spoil another case's colour check.
	 */
	static final String[] KURVEN = { "checkBoxFktf", "checkBoxFktg", "checkBoxFkth", "checkBoxFLinear",
			"checkBoxFQuadr", "checkBoxFKubisch", "checkBoxFktFstrich", "checkBoxFktF2strich", "checkBoxFktF3strich",
			"checkBoxFktGstrich", "checkBoxFktG2strich", "checkBoxFktG3strich", "checkBoxFinvers",
			"checkBoxKruemmungsfunktionF", "checkBoxIntegralfunktionF", "checkBoxXgleichA", "checkBoxXgleichB",
			"checkBoxZeichnePunkte" };

	void waehle(String name, boolean an) {
		JCheckBox cb = feld(name);
		// imEdt waits until the event thread has applied the change, so the following plot sees
		// the new state.
		imEdt(() -> cb.setSelected(an));
	}

	void plotte() {
		// The plot button has no field lookup here; it is found by the file name of its icon.
		klick(mitSymbol("ok-plotte 55x28.png"));
	}

	/** zeichnet nur diese eine Kurve */
	void nurKurve(String name) {
		// Clearing every curve first means the colour found afterwards can only come from the one
		// curve selected next.
		for (String k : KURVEN) waehle(k, false);
		waehle(name, true);
		plotte();
	}

	@Test
	void jedeKurveAmRichtigenOrt() {
		// These inputs fix the expected points below, for example f(2) = 4, g(1) = 1, h(4) = 2,
		// f'(3) = 6, f''(3) = 2, g'(3) = 2, and the inverse of f at 4 gives 2.
		eingabe(feld("tfTermf"), "x²");
		eingabe(feld("tfTermg"), "2x-1");
		eingabe(feld("tfTermh"), "x/2");
		eingabe(feld("tfa"), "3");
		eingabe(feld("tfb"), "-5");
		// Each row gives a checkbox, then an x and y where that curve alone must show blue; the
		// curvature of x² at x = 1 is 2/(1+2²)^1.5 = 2/5^1.5, the integral of x² from 0 to 2 is
		// 8/3, and the vertical lines sit at a = 3 and b = -5.
		Object[][] faelle = { { "checkBoxFktf", 2.0, 4.0 }, { "checkBoxFktg", 1.0, 1.0 }, { "checkBoxFkth", 4.0, 2.0 },
				{ "checkBoxFLinear", 2.0, 0.25 }, { "checkBoxFQuadr", 1.0, 0.5 }, { "checkBoxFKubisch", 2.0, 13 / 12. },
				{ "checkBoxFktFstrich", 3.0, 6.0 }, { "checkBoxFktF2strich", 3.0, 2.0 },
				{ "checkBoxFktF3strich", 3.0, 0.0 }, { "checkBoxFktGstrich", 3.0, 2.0 },
				{ "checkBoxFktG2strich", 5.0, 0.0 }, { "checkBoxFinvers", 4.0, 2.0 },
				{ "checkBoxKruemmungsfunktionF", 1.0, 2 / Math.pow(5, 1.5) }, { "checkBoxIntegralfunktionF", 2.0, 8 / 3. },
				{ "checkBoxXgleichA", 3.0, 5.0 }, { "checkBoxXgleichB", -5.0, -5.0 } };
		for (Object[] fall : faelle) {
			nurKurve((String) fall[0]);
			assertFarbe((Double) fall[1], (Double) fall[2], Color.BLUE);
			// No curve in the table passes near (-6.5, 6.5), so blue there means a leftover or
			// misplaced drawing; the checkbox name is the failure message.
			assertFalse(farbeBei(-6.5, 6.5, Color.BLUE), (String) fall[0]);
		}
		// h als Folge a(n) von n = a bis xe: Punkte und Tabelle
		waehle("chckbxh_alsFolge", true);
		// chckbxh_alsFolge is not in KURVEN, so it stays on while nurKurve redraws h.
		nurKurve("checkBoxFkth");
		PunkteTabelle tab = feld("pktTab");
		// Row 5, column 2 must hold h(5) = 5/2, written with a decimal comma, and the matching
		// point is drawn red.
		assertEquals("2,5", zelle(tab.tablePunkte, 5, 2));
		assertFarbe(5, 2.5, Color.RED);
		// ein falscher Term: die Meldung des Programms, g wird abgewählt und nicht übernommen
		waehle("checkBoxFktg", true);
		// The error dialog is modal, so the input is posted for later on the event thread while
		// the test thread polls for the dialog.
		JDialog d = klickMitDialog(() -> eingabe(feld("tfTermg"), "2x+("));
		assertTrue(text(d).contains("Der Term endet unvollständig"), text(d));
		bestaetige(d);
		assertFalse(((JCheckBox) feld("checkBoxFktg")).isSelected());
		// gStr still holds the scanned form of the last valid term, which shows the broken term
		// was not taken over.
		assertEquals("2*x-1", feld("gStr"));
	}

	@Test
	void farbeScharSchiebereglerUndErstLoeschen() {
		// Linienfarbe im Farbdialog wählen: die danach gewählte Kurve wird rot
		JDialog d = klickMitDialog(() -> ((javax.swing.JPanel) mitTooltip("Linienfarbe")).dispatchEvent(
				new java.awt.event.MouseEvent(mitTooltip("Linienfarbe"), java.awt.event.MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false)));
		// The chooser is nested inside the dialog, so it is found by walking every component of
		// the content pane.
		imEdt(() -> ((JColorChooser) alle(d.getContentPane()).stream().filter(k -> k instanceof JColorChooser)
				.findFirst().get()).setColor(Color.RED));
		bestaetige(d);
		imEdt(() -> ((JComboBox<?>) feld("comboBoxAbtastRate")).setSelectedIndex(2));
		assertEquals(4, (int) feld("abtastRate"));
		eingabe(feld("tfTermg"), "x-5");
		waehle("checkBoxFktg", true);
		plotte();
		// g(2) = 2 - 5 = -3 must be red, while f(3) = 3·(25-9)/50 = 0.96 keeps blue: the new
		// colour applies only to the curve chosen after it.
		assertFarbe(2, -3, Color.RED);
		assertFarbe(3, 0.96, Color.BLUE);

		// Kurvenschar für t = 1; 1,2; ...; 2,2 in den Farben der Palette
		waehle("checkBoxFktg", false);
		waehle("checkBoxtSchar", true);
		plotte();
		// With t = 1, 1.2 and 1.4, f(3) = 3t(25t-9)/50 gives 0.96, 1.512 and 2.184, in blue, green
		// and red.
		assertFarbe(3, 0.96, Color.BLUE);
		assertFarbe(3, 1.512, Color.GREEN);
		assertFarbe(3, 2.184, Color.RED);

		// Schieberegler: t = 1 + (2,2 - 1) * 45/90 = 1,6
		imEdt(() -> ((JScrollBar) mitTooltip("f(x,k) in Abhängigkeit von k variieren")).setValue(45));
		// At t = 1.6, f(3) = 4.8·31/50 = 2.976, and the t = 1 curve must be gone.
		assertFarbe(3, 2.976, Color.BLUE);
		assertFalse(farbeBei(3, 0.96, Color.BLUE));

		// ohne "erst löschen" bleibt das alte Bild stehen
		waehle("checkBoxGrafikLoeschen", false);
		// With clearing off, the old t = 1 curve and the slider curve must both remain.
		plotte();
		assertFarbe(3, 0.96, Color.BLUE);
		assertFarbe(3, 2.976, Color.BLUE);
	}
}
