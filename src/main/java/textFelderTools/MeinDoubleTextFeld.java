package textFelderTools;

import javax.swing.JTextField;

import fktParser.FParser;

/**
 * Textfeld für eine reelle Zahl; der Text darf ein konstanter Term sein (1/2, -3/4, 2,8, -pi,
 * pi/720). Ungültiger Text lässt den zuletzt gültigen Wert stehen.
 */
public class MeinDoubleTextFeld extends JTextField {
	private static final long serialVersionUID = 1L;

	private double wert = 0;
	private final double min, max;

	public MeinDoubleTextFeld() {
		this("");
	}

	public MeinDoubleTextFeld(String text) {
		// The default bounds cover the whole finite double range; Double.toString round-trips, so
		// parsing them back is exact.
		this(text, String.valueOf(-Double.MAX_VALUE), String.valueOf(Double.MAX_VALUE));
	}

	public MeinDoubleTextFeld(String text, String min, String max) {
		super(text);
		this.min = Double.parseDouble(min);
		this.max = Double.parseDouble(max);
		// Reads the starting text; if it gives no finite value, wert keeps 0.
		getValue();
	}

	public double getValue() {
		// ein Term, der nicht zerlegbar ist oder x bzw. t enthält, ergibt NaN
		double d = FParser.fxt(FParser.scan(getText()), Double.NaN, Double.NaN);
		if (Double.isFinite(d))
			wert = Math.max(min, Math.min(max, d));
		return wert;
	}

	public void setValue(double d) {
		setText(Double.toString(d));
		// d is stored unclamped; the next getValue reads the text again and clamps it.
		wert = d;
	}
}
