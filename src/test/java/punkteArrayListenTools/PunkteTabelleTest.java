/*
 * Fills a point table with text, blank, comma-decimal, exponent and numeric cells, then checks
 * that evaluation keeps only rows where both x and y parse, computes their centroid, keeps the
 * data after a resize and returns nothing after clearing; it also checks the column layout of the
 * three-value table.
 */
package punkteArrayListenTools;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class PunkteTabelleTest {

	@Test
	void punktelisteUeberspringtTextUndLeereZellenUndBehaeltZeilen() {
		PunkteTabelle tab = new PunkteTabelle("x", "y");
		tab.tablePunkte.setValueAt("Rel.Hochpunkte", 0, 1);
		tab.tablePunkte.setValueAt("1 gefunden", 0, 2);
		tab.tablePunkte.setValueAt("1,5", 1, 1);
		tab.tablePunkte.setValueAt("-2", 1, 2);
		tab.tablePunkte.setValueAt("3", 2, 1);
		tab.tablePunkte.setValueAt(4, 3, 1);
		tab.tablePunkte.setValueAt("1,2E1", 3, 2);
		tab.punkteListeAuswerten();
		assertEquals(List.of(1.5, 4.0), tab.datXList);
		assertEquals(List.of(-2.0, 12.0), tab.datYList);
		// Centroid of the two kept points: x = (1.5+4)/2 = 2.75, y = (-2+12)/2 = 5.
		assertArrayEquals(new double[] { 2.75, 5 }, tab.schwerPunkt, 1e-12);

		tab.setzeZeilenzahl(30);
		assertEquals(30, tab.tablePunkte.getRowCount());
		assertEquals(29, tab.tablePunkte.getValueAt(29, 0));
		tab.punkteListeAuswerten();
		assertEquals(List.of(1.5, 4.0), tab.datXList);
		tab.loescheDaten();
		tab.punkteListeAuswerten();
		assertTrue(tab.datXList.isEmpty());

		WerteTabelle_txy txy = new WerteTabelle_txy("t", "x(t)", "y(t)");
		assertEquals(4, txy.tablePunkte.getColumnCount());
		assertEquals("y(t)", txy.tablePunkte.getColumnName(3));
	}
}
