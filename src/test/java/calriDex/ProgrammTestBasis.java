package calriDex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Startet das echte Programmfenster und bedient es über seine Bedienelemente. */
abstract class ProgrammTestBasis {
	KarloPlot2DGUI gui;

	/** Ausnahmen, die im Ereignis-Thread auftreten: jede lässt den Test scheitern */
	static final List<Throwable> AUSNAHMEN = new java.util.concurrent.CopyOnWriteArrayList<>();

	@BeforeEach
	void starteProgramm() throws Exception {
		// AUSNAHMEN is static and shared by all test classes, so exceptions from an earlier test
		// must not carry over.
		AUSNAHMEN.clear();
		// This replaces the handler for the whole JVM, so uncaught exceptions from the event
		// thread land in AUSNAHMEN. The list is copy-on-write because that thread adds while the
		// test thread reads.
		Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> AUSNAHMEN.add(ex));
		// The window is built and shown on the event thread before the test goes on.
		SwingUtilities.invokeAndWait(() -> {
			gui = new KarloPlot2DGUI();
			gui.setVisible(true);
		});
		// wie beim Benutzer, der zuletzt einen Knopf geklickt hat: kein Textfeld hat den Fokus
		warte();
		// Moving the focus to the plot button means no text field fires a late focus-lost during
		// the test.
		imEdt(() -> mitSymbol("ok-plotte 55x28.png").requestFocusInWindow());
		warte();
	}

	@AfterEach
	void schliesseFenster() throws Exception {
		// All windows are disposed, including dialogs a failed test left open. Only then are the
		// exceptions checked, so any thrown while closing count too.
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) w.dispose();
		});
		assertTrue(AUSNAHMEN.isEmpty(), "Ausnahme im Programm: " + AUSNAHMEN);
	}

	static void imEdt(Runnable r) {
		// invokeAndWait throws if called from the event thread itself, so the task runs directly
		// there.
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			// InterruptedException and InvocationTargetException both become test failures.
			throw new AssertionError(e);
		}
	}

	static <T> T imEdt(Callable<T> c) {
		// This carries the result from the event thread back to the caller.
		AtomicReference<T> ergebnis = new AtomicReference<>();
		imEdt(() -> {
			try {
				ergebnis.set(c.call());
			} catch (Exception e) {
				// Runnable cannot throw checked exceptions, so they are wrapped.
				throw new AssertionError(e);
			}
		});
		return ergebnis.get();
	}

	/**
	 * Reads a private field of KarloPlot2DGUI by name. Renaming the field breaks the tests only at
	 * run time, and a wrong T shows up as a ClassCastException at the caller.
	 */
	@SuppressWarnings("unchecked")
	<T> T feld(String name) {
		try {
			Field f = KarloPlot2DGUI.class.getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(gui);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Depth first, each parent before its children, including every nested level.
	 */
	static List<Component> alle(Container c) {
		List<Component> liste = new ArrayList<>();
		for (Component k : c.getComponents()) {
			liste.add(k);
			if (k instanceof Container) liste.addAll(alle((Container) k));
		}
		return liste;
	}

	/** das Bedienelement mit diesem Tooltip */
	<T extends JComponent> T mitTooltip(String tip) {
		// The first match in depth-first order wins when several elements share a tooltip.
		for (Component k : alle(gui.getContentPane()))
			if (k instanceof JComponent && tip.equals(((JComponent) k).getToolTipText())) {
				@SuppressWarnings("unchecked")
				T t = (T) k;
				return t;
			}
		throw new AssertionError("kein Element mit Tooltip " + tip);
	}

	/** der Knopf, dessen Symbol aus dieser Datei geladen ist */
	AbstractButton mitSymbol(String datei) {
		for (Component k : alle(gui.getContentPane()))
			if (k instanceof AbstractButton && ((AbstractButton) k).getIcon() instanceof ImageIcon) {
				String d = ((ImageIcon) ((AbstractButton) k).getIcon()).getDescription();
				// An icon loaded from a URL has that URL as its description, where spaces appear
				// as %20.
				if (d != null && d.replace("%20", " ").endsWith(datei)) return (AbstractButton) k;
			}
		throw new AssertionError("kein Knopf mit Symbol " + datei);
	}

	/** das Element an dieser Stelle im Feld mit diesem Rahmentitel (die Anordnung ist absolut) */
	Component imFeld(String titel, int x, int y) {
		// x and y are in the panel's own coordinates, which stay fixed only while the layout is
		// absolute.
		for (Component k : alle(gui.getContentPane()))
			if (k instanceof JPanel && ((JPanel) k).getBorder() instanceof TitledBorder
					&& ((TitledBorder) ((JPanel) k).getBorder()).getTitle().trim().equals(titel))
				return ((JPanel) k).getComponentAt(x, y);
		throw new AssertionError("kein Feld " + titel);
	}

	static void klick(Component k) {
		// doClick runs the action listeners synchronously on the event thread.
		imEdt(() -> ((AbstractButton) k).doClick());
	}

	/** Text eingeben und das Feld verlassen, wie der Benutzer es tut */
	static void eingabe(JTextField tf, String text) {
		imEdt(() -> {
			// Both steps happen in one event-thread task. The program reads input in its focus
			// listeners, so calling focusLost directly stands in for leaving the field.
			tf.setText(text);
			for (java.awt.event.FocusListener l : tf.getFocusListeners())
				l.focusLost(new FocusEvent(tf, FocusEvent.FOCUS_LOST));
		});
	}

	void maus(int id, int x, int y, int modifiers) {
		MeinValvoTix kos = feld("kos");
		imEdt(() -> kos.dispatchEvent(new MouseEvent(kos, id, System.currentTimeMillis(), modifiers, x, y, 1, false)));
	}

	/** klickt einen Knopf, der einen modalen Dialog öffnet, und liefert den Dialog */
	static JDialog klickMitDialog(Runnable aktion) {
		// invokeLater rather than invokeAndWait, because the action blocks until its modal dialog
		// closes; the dialog is found by polling.
		SwingUtilities.invokeLater(aktion);
		return dialog();
	}

	/** wartet, bis ein neu geöffnetes Fenster den Fokus hat und die Ereignisse abgearbeitet sind */
	static void warte() {
		try {
			// A fixed pause for window focus; the empty task afterwards drains events already
			// queued.
			Thread.sleep(400);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		imEdt(() -> {});
	}

	static JDialog dialog() {
		return dialog(null);
	}

	/** der nächste sichtbare Dialog außer dem genannten */
	static JDialog dialog(JDialog ausser) {
		// Polls 200 × 25 ms, about 5 seconds, before giving up.
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && w != ausser) return (JDialog) w;
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("kein Dialog");
	}

	/** schließt den Dialog über seinen OK-Knopf und wartet, bis die Aktion fertig ist */
	static void bestaetige(JDialog d) {
		imEdt(() -> {
			// The button text is matched against "OK" ignoring case.
			for (Component k : alle(d.getContentPane()))
				if (k instanceof AbstractButton && "OK".equalsIgnoreCase(((AbstractButton) k).getText())) {
					((AbstractButton) k).doClick();
					return;
				}
			throw new AssertionError("kein OK-Knopf");
		});
		// The second empty task waits for events the OK action queued.
		imEdt(() -> {});
	}

	static String text(JDialog d) {
		return imEdt(() -> {
			StringBuilder sb = new StringBuilder();
			// Label texts are joined without separators.
			for (Component k : alle(d.getContentPane()))
				if (k instanceof javax.swing.JLabel && ((javax.swing.JLabel) k).getText() != null)
					sb.append(((javax.swing.JLabel) k).getText());
			return sb.toString();
		});
	}

	static String zelle(JTable t, int ze, int sp) {
		// String.valueOf turns an empty (null) cell into "null".
		return imEdt(() -> String.valueOf(t.getValueAt(ze, sp)));
	}

	/** ob die Farbe im Bildpuffer höchstens 2 Pixel vom Punkt (x, y) in Benutzerkoordinaten
	 * entfernt vorkommt */
	static boolean farbeBei(double x, double y, Color farbe) {
		int xp = MeinValvoTix.xPix(x), yp = MeinValvoTix.yPix(y);
		// Looks in a 5×5 pixel square around the point, skipping pixels outside the buffer.
		for (int dx = -2; dx <= 2; dx++)
			for (int dy = -2; dy <= 2; dy++) {
				int px = xp + dx, py = yp + dy;
				if (px < 0 || py < 0 || px >= MeinValvoTix.bufKos.getWidth() || py >= MeinValvoTix.bufKos.getHeight())
					continue;
				Color c = new Color(MeinValvoTix.bufKos.getRGB(px, py));
				// The sum of channel differences must be below 90 to tolerate antialiasing. For
				// example, (0, 0, 200) still matches BLUE, with 0+0+55 = 55.
				if (Math.abs(c.getRed() - farbe.getRed()) + Math.abs(c.getGreen() - farbe.getGreen())
						+ Math.abs(c.getBlue() - farbe.getBlue()) < 90)
					return true;
			}
		return false;
	}

	/** die Farbe des Bildpuffers genau am Punkt (x, y) */
	static Color pixel(double x, double y) {
		// An exact pixel with no edge check, unlike farbeBei.
		return new Color(MeinValvoTix.bufKos.getRGB(MeinValvoTix.xPix(x), MeinValvoTix.yPix(y)));
	}

	/** trägt Punkte (x0, y0, x1, y1, ...) in die Punkteliste ein */
	void punkte(double... xy) {
		punkteArrayListenTools.PunkteTabelle tab = feld("pktTab");
		imEdt(() -> {
			// Clears old rows first; punkte() with no arguments leaves an empty list.
			tab.loescheDaten();
			// With an odd number of values, the last one is ignored.
			for (int i = 0; i < xy.length / 2; i++) {
				// Column 1 holds x and column 2 holds y, with comma decimals: 1.0 becomes "1,0".
				tab.tablePunkte.setValueAt(Double.toString(xy[2 * i]).replace('.', ','), i, 1);
				tab.tablePunkte.setValueAt(Double.toString(xy[2 * i + 1]).replace('.', ','), i, 2);
			}
		});
	}

	static void assertFarbe(double x, double y, Color farbe) {
		assertTrue(farbeBei(x, y, farbe), "keine Farbe " + farbe + " bei (" + x + "; " + y + ")");
	}
}
