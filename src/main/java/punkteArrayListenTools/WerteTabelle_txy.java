package punkteArrayListenTools;

/**
 * Wertetabelle einer Parameterdarstellung: Spalten Nr, tName, xName, yName.
 */
public class WerteTabelle_txy extends TabellenFenster {
	/**
	 * The columns are Nr, tName, xName and yName, in that order.
	 */
	public WerteTabelle_txy(String tName, String xName, String yName) {
		super(tName, xName, yName);
	}
}
