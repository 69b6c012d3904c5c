package punkteArrayListenTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Punkteliste: Tabelle mit den Spalten Nr, xName, yName; punkteListeAuswerten übernimmt jede
 * Zeile mit zwei Zahlen in datXList und datYList.
 */
public class PunkteTabelle extends TabellenFenster {
	public List<Double> datXList = new ArrayList<>();
	public List<Double> datYList = new ArrayList<>();
	// Schwerpunkt {Mittelwert x, Mittelwert y}
	public double[] schwerPunkt = new double[2];

	public PunkteTabelle(String xName, String yName) {
		super(xName, yName);
	}

	public void punkteListeAuswerten() {
		beendeEingabe();
		datXList = new ArrayList<>();
		datYList = new ArrayList<>();
		double sx = 0, sy = 0;
		for (int ze = 0; ze < modell.getRowCount(); ze++) {
			// Column 0 is Nr; columns 1 and 2 hold x and y.
			Double x = zahl(modell.getValueAt(ze, 1)), y = zahl(modell.getValueAt(ze, 2));
			// Rows with an empty or non-numeric cell are skipped.
			if (x == null || y == null) continue;
			datXList.add(x);
			datYList.add(y);
			sx += x;
			sy += y;
		}
		int n = datXList.size();
		// Without any valid row, n = 0 and both means are NaN.
		schwerPunkt = new double[] { sx / n, sy / n };
	}

	// Zahl in einer Zelle (Zahl oder Text mit Dezimalkomma oder -punkt), sonst null
	private static Double zahl(Object zelle) {
		if (zelle instanceof Number) return ((Number) zelle).doubleValue();
		if (zelle == null) return null;
		try {
			// Text with a decimal comma is accepted: "2,5" gives 2.5.
			return Double.parseDouble(zelle.toString().trim().replace(',', '.'));
		} catch (NumberFormatException ex) {
			return null;
		}
	}
}
