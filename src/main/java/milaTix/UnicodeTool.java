package milaTix;

import javax.swing.JComboBox;

/**
 * Hilfsfunktionen für Unicode-Zeichen:
 * wandelt Codepoints (16-bit und 32-bit, letztere über Surrogate)
 * in Strings bzw. in ihre Escape-Darstellung um.
 */

public class UnicodeTool {

	/**
	 * Each constant holds a raw code point as an int, not a UTF-16 unit, so entries above 0xFFFF
	 * can be kept here and only split into surrogates when converted.
	 */
	private static final int ALPHA = 0x3b1;
	private static final int BETA = 0x3b2;
	private static final int GAMMA = 0x3b3;
	private static final int GAMMAG = 0x393;
	private static final int DELTA = 0x3b4;
	private static final int DELTAG = 0x394;
	private static final int EPSILON = 0x3b5;
	private static final int ZETA = 0x3b6;
	private static final int ETA = 0x3b7;
	private static final int THETA = 0x3d1;
	private static final int THETAG = 0x398;
	private static final int JOTA = 0x3b9;
	private static final int KAPPA = 0x3ba;
	private static final int LAMBDA = 0x3bb;
	private static final int LAMBDAG = 0x39b;
	private static final int MUE = 0x3bc;
	private static final int NUE = 0x3bd;
	private static final int XI = 0x3be;
	private static final int XIG = 0x39e;
	private static final int OMIKRON = 0x3bf;
	
	private static final int PI = 0x3c0;
	private static final int PIG = 0x03a0;
	
	private static final int RHO = 0x3c1;
	private static final int SIGMA = 0x3c3;
	private static final int SIGMAG = 0x3a3;
	private static final int TAU = 0x3c4;
	private static final int PHI = 0x3c6;
	private static final int PHIG = 0x3a6;
	private static final int CHI = 0x3c7;
	private static final int PSI = 0x3c8;
	private static final int OMEGA = 0x3c9;
	private static final int OMEGAG = 0x3a9;
	private static final int SZ = 0xdf;
	private static final int SZG = 0x1e9e;
	private static final int WURZEL2 = 0x221a;
	private static final int WURZEL3 = 0x221b;
	private static final int WURZEL4 = 0x221c;
	private static final int INTEGRAL = 0x222b;
	private static final int DIFFERENTIAL = 0x2202;
	private static final int SKALARPRODUKT = 0x2217;
	private static final int VEKTORPRODUKT = 0x2715;
	private static final int NABLA_OP = 0x2207;
	private static final int MAL = 0xb7;
	private static final int MAL_DICK = 0xf09f;
	private static final int PLUS_MINUS = 0xb1;
	private static final int MINUS_PLUS = 0x2213;
	private static final int UND = 0x2227;
	private static final int ODER = 0x2228;
	private static final int ELEMENT_AUS = 0x2208;
	private static final int NICHT_ELEMENT_AUS = 0x2209;
	private static final int SCHNITTMENGE = 0x2229;
	private static final int VEREINIGUNGSMENGE = 0x222a;
	private static final int DURCHSCHNITT = 0x2205;
	private static final int IMPLIZIERT = 0x21d2;
	private static final int IMPLIZIERT2 = 0x21d0;
	private static final int AEQUIVALENT = 0x21d4;
	private static final int LEFT_CEILING = 0x2308;
	private static final int RIGHT_CEILING = 0x2309;
	private static final int LEFT_FLOOR = 0x230a;
	private static final int RIGHT_FLOOR = 0x230b;
	private static final int VEC_LEFT_UP = 0x239b;
	private static final int VEC_LEFT_MID = 0x239c;
	private static final int VEC_LEFT_LOW = 0x239d;
	private static final int VEC_RIGHT_UP = 0x239e;
	private static final int VEC_RIGHT_MID = 0x239f;
	private static final int VEC_RIGHT_LOW = 0x23a0;
	private static final int LINKSPFEIL = 0x2190;
	private static final int HOCHPFEIL = 0x2191;
	private static final int RECHTSPFEIL = 0x2192;
	private static final int RUNTERPFEIL = 0x2193;
	private static final int DOPPELPFEIL = 0x2194;
	private static final int KLEINER_GLEICH = 0x2264;
	private static final int GROESSER_GLEICH = 0x2265;
	private static final int UNGLEICH = 0x2260;
	private static final int UNGEFAEHRGLEICH = 0x2248;
	private static final int PER_DEF_GLEICH = 0x225d;
	private static final int ENTSPRICHT = 0x2259;
	private static final int KONGRUENT_MODULO = 0x2261;
	private static final int KONGRUENT_GEOM = 0x2245;
	private static final int TEILT = 0x2223;
	private static final int TEILT_NICHT = 0x2224;
	private static final int UNENDLICH = 0x221e;
	private static final int PARALLEL = 0x2225;
	private static final int NICHT_PARALLEL = 0x2226;
	private static final int SENKRECHT = 0x22a5;
	private static final int WINKEL = 0x2222;
	private static final int RECHTER_WINKEL = 0x22be;
	private static final int PFEIL_RECHTS = 0x279b;
	
