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
		this(text, String.valueOf(-Double.MAX_VALUE), String.valueOf(Double.MAX_VALUE));
	}

	public MeinDoubleTextFeld(String text, String min, String max) {
		super(text);
		this.min = Double.parseDouble(min);
		this.max = Double.parseDouble(max);
		getValue();
	}

	public double getValue() {
		String term = FParser.scan(getText());
		if (!term.isEmpty() && FParser.syntaxOk(term)) {
			double d = FParser.fxt(term, Double.NaN, Double.NaN);
			if (!Double.isNaN(d) && !Double.isInfinite(d))
				wert = Math.max(min, Math.min(max, d));
		}
		return wert;
	}

	public void setValue(double d) {
		setText(Double.toString(d));
		wert = d;
	}
}
