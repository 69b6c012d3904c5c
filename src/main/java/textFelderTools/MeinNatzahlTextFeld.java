package textFelderTools;

import javax.swing.JTextField;

/**
 * Textfeld für eine natürliche Zahl in [min, max]; ungültiger Text lässt den zuletzt gültigen
 * Wert stehen.
 */
public class MeinNatzahlTextFeld extends JTextField {
	private static final long serialVersionUID = 1L;

	private int wert;
	private final int min, max;

	public MeinNatzahlTextFeld(String text, String min, String max) {
		super(text);
		this.min = Integer.parseInt(min);
		this.max = Integer.parseInt(max);
		// Unreadable starting text leaves wert at min.
		wert = this.min;
		getValue();
	}

	public int getValue() {
		try {
			// Text beyond the int range throws, so the old value stays rather than being clamped
			// to max.
			wert = Math.max(min, Math.min(max, Integer.parseInt(getText().trim())));
		} catch (NumberFormatException ex) {
			// zuletzt gültiger Wert bleibt
		}
		return wert;
	}
}