	private static final int HOCH0 = 0x2070;
	private static final int HOCH1 = 0xb9;
	private static final int HOCH4 = 0x2074;
	private static final int HOCH5 = 0x2075;
	private static final int HOCH6 = 0x2076;
	private static final int HOCH7 = 0x2077;
	private static final int HOCH8 = 0x2078;
	private static final int HOCH9 = 0x2079;
	private static final int HOCHn = 0x207f;
	private static final int HOCHi =  0x2071;
	private static final int TIEF0 =  0x2080;
	private static final int TIEF1 =  0x2081;
	private static final int TIEF2 =  0x2082;
	private static final int TIEF3 =  0x2083;
	private static final int TIEFn =  0x2099;
	private static final int TIEFi =  0x1d62;
	private static final int N = 0x2115;
	private static final int Z = 0x2124;
	private static final int Q = 0x211a;
	private static final int R = 0x211d;
	private static final int C = 0x2102;
	
	private static final int HAKEN = 0x2714;
	private static final int KREUZ = 0x2717;
	private static final int SCHERE = 0x2704;
	private static final int SMILEY = 0x263a;
	private static final int NIKOLAUS = 0x1f385;
	private static final int TELEFON = 0x260f;
	private static final int TELEFON2 = 0x1F57E; // passt nicht in int16 
	private static final int TASTATUR = 0x2328;
	private static final int OPEN_FOLDER = 0x1f5c1;  // passt nicht in int16 
	private static final int SEITEN = 0x1f5d0;		// passt nicht in int16 
	private static final int CLIPBOARD = 0x1f4cb;
	private static final int KAFFEETASSE = 0x1f375; // int not int16 
	private static final int TORTE = 0x1f382;
	private static final int BSP_JAPAN = 0x2040a;
	private static final int WUERFEL = 0x1f3b2;
	private static final int GLUEHBIRNE = 0x1f4a1;
	private static final int UHR = 0x23f0;
	private static final int STOPPUHR = 0x23f1;
	private static final int SPRINGER = 0x2658;
	private static final int COPYRIGHT = 0xa9;
	
	/**
	 * Order matters: indices into this array are used by createComboBoxUCode.
	 */
	public static final int unicodeFeld[] =   // die FeldIndizes zugewiesen zu 0...128 
			{ ALPHA, BETA, GAMMA, GAMMAG, DELTA,
				DELTAG,  EPSILON, ZETA, ETA, THETA, 
				THETAG, JOTA, KAPPA, LAMBDA, LAMBDAG, 
				MUE, NUE, XI, XIG, OMIKRON,
				PI, PIG, RHO, SIGMA, SIGMAG, 
				TAU, PHI, PHIG, CHI, PSI, 
				OMEGA, OMEGAG, SZ, SZG, WURZEL2, 
				WURZEL3, WURZEL4, INTEGRAL, DIFFERENTIAL, SKALARPRODUKT, 
				VEKTORPRODUKT, NABLA_OP, MAL, MAL_DICK, PLUS_MINUS, 
				MINUS_PLUS, UND, ODER, ELEMENT_AUS, NICHT_ELEMENT_AUS, 
				SCHNITTMENGE, VEREINIGUNGSMENGE, DURCHSCHNITT, IMPLIZIERT, IMPLIZIERT2, 
				AEQUIVALENT, LEFT_CEILING, RIGHT_CEILING, LEFT_FLOOR, RIGHT_FLOOR, 
				VEC_LEFT_UP, VEC_LEFT_MID, VEC_LEFT_LOW, VEC_RIGHT_UP, VEC_RIGHT_MID,
				VEC_RIGHT_LOW, LINKSPFEIL, RECHTSPFEIL, RUNTERPFEIL, HOCHPFEIL,
				DOPPELPFEIL, KLEINER_GLEICH, GROESSER_GLEICH, UNGLEICH, UNGEFAEHRGLEICH,
				PER_DEF_GLEICH, ENTSPRICHT, KONGRUENT_MODULO, KONGRUENT_GEOM, TEILT, 
				TEILT_NICHT, UNENDLICH, PARALLEL, NICHT_PARALLEL, SENKRECHT, 
				WINKEL, RECHTER_WINKEL, PFEIL_RECHTS, HOCH0, HOCH1,
				HOCH4, HOCH5, HOCH6, HOCH7, HOCH8,
				HOCH9, HOCHn, HOCHi, TIEF0, TIEF1,
				TIEF2, TIEF3, TIEFn, TIEFi, N,
				Z, Q, R, C, HAKEN,
				KREUZ, SCHERE, COPYRIGHT, UHR, STOPPUHR,
				TASTATUR, SMILEY, SPRINGER, TELEFON, KAFFEETASSE,
				TORTE,	NIKOLAUS, WUERFEL, GLUEHBIRNE, CLIPBOARD,
				TELEFON2, OPEN_FOLDER, SEITEN, BSP_JAPAN };
	
	
		/**
		 * The cast keeps only the low 16 bits, so a value above 0xFFFF would lose its upper bits
		 * here; callers reach this method through `unicodeString` only for values up to 0xFFFF.
		 */
		public static String hexInt16ZuString (int hexInt16) {
			return String.valueOf ((char) hexInt16);
		}
	
