/*
 * GUI tests on the running program that pick function examples, switch the number format, copy and
 * save the graph, open the help window and compute sums. They then check text fields, pixels of
 * the drawing and files on disk. Swing state is read and changed inside imEdt, so it runs on the
 * event dispatch thread. Saving goes through speichere, which starts the action later on that
 * thread because the file dialog blocks its caller until it is closed.
 */
package calriDex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class BeispieleFormatOrganisationTest extends ProgrammTestBasis {

	/**
	 * The result text shown in tfTextInGrafik, read on the event thread.
	 */
	String ergebnis() {
		return imEdt(() -> ((JTextField) feld("tfTextInGrafik")).getText());
	}

	@Test
	void funktionsbeispiele() {
		JComboBox<?> bsp = mitTooltip("Funktionsbeispiele");
		// Thirteen examples are expected in the combo box.
		assertEquals(13, bsp.getItemCount());
		imEdt(() -> bsp.setSelectedIndex(7)); // w(4x+8), mit g(x) = w(5x-5) und Rotationsintegral
		assertEquals("w(4x+8)", ((JTextField) feld("tfTermf")).getText());
		// f at x = 2 and g at x = 6 are expected in blue at heights 4 and 5.
		assertFarbe(2, 4, Color.BLUE);
		assertTrue(((JCheckBox) feld("checkBoxFktg")).isSelected());
		// The volume checked next: ∫(4x + 8) over [-1; 7] = 160 and ∫(5x - 5) over [1; 7] = 90, so
		// π·(160 - 90) = π·70 = 219,911.
		assertFarbe(6, 5, Color.BLUE);
		// V = π·∫(f² - g²): f² = 4x+8 auf [-1; 7], g² = 5x-5 auf [1; 7]
		assertEquals("V = π·∫(f ² - g²)dx = π·70 = 219,911", ergebnis());

		// At 0 the graph jumps from -2,5 to 2,5; at x = ±1 it lies at ±1,5, and no blue line may
		// join the two branches at x = 0.
		imEdt(() -> bsp.setSelectedIndex(0)); // 2,5sgn(x)-x mit Sprung bei 0
		assertFarbe(-1, -1.5, Color.BLUE);
		assertFarbe(1, 1.5, Color.BLUE);
		assertFalse(farbeBei(0, 1.2, Color.BLUE));
		assertFalse(farbeBei(0, -1.2, Color.BLUE));
	}

	@Test
	void ausgabeformat() {
		eingabe(feld("tfTermf"), "x/3");
		eingabe(feld("tfa"), "1");
		JComboBox<?> format = feld("comboBoxDezimalen");
		// Indices into comboBoxDezimalen paired with the expected text for x/3 at a = 1: 0, 1 and
		// 12 decimals, two scientific forms with a comma, and index 20 as the unformatted
		// Double.toString.
		String[] erwartet = { "0", "0,3", "0,333333333333", "3,3E-1", "3,33E-1", "0.3333333333333333" };
		int[] index = { 0, 1, 12, 16, 17, 20 };
		for (int i = 0; i < index.length; i++) {
			int nr = index[i];
			imEdt(() -> format.setSelectedIndex(nr));
			// A click at (11; 46) in the Berechnungen / Tools panel, the spot that yields f(a).
			klick(imFeld("Berechnungen / Tools", 11, 46));
			assertEquals("f(1.0) = " + erwartet[i], ergebnis());
		}
	}

	@Test
	void zwischenablageSpeichernUndHilfe() throws Exception {
		// The copy action opens a dialog that must be closed; the clipboard image must be 641
		// pixels wide.
		bestaetige(klickMitDialog(() -> ((javax.swing.JButton) mitTooltip("Grafik in die Zwischenablage")).doClick()));
		BufferedImage bild = (BufferedImage) Toolkit.getDefaultToolkit().getSystemClipboard()
				.getData(DataFlavor.imageFlavor);
		assertEquals(641, bild.getWidth());

		Path ordner = Files.createTempDirectory("bild");
		// The graph is saved once by the button, under a name without extension, and once by a
		// right-button press in the graph at (50; 50), with .png given.
		speichere(() -> ((javax.swing.JButton) mitTooltip("Grafik speichern")).doClick(), ordner, "knopf");
		// rechte Maustaste im Bild
		MeinValvoTix kos = feld("kos");
		speichere(() -> kos.dispatchEvent(new MouseEvent(kos, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON3_DOWN_MASK,
				50, 50, 1, true, MouseEvent.BUTTON3)), ordner, "maus.png");
		BufferedImage gespeichert = ImageIO.read(ordner.resolve("knopf.png").toFile());
		assertEquals(641, gespeichert.getWidth());
		// One pixel at the world point (3; 0,96) must match between the drawing buffer and the
		// saved file.
		assertEquals(MeinValvoTix.bufKos.getRGB(MeinValvoTix.xPix(3), MeinValvoTix.yPix(0.96)),
				gespeichert.getRGB(MeinValvoTix.xPix(3), MeinValvoTix.yPix(0.96)));
		assertTrue(Files.exists(ordner.resolve("maus.png")));

		// zweimal gedrückt: ein Hilfefenster, und es zeigt den Text
		klick(mitTooltip("Kurzanleitung"));
		// A second click must not open a second help window: exactly one visible untitled JFrame
		// other than gui is counted.
		klick(mitTooltip("Kurzanleitung"));
		int hilfeFenster = 0;
		for (Window w : Window.getWindows())
			if (w instanceof JFrame && w != gui && w.isShowing() && ((JFrame) w).getTitle().isEmpty()) hilfeFenster++;
		assertEquals(1, hilfeFenster);
		assertTrue(KurzAnleitung.taHelp.isShowing());
		assertTrue(KurzAnleitung.taHelp.getText().startsWith("Rechenoperatoren:"));
	}

	/** beantwortet den Speicherdialog mit dem Dateinamen und wartet auf die Datei */
	void speichere(Runnable aktion, Path ordner, String datei) throws Exception {
		// The action is started later on the event thread because a modal FileDialog blocks its
		// caller until it is hidden.
		SwingUtilities.invokeLater(aktion);
		FileDialog fd = null;
		// Polls up to 200 × 25 ms = 5 s for a showing FileDialog.
		for (int i = 0; i < 200 && fd == null; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof FileDialog && w.isShowing()) fd = (FileDialog) w;
			Thread.sleep(25);
		}
		assertNotNull(fd, "kein Speicherdialog");
		FileDialog d = fd;
		// Directory and name are set before the dialog is hidden, so the blocked action can read
		// them when it resumes.
		d.setDirectory(ordner.toString() + File.separator);
		d.setFile(datei);
		SwingUtilities.invokeLater(() -> d.setVisible(false));
		// A name without extension is expected to be saved with .png appended, so knopf becomes
		// knopf.png.
		String name = datei.endsWith(".png") ? datei : datei + ".png";
		for (int i = 0; i < 200 && !Files.exists(ordner.resolve(name)); i++)
			Thread.sleep(25);
		// An empty task on the event thread returns only after the tasks queued before it,
		// including the saving action, have run.
		imEdt(() -> {});
		assertTrue(Files.exists(ordner.resolve(name)), name);
	}

	@Test
	void summen() {
		// Before any input, the sum must equal π.
		klick(imFeld("Summen berechnen", 86, 36));
		assertEquals(Math.PI, Double.parseDouble(((JTextField) feld("tfErgSumme")).getText()), 1e-12);
		eingabe(feld("tfTermSum"), "k²");
		eingabe(feld("tfSummeVon"), "1");
		eingabe(feld("tfSummeBis"), "100");
		eingabe(feld("tfSum0"), "1/2");
		klick(imFeld("Summen berechnen", 86, 36));
		// Σk² for k = 1..100 = 100·101·201/6 = 338350, plus the start value 1/2 from tfSum0.
		assertEquals("338350.5", ((JTextField) feld("tfErgSumme")).getText());
	}
}
