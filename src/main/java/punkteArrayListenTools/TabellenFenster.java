package punkteArrayListenTools;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Fenster mit einer Tabelle: Spalte 0 ist die Zeilennummer, die weiteren Spalten tragen die
 * übergebenen Namen. Schließen versteckt das Fenster nur, die Daten bleiben erhalten.
 */
class TabellenFenster {
	public JFrame pktFrame = new JFrame();
	public JTable tablePunkte;
	final DefaultTableModel modell;

	/**
	 * Column 0 is "Nr"; the given names follow from column 1 on.
	 */
	TabellenFenster(String... spaltenNamen) {
		String[] namen = new String[spaltenNamen.length + 1];
		namen[0] = "Nr";
		System.arraycopy(spaltenNamen, 0, namen, 1, spaltenNamen.length);
		modell = new DefaultTableModel(namen, 0) {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean isCellEditable(int ze, int sp) {
				// Row numbers in column 0 stay read-only.
				return sp > 0;
			}
		};
		tablePunkte = new JTable(modell);
		setzeZeilenzahl(10);
		pktFrame.getContentPane().add(new JScrollPane(tablePunkte));
		pktFrame.setBounds(100, 200, 340, 350);
		// beim Zeigen bleibt der Fokus, wo er ist (sonst zeichnet ein Zahlenfeld beim Fokusverlust neu)
		pktFrame.setAutoRequestFocus(false);
	}

	// n Zeilen; die verbleibenden Zeilen behalten ihren Inhalt
	public void setzeZeilenzahl(int n) {
		// An open editor is committed first, so rows cannot vanish under it.
		beendeEingabe();
		int alt = modell.getRowCount();
		modell.setRowCount(n);
		// Only the added rows are numbered, from alt on, so row ze shows ze, starting at 0.
		for (int ze = alt; ze < n; ze++)
			modell.setValueAt(ze, ze, 0);
	}

	public void loescheDaten() {
		// Without this, an open editor would write its text back into a cell just cleared.
		beendeEingabe();
		for (int ze = 0; ze < modell.getRowCount(); ze++)
			for (int sp = 1; sp < modell.getColumnCount(); sp++)
				modell.setValueAt(null, ze, sp);
	}

	// übernimmt eine noch offene Zelleneingabe in die Tabelle
	void beendeEingabe() {
		if (tablePunkte != null && tablePunkte.isEditing())
			tablePunkte.getCellEditor().stopCellEditing();
	}
}