		/**
		 * Folds the usual subtraction of 0x10000 into the constant: because 0x10000 is a multiple
		 * of 1024, 0xD800 - 0x40 + (cp >> 10) equals 0xD800 + ((cp - 0x10000) >> 10). Example:
		 * NIKOLAUS = 0x1F385 gives 0x1F385 >> 10 = 0x7C, and 0xD7C0 + 0x7C = 0xD83C. There is no
		 * range check, so the result is a valid high surrogate only for 0x10000 to 0x10FFFF.
		 */
		public static int highSurrogate(int codepoint) {
	        return ((0xD800 - (0x10000 >> 10)) + (codepoint >> 10));
	    }
	 
	    /**
	     * Keeps the lowest 10 bits of the code point. Example: 0x1F385 & 0x3FF = 0x385, and 0xDC00
	     * + 0x385 = 0xDF85, which pairs with the 0xD83C above.
	     */
	    public static int lowSurrogate(int codepoint) {
	        return (0xDC00 + (codepoint & 0x3FF));
	    }
	   
		/**
		 * Emits the high surrogate first and the low surrogate second, the order UTF-16 requires;
		 * the resulting string has length 2 but counts as one code point.
		 */
		public static String hexInt32ZuString (int hexInt32) {
			return new StringBuilder()
				.append(String.valueOf((char)highSurrogate(hexInt32)))
				.append(String.valueOf((char)lowSurrogate(hexInt32)))
	            .toString();
		}
		
	    /**
	     * Delegates to `Character.isValidCodePoint`, which accepts 0 through 0x10FFFF.
	     */
	    public static boolean istCodePoint(int codepoint) {
	        return Character.isValidCodePoint(codepoint);
	    }
		/**
		 * The split at 0xFFFF selects the branch. BSP_JAPAN = 0x2040a takes the surrogate path,
		 * while SZ = 0xdf becomes a single char. Negative input falls into the 16-bit branch.
		 */
		public static String unicodeString (int hexInt) {
			if (hexInt > 0xffff) return hexInt32ZuString (hexInt);
			else return hexInt16ZuString (hexInt);
		}
		
		/**
		 * Wraps every table entry in the two given strings, in array order. Entries above 0xFFFF
		 * contribute two chars each, so the result length is not simply the entry count times the
		 * wrapper length.
		 */
		public static String unicodeFeldAlsString (String sVorElem, String sNachElem){
			StringBuilder sb= new StringBuilder();
			// Iterates the shared `unicodeFeld` array directly, so reordering that array changes
			// this output as well.
			for ( int feld : unicodeFeld ) {
				sb.append(sVorElem)
					.append(unicodeString(feld))
					.append(sNachElem);
			}
		return sb.toString();
		}

		/**
		 * Produces escape text, not the character itself: the string holds a literal backslash
		 * followed by `u` and hex digits.
		 */
		public static String hexIntZuUnicodeString (int codepoint) {
			if (codepoint > 0xffff) {
				// 32-bit: als Paar aus High- und Low-Surrogate
				StringBuilder sbHex = new StringBuilder()
					.append("\\u")
					.append(Integer.toHexString(highSurrogate(codepoint)).toUpperCase())
					.append("\\u")
					.append(Integer.toHexString(lowSurrogate(codepoint)).toUpperCase());
				return sbHex.toString();
			}
			else {
				String s = Integer.toHexString(codepoint).toUpperCase();
				while (s.length() < 4) s = "0" + s;
				StringBuilder sbHex= new StringBuilder().append("\\u").append(s);
				return sbHex.toString();
				}
		} 

		/**
		 * `von` and `bis` are inclusive indices into `unicodeFeld`, not code points.
		 */
		public static JComboBox<String> createComboBoxUCode(int von, int bis) {
			JComboBox<String> comBox = new JComboBox<>();
			for (int i=von; i<=bis; i++) {
				// Out-of-range indices are skipped silently instead of throwing. For von = -2 and
				// bis = 1, only entries 0 and 1 are added. If von > bis, or the whole range lies
				// outside the array, the box is returned empty. A combo box item's position equals
				// its table index minus the larger of `von` and 0.
				if ( (i >= 0) && (i < unicodeFeld.length) ) {
					comBox.addItem( unicodeString(unicodeFeld[i]) );
				}
			}
			return comBox;
		}
}
